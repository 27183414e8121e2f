/*
 * Fills a BMConsultationSummaryActivity's fields from an ApplicationComponent. Builder collects
 * the required ApplicationComponent, and build() fails if it was never set. bm_inject then sets
 * the base activity fields first, followed by the activity's presenter and user storage. A new
 * presenter is built on every injection rather than held, so no presenter state carries over
 * between activities.
 */
package com.talnozo.doctor.ui.doctor.consultationsummary.west;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerBMConsultationSummaryComponent implements BMConsultationSummaryComponent {
  private final DaggerBMConsultationSummaryComponent bMConsultationSummaryComponent = this;

  private final ApplicationComponent applicationComponent;

  private DaggerBMConsultationSummaryComponent(ApplicationComponent applicationComponent) {

    this.applicationComponent = applicationComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each checkNotNullFromComponent call throws if the application component returns null, so a
   * missing dependency fails at injection time instead of later inside the presenter.
   */
  private BMConsultationSummaryPresenter bMConsultationSummaryPresenter() {
    return new BMConsultationSummaryPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBus()), Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
  }

  @Override
  public void bm_inject(BMConsultationSummaryActivity activity) {
    injectBMConsultationSummaryActivity(activity);
  }

  private BMConsultationSummaryActivity injectBMConsultationSummaryActivity(
      BMConsultationSummaryActivity instance) {
    // Base class members are set before the activity's own members. The user storage is fetched
    // separately for each of the two fields that declare it.
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMConsultationSummaryActivity_MembersInjector.injectMPresenter(instance, bMConsultationSummaryPresenter());
    BMConsultationSummaryActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * The module is only null-checked and then dropped, because this component takes none of its
     * bindings from it.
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

    public BMConsultationSummaryComponent build() {
      // Throws if applicationComponent(...) was not called before build().
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMConsultationSummaryComponent(applicationComponent);
    }
  }
}
