// Stand-in for OkGo's request builder (com.lzy.okgo.request.base.Request): collects params, sends
// the call through OkGo's OkHttpClient and hands the outcome to the callback on the main thread.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.db.CacheManager;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Protocol;
import okhttp3.ResponseBody;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final HttpParams params = new HttpParams();
    private Object tag;
    private String cacheKey;
    private CacheMode cacheMode = OkGo.getInstance().getCacheMode();

    public Request(String url) {
        this.url = url;
        params.put(OkGo.getInstance().getCommonParams());
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R params(Map<String, String> map) {
        for (Map.Entry<String, String> entry : map.entrySet()) params.put(entry.getKey(), entry.getValue());
        return (R) this;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, int value) {
        params.put(key, String.valueOf(value));
        return (R) this;
    }

    public R cacheKey(String key) {
        cacheKey = key;
        return (R) this;
    }

    public R cacheMode(CacheMode mode) {
        cacheMode = mode;
        return (R) this;
    }

    /** Url, method and body of the call. */
    protected abstract okhttp3.Request.Builder generateRequest();

    public void execute(final AbsCallback<T> callback) {
        callback.onStart(this);
        okhttp3.Request.Builder builder = generateRequest().tag(tag);
        for (Map.Entry<String, String> header : OkGo.getInstance().getCommonHeaders().headersMap.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        final okhttp3.Request request = builder.build();
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            private int retried;

            @Override
            public void onFailure(Call call, IOException e) {
                // Any IOException is retried up to the retry count, each time on a fresh clone;
                // the library retries only socket timeouts.
                if (retried++ < OkGo.getInstance().getRetryCount()) call.clone().enqueue(this);
                else failed(callback, request, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                try {
                    // Every status outside 200 to 299 is an error here, whereas the library fails
                    // only 404 and 5xx and passes other codes to convertResponse.
                    if (!raw.isSuccessful()) {
                        raw.close();
                        throw new IOException("HTTP " + raw.code() + " " + raw.message());
                    }
                    byte[] bytes = raw.body().bytes();
                    T body = callback.convertResponse(raw.newBuilder().body(ResponseBody.create(raw.body().contentType(), bytes)).build());
                    // Nothing is cached without an explicit cacheKey; the library falls back to
                    // the url with its params as the key.
                    if (cacheMode == CacheMode.REQUEST_FAILED_READ_CACHE && cacheKey != null) CacheManager.put(cacheKey, bytes);
                    deliver(callback, Response.success(body), false);
                } catch (Throwable t) {
                    failed(callback, request, t);
                }
            }
        });
    }

    private void failed(AbsCallback<T> callback, okhttp3.Request request, Throwable error) {
        byte[] cached = cacheMode == CacheMode.REQUEST_FAILED_READ_CACHE && cacheKey != null ? CacheManager.get(cacheKey) : null;
        if (cached != null) {
            try {
                T body = callback.convertResponse(new okhttp3.Response.Builder().request(request).protocol(Protocol.HTTP_1_1)
                        .code(200).message("OK").body(ResponseBody.create(null, cached)).build());
                deliver(callback, Response.success(body), true);
                return;
            } catch (Throwable t) {
                error = t;
            }
        }
        deliver(callback, Response.<T>error(error), false);
    }

    private void deliver(final AbsCallback<T> callback, final Response<T> response, final boolean fromCache) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (response.getException() != null) callback.onError(response);
                else if (fromCache) callback.onCacheSuccess(response);
                else callback.onSuccess(response);
                callback.onFinish();
            }
        });
    }
}
