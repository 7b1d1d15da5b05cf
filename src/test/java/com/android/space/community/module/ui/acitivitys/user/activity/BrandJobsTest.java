/*
 * Robolectric tests for the brand screens. They cover the type rows in BrandActivity, field
 * validation and picture picking in BrandRegisterActivity, and the All_BrandActivity list that
 * leads to BrandDetailsActivity. tapBrandRow opens a fresh BrandActivity each time, so a row's
 * outcome reflects the backend's current brand state. That state is changed by AccountSteps.post,
 * by a completed registration and by BackendServer.approve. The @After hook removes every sticky
 * EventBus event so none leaks into the next test.
 */
package com.android.space.community.module.ui.acitivitys.user.activity;

import static com.android.space.community.module.ui.acitivitys.user.activity.AccountSteps.next;
import static com.android.space.community.module.ui.acitivitys.user.activity.AccountSteps.post;
import static com.android.space.community.module.ui.acitivitys.user.activity.AccountSteps.screen;
import static com.android.space.community.module.ui.acitivitys.user.activity.AccountSteps.tap;
import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import backend.BackendServer;
import com.android.space.community.R;
import com.android.space.community.TestSupport;
import com.android.space.community.module.ui.acitivitys.All_BrandActivity;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Brands: choose a type, register, details, all brands. */
@RunWith(RobolectricTestRunner.class)
public class BrandJobsTest {

