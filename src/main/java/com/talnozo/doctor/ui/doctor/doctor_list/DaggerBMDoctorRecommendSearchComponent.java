/*
 * Does the same job as the recommend-list component, for BMDoctorRecommendSearchActivity. Builder
 * collects the parent ApplicationComponent, and build() creates the component. bm_inject then
 * fills the activity's preference and user-storage fields from the parent and sets a search
 * presenter created from the common API.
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
public final class DaggerBMDoctorRecommendSearchComponent implements BMDoctorRecommendSearchComponent {
  private final DaggerBMDoctorRecommendSearchComponent bMDoctorRecommendSearchComponent = this;

  private final ApplicationComponent applicationComponent;

  private DaggerBMDoctorRecommendSearchComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  // A new search presenter is built on every injection and shares nothing with earlier ones. The
  // common API it receives must be non-null, or checkNotNullFromComponent throws.
  private BMDoctorRecommendSearchPresenter bMDoctorRecommendSearchPresenter() {
    return new BMDoctorRecommendSearchPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()));
  }

  @Override
  public void bm_inject(BMDoctorRecommendSearchActivity activity) {
    injectBMDoctorRecommendSearchActivity(activity);
  }

  private BMDoctorRecommendSearchActivity injectBMDoctorRecommendSearchActivity(
      BMDoctorRecommendSearchActivity instance) {
    // Base-activity fields come first, then the activity's own presenter. All values are pulled
    // from the parent component at injection time, not cached here.
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMDoctorRecommendSearchActivity_MembersInjector.injectMPresenter(instance, bMDoctorRecommendSearchPresenter());
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Accepts a module only for call compatibility: it rejects null but stores nothing, so the
     * built component ignores it.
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

    public BMDoctorRecommendSearchComponent build() {
      // Fails with an exception when no ApplicationComponent was supplied, since the component
      // holds no other source for its dependencies.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMDoctorRecommendSearchComponent(applicationComponent);
    }
  }
}
