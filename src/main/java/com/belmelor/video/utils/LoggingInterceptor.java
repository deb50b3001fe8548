/*
 * OkHttp interceptor that passes every call to an HttpLoggingInterceptor. setLevel maps its own
 * Level to the library's Level by constant name, so the two enums must keep matching names or
 * valueOf throws. setLevel returns this so calls can be chained.
 */
package com.belmelor.video.utils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class LoggingInterceptor implements Interceptor {
    public enum Level { NONE, BASIC, HEADERS, BODY }

    private final HttpLoggingInterceptor logger = new HttpLoggingInterceptor();

    public LoggingInterceptor setLevel(Level level) {
        logger.setLevel(HttpLoggingInterceptor.Level.valueOf(level.name()));
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return logger.intercept(chain);
    }
}
