/*
 * Drives InformationDetailsActivity under Robolectric against the backend that InfoTests also
 * calls directly. Each test signs a fresh user in, picks a feed post by title and opens the screen
 * with it. It then clicks, types or advances the main looper, and checks views, toasts and started
 * intents. Follows, likes and comments are stored by the backend and the sign-in sits in
 * preferences. Sign-in must therefore come before open, and reopening a post on a new screen shows
 * what outlived the first one.
 */
package com.android.space.community.module.ui.acitivitys.information.activity;

import static com.android.space.community.module.ui.acitivitys.information.activity.InfoTests.click;
import static com.android.space.community.module.ui.acitivitys.information.activity.InfoTests.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import com.android.librarys.base.utils.PreferenceUtils;
import com.android.space.community.R;
import com.android.space.community.TestSupport;
import com.android.space.community.module.entity.information.InfomationDetailsTextListEntity;
import com.android.space.community.module.entity.information.RegBean;
import com.android.space.community.module.ui.acitivitys.user.activity.LoginActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A post (InformationDetailsActivity), opened with the feed row the information tab hands on. */
@RunWith(RobolectricTestRunner.class)
public class InformationDetailsJobsTest {

    /**
     * Builds the screen through setup with the feed row under "open_activity", then runs
     * TestSupport.settle so its requests end before the caller reads any view.
     */
    static InformationDetailsActivity open(RegBean post) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InformationDetailsActivity.class).putExtra("open_activity", post);
        InformationDetailsActivity screen = Robolectric.buildActivity(InformationDetailsActivity.class, intent).setup().get();
        TestSupport.settle();
        return screen;
    }

    @Test
    public void readsThePostAndFollowsItsAuthor() throws Exception {
        // InfoTests.signIn keeps the token and the pre_user_info profile in preferences, which is
        // how the screen sees a signed-in user; the last test shows that dropping the token sends
        // it to login instead.
        InfoTests.signIn();
        InformationDetailsActivity screen = open(InfoTests.post("本周活动精选"));
        assertEquals("本周活动精选", screen.tv_details_title.getText().toString());
        assertTrue(screen.tv_details_content.getText().toString().startsWith("本周活动精选："));
        assertEquals("星际玩家", screen.iv_details_publish_name.getText().toString());
        assertEquals("社区周刊", screen.iv_details_publish_original.getText().toString());
        assertEquals("http://server.example/seed/avatar.png", InfoTests.image(screen.iv_details_publish_headIv));
        assertEquals(View.VISIBLE, screen.mBut_follow.getVisibility());
        assertEquals("关注", screen.mBut_follow.getText().toString());
        // The first click on 关注 turns the button into 已关注; a second click is refused with a toast
        // and does not undo the follow.
        click(screen.mBut_follow);
        assertEquals("已关注", screen.mBut_follow.getText().toString());
        click(screen.mBut_follow);
        assertEquals("您已关注，请勿重复操作", ShadowToast.getTextOfLatestToast());
        // A brand-new screen for the same post already reads 已关注, so the follow state comes from
        // the backend and not from the first screen's views.
        assertEquals("已关注", open(InfoTests.post("本周活动精选")).mBut_follow.getText().toString());
    }

    @Test
    public void likesOnceAndThenRefusesADislike() {
        InfoTests.signIn();
        RegBean post = InfoTests.post("XAD 奖励规则说明");
        InformationDetailsActivity screen = open(post);
        click(screen.mLikedetails);
        // The count shown is the feed's like count plus one: a feed value of "7" parses to 7, plus
        // 1 gives "8".
        assertEquals(String.valueOf(Integer.parseInt(post.getLike()) + 1), screen.mText_like_nubmer.getText().toString());
        assertEquals(post.getNolike(), screen.mNoLikenumber.getText().toString());
        // After a like, a dislike is refused and the dislike count stays at the feed's value.
        click(screen.mNoLikedetails);
        assertEquals("你已经点赞过了，请勿重复操作", ShadowToast.getTextOfLatestToast());
        assertEquals(post.getNolike(), screen.mNoLikenumber.getText().toString());
        // The refusal also comes on a reopened screen, so the screen learns that the user already
        // liked the post without reusing the first screen's objects.
        click(open(post).mNoLikedetails);
        assertEquals("你已经点赞过了，请勿重复操作", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void commentsChecksLikesAndReplies() throws Exception {
        InfoTests.signIn();
        InformationDetailsActivity screen = open(InfoTests.post("品牌入驻指南"));
        click(screen.mBut_send_text);
        assertEquals("请先输入点内容", ShadowToast.getTextOfLatestToast());
        screen.mEditText.setText("a\\u0041");
        click(screen.mBut_send_text);
        assertEquals("禁止输入 \\u", ShadowToast.getTextOfLatestToast());
        // System.nanoTime makes the comment unique across runs, and the emoji checks that it comes
        // back unchanged in the list.
        String comment = "好文😀" + System.nanoTime();
        screen.mEditText.setText(comment);
        click(screen.mBut_send_text);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", screen.mEditText.getText().toString());
        // The new comment is expected at row 0, ahead of older comments on the same post.
        View row = InfoTests.row(screen.mRecyclerView, 0);
        assertEquals(comment, text(row, R.id.item_content));

        // clickRow waits over a second before each tap, so each new tap on an item id gets past
        // RapidCallGuard; the row is looked up again after every click so the check reads it as
        // laid out now.
        InfoTests.clickRow(row.findViewById(R.id.item_like_iv_layout));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(InfoTests.row(screen.mRecyclerView, 0), R.id.item_likeNum));
        InfoTests.clickRow(InfoTests.row(screen.mRecyclerView, 0).findViewById(R.id.item_like_iv_layout));
        assertEquals("已经点过赞了哦", ShadowToast.getTextOfLatestToast());

        InfoTests.clickRow(InfoTests.row(screen.mRecyclerView, 0).findViewById(R.id.item_reply));
        Intent reply = shadowOf(screen).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), reply.getComponent().getClassName());
        assertEquals(comment, ((InfomationDetailsTextListEntity.DataBean.RegBean) reply.getSerializableExtra("open_activity")).getContent()
                .replace("\\ud83d\\ude00", "😀"));
    }

    @Test
    public void commentsComeInPages() {
        String token = InfoTests.signIn();
        RegBean post = InfoTests.post("太空社区上线啦");
        String first = "第一条" + System.nanoTime();
        // Eleven comments go straight to the backend; the ten posted after "first" are newer,
        // which pushes it past the first page of ten.
        InfoTests.comment(token, post.getId(), first);
        for (int i = 0; i < 10; i++) {
            InfoTests.comment(token, post.getId(), "评论" + i);
        }
        InformationDetailsActivity screen = open(post);
        int rows = screen.mRecyclerView.getAdapter().getItemCount();
        // The screen opens with one page of 10 rows.
        assertEquals(10, rows);
        // The count grows only after the last row has been laid out and the screen has settled,
        // which is when the next page is fetched.
        InfoTests.row(screen.mRecyclerView, rows - 1);
        TestSupport.settle();
        InfoTests.row(screen.mRecyclerView, 0);
        TestSupport.settle();
        int all = screen.mRecyclerView.getAdapter().getItemCount();
        assertTrue(all > 10);
        // More than 10 but at most 20 rows means exactly one more page of up to ten was added,
        // whatever comments the post already had.
        assertTrue(all < 21);
        boolean found = false;
        // Reads the adapter's data instead of row views, so rows that are not laid out are checked
        // too.
        for (int i = 0; i < all; i++) found |= first.equals(((InfomationDetailsTextListEntity.DataBean.RegBean) ((com.chad.library.adapter.base.BaseQuickAdapter) screen.mRecyclerView.getAdapter()).getData().get(i)).getContent());
        assertTrue(found);
    }

    @Test
    public void countsTheVisitAfterTenSeconds() {
        InfoTests.signIn();
        InformationDetailsActivity screen = open(InfoTests.post("本周活动精选"));
        // Main-looper time is advanced: the bar is missing at 9 seconds and present at 10, so the
        // timer runs on the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        TestSupport.settle();
        assertFalse(InfoTests.shows(screen, "阅读奖励 +1 XAD"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestSupport.settle();
        assertTrue(InfoTests.shows(screen, "阅读奖励 +1 XAD"));
    }

    @Test
    public void reportsThePostAndNeedsASignIn() {
        InfoTests.signIn();
        RegBean post = InfoTests.post("品牌入驻指南");
        InformationDetailsActivity screen = open(post);
        // The top-right image opens ReportActivity with ReportFlag "2" and the post id under
        // ReportFlagId.
        click(screen.mRight_img);
        Intent report = shadowOf(screen).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("2", report.getStringExtra("ReportFlag"));
        assertEquals(post.getId(), report.getStringExtra("ReportFlagId"));

        // Removing only the token from preferences is enough for the screen to treat the user as
        // signed out.
        PreferenceUtils.remove(RuntimeEnvironment.getApplication(), "pre_user_token");
        screen = open(post);
        // The screen finishes during setup and starts LoginActivity in its place.
        assertTrue(screen.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
