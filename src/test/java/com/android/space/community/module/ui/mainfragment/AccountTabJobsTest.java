/*
 * Tests AccountFragment inside MainActivity through the Ui helpers. accountTab() opens the account
 * tab, text() and tap() read or click a view by id, and next() gives the class of the next started
 * activity. One test signs in and checks the shown profile and the UserManager cache. One checks
 * the signed-out and expired-token paths that lead to LoginActivity, and one checks the support
 * mail chooser and the exchange-zone toast.
 */
package com.android.space.community.module.ui.mainfragment;

import static com.android.space.community.module.ui.acitivitys.user.activity.Ui.next;
import static com.android.space.community.module.ui.acitivitys.user.activity.Ui.tap;
import static com.android.space.community.module.ui.acitivitys.user.activity.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import backend.BackendServer;
import com.android.librarys.base.utils.PreferenceUtils;
import com.android.space.community.R;
import com.android.space.community.TestSupport;
import com.android.space.community.module.ui.acitivitys.user.activity.LoginActivity;
import com.android.space.community.module.ui.acitivitys.user.activity.Ui;
import com.android.space.community.module.ui.mainactivity.MainActivity;
import com.android.space.community.util.UserManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** AccountFragment: summary, login gate, customer-service mail, exchange zone. Logging out is in ProfileJobsTest's logout test. */
@RunWith(RobolectricTestRunner.class)
public class AccountTabJobsTest {

    @Test
    public void accountTabShowsAndCachesTheProfile() {
        String phone = TestSupport.newPhone();
        TestSupport.signIn(phone);
        MainActivity main = Ui.accountTab();
        // The default name is "用户" plus the phone from index 7 on; for an 11-digit number that is
        // its last four digits.
        assertEquals("用户" + phone.substring(7), text(main, R.id.username));
        // These regexes check only the shape of the welcome line and the invite code, not their
        // values.
        assertTrue(text(main, R.id.user_tv_id).matches("欢迎来到太空社区,您是\\d+位太空人"));
        assertTrue(text(main, R.id.user_Invitationcode).matches("我的邀请码：\\w+"));
        assertEquals(android.view.View.VISIBLE, main.findViewById(R.id.user_invitation_code).getVisibility());
        assertEquals("0", text(main, R.id.tv_user_fans));
        // Opening the tab also caches the profile, so UserManager returns the signed-in phone.
        assertEquals(phone, UserManager.getInstance().getUserInfo(main).getPhone());
    }

    @Test
    public void withoutAValidTokenTheTabSendsToLogin() {
        BackendServer.start();
        MainActivity main = Ui.accountTab();
        // With no token the tab shows the login/register text, 0 points and no invite code, and
        // both the fans area and the name lead to LoginActivity.
        assertEquals(main.getString(R.string.logind_register), text(main, R.id.username));
        assertEquals("0", text(main, R.id.tv_user_integral));
        assertEquals(android.view.View.GONE, main.findViewById(R.id.user_invitation_code).getVisibility());
        tap(main, R.id.account_fans);
        assertEquals(LoginActivity.class, next(main));
        tap(main, R.id.username);
        assertEquals(LoginActivity.class, next(main));

        // A token the backend rejects makes the reopened tab toast that the login expired, reset
        // "pre_user_token" to "" and open LoginActivity.
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "pre_user_token", "expired");
        main = Ui.accountTab();
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals("", PreferenceUtils.getString(main, "pre_user_token", ""));
        assertEquals(LoginActivity.class, next(main));
    }

    @Test
    public void customerServiceMailAndClosedExchangeZone() {
        BackendServer.start();
        MainActivity main = Ui.accountTab();
        tap(main, R.id.user_ll_customer_service);
        // The customer-service tap starts a chooser; the ACTION_SEND intent is carried inside it
        // as EXTRA_INTENT, with its first recipient equal to R.string.email.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(main.getString(R.string.email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        tap(main, R.id.user_exchange_zone);
        assertEquals("暂未开通", ShadowToast.getTextOfLatestToast());
    }
}
