/*
 * Implements BMAddNewNoticeComponent by wiring a BMAddNewNoticeActivity from an
 * ApplicationComponent. bm_inject sets the base-activity fields, a new BMAddNewNoticePresenter and
 * the activity's own user storage. Instances come only from Builder, which needs
 * applicationComponent to be set before build. activityModule is null-checked but not kept. Each
 * bm_inject builds a fresh presenter, while the other values are whatever the application
 * component returns.
 */
package com.talnozo.doctor.ui.doctor.notice;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerBMAddNewNoticeComponent implements BMAddNewNoticeComponent {
  private final ApplicationComponent applicationComponent;

  private final DaggerBMAddNewNoticeComponent bMAddNewNoticeComponent = this;

  private DaggerBMAddNewNoticeComponent(ApplicationComponent applicationComponentParam) {

    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private BMAddNewNoticePresenter bMAddNewNoticePresenter() {
    // Fails if the application component returns null for either dependency, so no null reaches
    // the presenter.
    return new BMAddNewNoticePresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
  }

  @Override
  public void bm_inject(BMAddNewNoticeActivity activity) {
    injectBMAddNewNoticeActivity(activity);
  }

  private BMAddNewNoticeActivity injectBMAddNewNoticeActivity(BMAddNewNoticeActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMAddNewNoticeActivity_MembersInjector.injectMPresenter(instance, bMAddNewNoticePresenter());
    // The user storage is requested twice, once for the BaseActivity field and once for the
    // activity's own field.
    BMAddNewNoticeActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // The module is only null-checked and then dropped; nothing in this component uses it.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public BMAddNewNoticeComponent build() {
      // Fails when applicationComponent was never set, while activityModule may be left out.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMAddNewNoticeComponent(applicationComponent);
    }
  }
}
