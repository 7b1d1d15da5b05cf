package com.android.space.community.module.ui.acitivitys.information.activity;

import static com.android.space.community.module.ui.acitivitys.information.activity.InfoTests.text;
import static com.android.space.community.module.ui.acitivitys.information.activity.InfoTests.click;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import com.android.space.community.R;
import com.android.space.community.TestSupport;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Replies to a comment (CommentActivity), opened with the comment row a post's list hands on. */
@RunWith(RobolectricTestRunner.class)
public class CommentJobsTest {

    @Test
    public void readsRepliesRefusesEscapesRepliesAndLikes() {
        String token = InfoTests.signIn();
        String zid = InfoTests.post("品牌入驻指南").getId();
        // The nanoTime suffix keeps the comment unique, so the lookup by text finds this one.
        String mine = "求回复😀" + System.nanoTime();
        // The emoji is sent as literal escape text, and the same escaped form is used to find the
        // stored row.
        InfoTests.comment(token, zid, mine.replace("😀", "\\ud83d\\ude00"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class)
                .putExtra("open_activity", InfoTests.comment(zid, mine.replace("😀", "\\ud83d\\ude00")));
        CommentActivity screen = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
        TestSupport.settle();
        assertEquals(mine, screen.tv_content.getText().toString());
        assertEquals(View.GONE, screen.tv_pinglun.getVisibility());
        assertEquals(1, screen.mRecyclerView.getAdapter().getItemCount());

        // Input containing a literal backslash-u is refused before anything is sent.
        screen.editDetailsComment.setText("\\u4e00");
        click(screen.btnSend);
        assertEquals("禁止输入 \\u", ShadowToast.getTextOfLatestToast());
        String reply = "同意👍" + System.nanoTime();
        screen.editDetailsComment.setText(reply);
        click(screen.btnSend);
        // A successful reply clears the input and shows up as row 0 with its emoji intact.
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", screen.editDetailsComment.getText().toString());
        assertEquals(1, screen.mRecyclerView.getAdapter().getItemCount());
        assertEquals(reply, text(InfoTests.row(screen.mRecyclerView, 0), R.id.item_content));

        // Liking the reply toasts success, and its like count becomes "1".
        InfoTests.clickRow(InfoTests.row(screen.mRecyclerView, 0).findViewById(R.id.item_like_iv_layout));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(InfoTests.row(screen.mRecyclerView, 0), R.id.item_likeNum));
    }
}
