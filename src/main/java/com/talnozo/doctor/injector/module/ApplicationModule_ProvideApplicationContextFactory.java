/*
 * Dagger factory that returns the module's application Context; it takes no provider, so get()
 * just calls provideApplicationContext, which rejects a null result with a NullPointerException.
 */
package com.talnozo.doctor.injector.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the application Context; it has no dependencies, so it is the root every other
 * application binding starts from.
 */
public final class ApplicationModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApplicationContextFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideApplicationContext(module);
  }

  public static ApplicationModule_ProvideApplicationContextFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideApplicationContextFactory(module);
  }

  /**
   * Throws a NullPointerException if the module returns null.
   */
  public static Context provideApplicationContext(ApplicationModule instance) {
    // The module stores getApplicationContext() once at construction, so every call returns that
    // same object.
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationContext());
  }
}
