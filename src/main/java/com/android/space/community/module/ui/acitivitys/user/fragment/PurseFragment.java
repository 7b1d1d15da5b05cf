/*
 * Shows one wallet balance, chosen by the "flag" argument. A flag of 0 selects points with
 * recharge and exchange actions; any other value selects XAD with transfer-in and transfer-out
 * actions. onCreateView inflates and scales the layout, binds the views and then reads the
 * arguments. On every onResume, and on each successful return from a launched action, num and the
 * shown balance are overwritten from the stored user info. The click handler uses flag and num to
 * pick the next activity, and onActivityResult also posts a sticky update event.
 */
package com.android.space.community.module.ui.acitivitys.user.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.librarys.base.message.InfoMessageEvent;
import com.android.librarys.base.utils.ToastUtils;
import com.android.space.community.R;
import com.android.space.community.module.ui.acitivitys.user.activity.ExchangeActivity;
import com.android.space.community.module.ui.acitivitys.user.activity.LoginActivity;
import com.android.space.community.module.ui.acitivitys.user.activity.PurseDetailsActivity;
import com.android.space.community.module.ui.acitivitys.user.activity.RechargeActivity;
import com.android.space.community.module.ui.acitivitys.user.activity.XADINActivity;
import com.android.space.community.module.ui.acitivitys.user.activity.XADOUTActivity;
import com.android.space.community.util.RapidCallGuard;
import com.android.space.community.module.entity.user.UserInfoEntity;
import com.android.space.community.util.UserManager;
import com.chad.library.adapter.base.util.FitViewUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 钱包页面，按flag展示积分或XAD
 */
public class PurseFragment extends Fragment {
    /**
     * Request code used for the recharge, exchange, transfer-in and transfer-out screens;
     * onActivityResult acts only on this code.
     */
    public static final int REQUEST_CODE = 1001;
    @BindView(R.id.tv_purse_title)
    TextView purse_title;
    @BindView(R.id.tv_purse_num)
    TextView purse_num;
    @BindView(R.id.tv_purse_refill)
    TextView tv_purse_refill;
    @BindView(R.id.tv_purse_convert)
    TextView tv_purse_convert;
    @BindView(R.id.tv_purse_detailed)
    TextView tv_purse_details;
    private Unbinder unbinder;
    private Context context;
    /**
     * 0 means points; every branch in this class treats any other value as XAD.
     */
    private int flag;
    /**
     * Balance as text. It starts as the "num" argument and is replaced by showStoredBalance;
     * exchange is refused when it equals "0".
     */
    private String num;

    private int defaultFlag = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getActivity();
        // Binding comes before initData because initData writes to the bound TextViews.
        View contentView = View.inflate(context, R.layout.fragment_purse, null);
        FitViewUtil.scaleContentView((ViewGroup) contentView.findViewById(R.id.viewgroup_rl));
        unbinder = ButterKnife.bind(this, contentView);
        initData();
        return contentView;
    }

    private void initData() {
        Bundle arguments = getArguments();
        // Bundle.getInt returns 0 when "flag" is absent, which selects the points layout.
        flag = arguments.getInt("flag");
        num = arguments.getString("num");
        if (flag == 0) {
            purse_title.setText(getString(R.string.my_integral));
            tv_purse_refill.setText(getString(R.string.refill));
            tv_purse_convert.setText(getString(R.string.convert));
            applyDrawable(tv_purse_refill, getResources().getDrawable(R.mipmap.ic_purse_refill));
            applyDrawable(tv_purse_convert, getResources().getDrawable(R.mipmap.ic_purse_convert));
        } else {
            purse_title.setText(getString(R.string.my_xad));
            tv_purse_convert.setText(getString(R.string.turn_out));
            tv_purse_refill.setText(getString(R.string.turn_in));
            applyDrawable(tv_purse_convert, getResources().getDrawable(R.mipmap.ic_purse_out));
            applyDrawable(tv_purse_refill, getResources().getDrawable(R.mipmap.ic_purse_in));
        }
        purse_num.setText(num + "");
    }

    private void applyDrawable(TextView view, Drawable drawable) {
        // The 12sp padding is scaled by FitViewUtil and set together with the drawable at the left
        // edge. A null view or drawable leaves the view unchanged.
        int drawablePadding = FitViewUtil.scaleValue(context, 12F, TypedValue.COMPLEX_UNIT_SP);
        if (view != null && drawable != null) {
            view.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            view.setCompoundDrawablePadding(drawablePadding);
            view.invalidate();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({R.id.tv_purse_refill, R.id.tv_purse_convert, R.id.tv_purse_detailed})
    public void onClick(View view) {
        // A tap is dropped when RapidCallGuard flags it or checkLoggedIn returns false, before any
        // intent is built.
        if (RapidCallGuard.isRapidCall(view.getId())) return;
        if (!UserManager.getInstance().checkLoggedIn(context, LoginActivity.class)) {
            return;
        }
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_purse_refill:
                // With flag 0 this action is recharge, otherwise transfer-in. Both use
                // REQUEST_CODE, so a RESULT_OK return refreshes the balance.
                if (flag == 0) {
                    //充值
                    intent.setClass(context, RechargeActivity.class);
                } else {
                    intent.setClass(context, XADINActivity.class);
                }
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.tv_purse_convert:
                if (flag == 0) {
                    // For points, exchange is refused with a toast only when the balance text is
                    // exactly "0".
                    if (num.equals("0")) {
                        ToastUtils.showToast(getActivity(), "积分不足,请先充值", 2000);
                        return;
                    }
                    intent.setClass(context, ExchangeActivity.class);
                } else {
                    intent.setClass(context, XADOUTActivity.class);
                }
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.tv_purse_detailed:
                // The details screen is started without a result. The flag is sent as a string
                // extra, such as "1" for XAD.
                Intent newIntet = new Intent(getActivity(), PurseDetailsActivity.class);
                if (flag == 1) {
                    newIntet.putExtra("flag", flag + "");
                } else {
                    newIntet.putExtra("flag", flag + "");
                }
                startActivity(newIntet);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing here shows the stored balance each time the fragment returns to the
        // foreground.
        showStoredBalance();
    }

    /**
     * Replaces the "num" argument, shown and checked, with the stored user info: getMoney for
     * flag 0, getAssets otherwise. With no stored user the argument stays.
     */
    private void showStoredBalance() {
        UserInfoEntity.DataBean userInfo = UserManager.getInstance().getUserInfo(getActivity());
        if (userInfo != null) {
            // num is reassigned in the same expression, so the exchange check in onClick sees the
            // stored value rather than the argument.
            purse_num.setText(num = flag == 0 ? userInfo.getMoney() : userInfo.getAssets());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK for REQUEST_CODE refreshes the balance and hands an InfoMessageEvent
        // "UpdateUserInfo" to EventBus.getDefault().postSticky.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE:
                    showStoredBalance();
                    EventBus.getDefault().postSticky(new InfoMessageEvent("UpdateUserInfo"));
                    break;
                default:
                    break;
            }
        }
        // super is called after the handling, whatever the result code.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
