/*
 * Implements the image-screen component by pulling the API client, bus, SP utility and user
 * storage from an ApplicationComponent and writing them into a BMHistoryRecordImageActivity. A
 * Builder must receive that ApplicationComponent before build; the ActivityModule it may receive
 * is only null-checked and then dropped. Each injection creates a new presenter, so the activity
 * does not share one with any other caller.
 */
package com.talnozo.doctor.ui.doctor.patient.record.detail.image;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;
import static dagger.internal.Preconditions.checkNotNullFromComponent;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

public final class DaggerBMHistoryRecordImageComponent implements BMHistoryRecordImageComponent {
  private final DaggerBMHistoryRecordImageComponent bMHistoryRecordImageComponent = this;

  private final ApplicationComponent applicationComponent;

  private DaggerBMHistoryRecordImageComponent(ApplicationComponent applicationComponentParam) {

    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private BMHistoryRecordImagePresenter bMHistoryRecordImagePresenter() {
    // Each getter result is checked, so a null from ApplicationComponent fails here with a
    // NullPointerException instead of later inside the presenter.
    return new BMHistoryRecordImagePresenter(
        checkNotNullFromComponent(applicationComponent.getCommonApi()),
        checkNotNullFromComponent(applicationComponent.getBus()),
        checkNotNullFromComponent(applicationComponent.getUserStorage()));
  }

  @Override
  public void bm_inject(BMHistoryRecordImageActivity bmHistoryRecordImageActivity) {
    injectBMHistoryRecordImageActivity(bmHistoryRecordImageActivity);
  }

  private BMHistoryRecordImageActivity injectBMHistoryRecordImageActivity(BMHistoryRecordImageActivity instance) {
    // Base-class fields are filled before the activity's own presenter and storage fields.
    BaseActivity_MembersInjector.injectMSPUtil(instance, checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMHistoryRecordImageActivity_MembersInjector.injectMPresenter(instance, bMHistoryRecordImagePresenter());
    BMHistoryRecordImageActivity_MembersInjector.injectMUserStorage(instance, checkNotNullFromComponent(applicationComponent.getUserStorage()));
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component
     *     implementation.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // A null module still fails, even though the value is discarded.
      checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = checkNotNull(applicationComponent);
      return this;
    }

    public BMHistoryRecordImageComponent build() {
      // Throws IllegalStateException when applicationComponent was never supplied.
      checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMHistoryRecordImageComponent(applicationComponent);
    }
  }
}
