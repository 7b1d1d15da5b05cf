package com.android.space.community;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import backend.BackendServer;
import com.android.librarys.base.utils.PreferenceUtils;
import com.lzy.okgo.OkGo;
import java.util.concurrent.atomic.AtomicInteger;
import okhttp3.Dispatcher;
import org.robolectric.RuntimeEnvironment;

/** What the job tests share: the backend stand-in, a signed-in user, and waiting for requests. */
public final class TestSupport {
    private static final AtomicInteger PHONES = new AtomicInteger();

    private TestSupport() {}

    /** A phone number no other test has used in this run. */
    public static String newPhone() {
        return String.format("139%08d", (System.nanoTime() / 1000 + PHONES.incrementAndGet()) % 100000000);
    }

    /** Starts the backend, creates an account and keeps its token where the app keeps it. */
    public static String signIn(String phone) {
        BackendServer.start();
        String token = BackendServer.addUser(phone, "abc123", "用户" + phone.substring(7));
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "pre_user_token", token);
        return token;
    }

    /** Runs the main looper until no request is in flight and nothing is left to deliver. */
    public static void settle() {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
            if (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0
                    && shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("requests still running after 15 s");
    }
}
