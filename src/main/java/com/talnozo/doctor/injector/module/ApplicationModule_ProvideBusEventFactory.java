/*
 * Dagger factory for the Otto Bus from ApplicationModule.provideBusEvent. It has no dependencies,
 * so get() calls the module method and fails fast on a null result.
 */
package com.talnozo.doctor.injector.module;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideBusEventFactory implements Factory<Bus> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideBusEventFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Bus get() {
    // Each call reaches the module again, and this factory caches nothing.
    return provideBusEvent(module);
  }

  public static ApplicationModule_ProvideBusEventFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideBusEventFactory(module);
  }

  public static Bus provideBusEvent(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBusEvent());
  }
}