    @After
    public void noStickyEvents() {
        // Sticky events stay on the default bus across tests, so they are cleared after each one.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Returns either the brandType extra of the started screen or, if no screen started, the
     * latest toast text. For example, with no brand the community row gives "2", and with a
     * pending brand the result is the under-review toast.
     */
    private static String tapBrandRow(int row) {
        AccountSteps.refreshProfile();
        BrandActivity brand = Robolectric.buildActivity(BrandActivity.class).setup().get();
        // Clearing first means a null from getNextStartedActivity can only mean this tap started
        // nothing.
        shadowOf(brand).clearNextStartedActivities();
        tap(brand.findViewById(row));
        Intent started = shadowOf(brand).getNextStartedActivity();
        return started == null ? ShadowToast.getTextOfLatestToast() : started.getStringExtra("brandType");
    }

    @Test
    public void eachRowRegistersItsTypeUntilABrandIsPendingOrApproved() throws Exception {
        String token = TestSupport.signIn(TestSupport.newPhone());
        // With no brand, each row opens registration with its own type code: community "2",
        // independent "1".
        assertEquals("2", tapBrandRow(R.id.rl_brand_community));
        assertEquals("1", tapBrandRow(R.id.rl_brand_independent));

        // Writes a brand with brandstatus "2" straight to the backend. From then on the rows
        // answer with a toast instead of opening registration.
        post("/user/brands", "token", token, "brandsname", "小店", "brandstatus", "2", "descr", "社区小店");
        assertEquals("品牌审核中", tapBrandRow(R.id.rl_brand_independent));
        BackendServer.approve();
        // After approval, the row reports an already registered brand; the toast names it a
        // community brand, matching the status "2" posted above.
        assertEquals("已注册社区品牌", tapBrandRow(R.id.rl_brand_independent));
    }

    /**
     * Writes an 8×8 PNG into the cache directory and returns its file Uri, standing in for an
     * album picture.
     */
    private static Uri picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Picks a picture from the album through the photo dialog, as the picker hands it back. */
    private static void pick(BrandRegisterActivity register, int imageView, String name) throws Exception {
        // Opens the photo dialog on the tapped image view and chooses its bottom option. The
        // screen must then ask for content with ACTION_GET_CONTENT.
        tap(register.findViewById(imageView));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_bottom));
        ShadowActivity.IntentForResult picker = shadowOf(register).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // Answers that request with RESULT_OK and the file Uri, as a picker would.
        shadowOf(register).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picture(name)));
    }

    @Test
    public void registerChecksEachFieldInOrderThenSendsThePicturesAndTheChosenType() throws Exception {
        TestSupport.signIn(TestSupport.newPhone());
        AccountSteps.refreshProfile();
        BrandActivity brand = Robolectric.buildActivity(BrandActivity.class).setup().get();
        // Entering through the community row gives a community title. Choosing the dialog's bottom
        // option after tv_set_type switches the title to independent.
        tap(brand.findViewById(R.id.rl_brand_community));
        BrandRegisterActivity register = next(brand, BrandRegisterActivity.class);
        TextView title = register.findViewById(R.id.tv_title);
        assertEquals("社区品牌", title.getText().toString());
        tap(register.findViewById(R.id.tv_set_type));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_bottom));
        assertEquals("独立品牌", title.getText().toString());

        EditText name = register.findViewById(R.id.edit_brand_name);
        // A name containing an emoji is rejected as it is typed: a toast is shown and the field is
        // emptied.
        name.setText("星空\ud83d\ude00");
        assertEquals("不支持输入表情", ShadowToast.getTextOfLatestToast());
        assertEquals("", name.getText().toString());
        // Each step is {field, value to fill, toast expected before filling}. Worked through: an
        // empty ID gives the enter-ID toast; "12345" then gives the wrong-ID toast; the 15-digit
        // value is accepted, since the next toast asks for the description.
        Object[][] steps = {{name, "星空咖啡", "请输入品牌名称"}, {register.findViewById(R.id.edit_contact), "王五", "请输入联系人"},
                {register.findViewById(R.id.edit_contact_way), "13900001111", "请输入联系方式"},
                {register.findViewById(R.id.edit_contact_id), "12345", "请输入身份证号码"},
                {register.findViewById(R.id.edit_contact_id), "110105491231002", "请输入正确身份证号码"},
                {register.findViewById(R.id.edit_brand_descr), "手冲咖啡", "请输入品牌描述"}};
        for (Object[] step : steps) {
            tap(register.findViewById(R.id.btn_brand_register_commit));
            // The toast is checked before the field is filled, so each commit shows the error for
            // the first empty or invalid field in form order.
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
            ((EditText) step[0]).setText((String) step[1]);
        }
        // Once the text is complete, the qualification picture is checked first and the brand
        // picture second.
        tap(register.findViewById(R.id.btn_brand_register_commit));
        assertEquals("资质没上传", ShadowToast.getTextOfLatestToast());
        pick(register, R.id.iv_aptitude, "aptitude.png");
        tap(register.findViewById(R.id.btn_brand_register_commit));
        assertEquals("图片没上传", ShadowToast.getTextOfLatestToast());
        pick(register, R.id.iv_picture, "logo.png");

        tap(register.findViewById(R.id.btn_brand_register_commit));
        TestSupport.settle();
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // On success the type screen is finished at once, while the register screen only finishes
        // after one second of main-looper time.
        assertTrue("the type screen closes", brand.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(register.isFinishing());

        BackendServer.approve();
        // After approval, the community row reports a registered independent brand. This shows
        // that the type switched in the dialog, not the entry row, was sent.
        assertEquals("已注册独立品牌", tapBrandRow(R.id.rl_brand_community));
    }

    @Test
    public void allBrandsOpenEachBrandsDetails() {
        // A fresh backend start gives the list its seeded brands.
        BackendServer.start();
        All_BrandActivity all = Robolectric.buildActivity(All_BrandActivity.class).setup().get();
        TestSupport.settle();
        assertThat(screen(all), containsString("触发新活动|"));
        // Taps the first row's item view, found through the RecyclerView inside the
        // SuperRecyclerView.
        tap(((SuperRecyclerView) all.findViewById(R.id.superRecyclerview)).getRecyclerView()
                .findViewHolderForAdapterPosition(0).itemView);
        BrandDetailsActivity details = next(all, BrandDetailsActivity.class);
        TestSupport.settle();
        assertThat(screen(details), containsString("|星链金融|独立品牌|XAD: 50000|专注区块链金融服务|"));

        // An id of -1 has no brand on the backend, so the details screen shows the not-found
        // toast.
        Robolectric.buildActivity(BrandDetailsActivity.class, new Intent().putExtra("brand_id", -1)).setup();
        TestSupport.settle();
        assertEquals("品牌不存在", ShadowToast.getTextOfLatestToast());
    }
}
