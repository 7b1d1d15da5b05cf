/*
 * Tests HomeFragment as MainActivity hosts it against BackendServer: the daily login reward, the
 * feed sections, pull to refresh, the update and unhandled-order dialogs, and where each link
 * leads. The @Before step starts the backend and clears sticky EventBus events so one test's
 * events cannot leak into the next. launch() builds a fresh MainActivity, settles and takes the
 * first fragment as HomeFragment; some tests call it several times to see state the backend keeps
 * between launches. next() pops the next started intent, and shows() looks for exact text among
 * visible views.
 */
package com.android.space.community.module.ui.mainfragment;

import static com.android.space.community.module.ui.acitivitys.Fixtures.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import backend.BackendServer;
import com.android.librarys.base.message.InfoMessageEvent;
import com.android.space.community.R;
import com.android.space.community.TestSupport;
import com.android.space.community.module.entity.HomeActEntity;
import com.android.space.community.module.entity.information.RegBean;
import com.android.space.community.module.entity.user.BrandBean;
import com.android.space.community.module.ui.acitivitys.ActivitiesDetailsActivity;
import com.android.space.community.module.ui.acitivitys.All_BrandActivity;
import com.android.space.community.module.ui.acitivitys.information.activity.InformationDetailsActivity;
import com.android.space.community.module.ui.acitivitys.user.activity.AgreementActivity;
import com.android.space.community.module.ui.acitivitys.user.activity.BrandDetailsActivity;
import com.android.space.community.module.ui.acitivitys.user.activity.LoginActivity;
import com.android.space.community.module.ui.acitivitys.user.activity.XADRewardRuleActivity;
import com.android.space.community.module.ui.mainactivity.MainActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sunfusheng.marqueeview.MarqueeView;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The home tab: feed, prompts, links, news, brands and activity cards, hosted by MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * Both fields are set by launch() and replaced on each call, so they always refer to the
     * latest launch.
     */
    private MainActivity main;
    private HomeFragment home;

    @Before
    public void startBackend() {
        BackendServer.start();
        EventBus.getDefault().removeAllStickyEvents();
    }

    private void launch() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settle();
        // This relies on the home tab being the first fragment the manager holds.
        home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
    }

    /**
     * Each call consumes one started intent, so two taps need two calls.
     */
    private Intent next() {
        return shadowOf(main).getNextStartedActivity();
    }

    private static RecyclerView list(View section) {
        return (RecyclerView) section.findViewById(R.id.home_recyclerview);
    }

    /**
     * Depth-first search that stops at any view that is not VISIBLE, so text under a hidden parent
     * counts as not shown; the whole text must match.
     */
    static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * A synthetic drag from y 1000 to 1000 + dy. A negative dy drags upward, which triggers the
     * load-more footer, and a positive dy drags down for the refresh header; -2000 ends at y
     * -1000.
     */
    private static void pull(View layout, float dy) {
        layout.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 1000, 0));
        layout.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 1000 + dy, 0));
        layout.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100, 1000 + dy, 0));
    }

    @Test
    public void dailyLoginRewardShowsOnceAndRefreshesTheProfile() {
        launch();
        // Signed out there is no reward. The first signed-in launch shows it and posts a sticky
        // "UpdateUserInfo" event, and a second launch for the same user shows neither.
        assertFalse(shows(main.getWindow().getDecorView(), "每日登录奖励 +10 XAD"));
        TestSupport.signIn(TestSupport.newPhone());
        launch();
        assertTrue(shows(main.getWindow().getDecorView(), "每日登录奖励 +10 XAD"));
        InfoMessageEvent event = EventBus.getDefault().getStickyEvent(InfoMessageEvent.class);
        assertEquals("UpdateUserInfo", event.getMessage());
        // Sticky events are cleared here so the later null check proves that the repeat launch
        // posted nothing new.
        EventBus.getDefault().removeAllStickyEvents();
        launch();
        assertFalse(shows(main.getWindow().getDecorView(), "每日登录奖励 +10 XAD"));
        assertNull(EventBus.getDefault().getStickyEvent(InfoMessageEvent.class));
    }

    @Test
    public void feedShowsNewsFlashBannerRankingAndBrands() {
        launch();
        BaseQuickAdapter news = (BaseQuickAdapter) list(home.home_list_inform).getAdapter();
        RegBean first = (RegBean) news.getData().get(0);
        assertTrue(shows(list(home.home_list_inform), first.getTitle()));
        assertEquals(View.VISIBLE, home.layout_kuaibao.getVisibility());
        MarqueeView marquee = home.home_list_marquee;
        // The marquee has one line per news item, prefixed with "推荐 " when is_recommend is "1".
        assertEquals(news.getData().size(), marquee.getChildCount());
        for (int i = 0; i < news.getData().size(); i++) {
            RegBean bean = (RegBean) news.getData().get(i);
            assertEquals(("1".equals(bean.getIs_recommend()) ? "推荐 " : "") + bean.getTitle(),
                    ((TextView) marquee.getChildAt(i)).getText().toString());
        }
        // The banner's child 1 is its ViewPager, which holds two pages.
        ViewPager pages = (ViewPager) home.banner.getChildAt(1);
        assertEquals(2, pages.getAdapter().getCount());
        RecyclerView ranking = list(home.home_list_ranking);
        View top = ranking.getChildAt(0);
        assertEquals("1", ((TextView) top.findViewById(R.id.tv_ranking_position)).getText().toString());
        assertTrue(((TextView) top.findViewById(R.id.tv_ranking_xad_count)).getText().toString().endsWith(" XAD"));
        assertTrue(list(home.home_list_brand).getAdapter().getItemCount() >= 4);

        // pull-up ("刷新排行榜") reloads the ranking and closes its footer; pull-down reloads the feed
        View footer = home.home_swipe_layout.getChildAt(home.home_swipe_layout.getChildCount() - 1);
        // The footer, the swipe layout's last child, is shown while the ranking reloads and is
        // gone once settled.
        pull(home.home_swipe_layout, -2000);
        assertEquals(View.VISIBLE, footer.getVisibility());
        TestSupport.settle();
        assertEquals(View.GONE, footer.getVisibility());
        // The refresh header is child 1 and likewise is hidden again after settling.
        View header = home.home_swipe_layout.getChildAt(1);
        pull(home.home_swipe_layout, 2000);
        assertEquals(View.VISIBLE, header.getVisibility());
        TestSupport.settle();
        assertEquals(View.GONE, header.getVisibility());
    }

    @Test
    public void outdatedVersionOffersTheDownloadPage() {
        // Lowering the installed versionCode to 22 makes launch() show the update dialog, whose
        // positive button opens the download page with ACTION_VIEW.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionCode = 22;
        launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本", shadowOf(dialog).getMessage().toString());
        assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.settle();
        Intent intent = next();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.community.example/h5/index.html", intent.getDataString());
    }

    @Test
    public void paidButUncreditedOrderMustBeHandled() throws Exception {
        String token = TestSupport.signIn(TestSupport.newPhone());
        // An order of price 1 is created straight through the order API with the user's token.
        // Unpaid, it raises no dialog on launch.
        new OkHttpClient().newCall(new Request.Builder().url("http://api.community.example/order/alipay?token=" + token)
                .post(new FormBody.Builder().add("price", "1").build()).build()).execute().close();
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Marking it paid but not credited makes the next launch show a dialog that cannot be
        // cancelled; confirming it sends the request and toasts.
        BackendServer.markPaid(BackendServer.lastOrderId());
        launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您有未处理订单,请先处理订单", shadowOf(dialog).getMessage().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.settle();
        assertEquals("已经收到您的处理请求，请稍后查询积分明细", ShadowToast.getTextOfLatestToast());
        // reset() is needed because getLatestAlertDialog() would otherwise still return the old
        // dialog; with it, the null check shows that a handled order does not prompt again.
        ShadowAlertDialog.reset();
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void bannerNeedsLoginThenOpensRulesOrItsPage() {
        launch();
        ViewPager pages = (ViewPager) home.banner.getChildAt(1);
        // Banner page 0 sends a signed-out user to LoginActivity and a signed-in one to the XAD
        // rules. Page 1 opens AgreementActivity with "h5url" and "AboutFlag" "3".
        tap(pages.getChildAt(0));
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        TestSupport.signIn(TestSupport.newPhone());
        tap(pages.getChildAt(0));
        assertEquals(XADRewardRuleActivity.class.getName(), next().getComponent().getClassName());
        tap(pages.getChildAt(1));
        Intent intent = next();
        assertEquals(AgreementActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://www.community.example/h5/index.html", intent.getStringExtra("h5url"));
        assertEquals("3", intent.getStringExtra("AboutFlag"));
    }

    @Test
    public void newsItemNeedsLoginThenOpensItsDetails() {
        launch();
        RecyclerView news = list(home.home_list_inform);
        tap(news.getChildAt(0));
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        TestSupport.signIn(TestSupport.newPhone());
        tap(news.getChildAt(1));
        Intent intent = next();
        assertEquals(InformationDetailsActivity.class.getName(), intent.getComponent().getClassName());
        RegBean second = (RegBean) ((BaseQuickAdapter) news.getAdapter()).getData().get(1);
        assertEquals(second.getId(), ((RegBean) intent.getSerializableExtra("open_activity")).getId());
        tap(home.home_list_marquee.getChildAt(0));
        intent = next();
        assertEquals(InformationDetailsActivity.class.getName(), intent.getComponent().getClassName());
        RegBean first = (RegBean) ((BaseQuickAdapter) news.getAdapter()).getData().get(0);
        assertEquals(first.getTitle(), ((RegBean) intent.getSerializableExtra("open_activity")).getTitle());
    }

    @Test
    public void brandsOpenTheListOrOneBrand() {
        launch();
        tap(home.home_list_brand.findViewById(R.id.tv_enter));
        assertEquals(All_BrandActivity.class.getName(), next().getComponent().getClassName());
        RecyclerView brands = list(home.home_list_brand);
        // Brand row 1 opens BrandDetailsActivity with that brand's id as "brand_id", and -1 stands
        // for a missing extra.
        tap(brands.getChildAt(1));
        Intent intent = next();
        assertEquals(BrandDetailsActivity.class.getName(), intent.getComponent().getClassName());
        BrandBean brand = (BrandBean) ((BaseQuickAdapter) brands.getAdapter()).getData().get(1);
        assertEquals(brand.getId(), intent.getIntExtra("brand_id", -1));
    }

    @Test
    public void activityCardsByKindAndCategoryOpenTheirDetails() {
        launch();
        RecyclerView cards = (RecyclerView) home.activityFragmentOne.getView().findViewById(R.id.home_activitys_recyclerview);
        // Cards in the first list need sign-in and then open with flag "1" and status 5. After
        // tab_two, page 1 of the category pager opens with flag "0" and status 3, and page 2 shows
        // the empty text.
        tap(cards.getChildAt(0));
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        TestSupport.signIn(TestSupport.newPhone());
        tap(cards.getChildAt(0));
        assertCard(next(), cards, "1", 5);

        tap(home.tab_two);
        assertTrue(home.tab_two.isSelected());
        assertTrue(home.activityFragmentOne.isHidden());
        ViewPager categories = (ViewPager) home.activityFragmentTwo.getView().findViewById(R.id.vp);
        categories.setCurrentItem(1);
        TestSupport.settle();
        cards = (RecyclerView) categories.getChildAt(1).findViewById(R.id.home_activitys_recyclerview);
        assertTrue(shows(cards, "理财知识大挑战"));
        tap(cards.getChildAt(0));
        assertCard(next(), cards, "0", 3);
        categories.setCurrentItem(2);
        TestSupport.settle();
        assertTrue(shows(categories.getChildAt(2), "暂无活动"));
    }

    /**
     * The card is compared with adapter item 0, so callers must tap row 0.
     */
    private static void assertCard(Intent intent, RecyclerView cards, String flag, int status) {
        assertEquals(ActivitiesDetailsActivity.class.getName(), intent.getComponent().getClassName());
        HomeActEntity.DataBean.DataActBean card = (HomeActEntity.DataBean.DataActBean) ((BaseQuickAdapter) cards.getAdapter()).getData().get(0);
        assertEquals(card.getId(), intent.getIntExtra("id", -1));
        assertEquals(flag, intent.getStringExtra("flag"));
        assertEquals(status, intent.getIntExtra("status", -1));
    }

    @Test
    public void linksMoveToTheInformationTabOrTheActivityLists() {
        launch();
        TabLayout tabs = (TabLayout) main.findViewById(R.id.main_tabs);
        // The news "enter" link switches to tab 2. The vote link switches to tab 1 and shows its
        // second list, which was created with acttype 2.
        tap(home.home_list_inform.findViewById(R.id.tv_enter));
        assertEquals(2, tabs.getSelectedTabPosition());
        tabs.getTabAt(0).select();
        tap(home.home_list_activity_vote.findViewById(R.id.tv_enter));
        assertEquals(1, tabs.getSelectedTabPosition());
        // The last ActivityFragment the manager holds is the one checked.
        ActivityFragment activities = null;
        for (android.support.v4.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ActivityFragment) activities = (ActivityFragment) fragment;
        }
        assertTrue(activities.activitys_two.isSelected());
        assertTrue(activities.fragmentOne.isHidden());
        assertFalse(activities.fragmentTwo.isHidden());
        assertEquals(2, activities.fragmentTwo.getArguments().getInt("acttype"));
        for (View link : new View[] {home.home_list_start_activity.findViewById(R.id.tv_enter), home.home_tv_act}) {
            // Each link starts from the home tab so the switch to tab 1 and to the first list can
            // be seen.
            tabs.getTabAt(0).select();
            tap(link);
            assertEquals(1, tabs.getSelectedTabPosition());
            assertTrue(activities.activitys_one.isSelected());
            assertFalse(activities.fragmentOne.isHidden());
            assertTrue(activities.fragmentTwo.isHidden());
        }
    }
}
