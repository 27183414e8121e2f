/*
 * Dagger component that injects BMCodeOneLoginActivity using bindings exposed by the application
 * component. bm_inject sets the base-activity fields first and then a presenter built anew on each
 * injection from the application component's API, bus and user storage. Nothing is cached here, so
 * each injected activity receives its own presenter. The Builder requires an application component
 * before build, and it only null-checks an ActivityModule without keeping it.
 */
package com.talnozo.doctor.ui.doctor.login;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMCodeOneLoginComponent implements BMCodeOneLoginComponent {
  private final ApplicationComponent applicationComponent;

  private final DaggerBMCodeOneLoginComponent bMCodeOneLoginComponent = this;

  private DaggerBMCodeOneLoginComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private BMCodeOneLoginPresenter bMCodeOneLoginPresenter() {
    // checkNotNullFromComponent fails at once if the application component returns null for any of
    // the three bindings.
    return new BMCodeOneLoginPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBus()), Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
  }

  @Override
  public void bm_inject(BMCodeOneLoginActivity bmCodeOneLoginActivity) {
    injectBMCodeOneLoginActivity(bmCodeOneLoginActivity);
  }

  private BMCodeOneLoginActivity injectBMCodeOneLoginActivity(
      BMCodeOneLoginActivity instance) {
    // The SP utility and user storage are taken from the application component on every injection.
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMCodeOneLoginActivity_MembersInjector.injectMPresenter(instance, bMCodeOneLoginPresenter());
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

    public BMCodeOneLoginComponent build() {
      // Throws IllegalStateException if applicationComponent was never set on this builder.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMCodeOneLoginComponent(applicationComponent);
    }
  }
}
