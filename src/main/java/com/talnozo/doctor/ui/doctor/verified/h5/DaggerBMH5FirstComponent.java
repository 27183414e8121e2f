/*
 * Wires BMH5FirstActivity from an ApplicationComponent. The Builder requires that component, and
 * bm_inject then pulls each dependency from it and writes them into the activity through the
 * member-injector setters. Nothing is cached here, so every injection builds a new
 * BMH5FirstPresenter and queries the application component again. A null returned by any
 * application-component getter stops injection with a NullPointerException.
 */
package com.talnozo.doctor.ui.doctor.verified.h5;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMH5FirstComponent implements BMH5FirstComponent {
  private final ApplicationComponent applicationComponent;

  private final DaggerBMH5FirstComponent bMH5FirstComponent = this;

  private DaggerBMH5FirstComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Called once per injection; the presenter gets the common API, bus and user storage in that
   * order, each checked for null.
   */
  private BMH5FirstPresenter bMH5FirstPresenter() {
    return new BMH5FirstPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBus()), Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
  }

  @Override
  public void bm_inject(BMH5FirstActivity activity) {
    injectBMH5FirstActivity(activity);
  }

  private BMH5FirstActivity injectBMH5FirstActivity(BMH5FirstActivity instance) {
    // Base activity fields are set first, then the presenter, then the activity's own user storage
    // field, which receives its own getUserStorage call.
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMH5FirstActivity_MembersInjector.injectMPresenter(instance, bMH5FirstPresenter());
    BMH5FirstActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // Only rejects null; the module is not stored because no binding here comes from it.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public BMH5FirstComponent build() {
      // Throws IllegalStateException when applicationComponent was never called, so build cannot
      // return a component without its source of dependencies.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMH5FirstComponent(applicationComponent);
    }
  }
}
