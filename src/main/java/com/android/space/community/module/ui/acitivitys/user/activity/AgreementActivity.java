/*
 * Hosts a WebView that loads the agreement page, the privacy page or a token-bearing H5 page
 * chosen by the AboutFlag extra, and mirrors each page's title in the title bar. Setup also posts
 * a request for a share image path and shows a share icon; tapping it sets shareClicked and opens
 * a ShareDialog, and a MessageHolder arriving over EventBus in onShareEvent sends the image
 * through ShareHelper. ShareSDK then reports back to this activity as its PlatformActionListener,
 * which clears shareClicked and toasts the result. EventBus registration in onCreate is undone in
 * onDestroy, where the WebView is also torn down.
 */
package com.android.space.community.module.ui.acitivitys.user.activity;

import android.annotation.SuppressLint;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.android.librarys.base.base.MyBaseActivity;
import com.android.librarys.base.log.Logger;
import com.android.librarys.base.message.MessageHolder;
import com.android.librarys.base.utils.ObjectUtils;
import com.android.librarys.base.utils.ToastUtils;
import com.android.space.community.R;
import com.android.space.community.network.StringDialogCallback;
import com.android.space.community.share.ShareDialog;
import com.android.space.community.util.JsonUtil;
import com.android.space.community.util.ShareHelper;
import com.android.space.community.util.UserManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户协议
 */
public class AgreementActivity extends MyBaseActivity implements PlatformActionListener {

