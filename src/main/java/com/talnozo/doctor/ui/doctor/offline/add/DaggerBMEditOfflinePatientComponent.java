/*
 * Dagger component that injects BMEditOfflinePatientActivity with dependencies taken from an
 * ApplicationComponent. The Builder must receive an ApplicationComponent before build(). bm_inject
 * fills the base-activity fields first and then the activity's own presenter and user storage.
 */
package com.talnozo.doctor.ui.doctor.offline.add;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMEditOfflinePatientComponent implements BMEditOfflinePatientComponent {
  private final ApplicationComponent applicationComponent;

  private final DaggerBMEditOfflinePatientComponent bMEditOfflinePatientComponent = this;

  private DaggerBMEditOfflinePatientComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private BMEditOfflinePatientPresenter bMEditOfflinePatientPresenter() {
    // Each injection builds a new presenter. checkNotNullFromComponent throws if the application
    // component returns a null API.
    return new BMEditOfflinePatientPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()));
  }

  @Override
  public void bm_inject(BMEditOfflinePatientActivity activity) {
    injectBMEditOfflinePatientActivity(activity);
  }

  private BMEditOfflinePatientActivity injectBMEditOfflinePatientActivity(
      BMEditOfflinePatientActivity instance) {
    // The fields inherited from BaseActivity are set before the subclass fields, and every
    // provided value is null-checked.
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMEditOfflinePatientActivity_MembersInjector.injectMPresenter(instance, bMEditOfflinePatientPresenter());
    BMEditOfflinePatientActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // The module is null-checked but never stored, so it does not affect what gets injected.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public BMEditOfflinePatientComponent build() {
      // Throws if applicationComponent(...) was never called, so a component without its parent
      // cannot be built.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMEditOfflinePatientComponent(applicationComponent);
    }
  }
}
