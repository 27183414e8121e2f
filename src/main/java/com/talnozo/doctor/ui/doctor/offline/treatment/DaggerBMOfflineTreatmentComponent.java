/*
 * Injects a BMOfflineTreatmentActivity with services taken from an ApplicationComponent. The
 * Builder must receive that component before build(). bm_inject then sets the base activity
 * fields, a new BMOfflineTreatmentPresenter, and the activity's own user storage. No dependency is
 * cached: every injection calls the application component again and checks each result for null.
 */
package com.talnozo.doctor.ui.doctor.offline.treatment;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMOfflineTreatmentComponent implements BMOfflineTreatmentComponent {
  private final ApplicationComponent applicationComponent;

  private DaggerBMOfflineTreatmentComponent(ApplicationComponent applicationComponent) {
    this.applicationComponent = applicationComponent;

  }

  public static Builder builder() {
    return new Builder();
  }

  private BMOfflineTreatmentPresenter bMOfflineTreatmentPresenter() {
    // Built fresh on each injection from the api, bus and user storage. A null from the
    // application component throws here.
    return new BMOfflineTreatmentPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBus()), Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
  }

  @Override
  public void bm_inject(BMOfflineTreatmentActivity activity) {
    injectBMOfflineTreatmentActivity(activity);
  }

  private BMOfflineTreatmentActivity injectBMOfflineTreatmentActivity(BMOfflineTreatmentActivity instance) {
    // Base-class fields are set before the subclass ones.
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMOfflineTreatmentActivity_MembersInjector.injectMPresenter(instance, bMOfflineTreatmentPresenter());
    // The activity's own user storage field gets the same getUserStorage() value as the base
    // field.
    BMOfflineTreatmentActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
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

    public BMOfflineTreatmentComponent build() {
      // Throws IllegalStateException if applicationComponent() was never called.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMOfflineTreatmentComponent(applicationComponent);
    }
  }
}
