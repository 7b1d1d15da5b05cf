/*
 * Robolectric tests for LoginActivity. They cover phone and password login, local and server-side
 * rejection, WeChat and Weibo login that leads to binding, the agreement links, and closing the
 * screen. login() builds a fresh activity for each attempt, so cases in a loop do not share field
 * state. Third-party identities come from Platform.setAccount, which the @After hook resets to all
 * nulls. Successful logins are checked through the stored "pre_user_token" and the started
 * MainActivity.
 */
package com.android.space.community.module.ui.acitivitys.user.activity;

import static com.android.space.community.module.ui.acitivitys.user.activity.Ui.next;
import static com.android.space.community.module.ui.acitivitys.user.activity.Ui.string;
import static com.android.space.community.module.ui.acitivitys.user.activity.Ui.tap;
import static com.android.space.community.module.ui.acitivitys.user.activity.Ui.tapText;
import static com.android.space.community.module.ui.acitivitys.user.activity.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;
import backend.BackendServer;
import cn.sharesdk.framework.Platform;
import com.android.librarys.base.utils.PreferenceUtils;
import com.android.space.community.R;
import com.android.space.community.TestSupport;
import com.android.space.community.module.entity.user.ThreeLoginUserInfo;
import com.android.space.community.module.ui.mainactivity.MainActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** LoginActivity: phone + password, WeChat / Weibo, agreement links, leaving. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    @After
    public void noPlatformAccount() {
        // Clears the third-party identity so tests that expect no account start without one.
        Platform.setAccount(null, null, null, null, null);
    }

    /**
     * Finds the submit control by its visible text rather than by id, then settles so the server
     * reply has arrived before the caller reads the toast.
     */
    private LoginActivity login(String phone, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.login_user_phone_number, phone);
        type(activity, R.id.login_user_password, password);
        tapText(activity, "登录");
        TestSupport.settle();
        return activity;
    }

    @Test
    public void phoneAndPasswordLogInAndOpenMain() {
        BackendServer.start();
        String phone = TestSupport.newPhone();
        String token = BackendServer.addUser(phone, "abc123", "月球");
        LoginActivity activity = login(phone, "abc123");
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(token, PreferenceUtils.getString(activity, "pre_user_token", ""));
        // A successful login stores the user record as well as the token.
        assertTrue(PreferenceUtils.getString(activity, "pre_user", "").length() > 0);
        assertEquals(MainActivity.class, next(activity));
        // LoginActivity finishes itself after opening MainActivity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loginChecksInputAndServerReply() {
        BackendServer.start();
        String phone = TestSupport.newPhone();
        BackendServer.addUser(phone, "abc123", "月球");
        // Each case is {phone, password, expected toast}. Both the empty phone and the five-digit
        // "12345" give the same hint. "ab#" is rejected as badly formed before any request is
        // sent, and "abc999" reaches the server and gets its wrong-credentials message.
        String[][] cases = {
                {"", "abc123", string(R.string.hint_username_not_empty)},
                {"12345", "abc123", string(R.string.hint_username_not_empty)},
                {phone, "", string(R.string.hint_password_not_empty)},
                {phone, "ab#", string(R.string.hint_password_not_right)},
                {phone, "abc999", "手机号或密码错误"}};
        for (String[] c : cases) {
            LoginActivity activity = login(c[0], c[1]);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            // Every rejection leaves no started screen and no stored token.
            assertNull(next(activity));
            assertEquals("", PreferenceUtils.getString(activity, "pre_user_token", ""));
        }
    }

    @Test
    public void unboundWechatOrWeiboLoginLeadsToBinding() {
        BackendServer.start();
        // The WeChat identity has an unbound unionid, so the server asks for phone binding instead
        // of logging in.
        Platform.setAccount("wx-user", "微信用户", "http://img.example/a.png", "m", "union-" + TestSupport.newPhone());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(activity, R.id.viewgroup_ll_wx_login);
        TestSupport.settle();
        assertEquals("请绑定手机号", ShadowToast.getTextOfLatestToast());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectBindModeActivity.class.getName(), intent.getComponent().getClassName());
        ThreeLoginUserInfo info = intent.getParcelableExtra("data");
        // WeChat maps to login_type 1, and the sex value "m" given to setAccount arrives as 1.
        assertEquals(1, info.getLogin_type());
        assertEquals(1, info.getSex());
        assertTrue(info.getUnionid().startsWith("union-"));

        // The Weibo identity has an empty unionid. The forwarded info then uses the platform user
        // id "wb-user" as its unionid, with login_type 2.
        Platform.setAccount("wb-user", "微博用户", "", "f", "");
        tap(activity, R.id.viewgroup_ll_sinaweibo_login);
        TestSupport.settle();
        // The same activity is reused, so this is the intent started by the Weibo tap. The WeChat
        // intent was already taken off the queue above.
        info = shadowOf(activity).getNextStartedActivity().getParcelableExtra("data");
        assertEquals(2, info.getLogin_type());
        assertEquals("wb-user", info.getUnionid());
    }

    @Test
    public void thirdPartyLoginWithoutAccountFailsAndQqIsClosed() {
        // No backend is started and no platform account is set. The WeChat failure toast appears
        // without a settle, and QQ only reports that it is not available.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(activity, R.id.viewgroup_ll_wx_login);
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        tap(activity, R.id.viewgroup_ll_qq_login);
        assertEquals("暂未开通", ShadowToast.getTextOfLatestToast());
        assertNull(next(activity));
    }

    @Test
    public void agreementAndPrivacyLinksOpenTheirPages() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView text = activity.findViewById(R.id.tv_sc_agreement);
        // The first two URL spans in the agreement text each open AgreementActivity. Span i passes
        // AboutFlag "i + 1", that is "1" then "2".
        URLSpan[] spans = ((Spanned) text.getText()).getSpans(0, text.length(), URLSpan.class);
        for (int i = 0; i < 2; i++) {
            spans[i].onClick(text);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(AgreementActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(String.valueOf(i + 1), intent.getStringExtra("AboutFlag"));
        }
        Spanned shown = (Spanned) text.getText();
        // The second span covers the privacy statement wording, which ties flag "2" to that page.
        assertEquals("隐私保护声明", shown.subSequence(shown.getSpanStart(spans[1]), shown.getSpanEnd(spans[1])).toString());
    }

    @Test
    public void closingWithATokenReturnsToThePreviousScreen() {
        // Signing in stores a token first. With a token present, the close icon finishes the login
        // screen.
        TestSupport.signIn(TestSupport.newPhone());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertFalse(activity.isFinishing());
        tap(activity, R.id.iv_finish);
        assertTrue(activity.isFinishing());
    }
}
