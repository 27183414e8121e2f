/*
 * Injects BMHistoryRecordDetailEditActivity. The base-activity fields receive the SP utility and
 * user storage from ApplicationComponent. The presenter field receives a new
 * BMHistoryRecordDetailEditPresenter built from that component's API, bus and user storage.
 * Instances come only from Builder, and build fails unless applicationComponent was supplied.
 */
package com.talnozo.doctor.ui.doctor.patient.record.detail.record;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerBMHistoryRecordDetailEditComponent implements BMHistoryRecordDetailEditComponent {
  private final ApplicationComponent applicationComponent;

  private final DaggerBMHistoryRecordDetailEditComponent bMHistoryRecordDetailEditComponent = this;

  private DaggerBMHistoryRecordDetailEditComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  // Creates a new presenter on each injection. checkNotNullFromComponent throws if
  // ApplicationComponent yields null for the API, the bus or the user storage.
  private BMHistoryRecordDetailEditPresenter bMHistoryRecordDetailEditPresenter() {
    return new BMHistoryRecordDetailEditPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBus()), Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
  }

  @Override
  public void bm_inject(BMHistoryRecordDetailEditActivity activity) {
    injectBMHistoryRecordDetailEditActivity(activity);
  }

  private BMHistoryRecordDetailEditActivity injectBMHistoryRecordDetailEditActivity(
      BMHistoryRecordDetailEditActivity instance) {
    // The base-class fields are filled before the presenter field declared by the edit activity.
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    // The presenter is placed in the field but not attached; attachView is left to the activity.
    BMHistoryRecordDetailEditActivity_MembersInjector.injectMPresenter(instance, bMHistoryRecordDetailEditPresenter());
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
      // Null is rejected immediately, so the error points at this call rather than at build.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public BMHistoryRecordDetailEditComponent build() {
      // Throws IllegalStateException naming ApplicationComponent when applicationComponent was
      // never set.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMHistoryRecordDetailEditComponent(applicationComponent);
    }
  }
}
