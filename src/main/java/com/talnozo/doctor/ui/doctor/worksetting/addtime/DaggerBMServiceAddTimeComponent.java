/*
 * Dagger component for the add-time screen, built on an ApplicationComponent. The builder must
 * receive that component before build is called. bm_inject then fills the activity's base
 * shared-preference and user-storage fields and then its presenter, taking each value from the
 * application component.
 */
package com.talnozo.doctor.ui.doctor.worksetting.addtime;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMServiceAddTimeComponent implements BMServiceAddTimeComponent {
  private final DaggerBMServiceAddTimeComponent bMServiceAddTimeComponent = this;

  private final ApplicationComponent applicationComponent;

  private DaggerBMServiceAddTimeComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new presenter on each injection, because no scoped provider caches it.
   */
  private BMServiceAddTimePresenter bMServiceAddTimePresenter() {
    // checkNotNullFromComponent throws NullPointerException if the application component returns
    // null for the API.
    return new BMServiceAddTimePresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()));
  }

  @Override
  public void bm_inject(BMServiceAddTimeActivity activity) {
    injectBMServiceAddTimeActivity(activity);
  }

  /**
   * The base-class fields are injected before the presenter.
   */
  private BMServiceAddTimeActivity injectBMServiceAddTimeActivity(
      BMServiceAddTimeActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMServiceAddTimeActivity_MembersInjector.injectMPresenter(instance, bMServiceAddTimePresenter());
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

    public BMServiceAddTimeComponent build() {
      // Throws IllegalStateException when applicationComponent was never supplied, so the failure
      // shows at build rather than at injection.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMServiceAddTimeComponent(applicationComponent);
    }
  }
}
