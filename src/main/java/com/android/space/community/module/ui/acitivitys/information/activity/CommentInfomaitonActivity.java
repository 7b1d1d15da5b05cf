/*
 * Shows a comment that arrives in the Intent as a MyInfomationCommentEntity content bean, then
 * loads, pages, likes and posts comments for it through an InfoCommentPresenter. initData fills
 * the header and sends the first list request. The presenter's replies come back through the
 * InfoCommentView callbacks, which fill or extend the CommentAdapter, whose rows are
 * InfoCommentEntity RegBean items. The page field is shared between the load-more listener, which
 * raises it before requesting, and the callbacks, which read it to choose between replace and
 * append and lower it after a failed load. Every request reads contentBean, so it must be set
 * first.
 */
package com.android.space.community.module.ui.acitivitys.information.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.base.BaseActivity;
import com.android.librarys.base.image.ImageLoader;
import com.android.librarys.base.log.Logger;
import com.android.librarys.base.utils.DateUtils;
import com.android.librarys.base.utils.ObjectUtils;
import com.android.librarys.base.utils.ToastUtils;
import com.android.space.community.R;
import com.android.space.community.contract.InfoCommentContract;
import com.android.space.community.presenter.InfoCommentPresenterImpl;
import com.android.space.community.module.entity.information.InfoCommentEntity;
import com.android.space.community.module.entity.information.MyInfomationCommentEntity;
import com.android.space.community.module.entity.information.infoDetailsLikeEntity;
import com.android.space.community.module.ui.acitivitys.user.activity.LoginActivity;
import com.android.space.community.module.ui.adapter.CommentAdapter;
import com.android.space.community.util.RapidCallGuard;
import com.android.space.community.util.StringUtils;
import com.android.space.community.util.UserManager;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.Map;

public class CommentInfomaitonActivity extends BaseActivity implements InfoCommentContract.InfoCommentView {

