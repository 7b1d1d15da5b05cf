/*
 * Shows a screen with a title, a back icon and a QR code image built from fixed text, at a size
 * scaled for the device. Clicks reach onClick through the view binding, and the back icon closes
 * the screen.
 */
package com.android.space.community.module.ui.acitivitys.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.util.TypedValue;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.librarys.base.base.MyBaseActivity;
import com.android.librarys.base.utils.QrCodeUtils;
import com.android.space.community.R;
import com.android.space.community.util.RapidCallGuard;
import com.chad.library.adapter.base.util.FitViewUtil;

public class XADINActivity extends MyBaseActivity {

    /**
     * Base size passed to FitViewUtil.scaleValue with the sp unit; initView overwrites it with the
     * scaled result.
     */
    private int qrCodeSize = 500;//二维码图片大小

    @BindView(R.id.iv_QR_code)
    ImageView iv_QR_code;

    @BindView(R.id.tv_account_name)
    TextView tv_account_name;//账号

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.iv_back_finish)
    ImageView iv_back_finish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xad_in);
        initView();
    }

    private void initView() {
        tv_title.setText(getString(R.string.xad_turn_in));
        tv_title.setVisibility(View.VISIBLE);
        iv_back_finish.setVisibility(View.VISIBLE);
        // The scaled value replaces the field before createQrCode runs, so the bitmap is built at
        // the scaled size.
        qrCodeSize = FitViewUtil.scaleValue(this, qrCodeSize, TypedValue.COMPLEX_UNIT_SP);
        iv_QR_code.setImageBitmap(QrCodeUtils.createQrCode("努力开发中!" , qrCodeSize));
    }

    @OnClick({R.id.btn_copy, R.id.iv_back_finish})
    public void onClick(View view) {
        // A click that RapidCallGuard reports as rapid for this view id is dropped before the
        // switch.
        if (RapidCallGuard.isRapidCall(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_finish:
                finish();
                break;
        }
    }
}
