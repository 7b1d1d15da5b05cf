/*
 * Shows the user's three-level real-name verification status and opens each level's screen only
 * after the preceding level has passed. The presenter's loadAuthStatus runs from initView and
 * again on every "UpdateAuth" event. Its result reaches showAuthStatus, which stores the response
 * and three status codes that onClick later reads to gate navigation and to pass as the "flag"
 * extra. EventBus registration in onCreate is paired with unregistration in onDestroy.
 */
package com.android.space.community.module.ui.acitivitys.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.librarys.base.base.BaseActivity;
import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.event.MessageEvent;
import com.android.librarys.base.utils.EmptyUtils;
import com.android.librarys.base.utils.ToastUtils;
import com.android.space.community.R;
import com.android.space.community.module.entity.BaseResponse;
import com.android.space.community.module.entity.user.AuthStatusBean;
import com.android.space.community.contract.AuthStatusContract;
import com.android.space.community.presenter.AuthPresenter;
import com.android.space.community.util.RapidCallGuard;
import com.android.space.community.util.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RealNameAuthActivity extends BaseActivity implements AuthStatusContract.View {

    @BindView(R.id.iv_back_finish)
    ImageView iv_back_finish;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_first_agree)
    TextView tv_first_agree;
    @BindView(R.id.tv_second_agree)
    TextView tv_second_agree;
    @BindView(R.id.tv_three_agree)
    TextView tv_three_agree;



    /**
     * Status codes copied from the last successful response; they stay 0 until one arrives and are
     * passed to the level screens as "flag".
     */
    private int firstAuthStatus;
    private int secondAuthStatus;
    /**
     * Last successful response; while it is null, the level two and level three entries only show
     * a toast.
     */
    private AuthStatusBean authStatus;
    private int thirdAuthStatus;


    /**
     * Returns a new presenter from createPresenter on each call.
     */
    protected BasePresenter getStatusBarHeight() {
        return createPresenter();
    }

    /**
     * Because the subscription is sticky, an "UpdateAuth" event posted before registration is
     * still delivered when the screen registers, and the handler runs on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onUpdateAuthEvent(MessageEvent event) {
        // Events with any other message are ignored.
        if (event.getMessage().equals("UpdateAuth")) {
            ((AuthStatusContract.Presenter) presenter).loadAuthStatus(null);
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_realname_auth);
        // initView requests the first load before registration, so a pending sticky "UpdateAuth"
        // event causes a second load.
        initView();
        EventBus.getDefault().register(this);
    }

    protected AuthStatusContract.Presenter createPresenter() {
        return new AuthPresenter(this,this);
    }

    private void initView() {
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText("实名认证");
        iv_back_finish.setVisibility(View.VISIBLE);
        ((AuthStatusContract.Presenter) presenter).loadAuthStatus(null);

    }


    @OnClick({R.id.ll_first_auth, R.id.ll_second_auth, R.id.ll_three_auth,R.id.iv_back_finish})
    public void onClick(View view) {
        if (RapidCallGuard.isRapidCall(view.getId()))
            return;
        // One intent is reused, and each case sets its own target class.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_first_auth:
                intent.setClass(this, FirstAuthActivity.class);
                // Level one always opens, carrying its current status.
                intent.putExtra("flag", firstAuthStatus);
                startActivity(intent);
                break;
            case R.id.ll_second_auth:
                // Level two requires level-one status 1, which the status text below shows as
                // passed; level three requires level-two status 2, its passed value. The passed
                // code differs between level one and the other levels.
                if (EmptyUtils.isNotEmpty(authStatus) && authStatus.getData().getCardstatus() == 1) {
                    intent.setClass(this, SecondAuthActivity.class);
                    intent.putExtra("flag", secondAuthStatus);
                    startActivity(intent);
                } else {
                    ToastUtils.show(this, "请先通过一级审核", 2000);
                }

                break;
            case R.id.ll_three_auth:
                if (EmptyUtils.isNotEmpty(authStatus) && authStatus.getData().getTcardstatus() == 2) {
                    intent.setClass(this, ThreeAuthActivity.class);
                    intent.putExtra("flag", thirdAuthStatus);
                    startActivity(intent);
                } else {
                    ToastUtils.show(this, "请先通过二级审核", 2000);
                }
                break;
            case R.id.iv_back_finish:
                finish();
                break;
        }

    }


    @Override
    public void showError(String message) {
        // An empty message produces no toast.
        if (EmptyUtils.isNotEmpty(message)) {
            ToastUtils.show(this,message,3000);
        }

    }

    /**
     * Step results are not handled on this screen.
     */
    @Override
    public void showStep1Result(BaseResponse response) {

    }

    @Override
    public void showStep2Result(BaseResponse response) {

    }

    @Override
    public void showStep3Result(BaseResponse response) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showAuthStatus(AuthStatusBean response) {
        if (EmptyUtils.isNotEmpty(response)) {
            int code = response.getMsg();
            // Every non-empty response is passed to handleLoginError with its code before success
            // is checked.
            UserManager.getInstance().handleLoginError(this, code, response.getZh());
            // Only code 1 with non-empty data updates the stored status and the labels.
            if (code == 1) {
                if (EmptyUtils.isNotEmpty(response.getData())) {

                    authStatus = response;
                    firstAuthStatus = response.getData().getCardstatus();
                    secondAuthStatus = response.getData().getTcardstatus();
                    thirdAuthStatus = response.getData().getThcardstatus();
                    // Level one maps 0 to not verified, 1 to passed and 2 to failed; any other
                    // value leaves the label unchanged.
                    if (response.getData().getCardstatus() == 0) {
                        tv_first_agree.setText(getResources().getString(R.string.not_auth));
                    } else if (response.getData().getCardstatus() == 1) {
                        tv_first_agree.setText(getString(R.string.yes_adopt));
                    } else if (response.getData().getCardstatus() == 2) {
                        tv_first_agree.setText(getString(R.string.audit_failure));
                    }

                    // Levels two and three map 1 to under review, 2 to passed and 3 to failed; 0
                    // leaves the label's existing text.
                    if (response.getData().getTcardstatus() != 0) {
                        if (response.getData().getTcardstatus() == 1) {
                            tv_second_agree.setText(getString(R.string.audit));
                        } else if (response.getData().getTcardstatus() == 2) {
                            tv_second_agree.setText(getString(R.string.yes_adopt));
                        } else if (response.getData().getTcardstatus() == 3) {
                            tv_second_agree.setText(getString(R.string.audit_failure));
                        }
                    }
                    if (response.getData().getThcardstatus() != 0) {
                        if (response.getData().getThcardstatus() == 1) {
                            tv_three_agree.setText(getString(R.string.audit));
                        } else if (response.getData().getThcardstatus() == 2) {
                            tv_three_agree.setText(getString(R.string.yes_adopt));
                        } else if (response.getData().getThcardstatus() == 3) {
                            tv_three_agree.setText(getString(R.string.audit_failure));
                        }
                    }

                }
            }

        }
    }
}
