/*
 * Wires BMH5SecondActivity from an ApplicationComponent, doing the same work as
 * BMH5SecondActivity_MembersInjector but calling the application component directly instead of
 * going through providers. The Builder must receive that component before build. bm_inject then
 * fetches each dependency, null-checks it, and assigns it through the static setters. Since
 * nothing is cached, every injection creates a new BMH5SecondPresenter.
 */
package com.talnozo.doctor.ui.doctor.verified.h5;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMH5SecondComponent implements BMH5SecondComponent {
  private final ApplicationComponent applicationComponent;

  private final DaggerBMH5SecondComponent bMH5SecondComponent = this;

  private DaggerBMH5SecondComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private BMH5SecondPresenter bMH5SecondPresenter() {
    // Each application-component getter is checked with checkNotNullFromComponent, which throws
    // NullPointerException if it returned null. The values are then passed as API, bus and user
    // storage.
    return new BMH5SecondPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBus()), Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
  }

  @Override
  public void bm_inject(BMH5SecondActivity activity) {
    injectBMH5SecondActivity(activity);
  }

  private BMH5SecondActivity injectBMH5SecondActivity(BMH5SecondActivity instance) {
    // Order mirrors BMH5SecondActivity_MembersInjector: base-class fields first, then the
    // presenter, then the activity's own user storage field.
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMH5SecondActivity_MembersInjector.injectMPresenter(instance, bMH5SecondPresenter());
    BMH5SecondActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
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
      // A no-op beyond the null check; the module instance is never kept.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public BMH5SecondComponent build() {
      // Fails with IllegalStateException if applicationComponent was not supplied.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMH5SecondComponent(applicationComponent);
    }
  }
}
