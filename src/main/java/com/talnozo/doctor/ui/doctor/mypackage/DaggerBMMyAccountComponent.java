/*
 * Builds the account screen's injector from an application component. The Builder collects that
 * component, and build checks that it was given. bm_inject then sets the activity's base-class
 * fields from the application component and sets its presenter to a newly built
 * BMMyAccountPresenter.
 */
package com.talnozo.doctor.ui.doctor.mypackage;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMMyAccountComponent implements BMMyAccountComponent {
  private final ApplicationComponent applicationComponent;

  private final DaggerBMMyAccountComponent bMMyAccountComponent = this;

  private DaggerBMMyAccountComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private BMMyAccountPresenter bMMyAccountPresenter() {
    // Builds a new presenter on each injection, taking BMCommonApi from the application component;
    // a null from the component throws instead of being injected.
    return new BMMyAccountPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()));
  }

  @Override
  public void bm_inject(BMMyAccountActivity activity) {
    injectBMMyAccountActivity(activity);
  }

  @SuppressWarnings("unchecked")
  private BMMyAccountActivity injectBMMyAccountActivity(BMMyAccountActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMMyAccountActivity_MembersInjector.injectMPresenter(instance, bMMyAccountPresenter());
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public BMMyAccountComponent build() {
      // Throws if applicationComponent was never set, so it must be called on the builder before
      // build.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMMyAccountComponent(applicationComponent);
    }
  }
}
