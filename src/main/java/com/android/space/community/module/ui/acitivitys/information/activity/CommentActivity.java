/*
 * Shows one comment passed in the launching Intent and manages the list of comments requested for
 * it: loading it page by page, liking rows and posting new text, all through an
 * InfoCommentPresenter. initData reads the comment and sends the page-1 request. The presenter
 * answers through the InfoCommentView callbacks, which fill or extend the CommentAdapter. The page
 * field is shared by the load-more listener, which raises it before each request, and by the
 * callbacks, which read it to choose between replacing and appending and lower it after a failed
 * load. Every request reuses the zid and id of the stored comment, so regBean must be set before
 * any of them runs.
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
import com.android.librarys.base.divider.DividerItemDecoration2;
import com.android.librarys.base.image.ImageLoader;
import com.android.librarys.base.log.Logger;
import com.android.librarys.base.utils.DateUtils;
import com.android.librarys.base.utils.ObjectUtils;
import com.android.librarys.base.utils.ToastUtils;
import com.android.space.community.R;
import com.android.space.community.contract.InfoCommentContract;
import com.android.space.community.presenter.InfoCommentPresenterImpl;
import com.android.space.community.module.entity.information.InfoCommentEntity;
import com.android.space.community.module.entity.information.InfomationDetailsTextListEntity;
import com.android.space.community.module.entity.information.infoDetailsLikeEntity;
import com.android.space.community.module.ui.acitivitys.user.activity.LoginActivity;
import com.android.space.community.module.ui.adapter.CommentAdapter;
import com.android.space.community.util.RapidCallGuard;
import com.android.space.community.util.StringUtils;
import com.android.space.community.util.UserManager;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.Map;

public class CommentActivity extends BaseActivity implements InfoCommentContract.InfoCommentView {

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
     * One-based number of the page last requested. Load-more raises it, showError lowers it again
     * after a failed load-more, and a successful post resets it to 1.
     */
    private int page = 1;
    /**
     * Created in initRecyclerView, which runs after initData, so it is still null while the first
     * list request is in flight.
     */
    private CommentAdapter commentAdapter;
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
     * Comment read from the "open_activity" extra. Its getZid and getId values go into every
     * request. It stays null when the extra is absent, and then initData sends no request.
     */
    private InfomationDetailsTextListEntity.DataBean.RegBean regBean;

    /**
     * Holds the data part of the last reply whose msg was 1. Only showComments writes it.
     */
    private InfoCommentEntity.DataBean commentData;

    /**
     * BaseActivity stores createPresenter's result as presenter. Every request method casts it back to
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
        // initData sends the first request before initRecyclerView creates the adapter, so
        // showComments relies on the reply arriving after onCreate has returned.
        initData();
        initRecyclerView();
    }

    protected InfoCommentContract.InfoCommentPresenter createPresenter() {
        return new InfoCommentPresenterImpl(this, this);
    }


    private void initData() {
        // The extra must hold this exact bean type, or the cast throws ClassCastException.
        regBean = (InfomationDetailsTextListEntity.DataBean.RegBean) getIntent()
                .getSerializableExtra("open_activity");
        tv_title.setVisibility(View.VISIBLE);
        iv_back_finish.setVisibility(View.VISIBLE);
        iv_back_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (regBean != null) {
            // Name and avatar are filled only when the author object is non-empty. The avatar URL
            // is the fixed host prefix plus the relative image path, with loading_photo shown
            // while it loads.
            if (ObjectUtils.isNotEmpty(regBean.getMes())) {
                tv_name.setText(regBean.getMes().getName());
                ImageLoader.loadImage(this, R.mipmap.loading_photo, "http://api.news-app.example" + regBean
                        .getMes().getImg(),
                        headIv);
            }
            tv_time.setText(DateUtils.formatDate(regBean.getCreate_date()));
            // Content is kept encoded: it is shown through StringUtils.decode, and sendComment
            // runs StringUtils.encode before posting.
            tv_content.setText(StringUtils.decode(regBean.getContent()));
            page = 1;
            requestComments(page);

        }


    }


    /**
     * The page parameter shadows the field, and every caller passes the field. Example: zid 7, id
     * 42 and page 2 produce id=7, conid=42, page=2. Note that "id" carries the zid here, not the
     * comment's own id.
     */
    private void requestComments(int page) {
        Map<String, String> hashMap = new HashMap<>();
        // The token getter is called twice. The token goes in only when the lookup returns
        // non-empty, and the request is sent either way.
        if (ObjectUtils.isNotEmpty(UserManager.getInstance().getTokenOrLogin(this, LoginActivity
                .class)))
            hashMap.put("token", UserManager.getInstance().getTokenOrLogin(this, LoginActivity
                    .class));
        hashMap.put("id", "" + regBean.getZid());
        hashMap.put("conid", "" + regBean.getId());
        hashMap.put("page", "" + page);
        ((InfoCommentContract.InfoCommentPresenter) presenter).requestComments(hashMap);
    }

    /**
     * "yid" is the id of the adapter row at this position, not of the shown comment. The position
     * goes to requestLike so that showLike can update the same row.
     */
    private void likeComment(int position) {
        Map<String, String> hashMap = new HashMap<>();
        Logger.e("okgo", "资讯 = " + regBean.getZid());
        Logger.e("okgo", "id  = " + regBean.getId());
        if (ObjectUtils.isNotEmpty(UserManager.getInstance().getTokenOrLogin(this, LoginActivity
                .class)))
            hashMap.put("token", UserManager.getInstance().getTokenOrLogin(this, LoginActivity
                    .class));
        hashMap.put("yid", "" + ((InfoCommentEntity.DataBean.RegBean) commentAdapter.getData().get(position)).getId());
        hashMap.put("zid", "" + regBean.getZid());
        ((InfoCommentContract.InfoCommentPresenter) presenter).requestLike(hashMap, position);
    }

    /**
     * Builds the post request, where "yid" is the shown comment's id and "zid" is its zid. The
     * text is encoded before it is sent.
     */
    private void sendComment(String content) {
        Logger.e("所发评论","yid = " + regBean.getId());
        Logger.e("所发评论","zid = " + regBean.getZid());
        Logger.e("所发评论","cont = " +  content);
        Map<String, String> hashMap = new HashMap<>();
        if (ObjectUtils.isNotEmpty(UserManager.getInstance().getTokenOrLogin(this, LoginActivity
                .class)))
            hashMap.put("token", UserManager.getInstance().getTokenOrLogin(this,
                    LoginActivity.class));
        hashMap.put("yid", "" + regBean.getId());
        hashMap.put("zid", "" + regBean.getZid());
        // literal unicode escapes are not accepted as comment text
        if (content.contains("\\u")||content.contains("\\U")){
            // Returns before postComment, so nothing is sent and the input field keeps its text
            // for the user to edit.
            ToastUtils.showToast(this,"禁止输入 \\u",2000);
            return;
        }else {
            hashMap.put("cont", "" + StringUtils.encode(content));
        }
        ((InfoCommentContract.InfoCommentPresenter) presenter).postComment(hashMap);
    }

    private void initRecyclerView() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager
                .VERTICAL, false);
        // Keeps the RecyclerView out of nested scrolling with its parents.
        mRecyclerView.setNestedScrollingEnabled(false);
        // Adds a vertical divider drawn with shape_divider between rows.
        mRecyclerView.addItemDecoration(new DividerItemDecoration2(this,
                LinearLayoutManager.VERTICAL, R.drawable.shape_divider, 0));
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        initAdapter();
    }

    private void initAdapter() {
        commentAdapter = new CommentAdapter(false);
        mRecyclerView.setAdapter(commentAdapter);
        initListeners();
    }

    private void initListeners() {
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener
                () {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // When RapidCallGuard reports a repeat click on the same view id, the click is
                // dropped with no action.
                if (RapidCallGuard.isRapidCall(view.getId())) {
                } else {
                    switch (view.getId()) {
                        case R.id.item_like_iv_layout:
                            likeComment(position);
                            break;
                        case R.id.item_reply:
                            // A reply tap only hides the keyboard; it starts no request.
                            UserManager.getInstance().hideKeyboard(CommentActivity.this);
                            break;
                    }

                }
            }
        });
        // Attached to mRecyclerView so the adapter can tell when the list end is reached. Example:
        // once page 1 is shown, reaching the end sends page 2; if that fails, showError sets page
        // back to 1, and the next attempt asks for 2 again.
        commentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                requestComments(page);
            }
        }, mRecyclerView);
        // This layout shows when the adapter holds no rows.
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
                // Sends only non-empty text, and reads the field twice.
                if (ObjectUtils.isNotEmpty(editDetailsComment.getText().toString()))
                    sendComment(editDetailsComment.getText().toString());
                break;


        }

    }


    @Override
    public void showError(String errorMsg) {

        ToastUtils.showToast(this, errorMsg, 2000);
        // In BaseQuickAdapter, isLoading is true only while a load-more is in progress. A failed
        // first page or a failed post therefore leaves page unchanged. The null check covers
        // errors that arrive before the adapter exists.
        if (commentAdapter != null && commentAdapter.isLoading()) {
            page--;
            commentAdapter.loadMoreFail();
        }
    }

    @Override
    public void showComments(InfoCommentEntity data) {
        // Either code hides tv_pinglun and closes load-more, so no further pages are requested.
        if ((data.getMsg() == -4) || (data.getMsg() == -5)) {   //没有更多评论
            tv_pinglun.setVisibility(View.GONE);
            commentAdapter.loadMoreComplete();
            commentAdapter.loadMoreEnd();
        } else if (data.getMsg() == 1) {
            commentData = data.getData();
            if (ObjectUtils.isNotEmpty(data.getData())) {
                if (ObjectUtils.isNotEmpty(data.getData().getReg())) {
                    // Page 1 replaces all rows, which also drops rows from before a repost. Later
                    // pages append and mark the load done.
                    if (page == 1) {
                        commentAdapter.setNewData(data.getData().getReg());
                    } else {
                        commentAdapter.addData(data.getData().getReg());
                        commentAdapter.loadMoreComplete();
                    }
                } else if (page != 1) {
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
        // The server's text is shown whether or not the post succeeded.
        ToastUtils.showToast(this, data.getZh(), 2000);
        if (data.getMsg() == 1) {
            // On success the input is cleared and page 1 is fetched again. setNewData then
            // replaces the list, so the new comment appears at its server position.
            editDetailsComment.setText("");
            page = 1;
            requestComments(page);
        }

    }

    @Override
    public void showLike(infoDetailsLikeEntity data, int position) {
        ToastUtils.showToast(this, data.getZh(), 2000);
        // The msg code goes to handleLoginError before the success check.
        UserManager.getInstance().handleLoginError(this, data.getMsg(), "");
        // The row's like count is taken from the server's userlike value and its laudstatus is set
        // to 1, then the whole list is redrawn.
        if (data.getMsg() == 1) {
            ((InfoCommentEntity.DataBean.RegBean) commentAdapter.getData().get(position)).setLike("" + data.getData().getUserlike());
            ((InfoCommentEntity.DataBean.RegBean) commentAdapter.getData().get(position)).setLaudstatus(1);
            commentAdapter.notifyDataSetChanged();
        }
    }

}
