/*
 * Drives the new-activity screens through Robolectric against the test backend. It covers opening
 * the trigger screen from the main tab, reading its two brand grids, registering or picking a
 * brand, choosing a template, and filling the create form until the server stores the activity; it
 * also checks leader candidates and the exchange zone. Each test signs in a fresh phone number
 * through TestSupport and seeds server state with Fixtures. It then builds activities and compares
 * their views and toasts with the JSON the same endpoints return. Almost every build or tap is
 * followed by TestSupport.settle, so asynchronous loads and dialogs finish before anything is
 * asserted.
 */
package com.android.space.community.module.ui.acitivitys;

import static com.android.space.community.module.ui.acitivitys.Fixtures.tap;
import static com.android.space.community.module.ui.acitivitys.user.activity.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.android.space.community.R;
import com.android.space.community.TestSupport;
import com.android.space.community.module.ui.acitivitys.user.activity.BrandRegisterActivity;
import com.android.space.community.module.ui.mainactivity.MainActivity;
import com.android.space.community.module.ui.mainactivity.SearchJobsTest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Brands for a new activity, templates, creating it, leader candidates; the exchange zone opens. */
@RunWith(RobolectricTestRunner.class)
public class NewActivityJobsTest {

    @Test
    public void withoutABrandTheGridsOnlyPointToRegistering() {
        // A freshly generated phone signs in a user with no brand, which is what makes every brand
        // tap below refuse.
        String token = TestSupport.signIn(TestSupport.newPhone());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab's right icon only records an Intent under Robolectric. The test checks its
        // target and rebuilds the screen from that same Intent, so it sees the same extras.
        SearchJobsTest.click(SearchJobsTest.activityTab(main).findViewById(R.id.iv_right));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(TriggerNewActivities.class.getName(), next.getComponent().getClassName());
        TriggerNewActivities trigger = trigger(next);

        // Reads the same brand lists the screen loads, so the expected cell counts follow the
        // server's current data rather than fixed numbers.
        JsonObject data = Fixtures.post("/activity/brand", token).getAsJsonObject("data");
        RecyclerView alone = (RecyclerView) trigger.findViewById(R.id.independent_recyclerview);
        RecyclerView community = (RecyclerView) trigger.findViewById(R.id.community_recyclerview);
        int aloneCount = data.getAsJsonArray("alone").size(), communityCount = data.getAsJsonArray("community").size();
        // A grid with fewer than 8 brands gets one extra blank cell at the end: 5 brands give 6
        // items, while 8 or more give exactly that count.
        assertEquals(aloneCount < 8 ? aloneCount + 1 : aloneCount, alone.getAdapter().getItemCount());
        assertEquals(communityCount < 8 ? communityCount + 1 : communityCount, community.getAdapter().getItemCount());
        // The blank cell exists only below 8 brands. It sits at adapter index equal to the brand
        // count, shows iv_brand_xw, and tapping it raises no toast.
        if (aloneCount < 8) {
            assertEquals(R.mipmap.iv_brand_xw, image(cell(alone, aloneCount)));
            tap(cell(alone, aloneCount));
            assertNull(ShadowToast.getLatestToast());
        }
        // With no brand of their own, tapping any real brand toasts a grid-specific refusal, one
        // for each grid.
        tap(cell(alone, 0));
        assertEquals("您还未注册自己的独立品牌", ShadowToast.getTextOfLatestToast());
        tap(cell(community, 0));
        assertEquals("您还未注册自己的社区品牌", ShadowToast.getTextOfLatestToast());

        // Each link is tapped and its Intent popped in turn. The register link passes brandType
        // "1", "more" passes flag 0, and the two leader links pass leaderType "0" and "1".
        Intent register = started(trigger, R.id.tv_register_independent_brand);
        assertEquals(BrandRegisterActivity.class.getName(), register.getComponent().getClassName());
        assertEquals("1", register.getStringExtra("brandType"));
        Intent more = started(trigger, R.id.tv_more_community_brand);
        assertEquals(AllBrandActivity.class.getName(), more.getComponent().getClassName());
        assertEquals(0, more.getIntExtra("flag", -1));
        Intent leaders = started(trigger, R.id.tv_brand_leader_candidate);
        assertEquals(LeaderCandidateActivity.class.getName(), leaders.getComponent().getClassName());
        assertEquals("0", leaders.getStringExtra("leaderType"));
        assertEquals("1", started(trigger, R.id.tv_space_leader_candidate).getStringExtra("leaderType"));
    }

