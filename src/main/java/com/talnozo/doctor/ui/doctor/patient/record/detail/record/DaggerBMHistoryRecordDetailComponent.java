/*
 * Injects BMHistoryRecordDetailActivity. The base-activity fields receive the SP utility and user
 * storage from ApplicationComponent. The presenter field receives a new
 * BMHistoryRecordDetailPresenter built from that component's API, bus and user storage. Instances
 * come only from Builder, whose build requires applicationComponent to have been set.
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
public final class DaggerBMHistoryRecordDetailComponent implements BMHistoryRecordDetailComponent {
  private final ApplicationComponent applicationComponent;

  private final DaggerBMHistoryRecordDetailComponent bMHistoryRecordDetailComponent = this;

  private DaggerBMHistoryRecordDetailComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  // Builds a new presenter for each injection. checkNotNullFromComponent throws if
  // ApplicationComponent returns null for any of the three dependencies.
  private BMHistoryRecordDetailPresenter bMHistoryRecordDetailPresenter() {
    return new BMHistoryRecordDetailPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBus()), Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
  }

  @Override
  public void bm_inject(BMHistoryRecordDetailActivity activity) {
    injectBMHistoryRecordDetailActivity(activity);
  }

  private BMHistoryRecordDetailActivity injectBMHistoryRecordDetailActivity(
      BMHistoryRecordDetailActivity instance) {
    // The base-class fields are filled first, then the presenter field declared by the subclass.
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMHistoryRecordDetailActivity_MembersInjector.injectMPresenter(instance, bMHistoryRecordDetailPresenter());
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
      // Rejects null at once, so a missing dependency fails at the call site rather than later in
      // build.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public BMHistoryRecordDetailComponent build() {
      // Throws IllegalStateException naming ApplicationComponent if applicationComponent was never
      // called on this builder.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMHistoryRecordDetailComponent(applicationComponent);
    }
  }
}
