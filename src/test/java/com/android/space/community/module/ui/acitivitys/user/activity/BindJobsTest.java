/*
 * Robolectric tests for the third-party binding flow. SelectBindModeActivity chooses between a new
 * and an existing account, BindPhoneNumberActivity checks the phone number and verification code,
 * and BindPasswordActivity sets the password for a new account. A ThreeLoginUserInfo filled in
 * setUp is passed as the "data" extra, and the tests check that its unionid is forwarded from
 * screen to screen. BackendServer is started before each test and supplies users and the codes it
 * sent. TestSupport.settle is called after each backend-bound tap, before toasts or stored tokens
 * are read, and the @After hook sets the Platform account back to all nulls.
 */
package com.android.space.community.module.ui.acitivitys.user.activity;

import static com.android.space.community.module.ui.acitivitys.user.activity.Ui.next;
import static com.android.space.community.module.ui.acitivitys.user.activity.Ui.string;
import static com.android.space.community.module.ui.acitivitys.user.activity.Ui.tap;
import static com.android.space.community.module.ui.acitivitys.user.activity.Ui.text;
import static com.android.space.community.module.ui.acitivitys.user.activity.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import backend.BackendServer;
import cn.sharesdk.framework.Platform;
import com.android.librarys.base.utils.PreferenceUtils;
import com.android.space.community.R;
import com.android.space.community.TestSupport;
import com.android.space.community.module.entity.user.ThreeLoginUserInfo;
import com.android.space.community.module.ui.mainactivity.MainActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Third-party binding: choose the mode, bind a phone, set the password. */
@RunWith(RobolectricTestRunner.class)
public class BindJobsTest {
    /**
     * JUnit creates a new test instance for each test method, so every test gets its own info
     * object, filled in setUp. Its login_type, sex and unionid are the values the screens receive
     * in their "data" extra.
     */
    private final ThreeLoginUserInfo info = new ThreeLoginUserInfo();

    @Before
    public void setUp() {
        // Started before info is filled, so every test, including the ones that only build
        // screens, has a backend to talk to.
        BackendServer.start();
        info.setLogin_type(1);
        // The unionid includes a fresh TestSupport.newPhone() value, so the third-party identity
        // varies from test to test. bindingAnExistingAccount relies on it not being bound before
        // its own bind.
        info.setUnionid("union-" + TestSupport.newPhone());
        info.setUsername("微信用户");
        info.setSex(2);
        info.setImg("");
    }

    @After
    public void noPlatformAccount() {
        // Runs after every test so a WeChat identity set in one test is not the account seen by
        // the next test's third-party taps.
        Platform.setAccount(null, null, null, null, null);
    }

