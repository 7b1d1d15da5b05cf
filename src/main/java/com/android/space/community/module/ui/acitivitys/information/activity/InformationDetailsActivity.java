/*
 * Shows one news item passed in by intent and its paged comment list, and lets a logged-in user
 * follow the author, like or dislike the item, like comments, post a comment and report the item.
 * Each user action builds a string map of request parameters (token, item id and action fields)
 * and hands it to the presenter, and the results come back through the show* view callbacks, which
 * update widgets and shared fields. attentionData is filled by showAtten after the attention
 * request made at start-up, and it gates the follow and vote actions. pageIndex is shared by
 * loadComments, load-more, showError and showTextList. onCreate must run initData before
 * updateFollowButton, and initRecyclerView before initListeners.
 */
package com.android.space.community.module.ui.acitivitys.information.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.android.librarys.base.divider.DividerItemDecoration2;
import com.android.librarys.base.image.ImageLoader;
import com.android.librarys.base.log.Logger;
import com.android.librarys.base.utils.DateUtils;
import com.android.librarys.base.utils.ObjectUtils;
import com.android.librarys.base.utils.ToastUtils;
import com.android.space.community.R;
import com.android.space.community.contract.InformationDetailsContract;
import com.android.space.community.presenter.InfoDetailsPresenter;
import com.android.space.community.util.ActivityNavigator;
import com.android.space.community.util.RapidCallGuard;
import com.android.space.community.util.TextEncoder;
import com.android.space.community.util.UserManager;
import com.android.space.community.module.entity.BaseResponse;
import com.android.space.community.module.entity.InfomationLikeData;
import com.android.space.community.module.entity.information.InfomationDetailsAttenEntity;
import com.android.space.community.module.entity.information.InfomationDetailsLikeEntity;
import com.android.space.community.module.entity.information.InfomationDetailsTextListEntity;
import com.android.space.community.module.entity.information.RegBean;
import com.android.space.community.module.entity.information.infoDetailsLikeEntity;
import com.android.space.community.module.entity.user.UserInfoEntity;
import com.android.space.community.module.ui.acitivitys.user.activity.LoginActivity;
import com.android.space.community.module.ui.adapter.InfomationDetailsTextListAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * View side of the details contract; the presenter field it casts at every request comes from
 * BaseActivity.
 */
