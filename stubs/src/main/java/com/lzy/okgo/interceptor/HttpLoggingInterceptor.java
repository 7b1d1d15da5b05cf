// Stand-in for OkGo's logging interceptor (com.lzy.okgo.interceptor.HttpLoggingInterceptor): logs
// each call to java.util.logging at the colour level, in as much detail as the print level asks.
package com.lzy.okgo.interceptor;

import java.io.IOException;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

public class HttpLoggingInterceptor implements Interceptor {

    public enum Level { NONE, BASIC, HEADERS, BODY }

    private final Logger logger;
    private volatile Level printLevel = Level.NONE;
    private java.util.logging.Level colorLevel = java.util.logging.Level.INFO;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level level) {
        printLevel = level;
    }

    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Level level = printLevel;
        if (level == Level.NONE) return chain.proceed(request);
        boolean headers = level == Level.HEADERS || level == Level.BODY;
        log("--> " + request.method() + ' ' + request.url());
        if (headers) log(request.headers().toString());
        if (level == Level.BODY && request.body() != null) {
            if (request.body() instanceof MultipartBody) {
                log("(multipart body omitted)");
            } else {
                Buffer buffer = new Buffer();
                request.body().writeTo(buffer);
                // Any non-multipart body is logged as UTF-8 text; the library prints only bodies
                // it judges to be plain text.
                log(buffer.readUtf8());
            }
        }
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            log("<-- HTTP FAILED: " + e);
            throw e;
        }
        log("<-- " + response.code() + ' ' + response.message() + ' ' + request.url() + " (" + (System.nanoTime() - start) / 1000000 + "ms)");
        if (headers) log(response.headers().toString());
        // The same holds for the response: every body is buffered and logged whatever its type.
        if (level == Level.BODY) log(response.peekBody(Long.MAX_VALUE).string());
        return response;
    }

    private void log(String message) {
        logger.log(colorLevel, message);
    }
}
