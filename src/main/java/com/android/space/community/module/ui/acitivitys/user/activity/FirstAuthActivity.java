/*
 * Shows the first step of real-name verification or its outcome, chosen by the int extra "flag": 0
 * shows the name and ID-number form, 1 and 2 show a passed or failed status panel. Submitting the
 * form checks both fields, adds the stored token when there is one, and hands the name and ID
 * number to the presenter's submitAuthStep1. On success, showStep1Result shows a 3-second
 * CookieBar, posts a sticky UpdateAuth event and closes the screen 3 seconds later through a
 * handler that holds the activity only weakly. An input filter blocks emoji in both text fields.
 */
package com.android.space.community.module.ui.acitivitys.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.librarys.base.base.BaseActivity;
import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.message.InfoMessageEvent;
import com.android.librarys.base.utils.ObjectUtils;
import com.android.librarys.base.utils.StringUtils;
import com.android.librarys.base.utils.ToastUtils;
import com.android.space.community.R;
import com.android.space.community.util.UserManager;
import com.android.space.community.module.entity.BaseResponse;
import com.android.space.community.module.entity.user.AuthStatusBean;
import com.android.space.community.contract.AuthStatusContract;
import com.android.space.community.presenter.AuthPresenter;
import com.liuguangqiang.cookie.CookieBar;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class FirstAuthActivity extends BaseActivity implements AuthStatusContract.View {
  @BindView(R.id.ll)
  LinearLayout ll;
  @BindView(R.id.btn_auth_cancel)
  Button btn_auth_cancel;
  @BindView(R.id.btn_auth_ok)
  Button btn_auth_ok;
  @BindView(R.id.edit_name)
  EditText edit_name;
  @BindView(R.id.edit_id_number)
  EditText edit_id_number;
  @BindView(R.id.iv_back_finish)
  ImageView iv_back_finish;
  @BindView(R.id.tv_title)
  TextView tv_title;
  @BindView(R.id.view_ok)
  View view_ok;
  @BindView(R.id.view_iv)
  ImageView view_iv;
  @BindView(R.id.view_status)
  TextView view_status;
  @BindView(R.id.view_status_title)
  TextView view_status_title;
  @BindView(R.id.view_btn_ok)
  Button view_btn_ok;

  protected BasePresenter bindPresenter() {
    return createPresenter();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_first_auth);
    initViews();
    initNameFilters();
  }

  protected AuthStatusContract.Presenter createPresenter() {
    return new AuthPresenter(this,this);
  }

  private void initViews() {
    iv_back_finish.setVisibility(View.VISIBLE);
    tv_title.setVisibility(View.VISIBLE);
    tv_title.setText(getString(R.string.one_auth_title));
    Intent intent = getIntent();
    // A missing extra defaults to 0, so the form is shown; a value other than 0, 1 or 2 leaves
    // both panels as the layout sets them.
    int flag = intent.getIntExtra("flag",0);
    switch (flag){
      case 0: //没有进行实名认证
        view_ok.setVisibility(View.GONE);
        ll.setVisibility(View.VISIBLE);
        break;
      case 1: //实名认证通过
        ll.setVisibility(View.GONE);
        view_ok.setVisibility(View.VISIBLE);
        view_iv.setImageResource(R.mipmap.iv_auth_ok);
        view_status_title.setText("实名认证已经通过");
        view_status.setText("您的身份信息已经通过审核");
        view_btn_ok.setText("知道啦");
        break;
      case 2: //实名认证失败
        ll.setVisibility(View.GONE);
        view_ok.setVisibility(View.VISIBLE);
        view_iv.setImageResource(R.mipmap.iv_auth_no);
        view_status_title.setText("实名认证未通过");
        view_status.setText("您的身份信息没有通过审核");
        view_btn_ok.setText("知道啦");
        break;
      default:
        break;
    }

  }

  /**
   * The back arrow, cancel and the status-panel button all just close the screen; only btn_auth_ok
   * submits.
   */
  @OnClick({  R.id.iv_back_finish,R.id.btn_auth_cancel,R.id.btn_auth_ok,R.id.view_btn_ok})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_back_finish:
        finish();
        break;
      case R.id.btn_auth_cancel:
      case R.id.view_btn_ok:
        finish();
        break;
      case R.id.btn_auth_ok:  // 提交认证
        // 校验合法性
        submitAuth();
        break;
      default:
        break;
    }
  }

  /**
   * 实名认证第一步：提交姓名和证件号码
   */
  private void submitAuth() {
    // Checks run in order and only the first failure is toasted: empty name, empty ID number, then
    // the ID format through StringUtils.isIdCard.
    String name = edit_name.getText().toString().trim();
    String id_number = edit_id_number.getText().toString().trim();


    if (!ObjectUtils.isValid(name)) {
      ToastUtils.showToast(this, getString(R.string.hint_name), 3000);

    } else if (!ObjectUtils.isValid(id_number)) {
      ToastUtils.showToast(this, getString(R.string.hint_id_card), 3000);

    } else if (!StringUtils.isIdCard(id_number)) {
      ToastUtils.showToast(this, getString(R.string.hint_id_card_nubmer), 3000);
    } else { // 3) 都有值，向服务继续验证身份信息
      Map<String, String> params = new HashMap<>();
      // The token key is left out entirely when UserManager has no valid token.
      if (ObjectUtils.isValid(UserManager.getInstance().getToken(this))) {
        String token = UserManager.getInstance().getToken(this);
        params.put("token",token);
      }
      params.put("name", name);
      params.put("id_card", id_number);
      ((AuthStatusContract.Presenter) presenter).submitAuthStep1(params);
    }
  }

  private void initNameFilters() {
    // 过滤输入姓名及证件号码中的表情
    InputFilter filter = new InputFilter() {
      Pattern emoji = Pattern.compile(
          "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
          Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

      @Override
      public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
          int dend) {
        Matcher emojiMatcher = emoji.matcher(source);
        if (emojiMatcher.find()) {
          Toast.makeText(FirstAuthActivity.this, "不支持输入表情", Toast.LENGTH_LONG).show();
          return "";
        }

        return null;
      }
    };

    // setFilters replaces each field's whole filter array, so this shared filter becomes the only
    // one on both fields.
    edit_name.setFilters(new InputFilter[] { filter });
    edit_id_number.setFilters(new InputFilter[] { filter });
  }
  @Override
  public void showError(String errorMsg) {
    // An empty or invalid message falls back to the generic request_error text.
    if (ObjectUtils.isValid(errorMsg)) {
      ToastUtils.showToast(this, errorMsg, 3000);
    } else {
      ToastUtils.showToast(this, getString(R.string.request_error), 3000);
    }
  }

  @Override
  public void showStep1Result(BaseResponse response) {
    // A response that fails ObjectUtils.isValid is ignored. msg 1 is success; any other value
    // shows the server's zh text for 2000.
    if (ObjectUtils.isValid(response)) {
      if (response.getMsg() == 1) { // 正确
        new CookieBar.Builder(this).setMessage(response.getZh()).setDuration(3000L).show();
        // The 3000 ms delay matches the CookieBar duration, so the screen closes as the bar ends;
        // FirstAuthHandler finishes the activity on any message.
        handler.sendEmptyMessageDelayed(0, 3000);
        //发送更新认证消息
        EventBus.getDefault().postSticky(new InfoMessageEvent("UpdateAuth"));
      } else {
        ToastUtils.showToast(this, response.getZh(), 2000);
      }
    }
  }

  /**
   * Steps 2 and 3 and the status query are part of the view contract; this screen leaves them
   * empty.
   */
  @Override
  public void showStep2Result(BaseResponse response) {

  }

  @Override
  public void showStep3Result(BaseResponse response) {

  }

  @Override
  public void showAuthStatus(AuthStatusBean bean) {
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Removes the pending delayed message so the activity is not finished again after it has been
    // destroyed.
    if (handler != null) {
      handler.removeCallbacksAndMessages(null);
    }
  }
  final FirstAuthHandler handler = new FirstAuthHandler(FirstAuthActivity.this);

  /**
   * A static nested class holding only a WeakReference, so a queued message does not keep the
   * activity reachable; if the activity has been collected by the time the message runs, nothing
   * happens.
   */
  static class FirstAuthHandler extends Handler {
    private final WeakReference<FirstAuthActivity> activityRef;

    public FirstAuthHandler(FirstAuthActivity activity) {
      activityRef = new WeakReference<FirstAuthActivity>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
      FirstAuthActivity activity = activityRef.get();
      if (activity != null) {

        activity.finish();
      }
    }
  }
}
