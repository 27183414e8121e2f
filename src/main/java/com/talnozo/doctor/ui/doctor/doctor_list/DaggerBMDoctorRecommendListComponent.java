/*
 * Wires a BMDoctorRecommendListActivity with dependencies that all come from a parent
 * ApplicationComponent. A caller gets a Builder, supplies the ApplicationComponent and calls
 * build(). It then passes the activity to bm_inject. That call sets the base-activity preference
 * and user-storage fields, then gives the activity a new list presenter built on the common API.
 */
package com.talnozo.doctor.ui.doctor.doctor_list;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerBMDoctorRecommendListComponent implements BMDoctorRecommendListComponent {
  private final DaggerBMDoctorRecommendListComponent bMDoctorRecommendListComponent = this;

  private final ApplicationComponent applicationComponent;

  private DaggerBMDoctorRecommendListComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  // Each call makes a new presenter, so every injected activity gets its own instance. A null
  // common API from the parent fails here, through checkNotNullFromComponent, rather than later
  // inside the presenter.
  private BMDoctorRecommendListPresenter bMDoctorRecommendListPresenter() {
    return new BMDoctorRecommendListPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()));
  }

  @Override
  public void bm_inject(BMDoctorRecommendListActivity activity) {
    injectBMDoctorRecommendListActivity(activity);
  }

  private BMDoctorRecommendListActivity injectBMDoctorRecommendListActivity(
      BMDoctorRecommendListActivity instance) {
    // The base-class fields are set before the presenter. Each value is null-checked against the
    // parent component as it is read.
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMDoctorRecommendListActivity_MembersInjector.injectMPresenter(instance, bMDoctorRecommendListPresenter());
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * The module argument is only null-checked and then dropped; nothing from it reaches the
     * component.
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

    public BMDoctorRecommendListComponent build() {
      // Throws if applicationComponent() was never called, because every value this component
      // hands out is read from it.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMDoctorRecommendListComponent(applicationComponent);
    }
  }
}
