/*
 * Dagger factory for the named "api" OkHttpClient: get() pulls a Context from its provider and
 * hands it with the module to the static provideApiOkHttpClient, which turns a null result from
 * the module into a NullPointerException.
 */
package com.talnozo.doctor.injector.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Factory for the @Named("api") OkHttpClient that the API module builds its Retrofit service on.
 */
public final class ApplicationModule_ProvideApiOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideApiOkHttpClientFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // Nothing in this class caches, so every get() calls the module again and builds a new client.
    return provideApiOkHttpClient(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideApiOkHttpClientFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideApiOkHttpClientFactory(module, contextProvider);
  }

  /**
   * Throws a NullPointerException if the module returns null.
   */
  public static OkHttpClient provideApiOkHttpClient(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiOkHttpClient(context));
  }
}
