/*
 * Wires BMModifyPasswordActivity for injection: the Builder takes an ApplicationComponent, and
 * bm_inject fills the activity's base-class fields and its presenter from that parent. The parent
 * component is the only state kept, so every bm_inject call builds a new presenter. Each value
 * fetched from the parent is checked for null, so a parent that returns null fails at injection
 * time rather than later inside the activity.
 */
package com.talnozo.doctor.ui.doctor.modifypassword;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMModifyPasswordComponent implements BMModifyPasswordComponent {
  private final ApplicationComponent applicationComponent;

  private final DaggerBMModifyPasswordComponent bMModifyPasswordComponent = this;

  private DaggerBMModifyPasswordComponent(ApplicationComponent applicationComponentParam) {

    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a fresh presenter on each call instead of caching one. checkNotNullFromComponent throws
   * if any of the three parent getters returns null.
   */
  private BMModifyPasswordPresenter bMModifyPasswordPresenter() {
    return new BMModifyPasswordPresenter(
        Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()),
        Preconditions.checkNotNullFromComponent(applicationComponent.getBus()),
        Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
  }

  @Override
  public void bm_inject(BMModifyPasswordActivity bmModifyPasswordActivity) {
    injectBMModifyPasswordActivity(bmModifyPasswordActivity);
  }

  private BMModifyPasswordActivity injectBMModifyPasswordActivity(
      BMModifyPasswordActivity instance) {
    // User storage is requested from the parent twice per injection: once here for the base field
    // and once inside bMModifyPasswordPresenter.
    BaseActivity_MembersInjector.injectMSPUtil(
        instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(
        instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMModifyPasswordActivity_MembersInjector.injectMPresenter(instance, bMModifyPasswordPresenter());
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Rejects a null module and does nothing else. The module is not stored, and the component
     * builds the same way without it.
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

    /**
     * Throws if applicationComponent was never supplied, so that setter has to be called before
     * build.
     */
    public BMModifyPasswordComponent build() {
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMModifyPasswordComponent(applicationComponent);
    }
  }
}
