/*
 * Robolectric tests for the fans, follow and invitation lists, invitation code copying and
 * sharing, and the H5 page in AgreementActivity. Relations are set up on the backend through
 * AccountSteps.post; the tests then open a screen with shown() and look for values in screen().
 * Shares are read from Platform.SHARED, newest last, and the share sheet is reached through the
 * screen's iv_right icon. A stored token of "stale" is used to check that screens with an unknown
 * token send the user to LoginActivity.
 */
package com.android.space.community.module.ui.acitivitys.user.activity;

import static com.android.space.community.module.ui.acitivitys.user.activity.AccountSteps.post;
import static com.android.space.community.module.ui.acitivitys.user.activity.AccountSteps.screen;
import static com.android.space.community.module.ui.acitivitys.user.activity.AccountSteps.tap;
import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import backend.BackendServer;
import cn.sharesdk.framework.Platform;
import com.android.librarys.base.utils.PreferenceUtils;
import com.android.space.community.R;
import com.android.space.community.TestSupport;
import com.android.space.community.util.UserManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** People and sharing, and the H5 page. */
@RunWith(RobolectricTestRunner.class)
public class PeopleJobsTest {

    /**
     * Reads the user's id from the backend profile, which the follow and share-image checks need.
     */
    private static String id(String token) throws Exception {
        return post("/user/getuserinfo", "token", token).getString("id");
    }

    /** The follower follows the user, through an article's follow button on the backend. */
    private static void follow(String followerToken, String userId) throws Exception {
        // Takes the id of the first article in the index's "reg" array, so the backend must hold
        // at least one article. Its follow-author request then links follower and user.
        String zid = post("/information/index").getJSONArray("reg").getJSONObject(0).getString("id");
        post("/information/messfave", "token", followerToken, "zid", zid, "author_id", userId);
    }

    /**
     * Settles after setup, so the screen's first load has finished before the caller inspects it.
     */
    private static <T extends Activity> T shown(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        TestSupport.settle();
        return activity;
    }

    /**
     * Takes the next started intent off the queue. It throws if the screen started nothing.
     */
    private static String startedClass(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void fansListShowsMyFollowersAndAStaleSignInGoesToLogin() throws Exception {
        BackendServer.start();
        String fan = BackendServer.addUser(TestSupport.newPhone(), "abc123", "粉丝甲");
        // The newly signed-in user is the one being followed, so the fan list shows the seeded
        // fan's name.
        follow(fan, id(TestSupport.signIn(TestSupport.newPhone())));
        assertThat(screen(shown(MyFansActivity.class)), containsString("|粉丝甲|"));

        // With an unknown token, the fans screen opens LoginActivity and the stored token is
        // cleared.
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "pre_user_token", "stale");
        MyFansActivity stale = shown(MyFansActivity.class);
        assertEquals(LoginActivity.class.getName(), startedClass(stale));
        assertNull(UserManager.getInstance().getToken(stale));
    }

    @Test
    public void followListShowsWhomIFollow() throws Exception {
        BackendServer.start();
        String star = BackendServer.addUser(TestSupport.newPhone(), "abc123", "明星乙");
        follow(TestSupport.signIn(TestSupport.newPhone()), id(star));
        assertThat(screen(shown(MyFollowActivity.class)), containsString("|明星乙|"));
    }

    @Test
    public void invitationListShowsWhomIInvitedAndLeadsToInviting() throws Exception {
        String token = TestSupport.signIn(TestSupport.newPhone());
        // Registers an invitee named "小明" under the user's own code. The list then shows the name
        // and a "+20" reward.
        AccountSteps.invited(post("/user/getuserinfo", "token", token).getString("mycode"), "小明");
        MyInvitationActivity list = shown(MyInvitationActivity.class);
        assertThat(screen(list), containsString("|小明|"));
        assertThat(screen(list), containsString("|+20|"));
        tap(list.findViewById(R.id.tv_more));
        assertEquals(InvitationFriendsActiviity.class.getName(), startedClass(list));
    }

    @Test
    public void myCodeAndLinkShowAndCopyOnlyOnceLoaded() throws Exception {
        BackendServer.start();
        // With a stale token, nothing loads, so the copy button reports that there is no code.
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "pre_user_token", "stale");
        InvitationFriendsActiviity stale = shown(InvitationFriendsActiviity.class);
        assertEquals(LoginActivity.class.getName(), startedClass(stale));
        tap(stale.findViewById(R.id.btn_copy_code));
        assertEquals("暂无邀请码", ShadowToast.getTextOfLatestToast());

