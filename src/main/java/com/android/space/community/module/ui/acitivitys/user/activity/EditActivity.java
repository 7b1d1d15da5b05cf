/*
 * Lets the signed-in user change their nickname. initViews loads the cached user info and fills
 * the edit box, the OK tap sends the new name through the presenter, and showUserUpdate applies
 * the server's reply. userInfo is the state shared across these steps. On success the reply's user
 * fields are copied into that same object, which is saved as JSON under "pre_user_info". A sticky
 * event then announces the change and the screen closes.
 */
package com.android.space.community.module.ui.acitivitys.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.librarys.base.base.BaseActivity;
import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.entity.LibraryResult;
import com.android.librarys.base.message.InfoMessageEvent;
import com.android.librarys.base.utils.ObjectUtils;
import com.android.librarys.base.utils.PreferenceUtils;
import com.android.librarys.base.utils.ToastUtils;
import com.android.space.community.R;
import com.android.space.community.contract.UserUpdateContract;
import com.android.space.community.presenter.ProfilePresenter;
import com.android.space.community.util.UserManager;
import com.android.space.community.module.entity.user.UserInfoEntity;
import com.android.space.community.module.entity.user.UserUpdateEntity;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人信息 昵称修改界面
 */
public class EditActivity extends BaseActivity implements UserUpdateContract.View {

    public static final String NICKNAME_KEY = "nickname";
    @BindView(R.id.edit_nickname)
    EditText edit_nickname;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_back_finish)
    ImageView iv_back_finish;

    UserInfoEntity.DataBean userInfo;

    /**
     * Hands the base class the presenter that submitNickname later casts to
     * UserUpdateContract.Presenter, so createPresenter must keep returning that type.
     */
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        initViews();
    }

    protected UserUpdateContract.Presenter createPresenter(){
        return new ProfilePresenter(this,this);
    }

    private void initViews(){
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText("昵称修改");
        iv_back_finish.setVisibility(View.VISIBLE);
        // This object is kept for the whole screen, and showUserUpdate later changes this same
        // instance before saving it.
        userInfo = UserManager.getInstance().getUserInfo(this);
        if(ObjectUtils.isValid(userInfo.getUsername())){
            edit_nickname.setText(userInfo.getUsername());
        }

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showUserUpdate(UserUpdateEntity entity) {
        if(ObjectUtils.isValid(entity)){
            // A msg of 1 means success. Any other value only shows the server's message text and
            // leaves the cache and the screen as they are.
            if(entity.getMsg()==1){
                ToastUtils.showToast(this,entity.getZh(),2000);
                if(ObjectUtils.isValid(entity.getData())&& ObjectUtils.isValid(entity.getData())){
                    userInfo.setPhone(entity.getData().getUser().getPhone());
                    userInfo.setImg(entity.getData().getUser().getImg());
                    // Sex comes back as text but is stored as an int, so it is parsed here.
                    userInfo.setSex(Integer.parseInt(entity.getData().getUser().getSex()));
                    userInfo.setUsername(entity.getData().getUser().getName());
                    // Phone, image, sex and name are written into the cached object before saving,
                    // so the saved JSON holds the reply's values. Posting the event as sticky lets
                    // subscribers that register after this point still receive it.
                    PreferenceUtils.putString(this,"pre_user_info",new Gson().toJson(userInfo, UserInfoEntity.DataBean.class));
                    //通知用户信息已更新
                    EventBus.getDefault().postSticky(new InfoMessageEvent("UpdateUserInfo"));
                    finish();
                }
            }else {
                ToastUtils.showToast(this,entity.getZh(),2000);
            }
        }

    }

    @Override
    public void showLibraryResult(LibraryResult result) {
    }


    @OnClick({R.id.iv_back_finish, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_finish:
                finish();
                break;
            case R.id.btn_ok:
                // Only text that ObjectUtils.isValid accepts is submitted, and it is not compared
                // with the current name. Otherwise the no-change toast appears and nothing is
                // sent.
                if (ObjectUtils.isValid(edit_nickname.getText().toString())) {
                    submitNickname(edit_nickname.getText().toString());
                } else {
                    ToastUtils.showToast(this,"无任何修改",2000);
                }
                break;
        }
    }

    private void submitNickname(String name) {
        // The request map carries only the "name" key. Without userInfo the failure toast is shown
        // and no request is made.
        if(ObjectUtils.isValid(userInfo)){
            Map<String,String> userMap = new HashMap<>();
            userMap.put("name",name);
            ((UserUpdateContract.Presenter) presenter).updateUser(userMap);
        }else{
            ToastUtils.showToast(this,"更新失败",2000);
        }
    }
}
