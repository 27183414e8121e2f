/*
 * Dagger factory for ApiModule.providesCookieApi. The constructor or create() stores the module
 * and five providers, and each get() pulls one value from every provider in the module method's
 * parameter order. It then delegates to the static providesCookieApi, which calls the module and
 * rejects a null result. No instance is kept here, so any reuse has to come from the component
 * that holds this factory.
 */
package com.talnozo.doctor.injector.module;

import android.content.Context;

import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.retrofit.BMRequestHelper;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Fields are final and set once, so one factory always resolves through the same module and
 * providers.
 */
public final class ApiModule_ProvidesCookieApiFactory implements Factory<BMCommonApi> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<BMRequestHelper> requestHelperProvider;

  private final Provider<BMUserStorage> userStorageProvider;

  private final Provider<BMSPUtil> spUtilProvider;

  public ApiModule_ProvidesCookieApiFactory(
      ApiModule module,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BMRequestHelper> requestHelperProvider,
      Provider<BMUserStorage> userStorageProvider,
      Provider<BMSPUtil> spUtilProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.requestHelperProvider = requestHelperProvider;
    this.userStorageProvider = userStorageProvider;
    this.spUtilProvider = spUtilProvider;
  }

  @Override
  public BMCommonApi get() {
    // Providers are asked for values only at call time, not at construction, so dependencies are
    // resolved lazily on each get().
    return providesCookieApi(
        module,
        contextProvider.get(),
        okHttpClientProvider.get(),
        requestHelperProvider.get(),
        userStorageProvider.get(),
        spUtilProvider.get());
  }

  /**
   * Static constructor alternative; it does the same wiring as the public constructor.
   */
  public static ApiModule_ProvidesCookieApiFactory create(
      ApiModule module,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BMRequestHelper> requestHelperProvider,
      Provider<BMUserStorage> userStorageProvider,
      Provider<BMSPUtil> spUtilProvider) {
    return new ApiModule_ProvidesCookieApiFactory(
        module,
        contextProvider,
        okHttpClientProvider,
        requestHelperProvider,
        userStorageProvider,
        spUtilProvider);
  }

  /**
   * Static path that lets callers invoke the module method directly with already-resolved
   * arguments, skipping the providers.
   */
  public static BMCommonApi providesCookieApi(
      ApiModule instance,
      Context context,
      OkHttpClient okHttpClient,
      BMRequestHelper requestHelper,
      BMUserStorage userStorage,
      BMSPUtil spUtil) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, because a
    // @Provides method may not return null unless marked @Nullable.
    return Preconditions.checkNotNullFromProvides(
        instance.providesCookieApi(context, okHttpClient, requestHelper, userStorage, spUtil));
  }
}
