/*
 * Drives the real-name verification screens against the test backend and checks what each step
 * does to the level list. Each test starts from a newly signed-in account and its freshly loaded
 * list, held in the field. Each level screen is built directly, filled in and submitted.
 * `submitted` then waits out the reply and the delayed close, so the same list can be read again.
 * Level one takes a name and ID, level two three photos answered through `Ui.pick`, and level
 * three a video picked after a camera-permission answer. Approval of level two comes from the
 * server and shows only once the list is rebuilt.
 */
package com.android.space.community.module.ui.acitivitys.user.activity;

import static com.android.space.community.module.ui.acitivitys.user.activity.Ui.string;
import static com.android.space.community.module.ui.acitivitys.user.activity.Ui.tap;
import static com.android.space.community.module.ui.acitivitys.user.activity.Ui.text;
import static com.android.space.community.module.ui.acitivitys.user.activity.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import backend.BackendServer;
import com.android.space.community.R;
import com.android.space.community.TestSupport;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Real-name verification: levels and their order, name + ID, ID photos, video. */
@RunWith(RobolectricTestRunner.class)
public class RealNameJobsTest {
    /**
     * The level list opened in `setUp`. Tests read its status texts again after a step, and
     * replace it once the server has changed state behind it.
     */
    private RealNameAuthActivity levels;

    @Before
    public void setUp() {
        // Signing in comes before the list is built, so the list loads the state of an account
        // with no level passed yet.
        TestSupport.signIn(TestSupport.newPhone());
        // These grants let the photo and video pickers start without a permission prompt. The
        // video test takes the camera back to go through the request path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.CHANGE_WIFI_STATE);
        levels = openLevels();
    }

    private static RealNameAuthActivity openLevels() {
        RealNameAuthActivity activity = Robolectric.buildActivity(RealNameAuthActivity.class).setup().get();
        // Lets the level query's reply land, so the status texts read by the tests are the loaded
        // ones.
        TestSupport.settle();
        return activity;
    }

    private static <T extends Activity> T level(Class<T> screen) {
        // `flag` 0 is the value the list puts on the level screens it starts, as each test
        // asserts. A screen built with it matches one opened from the list.
        return Robolectric.buildActivity(screen, new Intent().putExtra("flag", 0)).setup().get();
    }

