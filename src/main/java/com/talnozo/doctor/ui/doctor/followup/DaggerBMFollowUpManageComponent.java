/*
 * Wires the follow-up management activity using only the application component. The builder must
 * receive that component before build, and bm_inject then fills in the base activity's preference
 * helper and user storage and a newly built presenter. Each dependency taken from the application
 * component is null-checked when it is used, so a null binding fails inside bm_inject, not at
 * build time. Each bm_inject call creates a new presenter, and this component caches nothing.
 */
package com.talnozo.doctor.ui.doctor.followup;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMFollowUpManageComponent implements BMFollowUpManageComponent {
  private final ApplicationComponent applicationComponent;

  private final DaggerBMFollowUpManageComponent bMFollowUpManageComponent = this;

  private DaggerBMFollowUpManageComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void bm_inject(BMFollowUpManageActivity loginActivity) {
    injectBMFollowUpManageActivity(loginActivity);
  }

  private BMFollowUpManageActivity injectBMFollowUpManageActivity(
      BMFollowUpManageActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMFollowUpManageActivity_MembersInjector.injectMPresenter(instance, bMFollowUpManagePresenter());
    return instance;
  }

  private BMFollowUpManagePresenter bMFollowUpManagePresenter() {
    // The arguments are fetched in the order API, bus, user storage; user storage comes from a
    // second getUserStorage call, separate from the one that fills the activity's own field.
    return new BMFollowUpManagePresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBus()), Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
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

    public BMFollowUpManageComponent build() {
      // Throws if applicationComponent was never set, because every injected dependency is read
      // from it.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMFollowUpManageComponent(applicationComponent);
    }
  }
}
