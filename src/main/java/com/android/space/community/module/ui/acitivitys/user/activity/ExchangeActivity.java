/*
 * Lets the user convert points. A grid offers six preset amounts, and tapping one fills the input.
 * The convert button checks login and validates the amount, then opens a confirm dialog whose OK
 * sends the request through the presenter. selectedNum carries the amount from the list or the
 * input to the dialog text and the request. On a successful reply the cached user info gets the
 * new money and assets values and is saved, and the screen closes with RESULT_OK.
 */
package com.android.space.community.module.ui.acitivitys.user.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.librarys.base.base.BaseActivity;
import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.utils.ObjectUtils;
import com.android.librarys.base.utils.PreferenceUtils;
import com.android.librarys.base.utils.ToastUtils;
import com.android.space.community.R;
import com.android.space.community.contract.ExchangeContract2;
import com.android.space.community.presenter.ExchangePresenter2;
import com.android.space.community.util.RapidCallGuard;
import com.android.space.community.util.UserManager;
import com.android.space.community.module.entity.user.ExchangeEntity;
import com.android.space.community.module.entity.user.UserInfoEntity;
import com.android.space.community.module.entity.user.XADBean;
import com.android.space.community.module.ui.adapter.SelectIntegralAdapter;
import com.android.space.community.view.dialog.ConvertConfirmDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.util.FitViewUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExchangeActivity extends BaseActivity
        implements ExchangeContract2.ExchangeView, ConvertConfirmDialog.ConfirmListener {
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_back_finish)
    TextView tvBackFinish;
    @BindView(R.id.iv_back_finish)
    ImageView ivBackFinish;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.view_head_rl)
    RelativeLayout viewHeadRl;
    @BindView(R.id.exchage_edit)
    EditText exchageEdit;
    @BindView(R.id.exchage_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.exchage_but)
    Button exchageBut;


    private SelectIntegralAdapter adapter;
    /**
     * Hold the last tapped cell and its label so the next tap can undo their highlight. Both are
     * null until the first tap.
     */
    private View selectedView;
    /**
     * The amount being converted. It is set by a grid tap and overwritten from the input box
     * before the dialog opens, and the request sends a tenth of it.
     */
    private double selectedNum;
    private ConvertConfirmDialog convertDialog;

    private List<XADBean> xadBeans;

    protected BasePresenter bindPresenter() {
        return createPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange);
        initData();
        initTitle();
        initRecyclerView();
        initItemClick();
    }

    protected ExchangeContract2.ExchangePresenter createPresenter() {
        return new ExchangePresenter2(this, this);
    }


    /**
     * The preset amounts in order are 10, 100, 200, 500, 1000 and 2000. The click handler reads
     * them by position from this list, so it must stay the same list given to the adapter.
     */
    private void initData() {
        xadBeans = new ArrayList<>();
        xadBeans.add(new XADBean(10, 1));
        xadBeans.add(new XADBean(100, 1));
        xadBeans.add(new XADBean(200, 1));
        xadBeans.add(new XADBean(500, 1));
        xadBeans.add(new XADBean(1000, 1));
        xadBeans.add(new XADBean(2000, 1));
    }

    private void initRecyclerView() {
        // Three columns, vertical orientation (1), not reversed, so the six presets lay out as two
        // rows of three. Nested scrolling is turned off on the grid.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3, 1, false);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        adapter = new SelectIntegralAdapter();
        mRecyclerView.setAdapter(adapter);
        adapter.setNewData(xadBeans);
        // The adapter shows this view only when its data is empty, which the six presets never
        // are.
        View view = View.inflate(this, R.layout.view_empty, null);
        FitViewUtil.scaleContentView((ViewGroup) view.findViewById(R.id.viewgroup_rl));
        adapter.setEmptyView(view);
    }

    private TextView selectedText;

    private void initItemClick() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Moves the highlight: the old cell is unselected and its label set back to
                // color_313131, then the tapped cell is selected with white text.
                if (selectedView != null) {
                    selectedView.setSelected(false);
                }
                view.setSelected(true);
                TextView itemText = (TextView) view.findViewById(R.id.tv_item_integral);
                if (selectedText != null) {
                    selectedText.setTextColor(getResources().getColor(R.color.color_313131));
                }
                itemText.setTextColor(Color.WHITE);
                selectedText = itemText;
                selectedView = view;
                // The size check guards the position. Since selectedNum is a double, tapping the
                // 10 preset fills the box with "10.0", and the cursor is moved to its end.
                if (xadBeans != null && xadBeans.size() > position) {
                    selectedNum = xadBeans.get(position).getXadNum();
                    exchageEdit.setText(String.valueOf(selectedNum));
                    exchageEdit.setSelection(exchageEdit.getText().length());
                }
            }
        });
    }

    private void initTitle() {
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.xad_convert));
        ivBackFinish.setVisibility(View.VISIBLE);
        // The dialog is built once and reused. This activity is its listener, so the dialog's OK
        // lands in onOk.
        convertDialog = new ConvertConfirmDialog(this);
        convertDialog.setOnConfirmListener(this);
    }

    @OnClick({R.id.iv_back_finish, R.id.exchage_but})
    public void onViewClicked(View view) {
        // When RapidCallGuard.isRapidCall is true for this view id, the tap is dropped before any
        // action.
        if (RapidCallGuard.isRapidCall(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_finish:
                finish();
                break;
            case R.id.exchage_but:
                // The dialog opens only when checkLoggedIn returns true.
                boolean isLogin = UserManager.getInstance().checkLoggedIn(this, LoginActivity.class);
                if (isLogin) {
                    showConvertDialog();
                }
                break;
        }
    }

    private void showConvertDialog() {
        String inputTxt = exchageEdit.getText().toString().trim();
        if (TextUtils.isEmpty(inputTxt)) {
            ToastUtils.showToast(this, getString(R.string.hint_xad_num), 3000);
        } else {
            // Typed text overrides any preset choice. The amount must be a multiple of 10, and the
            // dialog shows a tenth of it. For example, "10.0" parses to 10.0, passes 10.0 % 10 ==
            // 0, and shows 1.0; an input of 25 shows the hint_right_xad_num toast instead.
            selectedNum = Double.parseDouble(inputTxt);
            if (selectedNum % 10 != 0) {
                ToastUtils.showToast(this, getString(R.string.hint_right_xad_num), 3000);
            } else {
                convertDialog.setTitleText(getString(R.string.convert_need_num) + (selectedNum / 10) + getString(R.string.integral));
                convertDialog.show();
            }
        }
    }

    @Override
    public void onOk(View v) {
        Map<String, String> params = new HashMap<>();
        // Without a valid token nothing is sent, and the dialog's OK does nothing. num is a tenth
        // of selectedNum, so an entry of 100 gives "10.0".
        if (ObjectUtils.isValid(UserManager.getInstance().getToken(this))) {
            params.put("token", "" + UserManager.getInstance().getToken(this));
            params.put("num", String.valueOf(selectedNum / 10));
            ((ExchangeContract2.ExchangePresenter) presenter).requestExchange(params);
        }
    }

    @Override
    public void onCancel(View v) {

    }

    @Override
    public void showError(String msg) {
        ToastUtils.showToast(this, msg, 3000);
    }

    @Override
    public void showExchange(ExchangeEntity entity) {
        // The server's text is shown whatever the result; only a msg of 1 changes the cache.
        ToastUtils.showToast(this, entity.getZh(), 3000);
        if (entity.getMsg() == 1) {
            UserInfoEntity.DataBean userInfo = UserManager.getInstance().getUserInfo(this);
            // Empty money or assets values leave the cached ones as they were.
            if (!TextUtils.isEmpty(entity.getData().getMoney())) {
                userInfo.setMoney(entity.getData().getMoney());
            }
            if (!TextUtils.isEmpty(entity.getData().getAssets())) {
                userInfo.setAssets(entity.getData().getAssets());
            }
            PreferenceUtils.putString(this, "pre_user_info", new Gson().toJson(userInfo, UserInfoEntity.DataBean.class));
            // RESULT_OK tells a caller that started this screen for a result that the conversion
            // succeeded.
            setResult(RESULT_OK);
            finish();
        }
    }
}