    @BindView(R.id.headIv)
    ImageView headIv;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_back_finish)
    ImageView iv_back_finish;
    @BindView(R.id.edit_details_comment)
    EditText editDetailsComment;
    /**
     * One-based page last requested. It is only reset to 1 by a successful post, so the first
     * request relies on this initial value.
     */
    private int page = 1;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.bottomLayout)
    RelativeLayout bottomLayout;
    @BindView(R.id.tv)
    TextView tv_pinglun;

    @BindView(R.id.tv_back_finish)
    TextView tvBackFinish;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.item_rl_comment)
    RelativeLayout itemRlComment;
    @BindView(R.id.btn_send)
    Button btnSend;
    /**
     * Comment read from the "open_activity" extra. Its zid and id go into every request, and it
     * stays null when the extra is missing.
     */
    private MyInfomationCommentEntity.DataBean.ContentBean contentBean;
    private CommentAdapter commentAdapter;

    /**
     * BaseActivity keeps this result as presenter, and each request method casts it to
     * InfoCommentPresenter, so createPresenter must keep returning that type.
     */
    protected BasePresenter initPresenter() {
        return createPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        ButterKnife.bind(this);
        // The first request goes out before initRecyclerView builds the adapter, so showComments
        // depends on the reply arriving after onCreate finishes.
        initData();
        initRecyclerView();
    }

    protected InfoCommentContract.InfoCommentPresenter createPresenter() {
        return new InfoCommentPresenterImpl(this, this);
    }


    private void initData() {
        // The cast throws ClassCastException if the extra holds some other type.
        contentBean = (MyInfomationCommentEntity.DataBean.ContentBean) getIntent()
                .getSerializableExtra("open_activity");
        tv_title.setVisibility(View.VISIBLE);
        iv_back_finish.setVisibility(View.VISIBLE);
        iv_back_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (contentBean != null) {
            // The header name and avatar are set only when the author object is non-empty. The
            // avatar URL joins the fixed host prefix and the relative image path, with R.mipmap.iv
            // as placeholder.
            if (ObjectUtils.isNotEmpty(contentBean.getMes())) {
                tv_name.setText(contentBean.getMes().getName());
                ImageLoader.loadImage(this, R.mipmap.iv,
                        "http://api.news-app.example" + contentBean.getMes().getImg(),
                        headIv);
            }
            tv_time.setText(DateUtils.formatDate(contentBean.getCreate_date()));
            // Content is stored encoded: it is shown decoded, and sendComment encodes new text the
            // same way.
            tv_content.setText(StringUtils.decode(contentBean.getContent()));
            // Sends the page held in the field, which is 1 unless something changed it before.
            requestComments(page);

        }


    }


    /**
     * The argument shadows the field. "id" carries the zid and "conid" the comment id; for example
     * zid 3, id 10 and page 1 give id=3, conid=10, page=1.
     */
    private void requestComments(int page) {
        Map<String, String> hashMap = new HashMap<>();
        // The token is looked up twice and added only when non-empty. The request is sent in both
        // cases.
        if (ObjectUtils.isNotEmpty(UserManager.getInstance().getTokenOrLogin(this, LoginActivity
                .class)))
            hashMap.put("token", UserManager.getInstance().getTokenOrLogin(this, LoginActivity
                    .class));
        hashMap.put("id", "" + contentBean.getZid());
        hashMap.put("conid", "" + contentBean.getId());
        hashMap.put("page", "" + page);
        ((InfoCommentContract.InfoCommentPresenter) presenter).requestComments(hashMap);
    }

    /**
     * The liked row's id goes in as "yid" and the shown comment's zid as "zid". The position
     * passes through requestLike back to showLike, which updates the row at that index.
     */
    private void likeComment(int position) {
        Map<String, String> hashMap = new HashMap<>();
        Logger.e("okgo", "资讯 = " + contentBean.getZid());
        Logger.e("okgo", "id  = " + contentBean.getId());
        if (ObjectUtils.isNotEmpty(UserManager.getInstance().getTokenOrLogin(this, LoginActivity
                .class)))
            hashMap.put("token", UserManager.getInstance().getTokenOrLogin(this, LoginActivity
                    .class));
        hashMap.put("yid", "" + ((InfoCommentEntity.DataBean.RegBean) commentAdapter.getData().get(position)).getId());
        hashMap.put("zid", "" + contentBean.getZid());
        ((InfoCommentContract.InfoCommentPresenter) presenter).requestLike(hashMap, position);
    }

    /**
     * "yid" is the shown comment's id and "cont" is the text after StringUtils.encode. The text is
     * sent as typed, with no filtering of its characters.
     */
    private void sendComment(String content) {
        Map<String, String> hashMap = new HashMap<>();
        if (ObjectUtils.isNotEmpty(UserManager.getInstance().getTokenOrLogin(this, LoginActivity
                .class)))
            hashMap.put("token", UserManager.getInstance().getTokenOrLogin(this,
                    LoginActivity.class));
        hashMap.put("yid", "" + contentBean.getId());
        hashMap.put("zid", "" + contentBean.getZid());
        hashMap.put("cont", "" + StringUtils.encode(content));
        ((InfoCommentContract.InfoCommentPresenter) presenter).postComment(hashMap);
    }

    private void initRecyclerView() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager
                .VERTICAL, false);
        // Turns off nested scrolling so the RecyclerView does not join in nested scroll with its
        // parents.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        initAdapter();
    }

    private void initAdapter() {
        // The adapter exists only from here on; both load-more and the item listeners are attached
        // in initListeners right after.
        commentAdapter = new CommentAdapter(false);
        mRecyclerView.setAdapter(commentAdapter);
        initListeners();
    }

    private void initListeners() {
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener
                () {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A repeat click on the same view id, as judged by RapidCallGuard, is ignored.
                if (RapidCallGuard.isRapidCall(view.getId())) {
                } else {
                    switch (view.getId()) {
                        case R.id.item_like_iv_layout:
                            likeComment(position);
                            break;
                        case R.id.item_reply:
                            // Tapping reply only hides the keyboard.
                            UserManager.getInstance().hideKeyboard(CommentInfomaitonActivity.this);
                            break;
                    }

                }
            }
        });
        // Attached to mRecyclerView so the adapter sees when the end of the list is reached.
        // Example: with page 1 shown, reaching the end requests page 2; if that fails, showError
        // returns page to 1.
        commentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                requestComments(page);
            }
        }, mRecyclerView);
        // Shown in place of the list whenever the adapter has no rows.
        commentAdapter.setEmptyView(R.layout.item_data_no_more);

    }

    @Override
    protected void onResume() {
        super.onResume();
        mScrollView.smoothScrollBy(0, 0);
    }

    @OnClick({ R.id.btn_send,  R.id.tv_back_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_finish:
                finish();
                break;
            case R.id.btn_send:
                // The text is sent only when non-empty, and it is read from the field twice.
                if (ObjectUtils.isNotEmpty(editDetailsComment.getText().toString()))
                    sendComment(editDetailsComment.getText().toString());
                break;


        }

    }


    @Override
    public void showError(String errorMsg) {

        ToastUtils.showToast(this, errorMsg, 2000);
        // In BaseQuickAdapter, isLoading holds only during a load-more. An error on the first page
        // or on a post leaves page as it is, and an error before the adapter exists only shows the
        // toast.
        if (commentAdapter != null && commentAdapter.isLoading()) {
            page--;
            commentAdapter.loadMoreFail();
        }
    }

    @Override
    public void showComments(InfoCommentEntity data) {
        // Either code hides tv_pinglun and ends load-more for good.
        if ((data.getMsg() == -4) || (data.getMsg() == -5)) {   //没有更多评论
            tv_pinglun.setVisibility(View.GONE);
            commentAdapter.loadMoreComplete();
            commentAdapter.loadMoreEnd();
        } else if (data.getMsg() == 1) {
            if (ObjectUtils.isNotEmpty(data.getData())) {
                if (ObjectUtils.isNotEmpty(data.getData().getReg())) {
                    // Page 1 replaces every row, and later pages append and close the pending
                    // load.
                    if (page == 1) {
                        commentAdapter.setNewData(data.getData().getReg());
                    } else {
                        commentAdapter.addData(data.getData().getReg());
                        commentAdapter.loadMoreComplete();
                    }
                } else {
                    commentAdapter.loadMoreComplete();
                    commentAdapter.loadMoreEnd();
                }
            } else {
                commentAdapter.loadMoreComplete();
                commentAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void showPostedComment(InfoCommentEntity data) {
        // The server's message is shown even when the post fails.
        ToastUtils.showToast(this, data.getZh(), 2000);
        if (data.getMsg() == 1) {
            // On success the input is cleared and the list restarts from page 1, so setNewData
            // replaces it with fresh rows.
            editDetailsComment.setText("");
            page = 1;
            requestComments(page);
        }

    }

    @Override
    public void showLike(infoDetailsLikeEntity data, int position) {
        ToastUtils.showToast(this, data.getZh(), 2000);
        // The raw msg code is handed to handleLoginError before the success check.
        UserManager.getInstance().handleLoginError(this, data.getMsg(), "");
        // The row gets the server's userlike count and laudstatus 1, then the whole adapter is
        // refreshed.
        if (data.getMsg() == 1) {
            ((InfoCommentEntity.DataBean.RegBean) commentAdapter.getData().get(position)).setLike("" + data.getData().getUserlike());
            ((InfoCommentEntity.DataBean.RegBean) commentAdapter.getData().get(position)).setLaudstatus(1);
            commentAdapter.notifyDataSetChanged();
        }
    }

}
