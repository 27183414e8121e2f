/*
 * Implements BMAuthorityGoodAtComponent by taking the shared utility, user storage and common API
 * from the ApplicationComponent given to the builder. inject sets the two base-activity fields
 * first and then a newly built presenter. If the application component returns null for any of
 * these values, an exception is thrown instead of injecting null.
 */
package com.talnozo.doctor.ui.doctor.authority.goodat;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMAuthorityGoodAtComponent implements BMAuthorityGoodAtComponent {
  private final DaggerBMAuthorityGoodAtComponent bMAuthorityGoodAtComponent = this;

  private final ApplicationComponent applicationComponent;

  private DaggerBMAuthorityGoodAtComponent(ApplicationComponent applicationComponent) {

    this.applicationComponent = applicationComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new presenter is created on every call, so each injected activity gets its own instance.
   */
  private BMAuthorityGoodAtPresenter bMAuthorityGoodAtPresenter() {
    return new BMAuthorityGoodAtPresenter(
        Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()));
  }

  @Override
  public void inject(BMAuthorityGoodAtActivity activity) {
    injectBMAuthorityGoodAtActivity(activity);
  }

  private BMAuthorityGoodAtActivity injectBMAuthorityGoodAtActivity(
      BMAuthorityGoodAtActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(
        instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(
        instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMAuthorityGoodAtActivity_MembersInjector.injectMPresenter(instance, bMAuthorityGoodAtPresenter());
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * The module is only checked for null and is not kept, because this component draws nothing
     * from it.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public BMAuthorityGoodAtComponent build() {
      // This throws if applicationComponent(...) was never called, since every injected value
      // comes from it.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMAuthorityGoodAtComponent(applicationComponent);
    }
  }
}
