/*
 * Posts to three order endpoints and delivers the raw response body as a string through
 * StringDialogCallback, leaving parsing to the caller. Each call sends every map entry as a form
 * field via params(map), so the token travels both in the query string and in the form. All three
 * send nothing when the token is empty.
 */
package com.android.space.community.api.impl;

import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.utils.ObjectUtils;
import com.android.space.community.network.StringDialogCallback;
import com.android.space.community.contract.TextRequestContract;
import com.lzy.okgo.OkGo;

import java.util.Map;

public class OrderPayApi implements TextRequestContract.Model {
    @Override
    public void requestCode(Map<String, String> map, StringDialogCallback callback, BasePresenter basePresenter) {
        // Token gate shared by all three methods; when it fails, no request is made and the
        // callback stays silent.
        if (ObjectUtils.isNotEmpty(map.get("token"))) {
            // params(map) forwards the whole map, so any extra keys the caller puts in it are sent
            // to the server too.
            OkGo.<String>post("http://backend.example/order/pay?token=" + map.get("token"))
                    .params(map)
                    .tag(this)
                    .execute(callback);
        }
    }

    @Override
    public void requestSubmit(Map<String, String> map, StringDialogCallback callback, BasePresenter basePresenter) {
        if (ObjectUtils.isNotEmpty(map.get("token"))) {
            OkGo.<String>post("http://backend.example/order/alipay?token=" + map.get("token"))
                    .params(map)
                    .tag(this)
                    .execute(callback);
        }
    }

    @Override
    public void requestForm(Map<String, String> map, StringDialogCallback callback, BasePresenter basePresenter) {
        if (ObjectUtils.isNotEmpty(map.get("token"))) {
            OkGo.<String>post("http://backend.example/order/verifywechat?token=" + map.get("token"))
                    .params(map)
                    .tag(this)
                    .execute(callback);
        }
    }
}
