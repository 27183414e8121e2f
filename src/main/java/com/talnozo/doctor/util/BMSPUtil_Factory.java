/*
 * Dagger factory that builds a new BMSPUtil from the Context supplied by an injected Provider.
 */
package com.talnozo.doctor.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMSPUtil_Factory implements Factory<BMSPUtil> {
  private final Provider<Context> contextProvider;

  public BMSPUtil_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BMSPUtil get() {
    // Asks the provider on every get, so each call yields a fresh BMSPUtil rather than a cached
    // one.
    return newInstance(contextProvider.get());
  }

  public static BMSPUtil_Factory create(Provider<Context> contextProvider) {
    return new BMSPUtil_Factory(contextProvider);
  }

  public static BMSPUtil newInstance(Context context) {
    return new BMSPUtil(context);
  }
}
