/*
 * Parses an OkHttp response body into T with Gson as part of OkGo's callback flow. The target type
 * comes from the Type or Class passed to a constructor. With the no-argument constructor, it comes
 * from the subclass's generic type argument instead.
 */
package com.android.space.community.network;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class JsonCallback<T> extends AbsCallback<T> {
    private Type type;
    private Class<T> clazz;

    public JsonCallback() {
    }

    public JsonCallback(Type type) {
        this.type = type;
    }

    public JsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
    }
    @Override
    public T convertResponse(Response response) {
        T data = null;
        if (type == null) {
            if (clazz == null) {
                // derive the target type from the subclass's generic argument
                Type genType = getClass().getGenericSuperclass();
                // This needs a subclass declared with a concrete argument, such as an anonymous
                // new DialogJsonCallback<User>(...){}. getGenericSuperclass then yields
                // DialogJsonCallback<User>, and index 0 is User.
                type = ((ParameterizedType) genType).getActualTypeArguments()[0];
            }
        }
        ResponseBody body = response.body();
        if (body != null) {
            Gson gson = new Gson();
            JsonReader jsonReader = new JsonReader(body.charStream());
            // The constructors set at most one of type and clazz, and the derivation above fills
            // type only when both are null. So only one of these two parses runs. A null body
            // returns null.
            if (type != null) data = gson.fromJson(jsonReader, type);
            if (clazz != null) data = gson.fromJson(jsonReader, clazz);
        }
        return data;
    }
}