        String token = TestSupport.signIn(TestSupport.newPhone());
        String code = post("/user/getuserinfo", "token", token).getString("mycode");
        InvitationFriendsActiviity invite = shown(InvitationFriendsActiviity.class);
        assertThat(screen(invite), containsString("|" + code + "|"));
        // Once loaded, the screen shows the code and an invitation link that ends with that code.
        assertThat(screen(invite), containsString("|https://www.invite-host.example/h5/?code=" + code + "|"));
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        tap(invite.findViewById(R.id.btn_copy_code));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        // Each copy replaces the primary clip: first the bare code, then the full link.
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        tap(invite.findViewById(R.id.btn_copy_link));
        assertEquals("https://www.invite-host.example/h5/?code=" + code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** Opens the share sheet with the screen's share icon and taps a target in it. */
    private static void shareTo(FragmentActivity activity, int target) {
        tap(activity.findViewById(R.id.iv_right));
        // The share sheet is a DialogFragment found under the tag "base_bottom_dialog"; its view
        // holds the platform targets.
        View sheet = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("base_bottom_dialog")).getView();
        tap(sheet.findViewById(target));
    }

    private static Platform.ShareParams lastShared() {
        // Returns the newest share. It throws if nothing has been shared yet.
        return Platform.SHARED.get(Platform.SHARED.size() - 1);
    }

    @Test
    public void invitationSharesTheLinkOrThePicture() throws Exception {
        String token = TestSupport.signIn(TestSupport.newPhone());
        InvitationFriendsActiviity invite = shown(InvitationFriendsActiviity.class);
        shareTo(invite, R.id.mRlWechat);
        // The WeChat target opens a second dialog. Its top option shares the invitation link,
        // checked against the profile's "url".
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_top));
        assertEquals("Wechat", lastShared().platform);
        assertEquals("邀请你加入太空社区", lastShared().title);
        assertEquals(post("/user/getuserinfo", "token", token).getString("url"), lastShared().url);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        shareTo(invite, R.id.mRlWeibo);
        // For Weibo, the bottom option shares a picture instead. The picture's URL is built from
        // the user's id.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_bottom));
        assertEquals("SinaWeibo", lastShared().platform);
        assertEquals("http://api.invite-host.example/seed/invite/" + id(token) + ".png", lastShared().imageUrl);
    }

    @Test
    public void h5PageLoadsWithTheTokenAndSharesTheCampaignPicture() {
        BackendServer.start();
        // Signed out with AboutFlag "1", the page loads a fixed address. Sharing fails because no
        // campaign picture is available.
        ActivityController<AgreementActivity> signedOut = Robolectric.buildActivity(AgreementActivity.class,
                new Intent().putExtra("AboutFlag", "1")).setup();
        TestSupport.settle();
        assertEquals("http://app.vendor.example/xy/index.html", shadowOf((WebView) signedOut.get().findViewById(R.id.agreement_web)).getLastLoadedUrl());
        shareTo(signedOut.get(), R.id.mRlWechat);
        assertEquals("获取图片失败", ShadowToast.getTextOfLatestToast());
        // The first page is destroyed before signing in, so the only live page is the second one.
        signedOut.pause().stop().destroy();

        String token = TestSupport.signIn(TestSupport.newPhone());
        // With AboutFlag "3", the given h5url ends in "token=", and the page loads it with the
        // current token appended.
        AgreementActivity page = Robolectric.buildActivity(AgreementActivity.class, new Intent().putExtra("AboutFlag", "3")
                .putExtra("h5url", "http://www.community.example/h5/index.html?token=")).setup().get();
        TestSupport.settle();
        WebView web = page.findViewById(R.id.agreement_web);
        assertEquals("http://www.community.example/h5/index.html?token=" + token, shadowOf(web).getLastLoadedUrl());
        // Page titles arrive through the WebChromeClient. The agreement title keeps the share icon
        // hidden, while the campaign title replaces tv_title and shows the icon.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "用户协议");
        assertEquals(View.GONE, page.findViewById(R.id.iv_right).getVisibility());
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "猜胜负瓜分百万XAD");
        assertEquals("猜胜负瓜分百万XAD", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_right).getVisibility());

        // Sharing to WeChat Moments from the campaign page sends the campaign picture.
        shareTo(page, R.id.mRlWeixinCircle);
        assertEquals("WechatMoments", lastShared().platform);
        assertEquals("http://api.tk.vendor.example/seed/worldcup/share.png", lastShared().imageUrl);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }
}
