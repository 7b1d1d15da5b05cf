/*
 * Shows one information article taken from the launching intent, together with its paged comment
 * list, and lets a logged-in user follow the author, like or dislike the article, comment, like a
 * comment and report. Each action builds a string map holding token and zid and hands it to the
 * inherited presenter, which answers through the show* view callbacks. initData fills the header
 * and fires the first comment page and the attention request. showAtten stores detailsData, and
 * doLike and doFollow need it. Paging state lives in page, which load-more, errors and new
 * comments move. A delayed runnable on a weakly referencing handler sends a view request 10
 * seconds after a qualifying showAtten, and onDestroy cancels it.
 */
package com.android.space.community.module.ui.acitivitys.information.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.librarys.base.base.BaseActivity;
import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.image.ImageLoader;
import com.android.librarys.base.log.Logger;
import com.android.librarys.base.utils.DateUtils;
import com.android.librarys.base.utils.ObjectUtils;
import com.android.librarys.base.utils.ToastUtils;
import com.android.space.community.R;
import com.android.space.community.module.entity.BaseResponse;
import com.android.space.community.module.entity.InfomationLikeData;
import com.android.space.community.module.entity.information.InfomationDetailsAttenEntity;
import com.android.space.community.module.entity.information.InfomationDetailsLikeEntity;
import com.android.space.community.module.entity.information.InfomationDetailsTextListEntity;
import com.android.space.community.module.entity.information.MyInfomationCommentEntity;
import com.android.space.community.module.entity.information.infoDetailsLikeEntity;
import com.android.space.community.module.entity.user.UserInfoEntity;
import com.android.space.community.module.ui.acitivitys.user.activity.LoginActivity;
import com.android.space.community.module.ui.adapter.InfomationDetailsTextListAdapter;
import com.android.space.community.contract.InformationDetailsContract;
import com.android.space.community.presenter.InfoDetailsPresenter;
import com.android.space.community.util.ActivityNavigator;
import com.android.space.community.util.RapidCallGuard;
import com.android.space.community.util.TextEncoder;
import com.android.space.community.util.UserManager;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class InformationCommentActivity extends BaseActivity implements InformationDetailsContract.InformationDetailsView {

    @BindView(R.id.iv_like_black)
    ImageView mText_like_img;

    @BindView(R.id.btn_details_concern)
    Button mBut_follow;

    @BindView(R.id.iv_right)
    ImageView mRight_img;

    @BindView(R.id.scrollView)
    ScrollView mScrollView;

    /**
     * Read from the "open_activity" extra in initData; nearly every request later dereferences it
     * for getZid, so it must be non-null whenever a request is built.
     */
    private MyInfomationCommentEntity.DataBean.ContentBean content;

    @BindView(R.id.iv_details_publish_headIv)
    ImageView iv_details_publish_headIv;

    @BindView(R.id.iv_details_publish_name)
    TextView iv_details_publish_name;

    @BindView(R.id.iv_details_publish_original)
    TextView iv_details_publish_original;

    @BindView(R.id.iv_details_publish_time)
    TextView iv_details_publish_time;

    @BindView(R.id.tv_details_title)
    TextView tv_details_title;

    @BindView(R.id.tv_details_content)
    TextView tv_details_content;

    @BindView(R.id.rl_details_like)
    RelativeLayout mLikedetails;

    @BindView(R.id.iv_like_black_number)
    TextView mText_like_nubmer;

    @BindView(R.id.rl_details_no_like)
    RelativeLayout mNoLikedetails;

    @BindView(R.id.iv_like_black_no_number)
    TextView mNoLikenumber;

    @BindView(R.id.iv_like_no_black)
    ImageView mNoImg_black;

    @BindView(R.id.edit_details_comment)
    EditText mEditText;

    @BindView(R.id.btn_details_send)
    Button mBut_send_text;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_title)
    TextView tv_title;


    @BindView(R.id.iv_back_finish)
    ImageView iv_back_finish;

    /**
     * Null until showAtten receives msg 1; doLike and doFollow treat null as not logged in and
     * send the user to the login screen.
     */
    private InfomationDetailsAttenEntity.DataBean detailsData;

    private int pageSize = 2;
    /**
     * Starts at 1, is raised by load-more, lowered again by showError, and reset to 1 after a
     * comment is posted; showTextList uses it to choose between replacing and appending rows.
     */
    private int page = 1; // 当前页

    /**
     * Set by the click just before doLike and read again in showLikeList, so the answer updates
     * the counter of the button last pressed.
     */
    private boolean isLikeAction = false; //是否是点赞的动作

    private InfomationDetailsTextListAdapter adapter;

    /**
     * Assigned at the end of initData from UserManager, and may be null when no user is stored.
     */
    UserInfoEntity.DataBean currentUser;

    /**
     * initData runs first because updateFollowButton reads content and currentUser, which initData
     * assigns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_information_details);
        initData();
        updateFollowButton();
        setupRecyclerView();
    }


    /**
     * Hides the follow button when the stored user id, turned to a string, equals the article uid,
     * e.g. id 42 against uid "42"; if the user or uid is missing, visibility is left as it was.
     */
    private void updateFollowButton() {
        if (ObjectUtils.isNotEmpty(currentUser) && null != content && ObjectUtils.isNotEmpty(content.getUid())) {
            if (String.valueOf(currentUser.getId()).equals(content.getUid())) {
                mBut_follow.setVisibility(View.GONE);
            } else {
                mBut_follow.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns a fresh presenter from createPresenter on each call.
     */
    protected BasePresenter getStatusBarHeight() {
        return createPresenter();
    }

    /**
     * The activity is passed twice, once as the Context and once as the view that receives
     * callbacks.
     */
    protected InformationDetailsContract.InformationDetailsPresenter createPresenter() {
        return new InfoDetailsPresenter(this, this);
    }


    private void initData() {
        mRight_img.setVisibility(View.VISIBLE);
        mRight_img.setBackgroundResource(R.mipmap.complaint);
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText("资讯");
        iv_back_finish.setVisibility(View.VISIBLE);


        // Without this extra, content is null, the header and comment loading are skipped, and the
        // attention request is not sent.
        content = (MyInfomationCommentEntity.DataBean.ContentBean) getIntent().getSerializableExtra("open_activity");

        if (null != content) {
            Logger.error("内容", "" + content.toString());

            if (null != content.getAct()) {

                iv_details_publish_time.setText(DateUtils.formatDate(content.getAct().getCreate_date()));

                tv_details_title.setText(content.getAct().getTitle());

                tv_details_content.setText(content.getAct().getContent());

                mText_like_nubmer.setText(content.getAct().getLike());

                mNoLikenumber.setText(content.getAct().getNolike());

                iv_details_publish_name.setText(content.getAct().getSource());

                // Author is a numeric string; parseInt throws NumberFormatException on anything
                // else. Author 2 shows the source as name and label, and the other branch replaces
                // the name with the Mes name when one is present.
                if (Integer.parseInt(content.getAct().getAuthor()) == 2) {
                    if (!TextUtils.isEmpty(content.getAct().getSource())) {
                        iv_details_publish_original.setText(content.getAct().getSource());
                        iv_details_publish_original.setBackgroundColor(Color.TRANSPARENT);
                    }
                    if (null != content.getAct().getMes() && !TextUtils.isEmpty(content.getAct().getMes().getImg())) {

                        // The image field is a path appended directly to the host string, so it
                        // must start with a slash.
                        ImageLoader.displayImage(this,R.mipmap.loading_photo, "http://api.server.example" + content.getAct().getMes().getImg(), iv_details_publish_headIv);
                    }
                } else {
                    if (null != content.getAct().getMes()) {
                        if (!TextUtils.isEmpty(content.getAct().getMes().getName())) {
                            iv_details_publish_name.setText(content.getAct().getMes().getName());
                        }
                        if (!TextUtils.isEmpty(content.getAct().getMes().getImg())) {

                            ImageLoader.displayImage(this,R.mipmap.loading_photo, "http://api.server.example" + content.getAct().getMes().getImg(), iv_details_publish_headIv);
                        }
                    }
                }
            }

            // page is still 1 here, so the first response replaces the list.
            loadComments(page);
        }
        // Without a token the screen closes and login opens; with one, the article's follow, like
        // and view state is requested and arrives in showAtten.
        if (ObjectUtils.isNotEmpty(UserManager.getInstance().getToken(this))) {
            if (null != content) {
                Map<String, String> map = new HashMap<String, String>();
                map.put("token", UserManager.getInstance().getToken(this));
                map.put("zid", content.getZid());
                ((InformationDetailsContract.InformationDetailsPresenter) presenter).requestAttention(map);
            }
        } else {
            finish();
            ActivityNavigator.getInstance().start(this, LoginActivity.class);

        }

        // Assigned even on the branch that has just called finish.
        currentUser = UserManager.getInstance().getUserInfo(this);
    }

    @OnClick({
            R.id.btn_details_concern, R.id.btn_details_send, R.id.rl_details_like, R.id.rl_details_no_like,
            R.id.iv_back_finish, R.id.iv_right
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_details_concern:
                doFollow();
                break;
            case R.id.btn_details_send:
                sendComment();
                break;
            case R.id.rl_details_like:
                // Both buttons call doLike; only this flag tells it to send like rather than
                // dislike.
                isLikeAction = true;
                doLike();
                break;
            case R.id.rl_details_no_like:
                isLikeAction = false;
                doLike();
                break;

            case R.id.iv_back_finish:
                finish();
                break;

            case R.id.iv_right:
                // Reporting needs a token; ReportFlag "2" and the article zid tell ReportActivity
                // what is being reported.
                if (ObjectUtils.isNotEmpty(UserManager.getInstance().getToken(this))) {
                    Intent intent = new Intent(InformationCommentActivity.this, ReportActivity.class);
                    intent.putExtra("ReportFlag", "2");
                    intent.putExtra("ReportFlagId", content.getZid() + "");
                    startActivity(intent);
                } else {
                    finish();
                    ActivityNavigator.getInstance().start(this, LoginActivity.class);

                }
                break;
        }
    }

    /**
     * The parameter shadows the field, so callers pass the page they want; the result comes back
     * in showTextList.
     */
    private void loadComments(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("zid", content.getZid());
        if (ObjectUtils.isNotEmpty(UserManager.getInstance().getToken(this))) {
            map.put("token", UserManager.getInstance().getToken(InformationCommentActivity.this));
        }

        map.put("page", "" + page);
        ((InformationDetailsContract.InformationDetailsPresenter) presenter).requestTextList(map);
    }

    /**
     * Like state 0 means neither action yet and sends server "1" for like or "2" for dislike; 1
     * means already liked and 2 or any other value means already disliked, and both only toast.
     */
    private void doLike() {
        if (ObjectUtils.isNotEmpty(detailsData)) {
            Map<String, String> map = new HashMap<>();
            if (ObjectUtils.isNotEmpty(UserManager.getInstance().getToken(this))) {
                map.put("token", UserManager.getInstance().getToken(this));
            }
            if (detailsData.getLike() == 0) {
                if (isLikeAction) {
                    map.put("server", "1");
                } else {
                    map.put("server", "2");
                }

                map.put("zid", "" + content.getZid());
                ((InformationDetailsContract.InformationDetailsPresenter) presenter).requestLikeList(map);
            } else if (detailsData.getLike() == 1) {
                ToastUtils.showToast(this, "你已经点赞过了，请勿重复操作", 2000);
            } else {
                ToastUtils.showToast(this, "你已经踩过了，请勿重复操作", 2000);
            }
        } else {
            finish();
            ActivityNavigator.getInstance().start(this, LoginActivity.class);

        }
    }

    /**
     * Type 2 is the not-followed state (showAtten labels it "关注"); once detailsData is set to type
     * 1, as showResponse does on success, further taps only toast.
     */
    private void doFollow() {
        if (ObjectUtils.isNotEmpty(detailsData)) {
            Map<String, String> map = new HashMap<>();
            if (detailsData.getType() == 2) {
                if (ObjectUtils.isNotEmpty(UserManager.getInstance().getToken(this))) {
                    map.put("token", UserManager.getInstance().getToken(this));
                }
                map.put("zid", "" + content.getZid());

                ((InformationDetailsContract.InformationDetailsPresenter) presenter).requestDetail(map);
            } else {
                ToastUtils.showToast(this, "您已关注，请勿重复操作", 2000);
            }
        } else {
            finish();
            ActivityNavigator.getInstance().start(this, LoginActivity.class);

        }
    }

    /**
     * uid comes from currentUser; the text is rejected when empty or when it contains a literal
     * backslash-u or backslash-U, and otherwise goes through TextEncoder.encode before sending.
     */
    private void sendComment() {
        if (ObjectUtils.isNotEmpty(UserManager.getInstance().getToken(this))) {
            Map<String, String> map = new HashMap<>();
            if (ObjectUtils.isNotEmpty(UserManager.getInstance().getToken(this))) {
                map.put("token", UserManager.getInstance().getToken(this));
            }
            map.put("uid", currentUser.getId() + "");
            map.put("zid", "" + content.getZid());


            if (!ObjectUtils.isNotEmpty(mEditText.getText().toString())) {
                ToastUtils.showToast(this, "请先输入点内容", 2000);
            } else {

                // Checks the literal two characters backslash followed by u, not a Unicode
                // character.
                if (mEditText.getText().toString().contains("\\u") || mEditText.getText().toString().contains("\\U")) {
                    ToastUtils.showToast(this, "禁止输入 \\u", 2000);
                } else {
                    map.put("text", "" + TextEncoder.encode(mEditText.getText().toString()));
                    ((InformationDetailsContract.InformationDetailsPresenter) presenter).requestAttenAction(map);
                }

            }
        } else {
            finish();
            ActivityNavigator.getInstance().start(this, LoginActivity.class);

        }
    }

    /**
     * Nested scrolling is turned off so the list inside the ScrollView moves with the page instead
     * of scrolling on its own.
     */
    private void setupRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        createAdapter();
    }

    private void createAdapter() {
        adapter = new InfomationDetailsTextListAdapter();
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Runs on every successful showTextList, and each call replaces the previous listeners on the
     * same adapter.
     */
    private void setAdapterListeners(InfomationDetailsTextListEntity listEntity) {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps on the same view id that come too close together are dropped before any
                // request is built.
                if (RapidCallGuard.isRapidCall(view.getId())) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.item_like_iv_layout:
                        Map<String, String> map = new HashMap<>();
                        if (ObjectUtils.isNotEmpty(UserManager.getInstance().getToken(InformationCommentActivity.this))) {
                            map.put("token", UserManager.getInstance().getToken(InformationCommentActivity.this));
                        }

                        map.put("zid", "" + content.getZid());
                        // The row at position is read before the non-empty check below, so
                        // position must be inside the adapter data.
                        map.put("pid", "" + ((InfomationDetailsTextListEntity.DataBean.RegBean) InformationCommentActivity.this.adapter.getData().get(position)).getId());

                        if (ObjectUtils.isNotEmpty(InformationCommentActivity.this.adapter.getData())) {
                            // Laudstatus 2 marks a comment not yet liked; the position travels
                            // with the request so showLikeStatus can update that row.
                            if (((InfomationDetailsTextListEntity.DataBean.RegBean) InformationCommentActivity.this.adapter.getData().get(position)).getLaudstatus() == 2) {
                                map.put("server3", "1");
                                ((InformationDetailsContract.InformationDetailsPresenter) presenter).requestDetailPage(map, position);
                            } else {
                                ToastUtils.showToast(InformationCommentActivity.this, "已经点过赞了哦", 2000);
                            }
                        }
                        break;
                    case R.id.item_reply:
                        // The tapped comment row is passed whole to CommentActivity as a
                        // Serializable extra.
                        ActivityNavigator.getInstance().startWithSerializable(InformationCommentActivity.this,
                                CommentActivity.class, (Serializable) InformationCommentActivity.this.adapter.getData().get(position));
                        break;
                }
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request; showError lowers it again if the page fails, so the
                // same page is asked for next time.
                page++;
                loadComments(page);
            }
        }, mRecyclerView);

        // Shown when the adapter holds no comment rows.
        adapter.setEmptyView(R.layout.item_data_no_more);
    }

    /**
     * Only a failed load-more rolls back, e.g. page 3 fails → page becomes 2 and the next scroll
     * asks for 3 again; a failure on any other request leaves page unchanged.
     */
    @Override
    public void showError(String msg) {
        ToastUtils.showToast(this, msg, 2000);
        if (adapter != null && adapter.isLoading()) {
            page--;
            adapter.loadMoreFail();
        }
    }

    /**
     * On msg 1 the button reads "已关注" and detailsData becomes type 1, blocking a repeat follow;
     * other codes go to handleLoginError.
     */
    @Override
    public void showResponse(BaseResponse response) {
        if (ObjectUtils.isNotEmpty(response)) {
            ToastUtils.showToast(this, response.getZh(), 2000);
            if (response.getMsg() == 1) {
                mBut_follow.setText("已关注");
                detailsData.setType(1);
            } else {
                UserManager.getInstance().handleLoginError(this, response.getMsg(), "");
            }
        }
    }

    /**
     * On success the counter and icon of the pressed button change and the new count is written
     * back into content.
     */
    @Override
    public void showLikeList(InfomationDetailsLikeEntity response) {
        if (ObjectUtils.isNotEmpty(response)) {
            ToastUtils.showToast(this, response.getZh(), 2000);
            if (response.getMsg() == 1) {
                if (isLikeAction) {
                    mText_like_nubmer.setText(response.getData().getUserlike());
                    mText_like_img.setImageResource(R.mipmap.iv_like);
                    content.getAct().setLike(response.getData().getUserlike());
                } else {
                    mNoLikenumber.setText(response.getData().getNolike());
                    mNoImg_black.setImageResource(R.mipmap.no_like_yes);
                    content.getAct().setNolike(response.getData().getNolike());
                }
                // Posted sticky, so a subscriber that registers later still receives the last
                // counts.
                EventBus.getDefault().postSticky(new InfomationLikeData(response.getMsg(),
                        response.getData().getUserlike(),
                        response.getData().getNolike()));
                new com.liuguangqiang.cookie.CookieBar.Builder(this).setMessage(response.getZh())
                        .setDuration(3000L)
                        .show();
            } else {
                if (!UserManager.getInstance().handleLoginError(this, response.getMsg(),
                        response.getZh())) {
                    ToastUtils.showToast(this, response.getZh(), 2000);
                }
            }
        }
    }

    /**
     * Clears the input and reloads from page 1 so the new comment appears; handleLoginError is
     * called whatever the msg code is.
     */
    @Override
    public void showAttentionResult(BaseResponse entity) {

        ToastUtils.showToast(this, entity.getZh(), 2000);

        mEditText.setText("");

        UserManager.getInstance().handleLoginError(this, entity.getMsg(), "");

        page = 1;

        loadComments(page);
    }

    /**
     * Page 1 replaces the rows and later pages append; an empty reg list, missing data, or msg -4
     * or -5 ends load-more, and any other msg value leaves the adapter as it is.
     */
    @Override
    public void showTextList(InfomationDetailsTextListEntity listEntity) {
        if (ObjectUtils.isNotEmpty(listEntity)) {
            if (listEntity.getMsg() == 1) {
                setAdapterListeners(listEntity);

                if (ObjectUtils.isNotEmpty(listEntity.getData())) {
                    if (ObjectUtils.isNotEmpty(listEntity.getData().getReg())) {
                        if (page == 1) {
                            adapter.setNewData(listEntity.getData().getReg());
                        } else {
                            adapter.addData(listEntity.getData().getReg());
                            adapter.loadMoreComplete();
                        }
                    } else {
                        adapter.loadMoreComplete();
                        adapter.loadMoreEnd();
                    }

                } else {
                    adapter.loadMoreComplete();
                    adapter.loadMoreEnd();
                }
            } else if (listEntity.getMsg() == -4 || listEntity.getMsg() == -5) {
                adapter.loadMoreComplete();
                adapter.loadMoreEnd();
            }
        }
    }

    /**
     * Any msg other than 1 closes the screen. Like 1 lights the like icon and like 2 the dislike
     * icon. Views other than 1, when a token exists, schedules viewCountRunnable 10000 ms later.
     */
    @Override
    public void showAtten(InfomationDetailsAttenEntity response) {
        if (response.getMsg() == 1) {
            detailsData = response.getData();
            if (response.getData().getType() == 2) {
                mBut_follow.setText("关注");
            } else {
                mBut_follow.setText("已关注");
            }

            if (response.getData().getLike() == 1) {
                mText_like_img.setImageResource(R.mipmap.iv_like);
            } else if (response.getData().getLike() == 2) {
                mNoImg_black.setImageResource(R.mipmap.no_like_yes);
            }

            if (response.getData().getViews() != 1) {

                if (ObjectUtils.isNotEmpty(UserManager.getInstance().getToken(this))) {
                    handler.postDelayed(viewCountRunnable, 10000);
                }
            }
        } else {
            finish();
            if (!UserManager.getInstance().handleLoginError(this, response.getMsg(), response.getZh())) {
                ToastUtils.showToast(this, response.getZh(), 2000);
            }
        }
    }

    /**
     * On msg 1 the row's like count is replaced and its laudstatus set to 1, so another tap on it
     * only toasts; notifyDataSetChanged rebinds every row.
     */
    @Override
    public void showLikeStatus(infoDetailsLikeEntity response, int position) {
        ToastUtils.showToast(this, response.getZh(), 2000);
        UserManager.getInstance().handleLoginError(this, response.getMsg(), "");
        if (response.getMsg() == 1) {

            ((InfomationDetailsTextListEntity.DataBean.RegBean) adapter.getData().get(position)).setLike(response.getData().getUserlike() + "");
            ((InfomationDetailsTextListEntity.DataBean.RegBean) adapter.getData().get(position)).setLaudstatus(1);

            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Logs every non-empty response and shows a cookie bar only for msg 1.
     */
    @Override
    public void showReportResult(BaseResponse response) {
        if (ObjectUtils.isNotEmpty(response)) {
            Logger.error("资讯", "views " + response.toString());
            if (response.getMsg() == 1) {
                new com.liuguangqiang.cookie.CookieBar.Builder(InformationCommentActivity.this).setMessage(response.getZh())
                        .setDuration(3000L)
                        .show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mScrollView.smoothScrollBy(0, 0);
    }

    /**
     * Built while the activity is constructed on the main thread, so its runnables run there too.
     */
    private Handler handler = new WeakActivityHandler(this);

    /**
     * Sends zid with cid "1" and, if present, the token; it dereferences content when it runs.
     */
    private Runnable viewCountRunnable = new Runnable() {
        @Override
        public void run() {
            Map<String, String> map = new HashMap<>();
            if (ObjectUtils.isNotEmpty(UserManager.getInstance().getToken(InformationCommentActivity.this))) {
                map.put("token", UserManager.getInstance().getToken(InformationCommentActivity.this));
            }
            map.put("zid", content.getZid() + "");
            map.put("cid", "1");
            ((InformationDetailsContract.InformationDetailsPresenter) presenter).requestLikeStatus(map);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending view request so it cannot fire after the activity is gone; the second
        // call clears any other queued callbacks and messages.
        handler.removeCallbacks(viewCountRunnable);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Holds the activity through a WeakReference; handleMessage only resolves it and takes no
     * action for any message.
     */
    class WeakActivityHandler extends Handler {
        WeakReference<InformationCommentActivity> activityRef;

        WeakActivityHandler(InformationCommentActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            InformationCommentActivity activity = activityRef.get();
            if (activity != null) {

            }
        }
    }
}