    @Test
    public void myOwnBrandLeadsToATemplateWithinTheBudget() {
        String token = TestSupport.signIn(TestSupport.newPhone());
        // Registers a type-1 brand, which later appears in the "alone" list. The first four token
        // characters make the name distinct between runs, so the token must be at least four
        // characters long.
        int brand = Fixtures.myBrand(token, 1, "独立工坊" + token.substring(0, 4));
        TriggerNewActivities trigger = trigger(new Intent());
        // Once the user's own independent brand exists, the register link changes its label and
        // starts nothing when tapped.
        assertEquals("已注册", text(trigger, R.id.tv_register_independent_brand));
        assertNull(started(trigger, R.id.tv_register_independent_brand));
        RecyclerView alone = (RecyclerView) trigger.findViewById(R.id.independent_recyclerview);
        // The position is taken from the server list, and the adapter is expected to keep the
        // server's order.
        int mine = position(Fixtures.post("/activity/brand", token).getAsJsonObject("data").getAsJsonArray("alone"), brand);
        // Taps a neighbouring brand (index 1 if the user's brand is at 0, otherwise 0), so the
        // list needs at least two brands. Choosing someone else's brand is refused.
        tap(cell(alone, mine == 0 ? 1 : 0));
        assertEquals("请选择自己的品牌", ShadowToast.getTextOfLatestToast());
        // Only the user's own brand opens template selection, passing the brand id as "id".
        tap(cell(alone, mine));
        Intent select = shadowOf(trigger).getNextStartedActivity();
        assertEquals(SelectActivities.class.getName(), select.getComponent().getClassName());
        assertEquals(brand, select.getIntExtra("id", 0));

        SelectActivities templates = Robolectric.buildActivity(SelectActivities.class, select).setup().get();
        // Templates load asynchronously, so the grid must be settled before btn_next and row() are
        // used.
        TestSupport.settle();
        tap(templates.findViewById(R.id.btn_next));
        assertEquals("请选择活动", ShadowToast.getTextOfLatestToast());
        RecyclerView grid = (RecyclerView) templates.findViewById(R.id.recyclerview);
        // row() only searches attached children, so both templates must be visible without
        // scrolling. The DIY template is refused for budget, while the basic one costs 0 and
        // leaves 0.
        tap(row(grid, "品牌DIY"));
        assertEquals("金额不足!", ShadowToast.getTextOfLatestToast());
        tap(row(grid, "基础活动"));
        assertEquals("0XAD", text(templates, R.id.tv_activity_price));
        assertEquals("剩余0XAD", text(templates, R.id.tv_surplus_budget));
        tap(templates.findViewById(R.id.btn_next));
        // The create Intent carries the template name as "brandname", the brand id as "type" and
        // the template id as "id", the same id Fixtures.freeTemplate reports.
        Intent create = shadowOf(templates).getNextStartedActivity();
        assertEquals(CreateActivitiesActivity.class.getName(), create.getComponent().getClassName());
        assertEquals("基础活动", create.getStringExtra("brandname"));
        assertEquals(brand, create.getIntExtra("type", 0));
        assertEquals(Fixtures.freeTemplate(token), create.getIntExtra("id", 0));
    }

    @Test
    public void theRegisterLinkFollowsTheBrandState() {
        String token = TestSupport.signIn(TestSupport.newPhone());
        // Posts a brand straight to the server with brandstatus "1". The register link then shows
        // a pending label and starts nothing.
        Fixtures.post("/user/brands", token, "brandsname", "待审品牌", "brandstatus", "1", "descr", "简介");
        TriggerNewActivities pending = trigger(new Intent());
        assertEquals("审核中", text(pending, R.id.tv_register_independent_brand));
        assertNull(started(pending, R.id.tv_register_independent_brand));

        // Signing in a second phone switches the session, so the new trigger screen belongs to a
        // user owning a type-2 brand, and there the register link is hidden.
        Fixtures.myBrand(TestSupport.signIn(TestSupport.newPhone()), 2, "社区品牌" + token.substring(0, 4));
        assertEquals(View.GONE, trigger(new Intent()).findViewById(R.id.tv_register_independent_brand).getVisibility());
    }

