/*
 * Dagger factory for BMRequestHelper from ApplicationModule.provideRequestHelper. It stores a
 * Context provider and a BMUserStorage provider and resolves both on every get(). Because user
 * storage is itself provided, requesting a helper also triggers resolution of storage and its own
 * BMSPUtil dependency.
 */
package com.talnozo.doctor.injector.module;

import android.content.Context;

import com.talnozo.doctor.components.retrofit.BMRequestHelper;
import com.talnozo.doctor.components.storage.BMUserStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideRequestHelperFactory
    implements Factory<BMRequestHelper> {
  private final ApplicationModule module;

  private final Provider<Context> mContextProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  public ApplicationModule_ProvideRequestHelperFactory(
      ApplicationModule module,
      Provider<Context> mContextProvider,
      Provider<BMUserStorage> mUserStorageProvider) {
    this.module = module;
    this.mContextProvider = mContextProvider;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  @Override
  public BMRequestHelper get() {
    // Context is fetched before user storage, matching the module method's parameter order, and
    // both are fetched before the module is invoked.
    return provideRequestHelper(module, mContextProvider.get(), mUserStorageProvider.get());
  }

  public static ApplicationModule_ProvideRequestHelperFactory create(
      ApplicationModule module,
      Provider<Context> mContextProvider,
      Provider<BMUserStorage> mUserStorageProvider) {
    return new ApplicationModule_ProvideRequestHelperFactory(
        module, mContextProvider, mUserStorageProvider);
  }

  public static BMRequestHelper provideRequestHelper(
      ApplicationModule instance, Context context, BMUserStorage userStorage) {
    // Throws a NullPointerException if provideRequestHelper returns null, since @Provides results
    // must be non-null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideRequestHelper(context, userStorage));
  }
}
