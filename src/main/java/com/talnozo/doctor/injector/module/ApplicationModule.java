/*
 * Dagger module that supplies one application-scoped instance of each shared object: the
 * application Context saved at construction, an event bus, the API HTTP client, the preferences
 * helper, user storage and the request helper. Providers take earlier results as parameters, so
 * the graph builds the Context first, then BMSPUtil, then BMUserStorage, then BMRequestHelper. The
 * API client runs every request through ConfiguredHostInterceptor, which moves it onto the scheme,
 * host and port of BMConstants.getBaseUrl().
 */
package com.talnozo.doctor.injector.module;

import android.content.Context;

import com.squareup.otto.Bus;
import com.talnozo.doctor.BMConstants;
import com.talnozo.doctor.components.retrofit.BMRequestHelper;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.injector.PerApp;
import com.talnozo.doctor.util.BMSPUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;

import dagger.Module;
import dagger.Provides;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 根模块：提供 Application 级别的单例（Context、事件总线、网络客户端、本地存储、请求头参数）
 */
@Module
public class ApplicationModule {

    private final Context mContext;

    public ApplicationModule(Context context) {
        // Keeping the application Context instead of the passed one means an Activity handed in
        // here is not held for the life of the app.
        this.mContext = context.getApplicationContext();
    }

    @PerApp
    @Provides
    public Context provideApplicationContext() {
        return mContext;
    }

    @PerApp
    @Provides
    public Bus provideBusEvent() {
        return new Bus();
    }

    /**
     * 接口使用的 OkHttpClient
     *
     * Every request it sends goes to the configured backend host (BMConstants.BASE_URL): the few
     * absolute URLs of the service (Baidu OCR, error upload) keep their path and query but are sent
     * to that host, so the app talks to one configured address only.
     */
    @PerApp
    @Provides
    @Named("api")
    public OkHttpClient provideApiOkHttpClient(Context context) {
        // Timeouts are 15 seconds to connect and 30 seconds each for reading and writing a single
        // request.
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new ConfiguredHostInterceptor())
                .build();
    }

    @PerApp
    @Provides
    public BMSPUtil provideSPUtil(Context context) {
        return new BMSPUtil(context);
    }

    @PerApp
    @Provides
    public BMUserStorage provideUserStorage(Context mContext, BMSPUtil spUtil) {
        return new BMUserStorage(mContext, spUtil);
    }

    @PerApp
    @Provides
    public BMRequestHelper provideRequestHelper(Context mContext, BMUserStorage mUserStorage) {
        return new BMRequestHelper(mContext, mUserStorage);
    }

    /**
     * Sends a request for another host to the configured backend host, keeping path and query.
     */
    static final class ConfiguredHostInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // The base URL is parsed on every request, so a change to BMConstants.getBaseUrl()
            // applies from the next call; HttpUrl.get throws IllegalArgumentException if it is not
            // a valid http or https URL.
            HttpUrl base = HttpUrl.get(BMConstants.getBaseUrl());
            HttpUrl url = request.url();
            // Ports are compared as HttpUrl resolves them, so a URL with the scheme's default port
            // written out counts as the same origin and passes through unchanged.
            if (url.scheme().equals(base.scheme()) && url.host().equals(base.host()) && url.port() == base.port()) {
                return chain.proceed(request);
            }
            // Only scheme, host and port are replaced: a request for another host with path /a and
            // query b=1 still asks for /a?b=1, and request.newBuilder() keeps its method, headers
            // and body.
            HttpUrl target = url.newBuilder()
                    .scheme(base.scheme())
                    .host(base.host())
                    .port(base.port())
                    .build();
            return chain.proceed(request.newBuilder().url(target).build());
        }
    }
}