    @Test
    public void offlineTheGridsKeepOnlyTheirBlankCell() {
        TestSupport.signIn(TestSupport.newPhone());
        Context app = RuntimeEnvironment.getApplication();
        // A null active network makes the screen treat the device as offline, so it toasts and
        // loads nothing.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        TriggerNewActivities trigger = trigger(new Intent());
        assertEquals("请查看当前网络连接", ShadowToast.getTextOfLatestToast());
        // Offline, each grid keeps only its blank cell. That single cell is the only child, which
        // is why getChildAt(0) can be read directly.
        for (int id : new int[] {R.id.independent_recyclerview, R.id.community_recyclerview}) {
            RecyclerView grid = (RecyclerView) trigger.findViewById(id);
            assertEquals(1, grid.getAdapter().getItemCount());
            assertEquals(R.mipmap.iv_brand_xw, image(grid.getChildAt(0)));
        }
    }

    @Test
    public void allBrandsLetOnlyMyOwnBrandThrough() {
        TestSupport.signIn(TestSupport.newPhone());
        // Opened with flag 0, the same value the trigger screen's "more" link passes.
        AllBrandActivity all = allBrands();
        assertEquals("触发新活动", text(all, R.id.tv_title));
        // The first signed-in user owns no brand, so any row is refused with the generic
        // not-registered toast.
        tap(cell(brandRows(all), 0));
        assertEquals("您还未注册自己的品牌", ShadowToast.getTextOfLatestToast());

        // A second sign-in switches to a user who owns a type-2 brand. Here the expected position
        // comes from the "list" array of /activity/more.
        String token = TestSupport.signIn(TestSupport.newPhone());
        int brand = Fixtures.myBrand(token, 2, "全部品牌" + token.substring(0, 4));
        all = allBrands();
        int mine = position(Fixtures.post("/activity/more", token).getAsJsonObject("data").getAsJsonArray("list"), brand);
        tap(cell(brandRows(all), mine == 0 ? 1 : 0));
        assertEquals("请选择自己的品牌", ShadowToast.getTextOfLatestToast());
        tap(cell(brandRows(all), mine));
        Intent select = shadowOf(all).getNextStartedActivity();
        assertEquals(SelectActivities.class.getName(), select.getComponent().getClassName());
        assertEquals(brand, select.getIntExtra("id", 0));
    }

    @Test
    public void createActivityChecksEachFieldInOrderThenCreatesIt() throws IOException {
        String token = TestSupport.signIn(TestSupport.newPhone());
        int brand = Fixtures.myBrand(token, 2, "夜跑社" + token.substring(0, 4));
        // SelectActivities is built first only so the test can later check that a successful
        // creation finishes it too. The create Intent repeats the extras that screen would send.
        SelectActivities templates = Robolectric.buildActivity(SelectActivities.class, new Intent().putExtra("id", brand)).setup().get();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateActivitiesActivity.class)
                .putExtra("brandname", "基础活动").putExtra("type", brand).putExtra("id", Fixtures.freeTemplate(token));
        CreateActivitiesActivity create = Robolectric.buildActivity(CreateActivitiesActivity.class, intent).setup().get();
        assertEquals("基础活动", text(create, R.id.tv_title));

