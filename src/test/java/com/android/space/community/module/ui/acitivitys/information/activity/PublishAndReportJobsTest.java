/*
 * Covers four smaller screens: ReportActivity's complaint form, ReleaseInfomationActivity's
 * publish screen, MyInformationActivity, and the three entries of InformationDialog. Tests drive
 * them by clicks and set text, then read toasts, the latest dialog and whether the activity is
 * finishing. To see what the complaint sends, one test swaps OkGo's shared OkHttpClient for a copy
 * with a recording interceptor. It puts the old client back in a finally block, so later requests
 * in the process do not go through the recorder.
 */
package com.android.space.community.module.ui.acitivitys.information.activity;

import static com.android.space.community.module.ui.acitivitys.information.activity.InfoTests.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import com.android.space.community.R;
import com.android.space.community.TestSupport;
import com.android.space.community.view.dialog.InformationDialog;
import com.android.space.community.view.dialog.PhotoSelectDialog;
import com.lzy.okgo.OkGo;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import okhttp3.OkHttpClient;
import okio.Buffer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Complaint (ReportActivity, from a post), the publish screen, my information and the information dialog. */
@RunWith(RobolectricTestRunner.class)
public class PublishAndReportJobsTest {

    @Test
    public void complaintNeedsAReasonAndSendsReasonsAndText() throws Exception {
        InfoTests.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class)
                .putExtra("ReportFlag", "2").putExtra("ReportFlagId", InfoTests.post("品牌入驻指南").getId());
        ReportActivity screen = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        assertEquals("投诉反馈", screen.tvTitle.getText().toString());
        click(screen.but_report);
        assertEquals("请选择报错选项", ShadowToast.getTextOfLatestToast());
        // setText alone brings the toast and empties the field, so the form checks input as it
        // changes.
        screen.reportEdit.setText("😀");
        assertEquals("不支持输入表情", ShadowToast.getTextOfLatestToast());
        assertEquals("", screen.reportEdit.getText().toString());
        screen.reportEdit.setText("标题党");
        // 标题党 is 3 characters against a limit of 200.
        assertEquals("3/200", screen.reportTvNumber.getText().toString());
        click(screen.checkbox1);
        click(screen.checkbox3);

        List<String> sent = new ArrayList<>();
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        // The interceptor copies the form body into a Buffer and URL-decodes it, so the Chinese
        // text and the comma compare as plain text. It then proceeds with the same request, so the
        // complaint still reaches the backend.
        OkGo.getInstance().setOkHttpClient(client.newBuilder().addInterceptor(chain -> {
            Buffer body = new Buffer();
            chain.request().body().writeTo(body);
            sent.add(URLDecoder.decode(body.readUtf8(), StandardCharsets.UTF_8.name()));
            return chain.proceed(chain.request());
        }).build());
        try {
            // The click is inside try so the original client is restored even if the click throws.
            click(screen.but_report);
        } finally {
            OkGo.getInstance().setOkHttpClient(client);
        }
        assertEquals("投诉成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        // complain_id lists the checked boxes 1 and 3 joined by a comma; the sent body is the
        // assertion message when the check fails.
        assertTrue(sent.get(0), sent.get(0).contains("complain_id=1,3") && sent.get(0).contains("text=标题党"));
    }

    @Test
    public void publishScreenOnlyOffersAPhotoChoice() {
        ReleaseInfomationActivity screen = Robolectric.buildActivity(ReleaseInfomationActivity.class).setup().get();
        assertEquals("发布资讯", screen.tvTitle.getText().toString());
        click(screen.releaseInfomationBut);
        // Robolectric starts each test with no toasts, so null means the release button showed
        // none.
        assertNull(ShadowToast.getTextOfLatestToast());
        click(screen.releaseInfomationImg);
        Dialog photos = ShadowDialog.getLatestDialog();
        // The photo image opens a PhotoSelectDialog; its top entry gives the onTakePicture toast
        // and its bottom entry onPictures.
        assertTrue(photos instanceof PhotoSelectDialog && photos.isShowing());
        click(photos.findViewById(R.id.tv_top));
        assertEquals("onTakePicture", ShadowToast.getTextOfLatestToast());
        // The picker is opened a second time and the newest dialog is read for the bottom entry.
        click(screen.releaseInfomationImg);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_bottom));
        assertEquals("onPictures", ShadowToast.getTextOfLatestToast());
        click(screen.ivBackFinish);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void myInformationOpensAndCloses() {
        MyInformationActivity screen = Robolectric.buildActivity(MyInformationActivity.class).setup().get();
        // The title is the my_information string, and the back image finishes the screen.
        assertEquals(screen.getString(R.string.my_information), screen.tv_title.getText().toString());
        click(screen.iv_back_finish);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void informationDialogEntriesReachTheirListener() {
        InformationDialog dialog = new InformationDialog(Robolectric.buildActivity(MyInformationActivity.class).setup().get());
        List<String> calls = new ArrayList<>();
        dialog.setOnInformationListener(new InformationDialog.InformationListener() {
            public void onMyInformation(View v) { calls.add("my"); }
            public void onPushInformation(View v) { calls.add("push"); }
            public void onMessageNotification(View v) { calls.add("message"); }
        });
        int[] entries = {R.id.tv_my_information, R.id.push_information, R.id.tv_message_notification};
        for (int entry : entries) {
            // The dialog is shown again on each pass because every entry click is expected to
            // close it.
            dialog.show();
            dialog.findViewById(entry).performClick();
            assertFalse(dialog.isShowing());
        }
        // Each entry reached its own listener method exactly once, in click order.
        assertEquals("[my, push, message]", calls.toString());
    }
}
