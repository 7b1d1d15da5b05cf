package com.android.space.community.api.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import backend.BackendServer;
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

/** The network layer: a request through an Api class, parsed by the app's own callback. */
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
            super.onError(response);
            error.set(response.getException());
        }
    };

    @Test
    public void versionCheckIsParsedIntoItsEntity() {
        BackendServer.start();
        new HomeApi().fetchVersion(1, callback, null);
        TestSupport.settle();
        assertEquals(1, body.get().getMsg());
        assertEquals(1, body.get().getData().getUpdate());
        assertEquals("2.0.3", body.get().getData().getVersion_num());
    }

    @Test
    public void refusedConnectionEndsInOnError() {
        OkGo.<VersionEneity>post("http://localhost:9/index/version").execute(callback);
        TestSupport.settle();
        assertNull(body.get());
        assertTrue(String.valueOf(error.get()), error.get() instanceof ConnectException);
    }
}