public class InformationDetailsActivity extends BaseActivity
        implements InformationDetailsContract.InformationDetailsView {

    /**
     * Title-bar icon that opens the report screen, but only when a token exists.
     */
    @BindView(R.id.iv_right)
    ImageView mRight_img;
    @BindView(R.id.iv_back_finish)
    ImageView iv_back_finish;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Follow button: updateFollowButton hides it when the viewer is the author, and showAtten and
     * showResponse switch its text between the follow and followed states.
     */
    @BindView(R.id.btn_details_concern)
    Button mBut_follow;

    /**
     * Comment input; a backslash-u sequence is checked for on every change and again in
     * sendComment.
     */
    @BindView(R.id.edit_details_comment)
    EditText mEditText;
    @BindView(R.id.btn_details_send)
    Button mBut_send_text;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;


    //资讯标题
    @BindView(R.id.tv_details_title)
    TextView tv_details_title;
    @BindView(R.id.tv_details_content)
    TextView tv_details_content;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;

    //发布者名称
    @BindView(R.id.iv_details_publish_name)
    TextView iv_details_publish_name;
    ///发布来源
    @BindView(R.id.iv_details_publish_original)
    TextView iv_details_publish_original;
    @BindView(R.id.iv_details_publish_headIv)
    ImageView iv_details_publish_headIv;
    ///发布时间
    @BindView(R.id.iv_details_publish_time)
    TextView iv_details_publish_time;


    /**
     * Like area: a click sets isLike to true and runs likeOrDislike, and showAtten and
     * showLikeList update its icon and counter.
     */
    @BindView(R.id.rl_details_like)
    RelativeLayout mLikedetails;

    /**
     * Dislike area: a click sets isLike to false and runs likeOrDislike.
     */
    @BindView(R.id.rl_details_no_like)
    RelativeLayout mNoLikedetails;

    @BindView(R.id.iv_like_black)
    ImageView mText_like_img;

    @BindView(R.id.iv_like_black_no_number)
    TextView mNoLikenumber;

    @BindView(R.id.iv_like_black_number)
    TextView mText_like_nubmer;

    @BindView(R.id.iv_like_no_black)
    ImageView mNoImg_black;

    private InfomationDetailsTextListAdapter commentAdapter;

    /**
     * Item to display, read from the intent extra "open_activity"; most methods dereference it
     * without a null check, so they rely on initData having found it.
     */
    private RegBean infoItem;
    private int initialPage = 1;
    /**
     * Null until showAtten gets a successful response, and likeOrDislike and followAuthor treat
     * null as logged out and redirect to login. A type of 2 means not followed; a like of 0 means
     * no vote yet, 1 liked, anything else disliked.
     */
    private InfomationDetailsAttenEntity.DataBean attentionData;


    /**
     * Runs viewCountTask after a delay; onDestroy removes the task and any pending messages.
     */
    private Handler handler = new WeakActivityHandler(this);
    /**
     * One-based comment page being requested: load-more increments it, showError decrements it
     * after a failed load-more, and full reloads reset it to 1. showTextList reads it to decide
     * between replacing and appending rows.
     */
    private int pageIndex = 1;

    /**
     * Set by the click handler just before likeOrDislike, then read again in showLikeList to pick
     * which counter and icon to update.
     */
    private boolean isLike = false;

    /**
     * Vote recorded on this screen after a successful like (1) or dislike (2); 0 means none yet,
     * so likeOrDislike falls back to the server value.
     */
    private int likeVote = 0;

    /**
     * Posted ten seconds after a successful attention response; sends the optional token, the item
     * id as zid and a fixed cid of 1 through requestLikeStatus.
     */
    private Runnable viewCountTask = new Runnable() {
        @Override
        public void run() {
            //访客人数
            Map<String, String> maps = new HashMap<>();
            if (ObjectUtils.isNotEmpty(UserManager.getInstance().getToken(InformationDetailsActivity.this))) {
                maps.put("token", UserManager.getInstance().getToken(InformationDetailsActivity.this));
            }
            maps.put("zid", "" + infoItem.getId());
            maps.put("cid", "1");
            ((InformationDetailsContract.InformationDetailsPresenter) presenter).requestLikeStatus(maps);
        }
    };

    /**
     * Returns a fresh presenter from createPresenter on every call.
     */
    protected BasePresenter getStatusBarHeight() {
        return createPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_details);
        // Order matters: initData assigns infoItem and userInfo, which updateFollowButton reads,
        // and initRecyclerView creates commentAdapter, which initListeners needs.
        initData();
        updateFollowButton();
        initRecyclerView();
        initListeners();

        initTextWatcher();
    }

    private void initTextWatcher() {

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The check looks for a backslash followed by u or U. The toast only warns and
                // leaves the text in place, so sendComment repeats the check and refuses to send.
                String str = mEditText.getText().toString();
                if (str.contains("\\u") || str.contains("\\U")) {
                    ToastUtils.showToast(InformationDetailsActivity.this, "禁止输入 \\u", 2000);
                    return;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Hides the follow button when the logged-in user's id, turned into a string, equals the
     * item's uid: user id 42 with uid "42" hides it, uid "7" shows it. Nothing changes when the
     * user info, item or uid is missing.
     */
    private void updateFollowButton() {
        if (ObjectUtils.isNotEmpty(userInfo) && infoItem != null && ObjectUtils.isNotEmpty(infoItem.getUid())) {
            if (String.valueOf(userInfo.getId()).equals(infoItem.getUid())) {
                mBut_follow.setVisibility(View.GONE);
            } else {
                mBut_follow.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Built with this activity as both the context and the view that receives results.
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

        // The whole item arrives as a Serializable extra, so nothing is fetched to show the text,
        // counts and publisher.
        infoItem = (RegBean) getIntent().getSerializableExtra("open_activity");

        // Item fields and the first comment page are set only when the extra is present.
        if (infoItem != null) {

            tv_details_title.setText(infoItem.getTitle());
            tv_details_content.setText(infoItem.getContent());

            // These counts come from the intent item until showLikeList replaces them with totals
            // from the server.
            mText_like_nubmer.setText(infoItem.getLike());
            mNoLikenumber.setText(infoItem.getNolike());

            iv_details_publish_time.setText(DateUtils.format(infoItem.getCreate_date()));

            // For author 2, the source line is filled and its background cleared. Both branches
            // fill the publisher name and avatar from getMes, skip empty values, and build the
            // avatar URL by prefixing the relative image path with the server base address.
            if (infoItem.getAuthor() == 2) {
                if (!TextUtils.isEmpty(infoItem.getSource())) {
                    iv_details_publish_original.setText(infoItem.getSource());
                    iv_details_publish_original.setBackgroundColor(Color.TRANSPARENT);
                }
                if (infoItem.getMes() != null) {
                    if (!TextUtils.isEmpty(infoItem.getMes().getName())) {
                        iv_details_publish_name.setText(infoItem.getMes().getName());
                    }
                    if (!TextUtils.isEmpty(infoItem.getMes().getImg())) {

                        ImageLoader.load(this, R.mipmap.loading_photo, "http://server.example"
                                + infoItem.getMes().getImg(), iv_details_publish_headIv);
                    }
                }
            } else {
                if (infoItem.getMes() != null) {
                    if (!TextUtils.isEmpty(infoItem.getMes().getName())) {
                        iv_details_publish_name.setText(infoItem.getMes().getName());
                    }
                    if (!TextUtils.isEmpty(infoItem.getMes().getImg())) {
                        ImageLoader.load(this, R.mipmap.loading_photo, "http://server.example"
                                + infoItem.getMes().getImg(), iv_details_publish_headIv);
                    }
                }
            }
            pageIndex = 1;
            // Page 1 is requested here, so showTextList replaces the adapter's data instead of
            // appending.
            loadComments(pageIndex);

        }
        // Without a token the screen closes and login opens, although comments were already
        // requested above. With a token, requestAttention fetches the follow, vote and view state
        // that showAtten stores.
        if (ObjectUtils.isNotEmpty(UserManager.getInstance().getToken(InformationDetailsActivity.this))) {
            if (infoItem != null) {
                Map<String, String> map = new HashMap<>();
                map.put("token", UserManager.getInstance().getToken(this));
                map.put("zid", infoItem.getId());
                map.put("author_id", infoItem.getUid());
                ((InformationDetailsContract.InformationDetailsPresenter) presenter).requestAttention(map);
            }
        } else {
            finish();
            ActivityNavigator.getInstance().start(InformationDetailsActivity.this, LoginActivity.class);
        }

        // Read after the token check even when finish was called; updateFollowButton relies on it
        // being set here.
        userInfo = UserManager.getInstance().getUserInfo(this);
    }

    /**
     * Logged-in user's profile as returned by UserManager; its id is compared with the item's uid.
     */
    UserInfoEntity.DataBean userInfo;

    /**
     * One click handler, bound through ButterKnife, for all six views.
     */
    @OnClick({R.id.btn_details_concern, R.id.rl_details_like, R.id.btn_details_send, R.id.rl_details_no_like, R.id.iv_right, R.id.iv_back_finish})
    public void onClick(View view) {
        switch (view.getId()) {


            case R.id.btn_details_concern:
                followAuthor();
                break;
            case R.id.rl_details_like:
                isLike = true;
                likeOrDislike();
                break;
            case R.id.rl_details_no_like:
                isLike = false;
                likeOrDislike();
                break;
            case R.id.btn_details_send:
                sendComment();
                break;
            case R.id.iv_right:
                // Without a token the tap does nothing. ReportFlag "2" and the item id are passed
                // to ReportActivity as strings.
                if (ObjectUtils.isNotEmpty(UserManager.getInstance().getToken(InformationDetailsActivity.this))) {
                    Intent intent = new Intent(InformationDetailsActivity.this, ReportActivity.class);
                    intent.putExtra("ReportFlag", "2");
                    intent.putExtra("ReportFlagId", "" + infoItem.getId());
                    startActivity(intent);
                }
                break;
            case R.id.iv_back_finish:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Requests one page of comments for the item, with the token optional. showTextList reads the
     * field pageIndex, not this parameter, so callers keep the two equal.
     */
    private void loadComments(int pageIndex) {

        Map<String, String> maps = new HashMap<>();
        maps.put("zid", infoItem.getId());

        if (ObjectUtils.isNotEmpty(UserManager.getInstance().getToken(InformationDetailsActivity.this))) {
            maps.put("token", UserManager.getInstance().getToken(InformationDetailsActivity.this));
        }
        maps.put("page", "" + pageIndex);
        ((InformationDetailsContract.InformationDetailsPresenter) presenter).requestTextList(maps);
    }

    /**
     * 点赞或者踩
     */
    private void likeOrDislike() {

        if (ObjectUtils.isNotEmpty(attentionData)) {
            Map<String, String> maps = new HashMap<>();
            if (ObjectUtils.isNotEmpty(UserManager.getInstance().getToken(InformationDetailsActivity.this))) {
                maps.put("token", UserManager.getInstance().getToken(InformationDetailsActivity.this));
            }
            // Once set, the vote made on this screen wins over the server value. With server like
            // 0, a successful like sets likeVote to 1, so a second tap on either button shows the
            // already-liked toast and sends nothing.
            int like = likeVote != 0 ? likeVote : attentionData.getLike();
            if (like == 0) {
                if (isLike) {
                    // The server parameter is 1 for a like and 2 for a dislike; showLikeList later
                    // uses isLike to read the matching total.
                    maps.put("server", "1");
                } else {
                    maps.put("server", "2");
                }
                maps.put("zid", "" + infoItem.getId());
                ((InformationDetailsContract.InformationDetailsPresenter) presenter).requestLikeList(maps);

            } else if (like == 1) {
                ToastUtils.showToast(InformationDetailsActivity.this, "你已经点赞过了，请勿重复操作", 2000);

            } else {
                ToastUtils.showToast(InformationDetailsActivity.this, "你已经踩过了，请勿重复操作", 2000);
            }
        } else {
            // A missing attentionData is treated as logged out: the screen closes and login opens.
            finish();
            ActivityNavigator.getInstance().start(InformationDetailsActivity.this, LoginActivity.class);
        }
    }

    /**
     * 关注作者
     */
    private void followAuthor() {
        if (ObjectUtils.isNotEmpty(attentionData)) {

            // Type 2 means not followed, and only then is the follow request sent. After success,
            // showResponse sets the type to 1, so later taps show the already-followed toast.
            if (attentionData.getType() == 2) {
                Map<String, String> maps = new HashMap<>();
                if (ObjectUtils.isNotEmpty(UserManager.getInstance().getToken(InformationDetailsActivity.this))) {
                    maps.put("token", UserManager.getInstance().getToken(InformationDetailsActivity.this));
                }
                maps.put("zid", "" + infoItem.getId());
                maps.put("author_id", "" + infoItem.getUid());
                ((InformationDetailsContract.InformationDetailsPresenter) presenter).requestDetail(maps);
            } else {
                ToastUtils.showToast(InformationDetailsActivity.this, "您已关注，请勿重复操作", 2000);
            }
        } else {
            finish();
            ActivityNavigator.getInstance().start(InformationDetailsActivity.this, LoginActivity.class);
        }
    }


    /**
     * 发送评论
     */
    private void sendComment() {

        try {
            // Not logged in sends the user to login; otherwise the request map is filled piece by
            // piece.
            if (ObjectUtils.isNotEmpty(UserManager.getInstance().getToken(InformationDetailsActivity.this))) {
                Map<String, String> maps = new HashMap<>();
                if (ObjectUtils.isNotEmpty(UserManager.getInstance().getToken(InformationDetailsActivity.this))) {
                    maps.put("token", UserManager.getInstance().getToken(InformationDetailsActivity.this));
                }
                // uid and zid are added only when non-empty.
                if (ObjectUtils.isNotEmpty(UserManager.getInstance().getUserInfo(InformationDetailsActivity.this).getId())) {
                    maps.put("uid", "" + UserManager.getInstance().getUserInfo(InformationDetailsActivity.this).getId());
                }
                if (ObjectUtils.isNotEmpty(infoItem.getId())) {
                    maps.put("zid", "" + infoItem.getId());
                }
                // The text must be non-empty and free of backslash-u; it then passes through
                // TextEncoder.encode before being sent as text.
                if (ObjectUtils.isNotEmpty(mEditText.getText().toString())) {

                    if (mEditText.getText().toString().contains("\\u") || mEditText.getText().toString().contains("\\U")) {

                        ToastUtils.showToast(InformationDetailsActivity.this, "禁止输入 \\u", 2000);
                        return;
                    }

                    maps.put("text", "" + TextEncoder.encode(mEditText.getText().toString()));
                    ((InformationDetailsContract.InformationDetailsPresenter) presenter).requestAttenAction(maps);
                } else {
                    ToastUtils.showToast(InformationDetailsActivity.this, "请先输入点内容", 2000);
                }

            } else {
                // The login screen starts before this one finishes, the reverse of the order used
                // in initData.
                ActivityNavigator.getInstance().start(this, LoginActivity.class);
                finish();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 初始化评论列表
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Nested scrolling is off so the list moves with the surrounding ScrollView instead of
        // scrolling on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addItemDecoration(new DividerItemDecoration2(this, LinearLayoutManager.VERTICAL,
                R.drawable.shape_divider, 0));
        mRecyclerView.setLayoutManager(layoutManager);
        initAdapter();

    }

    private void initAdapter() {
        commentAdapter = new InfomationDetailsTextListAdapter();
        mRecyclerView.setAdapter(commentAdapter);
    }

    private void initListeners() {
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child clicks are ignored when RapidCallGuard reports a rapid call for that view
                // id.
                if (!RapidCallGuard.isRapidCall(view.getId())) {

                    switch (view.getId()) {

                        case R.id.item_reply:
                            // Reply opens CommentActivity with the tapped comment passed as a
                            // Serializable.
                            ActivityNavigator.getInstance().startWithSerializable(InformationDetailsActivity.this,
                                    CommentActivity.class, (Serializable) commentAdapter.getData().get(position));
                            break;
                        case R.id.item_like_iv_layout:
                            Map<String, String> map = new HashMap<>();
                            // getTokenOrLogin is used here instead of getToken, and the token is
                            // added only when it returns a non-empty value.
                            if (ObjectUtils.isNotEmpty(UserManager.getInstance().getTokenOrLogin(InformationDetailsActivity.this, LoginActivity.class))) {
                                map.put("token", UserManager.getInstance().getToken(InformationDetailsActivity.this));
                            }
                            map.put("zid", "" + infoItem.getId());
                            map.put("pid", "" + ((InfomationDetailsTextListEntity.DataBean.RegBean) commentAdapter.getData().get(position)).getId());

                            if (ObjectUtils.isNotEmpty(commentAdapter.getData())) {

                                // Only comments with laudstatus 2 send a like, with server3 set to
                                // 1 and the row position. On success, showLikeStatus sets
                                // laudstatus to 1, so a repeat tap gets the toast instead.
                                if (((InfomationDetailsTextListEntity.DataBean.RegBean) commentAdapter.getData().get(position)).getLaudstatus() == 2) {

                                    map.put("server3", "1");
                                    ((InformationDetailsContract.InformationDetailsPresenter) presenter).requestDetailPage(map, position);
                                } else {
                                    ToastUtils.showToast(InformationDetailsActivity.this, "已经点过赞了哦", 2000);
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        });


        commentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page advances before loading, so after page 1, reaching the end of the list
                // requests page 2.
                pageIndex += 1;
                loadComments(pageIndex);
            }
        }, mRecyclerView);
        // Layout shown when the adapter has no rows.
        commentAdapter.setEmptyView(R.layout.item_data_no_more);
    }

    @Override
    public void showError(String errorMassage) {
        // Only a failed load-more rolls pageIndex back, so the next scroll retries the same page:
        // page 3 fails, pageIndex becomes 2, and the next load-more asks for 3 again.
        if (commentAdapter != null && commentAdapter.isLoading()) {
            pageIndex--;
            commentAdapter.loadMoreFail();
        }
        ToastUtils.showToast(InformationDetailsActivity.this, errorMassage, 2000);
    }

    @Override
    public void showResponse(BaseResponse response) {
        if (ObjectUtils.isNotEmpty(response)) {

            // msg 1 marks the author as followed in both the button and attentionData, so
            // followAuthor refuses a repeat. For other codes, the server message is toasted only
            // when handleLoginError returns false.
            if (response.getMsg() == 1) {

                mBut_follow.setText("已关注");
                attentionData.setType(1);
            } else if (!UserManager.getInstance().handleLoginError(this, response.getMsg(), response.getZh())) {

                ToastUtils.showToast(InformationDetailsActivity.this, response.getZh(), 2000);
            }
        }
    }

    @Override
    public void showLikeList(InfomationDetailsLikeEntity response) {
        if (ObjectUtils.isNotEmpty(response)) {
            if (response.getMsg() == 1) {

                // isLike still holds which button was tapped, so it decides both the stored vote
                // and which counter is refreshed with the server's totals.
                likeVote = isLike ? 1 : 2;
                if (isLike) {
                    mText_like_nubmer.setText(response.getData().getUserlike());
                    mText_like_img.setImageResource(R.mipmap.iv_like);
                } else {
                    mNoLikenumber.setText(response.getData().getNolike());
                    mNoImg_black.setImageResource(R.mipmap.no_like_yes);

                }
                Logger.e("like ", "context = " + response.getData().getUserlike());
                Logger.e("like no", "context = " + response.getData().getNolike());

                // A sticky post keeps the latest like totals on EventBus, so subscribers that
                // register later still receive them.
                EventBus.getDefault().postSticky(new InfomationLikeData(response.getMsg(), response.getData().getUserlike(), response.getData().getNolike()));

                new com.liuguangqiang.cookie.CookieBar.Builder(this).setMessage(response.getZh()).setDuration(3000L).show();

            } else if (!UserManager.getInstance().handleLoginError(this, response.getMsg(), response.getZh())) {

                ToastUtils.showToast(InformationDetailsActivity.this, response.getZh(), 2000);
            }
        }
    }

    @Override
    public void showAttentionResult(BaseResponse response) {

        // Runs for any msg: it toasts the server text, clears the input, lets handleLoginError act
        // on the code, then reloads comments from page 1, replacing the list.
        ToastUtils.showToast(InformationDetailsActivity.this, response.getZh(), 2000);

        mEditText.setText("");

        UserManager.getInstance().handleLoginError(this, response.getMsg(), "");

        pageIndex = 1;
        loadComments(pageIndex);

    }

    @Override
    public void showTextList(InfomationDetailsTextListEntity response) {
        if (ObjectUtils.isNotEmpty(response)) {

            if (response.getMsg() == 1) {

                if (ObjectUtils.isNotEmpty(response.getData())) {
                    if (ObjectUtils.isNotEmpty(response.getData().getReg())) {
                        // Page 1 replaces the rows, and later pages append and close the loading
                        // state. An empty reg, missing data, or msg -4 or -5 end load-more; any
                        // other msg changes nothing here.
                        if (pageIndex == 1) {
                            commentAdapter.setNewData(response.getData().getReg());
                        } else {
                            commentAdapter.addData(response.getData().getReg());
                            commentAdapter.loadMoreComplete();
                        }
                    } else {
                        commentAdapter.loadMoreEnd();
                    }
                } else {
                    commentAdapter.loadMoreComplete();
                    commentAdapter.loadMoreEnd();
                }
            } else if (response.getMsg() == -4 || response.getMsg() == -5) {
                commentAdapter.loadMoreComplete();
                commentAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void showAtten(InfomationDetailsAttenEntity response) {

        // On success the response data becomes attentionData and drives the follow text and the
        // vote icons (like 1 or 2). On failure the screen closes, and the server message is
        // toasted unless handleLoginError handles it.
        if (response.getMsg() == 1) {

            attentionData = response.getData();
            if (response.getData().getType() == 2) { //2：没有关注
                mBut_follow.setText("关注");
            } else {
                mBut_follow.setText("已关注");
            }

            if (response.getData().getLike() == 1) {
                mText_like_img.setImageResource(R.mipmap.iv_like);
            } else if (response.getData().getLike() == 2) {
                mNoImg_black.setImageResource(R.mipmap.no_like_yes);
            }
            Logger.e("资讯", "view = " + response.getData().getViews());
            // When views is not 1 and a token exists, viewCountTask is posted 10 * 1000 = 10000 ms
            // later.
            if (response.getData().getViews() != 1 && ObjectUtils.isNotEmpty(UserManager.getInstance().getToken(InformationDetailsActivity.this))) {
                handler.postDelayed(viewCountTask, 10 * 1000);
            }

        } else {
            finish();
            if (!UserManager.getInstance().handleLoginError(this,
                    response.getMsg(), response.getZh())) {

                ToastUtils.showToast(InformationDetailsActivity.this, response.getZh(), 2000);
            }
        }
    }

    @Override
    public void showLikeStatus(infoDetailsLikeEntity response, int position) {
        // position must still point at the same row; that row's like count and laudstatus are
        // rewritten only on msg 1.
        ToastUtils.showToast(InformationDetailsActivity.this, response.getZh(), 2000);

        UserManager.getInstance().handleLoginError(this, response.getMsg(), "");

        if (response.getMsg() == 1) {
            ((InfomationDetailsTextListEntity.DataBean.RegBean) commentAdapter.getData().get(position)).setLike("" + response.getData().getUserlike());
            ((InfomationDetailsTextListEntity.DataBean.RegBean) commentAdapter.getData().get(position)).setLaudstatus(1);
            // Redraws every row, even though only one item changed.
            commentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showReportResult(BaseResponse response) {
        if (ObjectUtils.isNotEmpty(response)) {
            // Every response is logged, and only msg 1 shows the server message in a CookieBar for
            // 3000 ms.
            Logger.e("资讯", "views " + response.toString());
            if (response.getMsg() == 1) {
                new com.liuguangqiang.cookie.CookieBar.Builder(this).setMessage(response.getZh()).setDuration(3000L).show();
            }
        }
    }

    /**
     * Handler that holds the activity through a WeakReference; get() may return null once the
     * activity is collected, which handleMessage checks.
     */
    class WeakActivityHandler extends Handler {
        WeakReference<InformationDetailsActivity> activityRef;

        WeakActivityHandler(InformationDetailsActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {

            final InformationDetailsActivity activity = activityRef.get();
            if (activity != null) {

            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mScrollView.smoothScrollBy(0,0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Removing the task stops viewCountTask from calling the presenter after destruction, and
        // removeCallbacksAndMessages(null) clears anything else queued on this handler.
        handler.removeCallbacks(viewCountTask);
        handler.removeCallbacksAndMessages(null);
    }

}
