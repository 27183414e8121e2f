/*
 * Dagger factory for BMUserStorage from ApplicationModule.provideUserStorage. It needs a Context
 * and a BMSPUtil, each pulled from its provider on every get(). Since the request-helper and API
 * factories both depend on user storage, this factory sits in the middle of that chain.
 */
package com.talnozo.doctor.injector.module;

import android.content.Context;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideUserStorageFactory implements Factory<BMUserStorage> {
  private final ApplicationModule module;

  private final Provider<Context> mContextProvider;

  private final Provider<BMSPUtil> spUtilProvider;

  public ApplicationModule_ProvideUserStorageFactory(
      ApplicationModule module,
      Provider<Context> mContextProvider,
      Provider<BMSPUtil> spUtilProvider) {
    this.module = module;
    this.mContextProvider = mContextProvider;
    this.spUtilProvider = spUtilProvider;
  }

  @Override
  public BMUserStorage get() {
    // Context is resolved before BMSPUtil, following the module parameter order, and both are
    // resolved before the module method runs.
    return provideUserStorage(module, mContextProvider.get(), spUtilProvider.get());
  }

  public static ApplicationModule_ProvideUserStorageFactory create(
      ApplicationModule module,
      Provider<Context> mContextProvider,
      Provider<BMSPUtil> spUtilProvider) {
    return new ApplicationModule_ProvideUserStorageFactory(
        module, mContextProvider, spUtilProvider);
  }

  public static BMUserStorage provideUserStorage(
      ApplicationModule instance, Context context, BMSPUtil spUtil) {
    // A null from the module becomes a NullPointerException here rather than reaching injected
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.provideUserStorage(context, spUtil));
  }
}
