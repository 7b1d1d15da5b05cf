package com.tsy.sdk.pay.alipay;

import android.content.Context;

// Stand-in for the tsy pay SDK's Alipay: no payment can be made here, so toPay answers unpaid
// through onCancel; only a test's own setPaid(true) makes it answer onSuccess.
public class Alipay {

    private static boolean paid;
    private final AlipayResultCallBack callback;

    public Alipay(Context context, String orderInfo, AlipayResultCallBack callback) {
        this.callback = callback;
    }

    public static void setPaid(boolean answerPaid) {
        paid = answerPaid;
    }

    public void toPay() {
        if (paid) {
            callback.onSuccess();
        } else {
            callback.onCancel();
        }
    }

    public interface AlipayResultCallBack {
        void onSuccess();

        void onDealing();

        void onError(int error_code);

        void onCancel();
    }
}
