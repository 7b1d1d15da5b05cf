/*
 * Robolectric tests for MyInfoEditActivity and EditActivity on a freshly signed-in account. setUp
 * signs in a new phone, opens the account tab through Ui.accountTab and builds the edit screen.
 * Tests then read results three ways: from on-screen text, from stored preferences, and from the
 * user cached by UserManager. Options are picked in the most recent dialog, and third-party
 * binding uses the identity set with Platform.setAccount, which the @After hook resets to all
 * nulls.
 */
package com.android.space.community.module.ui.acitivitys.user.activity;

import static com.android.space.community.module.ui.acitivitys.user.activity.Ui.next;
import static com.android.space.community.module.ui.acitivitys.user.activity.Ui.string;
import static com.android.space.community.module.ui.acitivitys.user.activity.Ui.tap;
import static com.android.space.community.module.ui.acitivitys.user.activity.Ui.text;
import static com.android.space.community.module.ui.acitivitys.user.activity.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import backend.BackendServer;
import cn.sharesdk.framework.Platform;
import com.android.librarys.base.utils.PreferenceUtils;
import com.android.space.community.R;
import com.android.space.community.TestSupport;
import com.android.space.community.module.entity.user.UserInfoEntity;
import com.android.space.community.module.ui.mainactivity.MainActivity;
import com.android.space.community.util.UserManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** MyInfoEditActivity: view, avatar, sex, bind WeChat / Weibo, log out; EditActivity. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    /**
     * The order matters: the grant array passed to onRequestPermissionsResult lines up with it, so
     * index 0 denies WRITE_EXTERNAL_STORAGE only.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.CHANGE_WIFI_STATE};
    private String phone;
    private MainActivity main;
    private MyInfoEditActivity screen;

    @Before
    public void setUp() {
        phone = TestSupport.newPhone();
        TestSupport.signIn(phone);
        // The account tab is kept so the logout test can check that it was reset.
        main = Ui.accountTab();
        screen = Robolectric.buildActivity(MyInfoEditActivity.class).setup().get();
    }

    @After
    public void noPlatformAccount() {
        Platform.setAccount(null, null, null, null, null);
    }

    /**
     * Reads the user cached on the device, where edits must show up after the server accepts them.
     */
    private UserInfoEntity.DataBean cached() {
        return UserManager.getInstance().getUserInfo(screen);
    }

    private void choose(int option) {
        tap(ShadowDialog.getLatestDialog().findViewById(option));
    }

    @Test
    public void profileShowsTheCachedAccount() {
        tap(main, R.id.user_ll_myInfo);
        assertEquals(MyInfoEditActivity.class, next(main));
        // The default name is the prefix "用户" plus phone.substring(7), the phone's characters from
        // index 7 on.
        assertEquals("用户" + phone.substring(7), text(screen, R.id.user_name));
        assertEquals(phone, text(screen, R.id.user_tv_phoneNumber));
        assertEquals("男", text(screen, R.id.user_tv_sex));
        assertEquals("未注册", text(screen, R.id.user_tv_brand));
        assertEquals("未绑定", text(screen, R.id.user_tv_weixin_bind));
        assertEquals("未绑定", text(screen, R.id.user_tv_weibo_bind));
    }

    @Test
    public void avatarIsPickedAfterPermissionAndUploaded() throws Exception {
        tap(screen, R.id.user_headIv);
        choose(R.id.tv_bottom);
        // Choosing the album asks for permissions with request code 100.
        assertEquals(100, shadowOf(screen).getLastRequestedPermission().requestCode);
        // The returned entry is discarded. This empties any queued start-for-result from the first
        // attempt.
        shadowOf(screen).getNextStartedActivityForResult();
        // Denying only the first permission is enough to get the denial toast.
        screen.onRequestPermissionsResult(100, PERMISSIONS, new int[]{PackageManager.PERMISSION_DENIED, 0, 0, 0});
        assertEquals("您拒绝了相关权限，可能会导致相关功能不可用", ShadowToast.getTextOfLatestToast());

        // With every permission granted up front, the second attempt goes straight to picking, and
        // the upload stores a path of the form /upload/<digits>.png.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        tap(screen, R.id.user_headIv);
        choose(R.id.tv_bottom);
        Ui.pick(screen, "face.png");
        TestSupport.settle();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(cached().getImg(), cached().getImg().matches("/upload/\\d+\\.png"));
    }

    @Test
    public void sexChoiceIsSavedOnTheServer() {
        tap(screen, R.id.rl_sex);
        // The bottom option sets female. This is checked in three places: the label, the
        // preference under SEX_KEY, and the cached sex value 2.
        choose(R.id.tv_bottom);
        TestSupport.settle();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("女", text(screen, R.id.user_tv_sex));
        assertEquals(string(R.string.woman), PreferenceUtils.getString(screen, MyInfoEditActivity.SEX_KEY, ""));
        assertEquals(2, cached().getSex());
    }

    @Test
    public void wechatIsBoundAndWeiboWithoutAccountFails() {
        // Binding WeChat with this identity succeeds and flips the label to bound.
        Platform.setAccount("wx-user", "微信用户", "", "m", "union-" + phone);
        tap(screen, R.id.ll_weixin_bind);
        TestSupport.settle();
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已绑定", text(screen, R.id.user_tv_weixin_bind));

        // With no identity set, the Weibo attempt fails at once, before any settle, and leaves the
        // label unbound.
        Platform.setAccount(null, null, null, null, null);
        tap(screen, R.id.ll_weibo_bind);
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertEquals("未绑定", text(screen, R.id.user_tv_weibo_bind));
    }

    @Test
    public void logoutClearsTheSessionAndTheAccountTab() {
        // Logout clears the token, opens LoginActivity and finishes. The account tab built in
        // setUp must then show the login prompt and a fan count of 0.
        tap(screen, R.id.user_exit_login);
        assertEquals("", PreferenceUtils.getString(screen, "pre_user_token", ""));
        assertEquals(LoginActivity.class, next(screen));
        assertTrue(screen.isFinishing());
        assertEquals(string(R.string.logind_register), text(main, R.id.username));
        assertEquals("0", text(main, R.id.tv_user_fans));
    }

    @Test
    public void nicknameIsChangedOrLeftAlone() {
        EditActivity edit = Robolectric.buildActivity(EditActivity.class).setup().get();
        // The nickname field starts with the default name. A single space counts as no change,
        // while a new name is saved to the cache and closes the screen.
        assertEquals("用户" + phone.substring(7), text(edit, R.id.edit_nickname));
        type(edit, R.id.edit_nickname, " ");
        tap(edit, R.id.btn_ok);
        assertEquals("无任何修改", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.edit_nickname, "木星来客");
        tap(edit, R.id.btn_ok);
        TestSupport.settle();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("木星来客", cached().getUsername());
        assertTrue(edit.isFinishing());
    }
}