        EditText name = (EditText) create.findViewById(R.id.edit_activities_name);
        // The two chars form one emoji as a UTF-16 surrogate pair. The name field refuses it with
        // a toast and clears itself.
        name.setText("夜跑\uD83D\uDE00");
        assertEquals("不支持输入表情", ShadowToast.getTextOfLatestToast());
        assertEquals("", name.getText().toString());
        // Each commit taps btn_commit and expects the toast of the first failing check. The order
        // that follows is the validation order: name, offline address, start, end, end differs
        // from start, intro, rule, small picture, large picture, votes, reward.
        commit(create, "请输入活动名称");
        name.setText("城市夜跑");
        tap(create.findViewById(R.id.rb_offline));
        commit(create, "请输入线下活动地址");
        ((EditText) create.findViewById(R.id.edit_line_adress)).setText("滨江公园");
        // Tapping the end date before any start date toasts instead of opening a picker.
        tap(create.findViewById(R.id.tv_endDate));
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
        commit(create, "请选择开始时间");
        // Zero days keeps the picker's initial date, so the end date equal to the start is
        // rejected. Three days later is accepted.
        pickDate(create, R.id.tv_startDate, 0);
        commit(create, "请选择结束时间");
        pickDate(create, R.id.tv_endDate, 0);
        commit(create, "结束时间不能与开始时间相同");
        pickDate(create, R.id.tv_endDate, 3);
        commit(create, "请输入活动简介");
        ((EditText) create.findViewById(R.id.edit_activities_content)).setText("每周五晚绕江夜跑");
        commit(create, "请输入活动规则");
        ((EditText) create.findViewById(R.id.edit_activities_rule)).setText("完赛即得奖励");
        // Choosing the photo option reveals ll_upload, and after that both pictures become
        // required.
        tap(create.findViewById(R.id.rb_upload_photo));
        assertEquals(View.VISIBLE, create.findViewById(R.id.ll_upload).getVisibility());
        commit(create, "请上传活动小图");
        upload(create, R.id.rl_upload_pic_tmp);
        assertEquals(View.VISIBLE, create.findViewById(R.id.activities_pic_tmp).getVisibility());
        commit(create, "请上传活动大图");
        upload(create, R.id.rl_upload_picture);
        // The vote option makes a vote count mandatory.
        tap(create.findViewById(R.id.rb_vote));
        commit(create, "请输入票数");
        ((EditText) create.findViewById(R.id.edit_votes)).setText("100");
        commit(create, "请至少选择一种活动奖励");
        create.findViewById(R.id.cb_integral).performClick();
        // Success is the only path on which both screens finish. SelectActivities finishes at
        // once, while the create screen finishes only after the main looper runs on for up to one
        // second.
        commit(create, "活动创建成功");

        assertTrue(templates.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(create.isFinishing());
        // Takes the first entry of the user's list, which should be the activity just made because
        // the fresh user had none before.
        JsonObject made = Fixtures.post("/activity/myactivity", token).getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("城市夜跑", made.get("name").getAsString());
        JsonObject details = Fixtures.post("/activity/getdetails", token, "activity_id", made.get("id").getAsString()).getAsJsonObject("data");
        assertEquals("完赛即得奖励", details.get("text").getAsString());
        assertTrue(details.get("pic_tmp").getAsString().startsWith("/upload/"));
        assertTrue(details.get("pic").getAsString().startsWith("/upload/"));
        // Three days expressed in seconds: 3 × 24 × 3600 = 259200. This shows the server stores
        // both times in seconds.
        assertEquals(3 * 24 * 3600, details.get("end_time").getAsLong() - details.get("start_time").getAsLong());
    }

    @Test
    public void leaderCandidatesShowSixOpenSlotsAndTheExchangeZoneOpens() {
        // leaderType "0" labels the button for brand leaders, and "1" further down labels it for
        // space leaders.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LeaderCandidateActivity.class).putExtra("leaderType", "0");
        LeaderCandidateActivity leaders = Robolectric.buildActivity(LeaderCandidateActivity.class, intent).setup().get();
        TestSupport.settle();
        assertEquals("成为品牌领袖", text(leaders, R.id.btn_become_leader));
        RecyclerView slots = (RecyclerView) leaders.findViewById(R.id.recyclerview);
        // The list always has six slots. Tapping the last one, index 5, toasts a vacant-slot
        // message.
        assertEquals(6, slots.getAdapter().getItemCount());
        tap(slots.getChildAt(5));
        assertEquals("虚位以待", ShadowToast.getTextOfLatestToast());
        // putExtra overwrites "leaderType" on the same Intent before a second screen is built from
        // it.
        leaders = Robolectric.buildActivity(LeaderCandidateActivity.class, intent.putExtra("leaderType", "1")).setup().get();
        assertEquals("成为空间领袖", text(leaders, R.id.btn_become_leader));

        ExchangeZoneActivity zone = Robolectric.buildActivity(ExchangeZoneActivity.class).setup().get();
        TestSupport.settle();
        assertEquals("兑换专区", text(zone, R.id.tv_title));
        // Exactly one exchange item is listed, and the back icon finishes the screen.
        assertEquals(1, ((RecyclerView) zone.findViewById(R.id.exchageezone_recyclerview)).getAdapter().getItemCount());
        SearchJobsTest.click(zone.findViewById(R.id.iv_back_finish));
        assertTrue(zone.isFinishing());
    }

