/*
 * Exercises MyInformationCommentActivity, whose two tabs host CommentFragment for comments sent
 * and CommentParticipateFragment for comments received. It also covers the screens its rows start:
 * CommentInfomaitonActivity for a comment's thread and InformationCommentActivity for the post.
 * Tests seed the backend through InfoTests, open the screen, find a tab's list by fragment type
 * and tap an area of row 0. Each started screen is then built from the captured intent. A like
 * made on a post screen is checked against the list's adapter data once the main looper has run,
 * with no list refresh in between.
 */
package com.android.space.community.module.ui.acitivitys.information.activity;

import static com.android.space.community.module.ui.acitivitys.information.activity.InfoTests.text;
import static com.android.space.community.module.ui.acitivitys.information.activity.InfoTests.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import backend.BackendServer;
import com.android.space.community.R;
import com.android.space.community.TestSupport;
import com.android.space.community.module.entity.information.MyInfomationCommentEntity;
import com.android.space.community.module.entity.information.RegBean;
import com.android.space.community.module.ui.acitivitys.information.fragment.CommentFragment;
import com.android.space.community.module.ui.acitivitys.information.fragment.CommentParticipateFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import java.time.Duration;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** My comments (MyInformationCommentActivity, from the information tab's menu) and the screens its rows open. */
@RunWith(RobolectricTestRunner.class)
public class MyCommentsJobsTest {

    @After
    public void dropLikeEvents() {
        // EventBus.getDefault is one bus for the whole process, so sticky events left by one test
        // would still be waiting when the next test opens a screen.
        EventBus.getDefault().removeAllStickyEvents();
    }

    private static MyInformationCommentActivity open() {
        // The screen gets no extras; it works from the signed-in user kept in preferences.
        MyInformationCommentActivity screen = Robolectric.buildActivity(MyInformationCommentActivity.class).setup().get();
        TestSupport.settle();
        return screen;
    }

    /**
     * The pager holds both fragments, so the list is picked by fragment type; the AssertionError
     * means no fragment of that type is attached.
     */
    private static RecyclerView list(MyInformationCommentActivity screen, Class<? extends Fragment> type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return (RecyclerView) fragment.getView().findViewById(R.id.superRecyclerview);
        }
        throw new AssertionError(type);
    }

    /**
     * Taps a view of row 0 and returns the intent the screen started, which fragments start
     * through their host activity.
     */
    private static Intent tap(MyInformationCommentActivity screen, RecyclerView list, int id) {
        InfoTests.clickRow(InfoTests.row(list, 0).findViewById(id));
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void listsMyCommentsAndOpensTheirThreadAndPost() {
        String token = InfoTests.signIn();
        RegBean post = InfoTests.post("XAD 奖励规则说明");
        String mine = "我的评论😀" + System.nanoTime();
        InfoTests.comment(token, post.getId(), mine.replace("😀", "\\ud83d\\ude00"));
        MyInformationCommentActivity screen = open();
        assertEquals(screen.getString(R.string.message_notification), screen.tv_title.getText().toString());
        assertEquals("发出的评论", screen.mTabLayout.getTabAt(0).getText().toString());
        assertEquals("收到的评论", screen.mTabLayout.getTabAt(1).getText().toString());
        RecyclerView list = list(screen, CommentFragment.class);
        View row = InfoTests.row(list, 0);
        assertEquals(mine, text(row, R.id.reviewInfo));
        assertEquals("XAD 奖励规则说明", text(row, R.id.informationTitle));

        // The comment area opens the thread screen, which is then built from that same intent.
        Intent thread = tap(screen, list, R.id.item_rl_comment);
        assertEquals(CommentInfomaitonActivity.class.getName(), thread.getComponent().getClassName());
        CommentInfomaitonActivity replies = Robolectric.buildActivity(CommentInfomaitonActivity.class, thread).setup().get();
        TestSupport.settle();
        assertEquals(mine, replies.tv_content.getText().toString());
        // A reply to one's own comment appears as row 0 of the thread, and liking it sets its
        // count to 1.
        replies.editDetailsComment.setText("自己回复");
        click(replies.btnSend);
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
        assertEquals("自己回复", text(InfoTests.row(replies.mRecyclerView, 0), R.id.item_content));
        InfoTests.clickRow(InfoTests.row(replies.mRecyclerView, 0).findViewById(R.id.item_like_iv_layout));
        assertEquals("1", text(InfoTests.row(replies.mRecyclerView, 0), R.id.item_likeNum));

        // The content area opens InformationCommentActivity with the row's ContentBean as its
        // extra.
        Intent article = tap(screen, list, R.id.item_rl_content);
        assertEquals(InformationCommentActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(mine.replace("😀", "\\ud83d\\ude00"), ((MyInfomationCommentEntity.DataBean.ContentBean) article.getSerializableExtra("open_activity")).getContent());
    }

    @Test
    public void reopensThePostBehindMyComment() throws Exception {
        String token = InfoTests.signIn();
        RegBean post = InfoTests.post("本周活动精选");
        InfoTests.comment(token, post.getId(), "再看一遍" + System.nanoTime());
        MyInformationCommentActivity mine = open();
        RecyclerView list = list(mine, CommentFragment.class);
        // InfoTests.delivered sends the intent through a Parcel, so the post screen gets a copy of
        // the row; a like reaching the list's data therefore cannot come from sharing the same
        // object.
        InformationCommentActivity screen = Robolectric.buildActivity(InformationCommentActivity.class,
                InfoTests.delivered(tap(mine, list, R.id.item_rl_content))).setup().get();
        TestSupport.settle();
        assertEquals("本周活动精选", screen.tv_details_title.getText().toString());
        assertEquals("社区周刊", screen.iv_details_publish_original.getText().toString());
        // This screen loads the avatar from a different host than InformationDetailsActivity does
        // for the same post.
        assertEquals("http://api.server.example/seed/avatar.png", InfoTests.image(screen.iv_details_publish_headIv));
        assertEquals("关注", screen.mBut_follow.getText().toString());

        click(screen.mLikedetails);
        String likes = String.valueOf(Integer.parseInt(post.getLike()) + 1);
        assertEquals(likes, screen.mText_like_nubmer.getText().toString());
        // The list's row is only updated once the main looper has run after the like.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(likes, ((MyInfomationCommentEntity.DataBean.ContentBean) ((BaseQuickAdapter) list.getAdapter()).getData().get(0)).getAct().getLike());

        // The reading reward also applies here: absent right after open, shown after 10 seconds of
        // main-looper time.
        assertFalse(InfoTests.shows(screen, "阅读奖励 +1 XAD"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        TestSupport.settle();
        assertTrue(InfoTests.shows(screen, "阅读奖励 +1 XAD"));
    }

    @Test
    public void listsRepliesToMyComments() {
        String token = InfoTests.signIn();
        RegBean post = InfoTests.post("品牌入驻指南");
        String mine = "等回复" + System.nanoTime();
        InfoTests.comment(token, post.getId(), mine);
        // A second user is created; its token lets it reply to my comment, whose id (yid) is found
        // through the post's comment list.
        String other = BackendServer.addUser(TestSupport.newPhone(), "abc123", "路人");
        String yid = InfoTests.comment(post.getId(), mine).getId();
        InfoTests.call("http://api.community.example/information/usercontmsg?token=" + other, "yid", yid, "zid", post.getId(), "cont", "回你了");
        MyInformationCommentActivity screen = open();
        // Switching to the second tab needs a settle so the received comments load before the list
        // is read.
        screen.mViewPager.setCurrentItem(1);
        TestSupport.settle();
        RecyclerView list = list(screen, CommentParticipateFragment.class);
        assertEquals("回你了", text(InfoTests.row(list, 0), R.id.reviewInfo));
        assertEquals("路人", text(InfoTests.row(list, 0), R.id.persionName));
        assertEquals(CommentInfomaitonActivity.class.getName(), tap(screen, list, R.id.item_rl_comment).getComponent().getClassName());
        InformationCommentActivity article = Robolectric.buildActivity(InformationCommentActivity.class,
                InfoTests.delivered(tap(screen, list, R.id.item_rl_content))).setup().get();
        TestSupport.settle();
        click(article.mLikedetails);
        shadowOf(Looper.getMainLooper()).idle();
        // The like count on the post screen must match the list row's count once the main looper
        // has run.
        assertEquals(article.mText_like_nubmer.getText().toString(),
                ((MyInfomationCommentEntity.DataBean.ContentBean) ((BaseQuickAdapter) list.getAdapter()).getData().get(0)).getAct().getLike());
    }
}
