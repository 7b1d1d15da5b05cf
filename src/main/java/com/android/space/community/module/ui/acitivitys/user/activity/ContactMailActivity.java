/*
 * Shows the message screen with its title and back icon and creates a UserInfoDetailPresenter. It
 * does nothing with the presenter's callbacks: user info and errors are dropped, and commit has no
 * body.
 */
package com.android.space.community.module.ui.acitivitys.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.librarys.base.base.BaseActivity;
import com.android.librarys.base.base.BasePresenter;
import com.android.space.community.R;
import com.android.space.community.module.entity.user.UserInfoEntity;
import com.android.space.community.contract.UserInfoDetailContract;
import com.android.space.community.presenter.UserInfoDetailPresenter;

public class ContactMailActivity extends BaseActivity implements UserInfoDetailContract.View {

    @BindView(R.id.iv_back_finish)
    ImageView iv_finish_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.scroll_ll)
    LinearLayout scroll_ll;

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_mail);
        initView();
    }

    /**
     * Both header views are made visible here, and the title text is fixed.
     */
    private void initView(){
        tv_title.setText("留言");
        tv_title.setVisibility(View.VISIBLE);
        iv_finish_left.setVisibility(View.VISIBLE);
    }

    protected UserInfoDetailPresenter buildPresenter() {
        return new UserInfoDetailPresenter(this, this);
    }

    /**
     * Empty, so loaded user info is discarded.
     */
    @Override
    public void showUserInfo(UserInfoEntity info) {
    }

    /**
     * Empty, so errors produce no message.
     */
    @Override
    public void showError(String msg) {

    }

    /**
     * Only the back icon is handled, and it closes the screen.
     */
    @OnClick(R.id.iv_back_finish)
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back_finish:
                finish();
                break;
        }
    }

    /**
     * Has the public void method(View) shape that a layout's onClick attribute needs; it does
     * nothing.
     */
    public void commit(View view){
    }
}
