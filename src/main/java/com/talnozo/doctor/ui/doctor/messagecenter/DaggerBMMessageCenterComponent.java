/*
 * Builds the dependency graph for the message center screen on top of an ApplicationComponent,
 * which supplies every value used here. The Builder needs the application component before build()
 * succeeds. bm_inject then fills the activity's inherited SP utility and user storage fields,
 * followed by its presenter. A fresh presenter is constructed on each injection rather than
 * cached. Each value read from the application component is null-checked, so a null result fails
 * at injection time instead of later in the activity.
 */
package com.talnozo.doctor.ui.doctor.messagecenter;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMMessageCenterComponent implements BMMessageCenterComponent {
  private final ApplicationComponent applicationComponent;

  private final DaggerBMMessageCenterComponent bMMessageCenterComponent = this;

  private DaggerBMMessageCenterComponent(ApplicationComponent applicationComponentParam) {

    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private BMMessageCenterPresenter bMMessageCenterPresenter() {
    return new BMMessageCenterPresenter(
        Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()),
        Preconditions.checkNotNullFromComponent(applicationComponent.getBus()),
        Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
  }

  @Override
  public void bm_inject(BMMessageCenterActivity bMMessageCenterActivity) {
    injectBMMessageCenterActivity(bMMessageCenterActivity);
  }

  private BMMessageCenterActivity injectBMMessageCenterActivity(
      BMMessageCenterActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(
        instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(
        instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMMessageCenterActivity_MembersInjector.injectMPresenter(
        instance, bMMessageCenterPresenter());
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * The module is null-checked and then dropped, because build() constructs the component from
     * the application component alone.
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

    public BMMessageCenterComponent build() {
      // Throws if applicationComponent() was never called, because every binding in this component
      // reads from it.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMMessageCenterComponent(applicationComponent);
    }
  }
}
