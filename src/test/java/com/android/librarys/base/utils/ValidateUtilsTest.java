/*
 * Checks the ValidateUtils phone and password rules on edge cases. It also checks that the
 * like-named ActivityStack methods agree with them on one valid and one invalid input each.
 */
package com.android.librarys.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Register, login, phone binding and password reset check numbers and passwords by one rule. */
public class ValidateUtilsTest {

    @Test
    public void phoneIsAnElevenDigitMainlandMobileUnderEveryName() {
        assertTrue(ValidateUtils.isPhoneNumber("13812345678"));
        assertTrue(ValidateUtils.isPhoneNumber("19912345678"));
        // A leading 1 followed by 2 is rejected while 3 and 9 pass, so the prefix matters and not
        // just the length.
        assertFalse(ValidateUtils.isPhoneNumber("12812345678"));
        assertFalse(ValidateUtils.isPhoneNumber("1381234567"));
        assertFalse(ValidateUtils.isPhoneNumber("138123456789"));
        assertFalse(ValidateUtils.isPhoneNumber("1381234567a"));
        // One valid and one invalid number per alias, so each alias must both accept and reject
        // exactly as ValidateUtils does.
        for (String phone : new String[]{"13812345678", "12812345678"}) {
            boolean valid = ValidateUtils.isPhoneNumber(phone);
            assertEquals(valid, ActivityStack.isMobileNumber(phone));
            assertEquals(valid, ActivityStack.isPhoneNumber(phone));
            assertEquals(valid, ActivityStack.isValidPhone(phone));
        }
    }

    @Test
    public void passwordIsSixToSixteenLettersOrDigitsUnderEveryName() {
        assertTrue(ValidateUtils.isPasswordValid("abc123"));
        assertTrue(ValidateUtils.isPasswordValid("Abcdefgh12345678"));
        // Bounds: 5 characters fail, 6 and 16 pass, 17 fail, and an inner space fails too.
        assertFalse(ValidateUtils.isPasswordValid("abc12"));
        assertFalse(ValidateUtils.isPasswordValid("Abcdefgh123456789"));
        assertFalse(ValidateUtils.isPasswordValid("abc 123"));
        for (String password : new String[]{"abc123", "abc12"}) {
            boolean valid = ValidateUtils.isPasswordValid(password);
            assertEquals(valid, ActivityStack.isPassword(password));
            assertEquals(valid, ActivityStack.isValidPassword(password));
        }
    }
}
