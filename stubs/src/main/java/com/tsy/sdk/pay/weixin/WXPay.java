package com.tsy.sdk.pay.weixin;

import android.content.Context;

// Stand-in for the tsy pay SDK's WeChat Pay: no WeChat client here, so doPay answers unpaid through
// onError(1) (not installed); only a test's own setPaid(true) makes it answer onSuccess.
public class WXPay {

    private static WXPay instance;
    private static boolean paid;

    public static void init(Context context, String appId) {
        instance = new WXPay();
    }

    public static WXPay getInstance() {
        return instance;
    }

    public static void setPaid(boolean answerPaid) {
        paid = answerPaid;
    }

    public void doPay(String payParam, WXPayResultCallBack callback) {
        if (paid) {
            callback.onSuccess();
        } else {
            callback.onError(1);
        }
    }

    public interface WXPayResultCallBack {
        void onSuccess();

        void onError(int error_code);

        void onCancel();
    }
}
