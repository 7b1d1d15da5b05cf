/*
 * Shows one brand's details. onCreate reads brand_id from the intent and asks
 * BrandDetailsPresenter for that brand. showBrandDetails then fills the name, type, description,
 * xad value and logo from the reply. Request failures arrive in showError and are shown as a
 * three-second toast.
 */
package com.android.space.community.module.ui.acitivitys.user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.librarys.base.base.BaseActivity;
import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.image.ImageLoaderUtils;
import com.android.librarys.base.utils.ToastUtils;
import com.android.space.community.R;
import com.android.space.community.contract.BrandDetailsContract;
import com.android.space.community.presenter.BrandDetailsPresenter;
import com.android.space.community.util.UserManager;
import com.android.space.community.module.entity.user.BrandDetailsEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * 品牌详情
 **/

public class BrandDetailsActivity extends BaseActivity implements BrandDetailsContract.View {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_back_finish)
    ImageView iv_back_finish;

    @BindView(R.id.brand_name)
    TextView brand_name;
    @BindView(R.id.brand_type)
    TextView brand_type;
    @BindView(R.id.brand_xad)
    TextView brand_xad;
    @BindView(R.id.tv_brand_descr)
    TextView tv_brand_descr;
    @BindView(R.id.brand_logo)
    ImageView brand_logo;

    /**
     * Set to 0 when the brand_id extra is missing, and that 0 is still sent as "0".
     */
    private int brandId;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_details);
        initViews();
        // loadDetails relies on initViews having already read brandId, so the two calls must stay
        // in this order.
        loadDetails();
    }

    private void initViews() {
        tv_title.setText(getString(R.string.tv_brand_details));
        tv_title.setVisibility(View.VISIBLE);
        iv_back_finish.setVisibility(View.VISIBLE);
        brandId = getIntent().getIntExtra("brand_id", 0);
    }

    private void loadDetails() {
        Map<String, String> params = new HashMap<>();
        params.put("brand_id", String.valueOf(brandId));
        ((BrandDetailsContract.Presenter) presenter).loadBrandDetails(params);
    }

    @OnClick({R.id.iv_back_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_finish:
                finish();
                break;
        }
    }

    @Override
    public void showError(String error) {
        if (TextUtils.isEmpty(error))
            ToastUtils.showToast(this, getResources().getString(R.string.request_error), 3000);
        else
            ToastUtils.showToast(this, error, 3000);
    }

    /**
     * A negative msg only toasts the getZh text. Otherwise handleLoginError runs and its boolean
     * result is not used. Only msg 1 with data fills the views: a missing name leaves the layout's
     * text in place, and a missing description shows the zw string.
     */
    @Override
    public void showBrandDetails(BrandDetailsEntity brandDetailsEntity) {
        if (brandDetailsEntity != null) {
            int msg = brandDetailsEntity.getMsg();
            if (msg < 0)
                ToastUtils.showToast(BrandDetailsActivity.this, brandDetailsEntity.getZh(), 3000);
            else {
                if (UserManager.getInstance().handleLoginError(BrandDetailsActivity.this, brandDetailsEntity.getMsg(), brandDetailsEntity.getZh()))
                    ;
                if (msg == 1 && brandDetailsEntity.getData() != null) {
                    BrandDetailsEntity.DataBean dataBean = brandDetailsEntity.getData();
                    if (!TextUtils.isEmpty(dataBean.getLogo())) {
                        // The logo value is a path that is appended to a fixed host. The full
                        // address is passed to ImageLoaderUtils together with the ic_default
                        // resource.
                        String imageUrl = "http://api.community.example" + dataBean.getLogo();
                        ImageLoaderUtils.loadImage(BrandDetailsActivity.this, R.mipmap.ic_default, imageUrl, brand_logo);
                    }
                    if (!TextUtils.isEmpty(dataBean.getName()))
                        brand_name.setText(dataBean.getName());
                    if (!TextUtils.isEmpty(dataBean.getDescr()))
                        tv_brand_descr.setText(dataBean.getDescr());
                    else
                        tv_brand_descr.setText(getString(R.string.zw));
                    // Type 1 shows the independent label. Every other value, including 0, shows
                    // the community label.
                    brand_type.setText(dataBean.getType() == 1 ? getString(R.string.brand_independent) : getString(R.string.brand_community));
                    // The value is shown after the xad label and a colon, so a value of 12 reads
                    // as the label followed by ": 12".
                    brand_xad.setText(getString(R.string.xad) + ": " + dataBean.getXad());
                }
            }
        }
    }

    protected BrandDetailsContract.Presenter newPresenter() {
        return new BrandDetailsPresenter(this, this);
    }
}
