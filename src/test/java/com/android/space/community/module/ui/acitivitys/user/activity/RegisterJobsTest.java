/*
 * Exercises sign-up, the register-skip screen and password reset through their real screens
 * against BackendServer. Tests type into fields, tap buttons (by shown text where the layout gives
 * no id) and then check toasts, button texts and the activities started. `setUp` starts the
 * backend and builds a new `RegisterActivity` for every test. A real code is read back with
 * `BackendServer.lastCode` after a send request. The validation tests walk tables of field values
 * whose expected toasts fix the order in which each screen checks its fields.
 */
package com.android.space.community.module.ui.acitivitys.user.activity;

import static com.android.space.community.module.ui.acitivitys.user.activity.Ui.next;
import static com.android.space.community.module.ui.acitivitys.user.activity.Ui.string;
import static com.android.space.community.module.ui.acitivitys.user.activity.Ui.tap;
import static com.android.space.community.module.ui.acitivitys.user.activity.Ui.tapText;
import static com.android.space.community.module.ui.acitivitys.user.activity.Ui.text;
import static com.android.space.community.module.ui.acitivitys.user.activity.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.CheckBox;
import backend.BackendServer;
import com.android.librarys.base.utils.PreferenceUtils;
import com.android.space.community.R;
import com.android.space.community.TestSupport;
import com.android.space.community.module.ui.mainactivity.CompulsoryGuiActivity;
import com.android.space.community.module.ui.mainactivity.MainActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** RegisterActivity (code, register), RegisterSkipActivity's buttons, FindPwdActivity (code, reset). */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobsTest {
    private RegisterActivity register;

    @Before
    public void setUp() {
        // The backend must be running before the screen is built, since the code and register
        // requests go to it.
        BackendServer.start();
        register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
    }

    @Test
    public void registrationCodeIsSentAndCountsDown() {
        type(register, R.id.user_phone_number, TestSupport.newPhone());
        tap(register, R.id.btn_get_code);
        TestSupport.settle();
        // A sent code shows the success toast. The button then counts down from 60 and stays
        // disabled, so a second request can't be sent during the countdown.
        assertEquals(string(R.string.code_send_sucess), ShadowToast.getTextOfLatestToast());
        assertEquals("已发送(60)", text(register, R.id.btn_get_code));
        assertFalse(register.findViewById(R.id.btn_get_code).isEnabled());
    }

    @Test
    public void registrationCodeChecksThePhone() {
        String taken = TestSupport.newPhone();
        // Registers this phone on the server beforehand, so the screen's request is refused as
        // already taken.
        BackendServer.addUser(taken, "abc123", "火星");
        // Rows are phone and expected toast: empty, too short, already registered. After each
        // refusal the button must stay enabled, since no countdown started.
        String[][] cases = {{"", string(R.string.hint_phonenumber)}, {"1234", string(R.string.hint_phonenumber_not_right)},
                {taken, "该手机号已注册"}};
        for (String[] c : cases) {
            type(register, R.id.user_phone_number, c[0]);
            tap(register, R.id.btn_get_code);
            TestSupport.settle();
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
            assertTrue(register.findViewById(R.id.btn_get_code).isEnabled());
        }
    }

    @Test
    public void registeringOpensMainWithTheGuideOnTopAndClosesLogin() {
        // Login is built first only so the test can see that a finished registration closes it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String phone = TestSupport.newPhone();
        type(register, R.id.user_phone_number, phone);
        tap(register, R.id.btn_get_code);
        TestSupport.settle();
        // The code the backend issued for this phone in the request just made.
        type(register, R.id.user_VerificationCode, BackendServer.lastCode(phone));
        type(register, R.id.user_nickname, "新太空人");
        type(register, R.id.user_password, "abc123");
        type(register, R.id.user_ok_password, "abc123");
        // Registering first shows a confirm dialog. Its positive button starts nothing, so the
        // form is kept for the second try below.
        tapText(register, "注册");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        TestSupport.settle();
        assertNull(next(register));

        // The negative button completes registration and starts two screens, the guide after main.
        tapText(register, "注册");
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        TestSupport.settle();
        assertEquals(CompulsoryGuiActivity.class, next(register)); // the latest start comes first
        // The guide is built on its own to check it shows its welcome text.
        CompulsoryGuiActivity guide = Robolectric.buildActivity(CompulsoryGuiActivity.class).setup().get();
        assertTrue(Ui.find(guide.getWindow().getDecorView(), "欢迎来到太空社区") != null);
        assertEquals(MainActivity.class, next(register));
        // A successful registration stores a non-empty token under `pre_user_token`.
        assertTrue(PreferenceUtils.getString(register, "pre_user_token", "").length() > 0);
        assertTrue(login.isFinishing());
    }

    @Test
    public void registrationChecksEachFieldInOrderThenTheCode() {
        // An emoji in the nickname is refused as it is typed: a toast, and the field is emptied.
        type(register, R.id.user_nickname, "月🌙");
        assertEquals("不支持输入表情", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(register, R.id.user_nickname));
        CheckBox agreement = register.findViewById(R.id.cb_agreement);
        // Each row is field id (0 for none), value, expected toast. Values stay typed from row to
        // row, so each row fixes one field and exposes the next check: phone, code, nickname,
        // password present, password form, confirmation present, match, agreement.
        Object[][] steps = {
                {0, "", R.string.hint_phonenumber}, {R.id.user_phone_number, "1234", R.string.hint_phonenumber_not_right},
                {R.id.user_phone_number, TestSupport.newPhone(), R.string.hint_code},
                {R.id.user_VerificationCode, "000000", R.string.hint_nickname},
                {R.id.user_nickname, "新太空人", R.string.hint_password_not_empty},
                {R.id.user_password, "ab", R.string.hint_password_not_right},
                {R.id.user_password, "abc123", R.string.hint_ok_passwords},
                {R.id.user_ok_password, "abc124", R.string.two_hint_not_same},
                {R.id.user_ok_password, "abc123", R.string.agreement}};
        for (Object[] step : steps) {
            if ((int) step[0] != 0) type(register, (int) step[0], (String) step[1]);
            // Checking then unchecking leaves the agreement unchecked whatever its first state, so
            // the last row hits the agreement check.
            if ((int) step[2] == R.string.agreement) {
                agreement.setChecked(true);
                agreement.setChecked(false);
            }
            tapText(register, "注册");
            assertEquals(string((int) step[2]), ShadowToast.getTextOfLatestToast());
        }
        // With every field passing the screen's checks, the request reaches the server, which
        // refuses the made-up code. No screen is started.
        agreement.setChecked(true);
        type(register, R.id.user_invitation, "NOCODE");
        tapText(register, "注册");
        TestSupport.settle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(next(register));
    }

    @Test
    public void registerSkipButtonsOpenRegisterAndLogin() {
        RegisterSkipActivity skip = Robolectric.buildActivity(RegisterSkipActivity.class).setup().get();
        // Get-code on the skip screen starts nothing, next step opens registration, and the
        // account link opens login.
        tapText(skip, "获取验证码");
        assertNull(next(skip));
        tapText(skip, "下一步");
        assertEquals(RegisterActivity.class, next(skip));
        tapText(skip, "已有账号，去登录");
        assertEquals(LoginActivity.class, next(skip));
    }

    @Test
    public void resetCodeIsSentThenTheNewPasswordLogsIn() {
        String phone = TestSupport.newPhone();
        // The reset needs an existing account, so the user is added on the server first.
        BackendServer.addUser(phone, "abc123", "火星");
        FindPwdActivity find = Robolectric.buildActivity(FindPwdActivity.class).setup().get();
        type(find, R.id.find_pwd_phone, phone);
        tap(find, R.id.btn_get_code);
        TestSupport.settle();
        assertEquals(string(R.string.code_send_sucess), ShadowToast.getTextOfLatestToast());
        assertEquals("已发送(60)", text(find, R.id.btn_get_code));
        type(find, R.id.find_pwd_phone_code, BackendServer.lastCode(phone));
        type(find, R.id.find_pwd_user_pwd, "xyz789");
        type(find, R.id.find_pwd_user_ok_pwd, "xyz789");
        // A changed password shows its toast and closes the reset screen.
        tap(find, R.id.find_pwd_but_change_pwd);
        TestSupport.settle();
        assertEquals(string(R.string.change_ok), ShadowToast.getTextOfLatestToast());
        assertTrue(find.isFinishing());

        // Signing in with the new password reaching main shows the server stored it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_user_phone_number, phone);
        type(login, R.id.login_user_password, "xyz789");
        tapText(login, "登录");
        TestSupport.settle();
        assertEquals(MainActivity.class, next(login));
    }

    @Test
    public void resetChecksEachFieldInOrderAndTheServerReplies() {
        FindPwdActivity find = Robolectric.buildActivity(FindPwdActivity.class).setup().get();
        // A phone with no account is refused by the server at the code request.
        String stranger = TestSupport.newPhone();
        type(find, R.id.find_pwd_phone, stranger);
        tap(find, R.id.btn_get_code);
        TestSupport.settle();
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
        // Same scheme as registration but with no nickname step. The unregistered phone passes the
        // screen's own checks, so the code check comes next.
        Object[][] steps = {
                {R.id.find_pwd_phone, "", R.string.hint_phonenumber}, {R.id.find_pwd_phone, "1234", R.string.hint_phonenumber_not_right},
                {R.id.find_pwd_phone, stranger, R.string.hint_code},
                {R.id.find_pwd_phone_code, "000000", R.string.hint_password_not_empty},
                {R.id.find_pwd_user_pwd, "ab", R.string.hint_password_not_right},
                {R.id.find_pwd_user_pwd, "xyz789", R.string.hint_ok_passwords},
                {R.id.find_pwd_user_ok_pwd, "xyz780", R.string.two_hint_not_same}};
        for (Object[] step : steps) {
            type(find, (int) step[0], (String) step[1]);
            tap(find, R.id.find_pwd_but_change_pwd);
            assertEquals(string((int) step[2]), ShadowToast.getTextOfLatestToast());
        }
        // With matching passwords the request reaches the server, which refuses the code, and the
        // screen stays open.
        type(find, R.id.find_pwd_user_ok_pwd, "xyz789");
        tap(find, R.id.find_pwd_but_change_pwd);
        TestSupport.settle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(find.isFinishing());
    }
}