    private static TriggerNewActivities trigger(Intent intent) {
        // Building runs through resume, and settle then lets the brand requests finish before the
        // caller reads the grids.
        TriggerNewActivities trigger = Robolectric.buildActivity(TriggerNewActivities.class, intent).setup().get();
        TestSupport.settle();
        return trigger;
    }

    private static AllBrandActivity allBrands() {
        AllBrandActivity all = Robolectric.buildActivity(AllBrandActivity.class, new Intent().putExtra("flag", 0)).setup().get();
        TestSupport.settle();
        return all;
    }

    private static RecyclerView brandRows(AllBrandActivity all) {
        // The brand list is a wrapper view, so its inner RecyclerView is returned for cell
        // lookups.
        return ((SuperRecyclerView) all.findViewById(R.id.superRecyclerview)).getRecyclerView();
    }

    /** Taps a link and returns what it started, or null. */
    private static Intent started(Activity activity, int id) {
        tap(activity.findViewById(id));
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The cell at an adapter position, scrolled into view. */
    private static View cell(RecyclerView grid, int position) {
        // findViewHolderForAdapterPosition is null for positions not laid out, so the grid is
        // scrolled and settled first.
        grid.scrollToPosition(position);
        TestSupport.settle();
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Returns the index of the brand whose "id" matches in the JSON array, or fails the test if no
     * entry matches.
     */
    private static int position(Iterable<JsonElement> brands, int id) {
        int i = 0;
        for (JsonElement b : brands) {
            if (b.getAsJsonObject().get("id").getAsInt() == id) return i;
            i++;
        }
        throw new AssertionError("brand " + id + " not listed");
    }

    private static View row(RecyclerView grid, String name) {
        // Only currently attached children are searched, and the first whose item_activity_name
        // equals name wins.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (name.equals(((TextView) grid.getChildAt(i).findViewById(R.id.item_activity_name)).getText().toString())) return grid.getChildAt(i);
        }
        throw new AssertionError(name + " not shown");
    }

    private static int image(View cell) {
        // Reads which drawable resource the cell's iv_brand was created from, using Robolectric's
        // drawable shadow.
        return shadowOf(((ImageView) cell.findViewById(R.id.iv_brand)).getDrawable()).getCreatedFromResId();
    }

    private static void commit(CreateActivitiesActivity create, String toast) {
        tap(create.findViewById(R.id.btn_commit));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** Opens a date field's picker, moves it on by some days and confirms. */
    private static void pickDate(CreateActivitiesActivity create, int field, int days) {
        tap(create.findViewById(field));
        // The picker is a DialogFragment tagged "year_month_day". Its AlertDialog's view tree is
        // searched for the DatePicker.
        AlertDialog dialog = (AlertDialog) ((DialogFragment) create.getSupportFragmentManager().findFragmentByTag("year_month_day")).getDialog();
        DatePicker picker = find(dialog.getWindow().getDecorView(), DatePicker.class);
        // Calendar rolls months and years over, so moving Jan 30 on by 3 days gives Feb 2 rather
        // than an invalid date.
        Calendar day = Calendar.getInstance();
        day.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        day.add(Calendar.DAY_OF_MONTH, days);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // The positive button confirms the date, and settle lets the field update before the next
        // commit.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.settle();
    }

    /** Picks a picture from the gallery through the picture dialog, as the picture stand-in hands it back. */
    private static void upload(CreateActivitiesActivity create, int area) throws IOException {
        // Read permission is granted up front so the picture dialog goes on to the gallery instead
        // of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(create.findViewById(area));
        // tv_bottom in the most recent dialog picks the gallery, which starts ACTION_GET_CONTENT
        // for a result.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_bottom).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(create).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // A small temporary file in the cache directory is handed back as a file Uri.
        File file = File.createTempFile("pick", ".png", create.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        }
        // The result is delivered against the recorded request Intent, so its request code matches
        // what the screen expects.
        shadowOf(create).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        TestSupport.settle();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Depth-first search that returns the first view of the given type, or null when none
        // exists in the tree.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
