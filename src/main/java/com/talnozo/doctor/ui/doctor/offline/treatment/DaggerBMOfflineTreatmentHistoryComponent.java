/*
 * Injects a BMOfflineTreatmentHistoryActivity from an ApplicationComponent, which the Builder
 * requires before build(). bm_inject fills the base activity's SP util and user storage, then sets
 * a newly constructed BMOfflineTreatmentHistoryPresenter. Unlike the treatment screen, the
 * subclass gets no user storage field of its own. Each dependency is re-read from the application
 * component and null-checked on every injection.
 */
package com.talnozo.doctor.ui.doctor.offline.treatment;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMOfflineTreatmentHistoryComponent implements BMOfflineTreatmentHistoryComponent {
  private final ApplicationComponent applicationComponent;

  private DaggerBMOfflineTreatmentHistoryComponent(ApplicationComponent applicationComponent) {
    this.applicationComponent = applicationComponent;

  }

  public static Builder builder() {
    return new Builder();
  }

  private BMOfflineTreatmentHistoryPresenter bMOfflineTreatmentHistoryPresenter() {
    // Creates a separate presenter per injected activity, fed the same three application services
    // as the other offline-treatment presenters.
    return new BMOfflineTreatmentHistoryPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBus()), Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
  }

  @Override
  public void bm_inject(BMOfflineTreatmentHistoryActivity activity) {
    injectBMOfflineTreatmentHistoryActivity(activity);
  }

  private BMOfflineTreatmentHistoryActivity injectBMOfflineTreatmentHistoryActivity(BMOfflineTreatmentHistoryActivity instance) {
    // provideSPUtil() and getUserStorage() feed the base activity's fields. A null return throws
    // instead of leaving a field empty.
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMOfflineTreatmentHistoryActivity_MembersInjector.injectMPresenter(instance, bMOfflineTreatmentHistoryPresenter());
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
      // Null is rejected immediately rather than at build().
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public BMOfflineTreatmentHistoryComponent build() {
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMOfflineTreatmentHistoryComponent(applicationComponent);
    }
  }
}
