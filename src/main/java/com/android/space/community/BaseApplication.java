/*
 * Sets up app-wide state once at process start. onCreate runs its steps in a fixed order: it
 * publishes this object through a static field, applies a ScreenAdapter, configures OkGo's shared
 * HTTP client, then initializes MobSDK. Other code reaches the application via getInstance, and
 * reaches a User through the static currentUser.
 */
package com.android.space.community;

import android.content.pm.ApplicationInfo;
import android.support.v7.app.AppCompatActivity;

import com.android.librarys.base.application.MyApplication;
import com.android.librarys.base.screen.ScreenAdapter;
import com.android.space.community.module.db.Kongdb;
import com.android.space.community.module.entity.user.User;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.DBCookieStore;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.mob.MobSDK;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

public class BaseApplication extends MyApplication {

    public static BaseApplication instance;
    private List<AppCompatActivity> activityStack;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this assignment has run.
        instance = this;
        new ScreenAdapter(this, 720.0F, 1280).apply();
        initOkGo();
        initMobSdk();
        initPlugins();
    }

    private void initPlugins() {
    }

    private void initMobSdk() {
        MobSDK.init(this);
    }

	private void initOkGo() {
		HttpHeaders headers = new HttpHeaders();
		HttpParams params = new HttpParams();
		OkHttpClient.Builder builder = new OkHttpClient.Builder();
		HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
		loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
		loggingInterceptor.setColorLevel(Level.INFO);
		// Full request and response bodies are logged only when the installed app is marked
		// debuggable. That flag is read at runtime from ApplicationInfo.
		if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
			builder.addInterceptor(loggingInterceptor);
		}
		// The read, write and connect timeouts are each 60000 ms, that is 60 seconds.
		builder.readTimeout(60000L, TimeUnit.MILLISECONDS);
		builder.writeTimeout(60000L, TimeUnit.MILLISECONDS);
		builder.connectTimeout(60000L, TimeUnit.MILLISECONDS);
		// DBCookieStore keeps cookies in a database, so they survive app restarts and are sent
		// again on later requests.
		builder.cookieJar(new CookieJarImpl(new DBCookieStore(this)));
		// Requests not cached by default; cache time -1 keeps stored answers forever. Failed
		// requests get up to 3 retries. The common headers and params are empty.
		OkGo.getInstance()
				.init(this)
				.setOkHttpClient(builder.build())
				.setCacheMode(CacheMode.NO_CACHE)
				.setCacheTime(-1L)
				.setRetryCount(3)
				.addCommonHeaders(headers)
				.addCommonParams(params);
	}


    /**
     * Starts as null and is never set in this class. Any code may replace it, so readers must
     * handle null.
     */
    public static User currentUser = null;
    private static Kongdb database;
}