    /**
     * isNew 1 means binding an existing account and 0 means creating a new one;
     * bindModeChoiceGoesToPhoneBinding checks this mapping. The shared info travels as the "data"
     * extra.
     */
    private BindPhoneNumberActivity bindScreen(int isNew) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindPhoneNumberActivity.class)
                .putExtra("isNew", isNew).putExtra("data", info);
        return Robolectric.buildActivity(BindPhoneNumberActivity.class, intent).setup().get();
    }

    /**
     * Only types the phone and requests a code. Callers that need the code read
     * BackendServer.lastCode(phone) after the settle.
     */
    private void sendCode(BindPhoneNumberActivity bind, String phone) {
        type(bind, R.id.find_pwd_phone, phone);
        tap(bind, R.id.btn_get_code);
        TestSupport.settle();
    }

    @Test
    public void bindModeChoiceGoesToPhoneBinding() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectBindModeActivity.class).putExtra("data", info);
        SelectBindModeActivity select = Robolectric.buildActivity(SelectBindModeActivity.class, intent).setup().get();
        // Each row is {view to tap first, expected isNew}. The first row taps nothing and expects
        // 1, so an existing account is the default. The last row taps the old-account row after
        // the new-account row, so the choice must switch back from 0 to 1.
        int[][] rows = {{0, 1}, {R.id.rl_bind_new_account, 0}, {R.id.rl_bind_old_account, 1}};
        for (int[] row : rows) {
            if (row[0] != 0) tap(select, row[0]);
            tap(select, R.id.btn_next);
            // getNextStartedActivity takes the intent off the queue, so each loop pass sees only
            // the screen started by its own tap on btn_next.
            Intent started = shadowOf(select).getNextStartedActivity();
            assertEquals(BindPhoneNumberActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(row[1], started.getIntExtra("isNew", -1));
            assertEquals(info.getUnionid(), ((ThreeLoginUserInfo) started.getParcelableExtra("data")).getUnionid());
        }
    }

    @Test
    public void bindCodeChecksThePhoneThenCountsDown() {
        BindPhoneNumberActivity bind = bindScreen(1);
        // One screen handles all three cases in order: an empty phone gives the empty hint, the
        // four-digit "1234" gives the malformed hint, and a fresh phone gets the code-sent toast.
        String[][] cases = {{"", string(R.string.hint_phonenumber)}, {"1234", string(R.string.hint_phonenumber_not_right)},
                {TestSupport.newPhone(), string(R.string.code_send_sucess)}};
        for (String[] c : cases) {
            sendCode(bind, c[0]);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        // After the one successful send, the button shows the countdown starting at 60. No clock
        // is advanced, so the value is still the first tick.
        assertEquals("已发送(60)", text(bind, R.id.btn_get_code));
    }

    @Test
    public void bindingAnExistingAccountLogsInAndLaterThirdPartyLoginsToo() {
        String phone = TestSupport.newPhone();
        // The token returned for the seeded user is the one both logins below must store.
        String token = BackendServer.addUser(phone, "abc123", "火星");
        BindPhoneNumberActivity bind = bindScreen(1);
        sendCode(bind, phone);
        // Uses the exact code the backend issued for this phone, so binding succeeds on the first
        // try.
        type(bind, R.id.find_pwd_phone_code, BackendServer.lastCode(phone));
        tap(bind, R.id.find_pwd_but_change_pwd);
        TestSupport.settle();
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(token, PreferenceUtils.getString(bind, "pre_user_token", ""));
        // Binding an existing account logs straight in and opens MainActivity. No password screen
        // is involved.
        assertEquals(MainActivity.class, next(bind));

        // Removing the token forces the WeChat login below to produce it again.
        PreferenceUtils.remove(bind, "pre_user_token");
        // The WeChat identity now carries the unionid just bound, so a third-party login must
        // resolve to the same user and the same token.
        Platform.setAccount("wx-user", "微信用户", "", "f", info.getUnionid());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.viewgroup_ll_wx_login);
        TestSupport.settle();
        assertEquals(MainActivity.class, next(login));
        assertEquals(token, PreferenceUtils.getString(login, "pre_user_token", ""));
    }

    @Test
    public void newAccountPhoneIsVerifiedBeforeThePasswordScreen() {
        // taken is registered up front so it can hit the already-registered branch. phone stays
        // fresh for the path that succeeds.
        String taken = TestSupport.newPhone(), phone = TestSupport.newPhone();
        BackendServer.addUser(taken, "abc123", "火星");
        BindPhoneNumberActivity bind = bindScreen(0);
        // Each case is {phone, code, expected toast}. The checks run in order: empty phone,
        // malformed phone, missing code, wrong code "000000", and finally a registered phone with
        // a real code. The marker "code" means a real code is requested and typed.
        String[][] cases = {{"", "", string(R.string.hint_phonenumber)}, {"1234", "", string(R.string.hint_phonenumber_not_right)},
                {phone, "", string(R.string.hint_code)}, {phone, "000000", "验证码错误"}, {taken, "code", "该手机号已注册"}};
        for (String[] c : cases) {
            // For the "code" marker, the code is requested before the fields are retyped, and
            // lastCode(c[0]) replaces the marker.
            if (c[1].equals("code")) sendCode(bind, c[0]);
            type(bind, R.id.find_pwd_phone, c[0]);
            type(bind, R.id.find_pwd_phone_code, c[1].equals("code") ? BackendServer.lastCode(c[0]) : c[1]);
            tap(bind, R.id.find_pwd_but_change_pwd);
            TestSupport.settle();
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            // None of the rejected cases may start a screen.
            assertNull(next(bind));
        }
        // A fresh phone with its real code passes every check. The screen then opens
        // BindPasswordActivity and passes on the phone and the third-party info.
        sendCode(bind, phone);
        type(bind, R.id.find_pwd_phone_code, BackendServer.lastCode(phone));
        tap(bind, R.id.find_pwd_but_change_pwd);
        TestSupport.settle();
        Intent started = shadowOf(bind).getNextStartedActivity();
        assertEquals(BindPasswordActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(phone, started.getStringExtra("phone"));
        assertEquals(info.getUnionid(), ((ThreeLoginUserInfo) started.getParcelableExtra("data")).getUnionid());
    }

    @Test
    public void settingThePasswordCreatesTheAccountAndLogsIn() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindPasswordActivity.class)
                .putExtra("phone", TestSupport.newPhone()).putExtra("data", info);
        BindPasswordActivity screen = Robolectric.buildActivity(BindPasswordActivity.class, intent).setup().get();
        // These checks happen on the device: the toasts are asserted without a settle. The cases
        // cover an empty password, a missing confirmation, and a confirmation "abc124" that
        // differs from "abc123".
        String[][] cases = {{"", "", string(R.string.hint_password)}, {"abc123", "", string(R.string.hint_password_ok)},
                {"abc123", "abc124", string(R.string.two_hint_not_same)}};
        for (String[] c : cases) {
            type(screen, R.id.edit_set_user_pwd, c[0]);
            type(screen, R.id.edit_set_user_ok_pwd, c[1]);
            tap(screen, R.id.btn_set_pwd);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // The first field still holds "abc123" from the last case, so only the confirmation is
        // retyped to match.
        type(screen, R.id.edit_set_user_ok_pwd, "abc123");
        tap(screen, R.id.btn_set_pwd);
        TestSupport.settle();
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class, next(screen));
        // The account is new, so the token value is unknown. The test only requires that one was
        // stored.
        assertTrue(PreferenceUtils.getString(screen, "pre_user_token", "").length() > 0);
    }

    @Test
    public void settingThePasswordWithoutThirdPartyInfoLogsIn() {
        // No "data" extra is given, covering a password screen reached without third-party info.
        // It must still create the account and log in.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindPasswordActivity.class)
                .putExtra("phone", TestSupport.newPhone());
        BindPasswordActivity screen = Robolectric.buildActivity(BindPasswordActivity.class, intent).setup().get();
        type(screen, R.id.edit_set_user_pwd, "abc123");
        type(screen, R.id.edit_set_user_ok_pwd, "abc123");
        tap(screen, R.id.btn_set_pwd);
        TestSupport.settle();
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }
}