    private static Intent started(Activity activity, Class<?> screen) {
        // Takes the most recent start off the shadow's queue. If the tap started nothing, this
        // fails before any class name is compared.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The step's reply: a bar with the server's text, the screen closing 3 s later, the level list reloaded. */
    private void submitted(Activity step, String message) {
        // The first settle brings in the submit reply, so the server's message is in the view tree
        // to be found.
        TestSupport.settle();
        assertTrue(Ui.find(step.getWindow().getDecorView(), message) != null);
        // Advances the main looper's clock by three seconds, so the screen's delayed finish runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(step.isFinishing());
        // Lets the reloaded level list's reply arrive before the caller reads the list.
        TestSupport.settle();
    }

    @Test
    public void levelsStartUnverifiedAndOnlyLevelOneOpens() {
        assertEquals(string(R.string.not_auth), text(levels, R.id.tv_first_agree));
        // While level one is unverified, levels two and three each answer with a toast naming the
        // level that must pass first.
        tap(levels, R.id.ll_second_auth);
        assertEquals("请先通过一级审核", ShadowToast.getTextOfLatestToast());
        tap(levels, R.id.ll_three_auth);
        assertEquals("请先通过二级审核", ShadowToast.getTextOfLatestToast());
        tap(levels, R.id.ll_first_auth);
        assertEquals(0, started(levels, FirstAuthActivity.class).getIntExtra("flag", -1));
    }

    @Test
    public void nameAndIdPassLevelOneAndOpenLevelTwo() {
        FirstAuthActivity first = level(FirstAuthActivity.class);
        // Each row is name, ID, expected toast. The three rows show the checks run in order: name,
        // then an empty ID, then an ID differing only in its last character from the one accepted
        // below.
        String[][] cases = {{"", "", string(R.string.hint_name)}, {"张三", "", string(R.string.hint_id_card)},
                {"张三", "110105194912310021", string(R.string.hint_id_card_nubmer)}};
        for (String[] c : cases) {
            type(first, R.id.edit_name, c[0]);
            type(first, R.id.edit_id_number, c[1]);
            tap(first, R.id.btn_auth_ok);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // The name typed by the last case is kept, so only the ID changes.
        type(first, R.id.edit_id_number, "11010519491231002X");
        tap(first, R.id.btn_auth_ok);
        submitted(first, "提交成功");
        // `submitted` has already reloaded the list, so level one now reads as passed and level
        // two opens.
        assertEquals(string(R.string.yes_adopt), text(levels, R.id.tv_first_agree));
        tap(levels, R.id.ll_second_auth);
        assertEquals(0, started(levels, SecondAuthActivity.class).getIntExtra("flag", -1));
    }

    @Test
    public void idPhotosGoToReviewAndApprovalOpensLevelThree() throws Exception {
        SecondAuthActivity second = level(SecondAuthActivity.class);
        int[] photos = {R.id.iv_full_face_photo, R.id.iv_reverse_photo, R.id.iv_hand_photo};
        String[] missing = {"请上传正面身份证", "请上传反面身份证", "请上传手持身份证图片"};
        // Each pass submits before adding photo i, so the toast names the first photo still
        // missing: front, then back, then hand-held. The photo tap opens a dialog whose bottom
        // item starts the picker, and `Ui.pick` answers it with `card0.jpg`, `card1.jpg` or
        // `card2.jpg`.
        for (int i = 0; i < 3; i++) {
            tap(second, R.id.btn_auth_ok);
            assertEquals(missing[i], ShadowToast.getTextOfLatestToast());
            tap(second, photos[i]);
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_bottom));
            Ui.pick(second, "card" + i + ".jpg");
        }
        tap(second, R.id.btn_auth_ok);
        submitted(second, "提交成功，请等待审核");
        // Photos go to review, so level two shows as under audit rather than passed.
        assertEquals(string(R.string.audit), text(levels, R.id.tv_second_agree));

        BackendServer.approve();
        // The existing list does not see the approval, so a new one is built to reload it.
        levels = openLevels();
        assertEquals(string(R.string.yes_adopt), text(levels, R.id.tv_second_agree));
        tap(levels, R.id.ll_three_auth);
        assertEquals(0, started(levels, ThreeAuthActivity.class).getIntExtra("flag", -1));
    }

    @Test
    public void videoGoesToReviewOnlyOncePicked() throws Exception {
        ThreeAuthActivity third = level(ThreeAuthActivity.class);
        // Submitting with no video picked leaves the screen open.
        tap(third, R.id.btn_auth_ok);
        TestSupport.settle();
        assertFalse(third.isFinishing());
        // With the camera denied, choosing the top dialog item asks for the permission instead of
        // opening the picker at once.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        tap(third, R.id.iv_full_face_photo);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_top));
        // Drops any result request recorded so far, so the peek below sees only the one started
        // after the permission answer.
        shadowOf(third).getNextStartedActivityForResult();
        // Answers request code 100 with result 0, which is `PackageManager.PERMISSION_GRANTED`.
        third.onRequestPermissionsResult(100, new String[]{Manifest.permission.CAMERA}, new int[]{0});
        // Peek leaves the request queued, so `Ui.pick` can take it and answer it with the clip.
        assertEquals("video/*", shadowOf(third).peekNextStartedActivityForResult().intent.getType());
        Ui.pick(third, "clip.mp4");
        tap(third, R.id.btn_auth_ok);
        submitted(third, "提交成功，请等待审核");
        assertEquals(string(R.string.audit), text(levels, R.id.tv_three_agree));
    }
}
