/*
 * Shows the progress of one application. On creation the screen reads the activity id from the
 * launching intent and sends it, with the user's token, to an ApplyStatusContract presenter. It
 * then draws the answer as a row of up to seven step markers. The presenter reports back through
 * showApplyStatus on success or showError on failure. initViews must run before requestStatus,
 * because the request reads the activityId that initViews sets. The only click handled is the back
 * icon, which closes the screen.
 */
package com.android.space.community.module.ui.acitivitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.librarys.base.base.BaseActivity;
import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.utils.ObjectUtils;
import com.android.librarys.base.utils.ToastUtils;
import com.android.space.community.R;
import com.android.space.community.contract.ApplyStatusContract;
import com.android.space.community.presenter.ApplyStatusPresenter;
import com.android.space.community.util.RapidCallGuard;
import com.android.space.community.util.UserManager;
import com.android.space.community.module.entity.activities.ApplyStatusEntity;
import com.android.space.community.module.ui.acitivitys.user.activity.LoginActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述: 申请进度
 */
public class ApplyStatusActivity extends BaseActivity implements ApplyStatusContract.View {

    /**
     * Fields are package-private so the generated ApplyStatusActivity_ViewBinding can assign them
     * directly. They are null before binding and again after unbind.
     */
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_back_finish)
    ImageView iv_back_finish;

    /**
     * iv1 to iv7 form the step row. showApplyStatus sets a leading run of them to iv_status_ok
     * and, for statuses 3 and 4, sets the next one to iv_status.
     */
    @BindView(R.id.iv1)
    ImageView iv1;

    @BindView(R.id.iv2)
    ImageView iv2;

    @BindView(R.id.iv3)
    ImageView iv3;

    @BindView(R.id.iv4)
    ImageView iv4;

    @BindView(R.id.iv5)
    ImageView iv5;

    @BindView(R.id.iv6)
    ImageView iv6;

    @BindView(R.id.iv7)
    ImageView iv7;

    /**
     * Of tv1 to tv7, only tv1 is written in this class, with either the audit_failure or the
     * commit_apply string.
     */
    @BindView(R.id.tv1)
    TextView tv1;

    @BindView(R.id.tv2)
    TextView tv2;

    @BindView(R.id.tv3)
    TextView tv3;

    @BindView(R.id.tv4)
    TextView tv4;

    @BindView(R.id.tv5)
    TextView tv5;

    @BindView(R.id.tv6)
    TextView tv6;

    @BindView(R.id.tv7)
    TextView tv7;

    /**
     * Sent as activity_id in the request; it is -1 when the intent carries no such extra.
     */
    private int activityId;

    /**
     * Returns the narrower contract type so that loadApplyStatus is reachable. createPresenter
     * hands this same object to the base class, and the cast in requestStatus relies on that.
     */
    protected ApplyStatusContract.Presenter buildPresenter() {
        return new ApplyStatusPresenter(this, this);
    }

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_status);
        initViews();
        requestStatus();
    }

    private void requestStatus() {
        Map<String, String> params = new HashMap<>();
        // Nothing is sent when the token value is empty, so the screen then keeps its layout
        // defaults. Example: with activityId 12 the map holds the token and activity_id "12", the
        // int being turned into a string by concatenation.
        if (ObjectUtils.isNotEmpty(UserManager.getInstance().getTokenOrLogin(this, LoginActivity.class))) {
            params.put("token", UserManager.getInstance().getTokenOrLogin(this, LoginActivity.class));
            params.put("activity_id", activityId + "");
            ((ApplyStatusContract.Presenter) presenter).loadApplyStatus(params);
        }
    }


    private void initViews() {
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText("申请进度");
        iv_back_finish.setVisibility(View.VISIBLE);
        //        申请活动的ID
        activityId = getIntent().getIntExtra("activity_id", -1);
    }


    @OnClick({R.id.iv_back_finish})
    public void onClick(View view) {
        // Clicks whose view id RapidCallGuard reports as a rapid call are dropped before the
        // switch. This check comes on top of the debouncing listener that the binding class
        // installs.
        if (RapidCallGuard.isRapidCall(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_finish:
                finish();
                break;
        }
    }

    /**
     * A null or empty message falls back to the request_error string, so a toast is requested in
     * every case. 3 * 1000, that is 3000, is the duration argument passed to ToastUtils.
     */
    @Override
    public void showError(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showToast(this, message, 3 * 1000);
        } else {
            ToastUtils.showToast(this, getResources().getString(R.string.request_error), 3 * 1000);
        }
    }

    @Override
    public void showApplyStatus(ApplyStatusEntity applyStatusEntity) {
        // The response passes three gates. A null entity is ignored, a negative msg shows the zh
        // text as a toast, and a non-negative msg first goes through handleLoginError, which ends
        // the method when it returns true.
        if (applyStatusEntity != null) {
            if (applyStatusEntity.getMsg() < 0) {
                ToastUtils.showToast(this, applyStatusEntity.getZh(), 3 * 1000);
            } else {
                if (UserManager.getInstance().handleLoginError(this, applyStatusEntity.getMsg(), applyStatusEntity.getZh())) {
                    return;
                }
                if (applyStatusEntity.getData() != null) {
                    // Each status paints over the layout's initial markers, and statuses outside 1
                    // to 6 change nothing. Example: status 4 sets iv1, iv2 and iv3 to iv_status_ok
                    // and iv4 to iv_status, leaving iv5 to iv7 as laid out.
                    int status = applyStatusEntity.getData().getStatus();
                    if (status == 1) {
                        iv1.setImageResource(R.mipmap.iv_status_ok);

                    } else if (status == 2) {
                        iv1.setImageResource(R.mipmap.iv_status_ok);
                        tv1.setText(getString(R.string.audit_failure));
                    } else if (status == 3) {
                        iv1.setImageResource(R.mipmap.iv_status_ok);
                        iv2.setImageResource(R.mipmap.iv_status);
                        tv1.setText(getString(R.string.commit_apply));
                    } else if (status == 4) {
                        iv1.setImageResource(R.mipmap.iv_status_ok);
                        iv2.setImageResource(R.mipmap.iv_status_ok);
                        iv3.setImageResource(R.mipmap.iv_status_ok);
                        iv4.setImageResource(R.mipmap.iv_status);
                    } else if (status == 5) {
                        iv1.setImageResource(R.mipmap.iv_status_ok);
                        iv2.setImageResource(R.mipmap.iv_status_ok);
                        iv3.setImageResource(R.mipmap.iv_status_ok);
                        iv4.setImageResource(R.mipmap.iv_status_ok);
                        iv5.setImageResource(R.mipmap.iv_status_ok);
                        iv6.setImageResource(R.mipmap.iv_status_ok);
                    } else if (status == 6) {
                        iv1.setImageResource(R.mipmap.iv_status_ok);
                        iv2.setImageResource(R.mipmap.iv_status_ok);
                        iv3.setImageResource(R.mipmap.iv_status_ok);
                        iv4.setImageResource(R.mipmap.iv_status_ok);
                        iv5.setImageResource(R.mipmap.iv_status_ok);
                        iv6.setImageResource(R.mipmap.iv_status_ok);
                        iv7.setImageResource(R.mipmap.iv_status_ok);

                    }
                }
            }

        }
    }
}
