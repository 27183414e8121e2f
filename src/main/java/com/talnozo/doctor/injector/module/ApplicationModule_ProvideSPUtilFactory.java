/*
 * Dagger factory for BMSPUtil from ApplicationModule.provideSPUtil. Its only input is a Context
 * provider, which is resolved on each get(). The module result is checked for null, and other
 * factories in this package consume it through their providers.
 */
package com.talnozo.doctor.injector.module;

import android.content.Context;

import com.talnozo.doctor.util.BMSPUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSPUtilFactory implements Factory<BMSPUtil> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideSPUtilFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BMSPUtil get() {
    // A new call to the module happens on every get(), because this factory keeps no instance.
    return provideSPUtil(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideSPUtilFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideSPUtilFactory(module, contextProvider);
  }

  public static BMSPUtil provideSPUtil(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideSPUtil(context));
  }
}
