/*
 * Posts through OkGo to a localhost port expected to refuse the connection, using a
 * DialogJsonCallback built with a null first argument and false. The body and the exception it
 * receives land in atomic fields; after TestSupport.settle, success must not have run and the
 * error must be a ConnectException.
 */
package com.android.space.community.api.impl;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.space.community.TestSupport;
import com.android.space.community.module.entity.VersionEneity;
import com.android.space.community.network.DialogJsonCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import java.net.ConnectException;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The network layer: a failed request reaches the app's own callback as an error. */
@RunWith(RobolectricTestRunner.class)
public class HomeApiTest {
    private final AtomicReference<VersionEneity> body = new AtomicReference<>();
    private final AtomicReference<Throwable> error = new AtomicReference<>();
    private final DialogJsonCallback<VersionEneity> callback = new DialogJsonCallback<VersionEneity>(null, false) {
        @Override
        public void onSuccess(Response<VersionEneity> response) {
            body.set(response.body());
        }

        @Override
        public void onError(Response<VersionEneity> response) {
            // The base onError runs first, so its own handling is exercised with the null first
            // argument before the exception is recorded.
            super.onError(response);
            error.set(response.getException());
        }
    };

    @Test
    public void refusedConnectionEndsInOnError() {
        OkGo.<VersionEneity>post("http://localhost:9/index/version").execute(callback);
        TestSupport.settle();
        assertNull(body.get());
        assertTrue(String.valueOf(error.get()), error.get() instanceof ConnectException);
    }
}
