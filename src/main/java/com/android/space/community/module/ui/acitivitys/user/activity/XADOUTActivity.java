/*
 * Lets the user send an XAD amount from their own account to another account. onCreate fills the
 * sender field from UserManager's user info and adds an emoji filter and a character counter to
 * the remarks box. On commit, the inputs are checked in a fixed order, each failure shows one
 * toast, and a request map goes to the ExchangePresenter. Results come back through showError or
 * showExchange. A successful exchange updates the user info's balance fields, saves it to
 * preferences, sets RESULT_OK and closes the screen.
 */
package com.android.space.community.module.ui.acitivitys.user.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.librarys.base.base.BaseActivity;
import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.utils.ObjectUtils;
import com.android.librarys.base.utils.PreferenceUtils;
import com.android.librarys.base.utils.ToastUtils;
import com.android.space.community.R;
import com.android.space.community.contract.ExchangeContract;
import com.android.space.community.presenter.ExchangePresenter;
import com.android.space.community.util.JsonUtil;
import com.android.space.community.util.RapidCallGuard;
import com.android.space.community.util.UserManager;
import com.android.space.community.module.entity.user.ExchangeEntity;
import com.android.space.community.module.entity.user.UserInfoEntity;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class XADOUTActivity extends BaseActivity implements ExchangeContract.View {

    /**
     * Used only as the denominator of the remarks counter, as in 5/200.
     */
    private int maxRemarkLength = 200;

    @BindView(R.id.edit_send_account)//发份账号
            TextView edit_send_account;

    @BindView(R.id.edit_receive_account)//收份账号
            EditText edit_receive_account;

    @BindView(R.id.edit_send_count)//发份数量
            EditText edit_send_count;

    @BindView(R.id.edit_remarks)//备注
            EditText edit_remarks;

    @BindView(R.id.report_tv_number)//描述数量
            TextView report_tv_number;

    @BindView(R.id.tv_title)
            TextView tv_title;

    @BindView(R.id.iv_back_finish)
            ImageView iv_back_finish;


    protected BasePresenter getStatusBarHeight() {
        return createPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xad_out);
        initView();
        initEmojiFilter();
        initRemarkWatcher();
    }

    /**
     * Both constructor arguments are this activity; commit casts the inherited presenter to
     * ExchangeContract.Presenter to call loadExchange.
     */
    protected ExchangeContract.Presenter createPresenter() {
        return new ExchangePresenter(this, this);
    }

    private void initView() {
        tv_title.setText(getString(R.string.xad_turn_out));
        tv_title.setVisibility(View.VISIBLE);
        iv_back_finish.setVisibility(View.VISIBLE);

        // A null or empty phone is shown as an empty string.
        edit_send_account.setText(TextUtils.isEmpty(UserManager.getInstance().getUserInfo(this).getPhone())?"":UserManager.getInstance().getUserInfo(this).getPhone());//账号
    }

    private void initRemarkWatcher() {
        edit_remarks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole box instead of the changed slice s; typing hello shows 5/200.
                String currentEdit = edit_remarks.getText().toString();
                report_tv_number.setText(currentEdit.length() + "/" + maxRemarkLength);
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.btn_commit, R.id.iv_back_finish})
    public void onClick(View view) {
        // A click that RapidCallGuard reports as rapid for this view id is dropped.
        if (RapidCallGuard.isRapidCall(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_commit:
                //提交
                commit();
                break;
            case R.id.iv_back_finish:
                finish();
                break;
        }
    }


    private void commit() {
        String receiveAccount=edit_receive_account.getText().toString().trim();
        // An empty count becomes 0 so parsing succeeds; emptiness is reported later by its own
        // check, after the receiver checks.
        String sendCountStr=TextUtils.isEmpty(edit_send_count.getText().toString().trim())?"0":edit_send_count.getText().toString().trim();
        float sendCount;
        try {
            // Text such as 1.2.3 throws here and ends commit with the count hint before any other
            // check runs.
            sendCount=Float.parseFloat(sendCountStr);
        } catch (NumberFormatException e) {
            ToastUtils.showToast(this, getResources().getString(R.string.hint_send_count),2000);
            return;
        }
        String remarksStr=edit_remarks.getText().toString().trim();
        // The balance comes from the cached assets string and is compared as a float with
        // sendCount.
        float balance = Float.parseFloat(UserManager.getInstance().getUserInfo(this).getAssets());

        // The checks stop at the first failure, in this order: receiver empty, receiver length not
        // 11, receiver equal to own phone, count empty, count above balance, then isValidAmount.
        // For example, a 10-digit receiver shows the phone-format toast even when the count is
        // also empty.
        if (TextUtils.isEmpty(receiveAccount)) {
            ToastUtils.showToast(this, getResources().getString(R.string.hint_receive_account),2000);
        } else if(receiveAccount.length() != 11){
            ToastUtils.showToast(this, "请填写正确的手机号",2000);
        } else if(UserManager.getInstance().getUserInfo(this).getPhone().equals(receiveAccount)){
            ToastUtils.showToast(this, "不能转入相同账户",2000);
        } else if(TextUtils.isEmpty(edit_send_count.getText().toString().trim())){
            ToastUtils.showToast(this, "请填写转出XAD数量",2000);
        } else  if (sendCount > balance) {
            ToastUtils.showToast(this, "XAD数量不足",2000);
        }else if(!ObjectUtils.isValidAmount(sendCount)){
            ToastUtils.showToast(this, getResources().getString(R.string.hint_send_count),2000);
        } else {

            Map<String, String> params = new HashMap<>();
            // Without a token, nothing is sent and no toast is shown.
            if (ObjectUtils.isNotEmpty(UserManager.getInstance().getToken(this))) {
                params.put("token", "" + UserManager.getInstance().getToken(this));
                params.put("to", edit_receive_account.getText().toString().trim());//对方账号
                // The trimmed text is sent as typed, not the parsed float, so 05 goes out as 05.
                params.put("xad_num", edit_send_count.getText().toString().trim());//金额
                // This emptiness test uses the untrimmed text, so remarks of only spaces send text
                // as an empty string.
                if (!TextUtils.isEmpty(edit_remarks.getText().toString())) {
                    params.put("text", edit_remarks.getText().toString().trim());
                }
                ((ExchangeContract.Presenter) presenter).loadExchange(params);
            }
        }
    }

    /**
     * 过滤输入框表情符号
     */
    private void initEmojiFilter() {

        InputFilter emojiFilter =new InputFilter(){
            // Matches any character in the listed ranges; one match anywhere in the inserted text
            // is enough to reject it.
            Pattern emoji=Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE |Pattern.CASE_INSENSITIVE);
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Only the inserted text is scanned, not dest. Returning an empty string drops the
                // whole inserted chunk, so pasting ab with an emoji inserts nothing. Returning
                // null keeps the input unchanged.
                Matcher emojiMatcher= emoji.matcher(source);
                if(emojiMatcher.find()){
                    ToastUtils.showToast(XADOUTActivity.this,"不支持输入表情",1);
                    return "";
                }
                return null;
            }
        };
        // setFilters replaces the whole filter array of edit_remarks with this single filter.
        edit_remarks.setFilters(new InputFilter[]{emojiFilter});
    }

    @Override
    public void showError(String errorMsg) {
        // Shown for 3000, longer than the 2000 used for the validation toasts.
        ToastUtils.showToast(this, errorMsg, 3000);
    }

    @Override
    public void showExchange(ExchangeEntity response) {
        // The zh text is shown for every response; only msg equal to 1 is treated as success.
        ToastUtils.showToast(this, response.getZh(), 2000);
        if(response.getMsg()==1){
            UserInfoEntity.DataBean info = UserManager.getInstance().getUserInfo(this);
            // Empty money or assets values leave the existing ones unchanged.
            if(!TextUtils.isEmpty(response.getData().getMoney())){
                info.setMoney(response.getData().getMoney());
            }
            if(!TextUtils.isEmpty(response.getData().getAssets())){
                info.setAssets(response.getData().getAssets());
            }
            // The setters above changed the object returned by getUserInfo, and this stores that
            // object as JSON under pre_user_info.
            PreferenceUtils.putString(this, "pre_user_info", JsonUtil.toJson(info));
            // RESULT_OK tells the calling screen that the transfer succeeded before this screen
            // closes.
            setResult(RESULT_OK);
            finish();
        }
    }

}
