/*
 * Checks the settings-area screens, each built fresh with Robolectric: `SettingActivity`'s cache
 * row and feedback mail, `AboutActivity`'s rows, and `ContactMailActivity`'s back button. There is
 * no shared field or setup. Only the about test signs in partway, to see the same row change its
 * target.
 */
package com.android.space.community.module.ui.acitivitys.user.activity;

import static com.android.space.community.module.ui.acitivitys.user.activity.Ui.next;
import static com.android.space.community.module.ui.acitivitys.user.activity.Ui.tap;
import static com.android.space.community.module.ui.acitivitys.user.activity.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.format.Formatter;
import com.android.space.community.R;
import com.android.space.community.TestSupport;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** SettingActivity: cache, feedback mail; AboutActivity; ContactMailActivity opens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    @Test
    public void clearingTheCacheEmptiesItAndShowsTheNewSize() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // A 4096-byte file goes into the cache dir, then the screen is rebuilt, so the size it
        // reads at creation includes the file.
        File cached = new File(settings.getCacheDir(), "page.html");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        String before = text(settings, R.id.user_cache_size);
        tap(settings, R.id.user_clear);
        // Clearing deletes the file, and the label becomes `Formatter`'s text for zero bytes.
        assertFalse(cached.exists());
        assertNotEquals(before, text(settings, R.id.user_cache_size));
        assertEquals(Formatter.formatFileSize(settings, 0), text(settings, R.id.user_cache_size));
    }

    @Test
    public void feedbackMailGoesToTheServiceAddress() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(settings, R.id.user_setting_service);
        // The started intent wraps the mail intent in `EXTRA_INTENT`, so the action and recipient
        // are read from the inner one.
        Intent mail = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(settings.getString(R.string.email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheRulesPages() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("2.0.3", text(about, R.id.tv_version));
        int[] rows = {R.id.rl_about_help, R.id.rl_privacy_help};
        // Both rows open `AgreementActivity`. `AboutFlag` is "1" for the first row and "2" for the
        // second, passed as strings.
        for (int i = 0; i < 2; i++) {
            tap(about, rows[i]);
            Intent intent = shadowOf(about).getNextStartedActivity();
            assertEquals(AgreementActivity.class, Ui.classOf(intent));
            assertEquals(String.valueOf(i + 1), intent.getStringExtra("AboutFlag"));
        }
        // Signed out, the XAD help row sends to login. After sign-in the same screen opens the
        // reward rules.
        tap(about, R.id.rl_xadhelp);
        assertEquals(LoginActivity.class, next(about));
        TestSupport.signIn(TestSupport.newPhone());
        tap(about, R.id.rl_xadhelp);
        assertEquals(XADRewardRuleActivity.class, next(about));
    }

    @Test
    public void contactMailOpensAndCloses() {
        ContactMailActivity mail = Robolectric.buildActivity(ContactMailActivity.class).setup().get();
        assertEquals("留言", text(mail, R.id.tv_title));
        tap(mail, R.id.iv_back_finish);
        assertTrue(mail.isFinishing());
    }
}