    @BindView(R.id.iv_back_finish)
    ImageView ivBackFinish;
    @BindView(R.id.tv_back_finish)
    TextView tvBackFinish;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.view_head_rl)
    RelativeLayout viewHeadRl;
    @BindView(R.id.agreement_web)
    WebView agreementWeb;

    /**
     * Loaded when AboutFlag is "1"; privacyUrl below is loaded for "2".
     */
    private String agreementUrl = "http://app.vendor.example/xy/index.html";
    private String privacyUrl = "http://app.vendor.example/ys/index.html";
    private String h5Url = "";

    private ShareDialog shareDialog;
    /**
     * Relative image path from the share request. It stays empty until that request succeeds, and
     * a share attempt before then only shows a failure toast.
     */
    private String shareImageUrl = "";
    /**
     * Set when the share icon is tapped and cleared by each share callback. onShareEvent acts only
     * while this is true, so dialog events on the bus are ignored unless this activity's share
     * button was tapped.
     */
    private boolean shareClicked = false;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        EventBus.getDefault().register(this);
        // Title-bar setup uses the bound views and installs the WebChromeClient, so it runs after
        // the layout is set.
        getStatusBarHeight();

        WebSettings webSetting = agreementWeb.getSettings();
        //设置WebView属性，能够执行JavaScript脚本
        webSetting.setJavaScriptEnabled(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setDefaultTextEncodingName("utf-8");
        webSetting.setDomStorageEnabled(true);
        //缓存
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        agreementWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                // Any SSL error cancels the load rather than going on with the page.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The default result keeps link navigation inside this WebView; the String
                // overload below covers older platform versions.
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        //根据AboutFlag加载对应的h5页面
        String s = getIntent().getStringExtra("AboutFlag");
        // AboutFlag must be a decimal string when present, because Integer.parseInt throws on
        // anything else. A missing value, or a number other than 1, 2 or 3, leaves the WebView
        // blank.
        if (ObjectUtils.isNotEmpty(s) && Integer.parseInt(s) == 1) {
            agreementWeb.loadUrl(agreementUrl);
        } else if (ObjectUtils.isNotEmpty(s) && Integer.parseInt(s) == 2) {
            agreementWeb.loadUrl(privacyUrl);
        } else if (ObjectUtils.isNotEmpty(s) && Integer.parseInt(s) == 3) {
            if (ObjectUtils.isNotEmpty(getIntent().getStringExtra("h5url"))) {
                h5Url = getIntent().getStringExtra("h5url");
                Logger.e("h5url", h5Url);
                Logger.e("h5url", h5Url.replace("?token=", ""));
                if (ObjectUtils.isNotEmpty(h5Url)) {
                    // A "?token=" marker already in the URL is removed before one carrying the
                    // current token is appended. For example, "page?token=" becomes "page?token="
                    // plus the token, with the marker only once.
                    agreementWeb.loadUrl(h5Url.replace("?token=", "") + "?token=" + UserManager.getInstance().getToken(this));
                }
            }
        }
    }

    private void getStatusBarHeight() {
        tvTitle.setVisibility(View.VISIBLE);
        ivBackFinish.setVisibility(View.VISIBLE);
        ivBackFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.ic_share);
        // The request starts here so the image path may be ready by the time the user taps share;
        // "url_img" is read from the response's "data" object.
        OkGo.<String>post("http://api.tk.vendor.example/worldcup/share?token=" + UserManager.getInstance().getToken(this)).execute(new StringDialogCallback(this, true) {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.e("分享链接", "" + response.body());
                String data = JsonUtil.getString(response.body(), "data");
                shareImageUrl = JsonUtil.getString(data, "url_img");
                Logger.e("分享链接", "" + shareImageUrl);
            }
        });
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before the dialog opens so that a later share event passes the
                // check in onShareEvent.
                shareClicked = true;
                showShareDialog();
            }
        });
        agreementWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Once a page title arrives, the share icon stays visible only for one specific
                // page title and is hidden for every other page, overriding the visibility set
                // above.
                if (title != null) {
                    tvTitle.setText(title);
                    tvTitle.setEllipsize(TextUtils.TruncateAt.END);
                    tvTitle.setSingleLine(true);
                    tvTitle.setMaxEms(12);
                    if (title.equals("猜胜负瓜分百万XAD")) {
                        ivRight.setVisibility(View.VISIBLE);
                    } else {
                        ivRight.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    // 显示分享对话框
    private void showShareDialog() {
        shareDialog = new ShareDialog();
        shareDialog.show(getSupportFragmentManager());
    }

    /**
     * Runs on the main thread for each MessageHolder posted on the default bus. Codes 10, 11 and
     * 12 share the image to WeChat, WeChat Moments and Weibo, and other codes do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareEvent(MessageHolder holder) {
        if (shareClicked) {
            int tag = holder.getCode();
            if (tag <= 12 || tag >= 10)
                if (tag == 10) {
                    if (ObjectUtils.isNotEmpty(shareImageUrl)) {
                        // The stored path is relative, so the API host is prefixed; this activity
                        // receives the outcome as the PlatformActionListener.
                        ShareHelper.shareImageUrlToWechat(this, "http://api.tk.vendor.example" + shareImageUrl, this);
                    } else {
                        ToastUtils.showToast(this, "获取图片失败", 2000);
                    }
                } else if (tag == 11) {
                    if (ObjectUtils.isNotEmpty(shareImageUrl)) {
                        ShareHelper.shareImageUrlToWechatMoments(this, "http://api.tk.vendor.example" + shareImageUrl, this);
                    } else {
                        ToastUtils.showToast(this, "获取图片失败", 2000);
                    }
                } else if (tag == 12) {
                    if (ObjectUtils.isNotEmpty(shareImageUrl)) {
                        ShareHelper.shareImageUrlToWeibo("http://api.tk.vendor.example" + shareImageUrl, this);
                    } else {
                        ToastUtils.showToast(this, "获取图片失败", 2000);
                    }
                }
        }
    }


    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // The flag reset and the toast run on the UI thread. onError and onCancel do the same, so
        // the next share needs a fresh tap on the icon.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                shareClicked = false;
                ToastUtils.showToast(AgreementActivity.this, "分享成功", 2000);
            }
        });
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                shareClicked = false;
                ToastUtils.showToast(AgreementActivity.this, "分享失败", 2000);
            }
        });
    }

    @Override
    public void onCancel(Platform platform, int i) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                shareClicked = false;
                ToastUtils.showToast(AgreementActivity.this, "分享取消", 2000);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus stops delivering to this finished
        // activity.
        EventBus.getDefault().unregister(this);
        agreementWeb.setWebChromeClient(null);
        agreementWeb.setWebViewClient(null);
        agreementWeb.getSettings().setJavaScriptEnabled(false);
        agreementWeb.clearCache(true);
        // Clients are detached, JavaScript is turned off and the cache is cleared first, because
        // the WebView can't be used after destroy.
        agreementWeb.destroy();
    }
}
