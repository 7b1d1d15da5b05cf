/*
 * Lets a user enter an amount, pick one of two payment channels, ask the presenter for an order
 * and then launch the matching payment SDK. Clicking either channel row checks its radio button,
 * and the radio group's change listener then sets payType. The refill button reads payType and the
 * amount and sends one of two presenter requests. Results come back through the
 * TextRequestContract.View callbacks: showSubmit starts WXPay, showForm starts Alipay, and
 * showError, on msg "1", refreshes user info and opens PaySuccessActivity. After a WXPay success,
 * the order number is sent back to the presenter through submitForm.
 */
package com.android.space.community.module.ui.acitivitys.user.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.librarys.base.base.BaseActivity;
import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.log.Logger;
import com.android.librarys.base.message.InfoMessageEvent;
import com.android.librarys.base.utils.ToastUtils;
import com.android.space.community.R;
import com.android.space.community.contract.TextRequestContract;
import com.android.space.community.presenter.RecordPresenter;
import com.android.space.community.util.RapidCallGuard;
import com.android.space.community.util.JsonUtil;
import com.android.space.community.util.UserManager;
import com.tsy.sdk.pay.alipay.Alipay;
import com.tsy.sdk.pay.weixin.WXPay;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RechargeActivity extends BaseActivity implements TextRequestContract.View {

    @BindView(R.id.rg_pay)
    RadioGroup rg_pay;
    @BindView(R.id.rb_zfb)
    RadioButton rb_zfb;
    @BindView(R.id.rb_wx)
    RadioButton rb_wx;
    @BindView(R.id.refill_rule)
    EditText refill_rule;
    @BindView(R.id.iv_back_finish)
    ImageView iv_back_finish;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lin_pay_zfb)
    LinearLayout linPayZfb;
    @BindView(R.id.lin_pay_wx)
    LinearLayout linPayWx;

    // 支付方式  zfb:0 ,wx:1
    private int payType = 1;

    /**
     * BaseActivity calls this to obtain its presenter. The casts in submitRecharge and in the
     * WXPay callback rely on the returned object implementing TextRequestContract.Presenter, which
     * the return type of createRechargePresenter ensures.
     */
    @Override
    protected BasePresenter createPresenter() {
        return createRechargePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because bind looks up the annotated
        // views in it. initTitle and initPayTypeListener come after bind because the view fields
        // are null until it runs.
        setContentView(R.layout.activity_recharge);
        ButterKnife.bind(this);
        initTitle();
        initPayTypeListener();
    }

    protected TextRequestContract.Presenter createRechargePresenter() {
        return new RecordPresenter(this, this);
    }

    private void initTitle() {
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.integral_refill));
        iv_back_finish.setVisibility(View.VISIBLE);
    }

    private void initPayTypeListener() {
        rg_pay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id leaves payType unchanged. If the user never changes the
                // selection, the default of 1 sends the refill down the payType 1 branch.
                switch (checkedId) {
                    case R.id.rb_zfb:
                        payType = 0;
                        break;
                    case R.id.rb_wx:
                        payType = 1;
                        break;
                }
            }
        });
    }

    @OnClick({R.id.iv_back_finish, R.id.btn_refill,R.id.lin_pay_zfb,R.id.lin_pay_wx})
    public void onClick(View v) {
        // Clicks that RapidCallGuard reports as rapid repeats for the same view id are dropped
        // before any action. This is in addition to the debouncing done by the binding's
        // listeners.
        if (RapidCallGuard.isRapidCall(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back_finish: {
                finish();
                break;
            }
            // The whole row is clickable. Checking the radio button here fires the change
            // listener, and it is that listener that actually updates payType.
            case R.id.lin_pay_zfb:{
                rg_pay.check(R.id.rb_zfb);
                break;
            }
            case R.id.lin_pay_wx:{
                rg_pay.check(R.id.rb_wx);
                break;
            }
            case R.id.btn_refill: {
                submitRecharge();
                break;
            }
        }
    }

    private void submitRecharge() {
        String moneyStr = refill_rule.getText().toString().trim();
        // Only emptiness after trimming is checked here; otherwise the amount text is used as
        // typed.
        if (TextUtils.isEmpty(moneyStr)) {
            ToastUtils.showToast(this, getString(R.string.hint_refill_money), 3000);
        } else {
            if (payType == 1) {
                Map<String, String> paramMap = new HashMap<>();
                paramMap.put("date", String.valueOf(System.currentTimeMillis()));
                // This branch sends the amount multiplied by 100, together with a millisecond
                // timestamp. For example, input "12" is sent as price "1200". Integer.parseInt
                // accepts only whole-number text, and an amount above 21474836 overflows the int
                // when multiplied by 100.
                int makeMoney = Integer.parseInt(moneyStr) * 100;
                paramMap.put("price", String.valueOf(makeMoney));
                paramMap.put("token", UserManager.getInstance().getToken((Context) RechargeActivity.this));
                ((TextRequestContract.Presenter) presenter).submitCode(paramMap);
            } else {
                // This branch sends the entered text unchanged as price, with no timestamp and no
                // conversion, so "12" stays "12".
                Map<String, String> paramMap = new HashMap<>();
                paramMap.put("price", moneyStr);
                paramMap.put("token", UserManager.getInstance().getToken((Context) RechargeActivity.this));
                ((TextRequestContract.Presenter) presenter).fetchCode(paramMap);
            }
        }
    }

    @Override
    public void showCode(String message) {
        ToastUtils.showToast(this, message, 3000);
    }

    @Override
    public void showSubmit(String message) {
        Logger.e("databen", message);
        // Only a response whose top-level msg equals "1" goes on to payment; any other response is
        // just logged.
        if (JsonUtil.getString(message, "msg").equals("1")) {
            UserManager.getInstance().hideKeyboard(this);
            String data = JsonUtil.getString(message, "data");
            // The response is nested: data holds orderid and sign, and sign is itself a JSON
            // object. Its appid is read to initialise WXPay, and the whole sign string is then
            // passed to doPay.
            final String orderid = JsonUtil.getString(data, "orderid");
            Logger.e("orderid", orderid);
            String sign = JsonUtil.getString(data, "sign");
            Logger.e("sign", sign);
            String wx_appid = JsonUtil.getString(sign, "appid");
            Logger.e("appid", wx_appid);

            startWxPay(sign, wx_appid, orderid);
        }
    }

    @Override
    public void showForm(String message) {
        Logger.e("databen", message);
        // Same gate as showSubmit: only msg "1" goes on to start the Alipay payment.
        if (JsonUtil.getString(message, "msg").equals("1")) {
            UserManager.getInstance().hideKeyboard(this);
            String data = JsonUtil.getString(message, "data");
            // The orderString inside data is passed unchanged to the Alipay SDK.
            String orderstring = JsonUtil.getString(data, "orderString");
            Logger.e("databen", data);
            Logger.e("databen", orderstring);
            startAlipay(orderstring);
        }
    }

    @Override
    public void showError(String message) {
        Logger.e("onSucessWxStatus", message);
        //判断支付是否成功
        if (JsonUtil.getString(message, "msg").equals("1")) {
            // A sticky post keeps the event available to subscribers that register after this
            // activity has finished.
            EventBus.getDefault().postSticky(new InfoMessageEvent("UpdateUserInfo"));
            openActivity(PaySuccessActivity.class);
            this.finish();
        }
    }

    /**
     * 唤起微信支付
     * @param orderid
     */
    private void startWxPay(String sign, String wxappid, final String orderid) {
        // WXPay must be initialised with the appid taken from the server response before
        // getInstance is used.
        WXPay.init(getApplicationContext(), wxappid);
        WXPay.getInstance().doPay(sign, new WXPay.WXPayResultCallBack() {
            @Override
            public void onSuccess() {
                //微信支付成功后
                Map<String, String> paramMap = new HashMap<>();
                // A WXPay success does not close the screen. Instead, the order number and token
                // are sent to the presenter through submitForm.
                paramMap.put("order_no", orderid);
                paramMap.put("token", UserManager.getInstance().getToken((Context) RechargeActivity.this));
                ((TextRequestContract.Presenter) presenter).submitForm(paramMap);
            }

            @Override
            public void onError(int error_code) {
                // Code 3 opens PaySuccessActivity with isSuccess false and closes this screen.
                // Codes 1 and 2 only show a toast, and any other code is ignored.
                switch (error_code) {
                    case 1:
                        ToastUtils.showToast(getApplication(), "未安装微信或微信版本过低", Toast.LENGTH_SHORT);
                        break;
                    case 2:
                        ToastUtils.showToast(getApplication(), "参数错误", Toast.LENGTH_SHORT);
                        break;
                    case 3:
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isSuccess", false);
                        openActivityWithBundle(PaySuccessActivity.class, bundle);
                        finish();
                        break;
                }
            }

            @Override
            public void onCancel() {
                ToastUtils.showToast(getApplication(), "支付取消", Toast.LENGTH_SHORT);
            }
        });
    }

    private void startAlipay(String orderInfo) {
        Alipay alipay = new Alipay(this, orderInfo, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                // An Alipay success opens PaySuccessActivity directly, without the isSuccess extra
                // and without the sticky user-info event that showError posts.
                openActivity(PaySuccessActivity.class);
                finish();
            }

            @Override
            public void onDealing() {
                ToastUtils.showToast(getApplication(), "支付处理中...", Toast.LENGTH_SHORT);
            }

            @Override
            public void onError(int error_code) {
                // Unlike the WXPay handler, this one sends code 2 and every unlisted code to the
                // failure screen. Codes 1 and 3 only show a toast and leave the user here to
                // retry.
                switch (error_code) {
                    case 1:
                        ToastUtils.showToast(getApplication(), "支付失败:支付结果解析错误", Toast.LENGTH_SHORT);
                        break;
                    case 2:
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isSuccess", false);
                        openActivityWithBundle(PaySuccessActivity.class, bundle);
                        finish();
                        break;
                    case 3:
                        ToastUtils.showToast(getApplication(), "支付失败:网络连接错误", Toast.LENGTH_SHORT);
                        break;
                    default:
                        Bundle bundle2 = new Bundle();
                        bundle2.putBoolean("isSuccess", false);
                        openActivityWithBundle(PaySuccessActivity.class, bundle2);
                        finish();
                        break;
                }
            }

            @Override
            public void onCancel() {
                ToastUtils.showToast(getApplication(), "支付取消", Toast.LENGTH_SHORT);
            }
        });
        // toPay starts the payment; its outcome arrives through the callbacks above.
        alipay.toPay();
    }

}
