/*
 * Assembles BMTCMSummaryActivity's dependencies from an ApplicationComponent, which the Builder
 * must receive before build. bm_inject passes the activity to a private routine that sets the base
 * activity's mSPUtil and user storage first, then the activity's own presenter and user storage.
 * Each injection builds a new BMTCMSummaryPresenter from the application component's common API
 * and user storage. A null from any of these application-component getters stops injection with an
 * exception.
 */
package com.talnozo.doctor.ui.doctor.consultationsummary.tcm;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMTCMSummaryComponent implements BMTCMSummaryComponent {
  private final ApplicationComponent applicationComponent;

  private final DaggerBMTCMSummaryComponent bMTCMSummaryComponent = this;

  private DaggerBMTCMSummaryComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new presenter on each call, so every injected activity gets its own instance rather
   * than a shared one.
   */
  private BMTCMSummaryPresenter bMTCMSummaryPresenter() {
    return new BMTCMSummaryPresenter(
        Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()),
        Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
  }

  @Override
  public void bm_inject(BMTCMSummaryActivity activity) {
    injectBMTCMSummaryActivity(activity);
  }

  private BMTCMSummaryActivity injectBMTCMSummaryActivity(
      BMTCMSummaryActivity instance) {
    // Base activity fields are set before the activity's own fields. User storage is fetched once
    // for the base field and again for the activity field, so each field holds whatever the
    // application component returns on that call.
    BaseActivity_MembersInjector.injectMSPUtil(
        instance,
        Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(
        instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMTCMSummaryActivity_MembersInjector.injectMPresenter(instance, bMTCMSummaryPresenter());
    BMTCMSummaryActivity_MembersInjector.injectMUserStorage(
        instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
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

    public BMTCMSummaryComponent build() {
      // Throws IllegalStateException if applicationComponent(...) was not called first, so that
      // setter is the one required step before build.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMTCMSummaryComponent(applicationComponent);
    }
  }
}
