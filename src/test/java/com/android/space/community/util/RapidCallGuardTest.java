/*
 * Checks RapidCallGuard by name: an immediate repeat of one name is rapid, a new name is not, and
 * twenty newer names make the first one count as new again.
 */
package com.android.space.community.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The tap debounce that most click handlers rest on. */
public class RapidCallGuardTest {

    @Test
    public void secondCallWithinASecondIsRapidOtherNamesAreNot() {
        assertFalse(RapidCallGuard.isRapidCall("login"));
        assertTrue(RapidCallGuard.isRapidCall("login"));
        assertFalse(RapidCallGuard.isRapidCall("register"));
    }

    @Test
    public void aTwentyFirstNamePushesOutTheOldest() {
        assertFalse(RapidCallGuard.isRapidCall("first"));
        for (int i = 0; i < 20; i++) {
            RapidCallGuard.isRapidCall("other" + i);
        }
        // After twenty other names, "first" is expected to have been pushed out, so it reads as
        // not rapid even within the second.
        assertFalse(RapidCallGuard.isRapidCall("first"));
    }
}
