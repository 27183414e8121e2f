/*
 * Builds and runs field injection for BMFoundTeamActivity from an ApplicationComponent. Builder
 * collects that component and build() checks that it was set. bm_inject then writes the
 * base-activity fields, followed by the activity's own presenter and user storage.
 */
package com.talnozo.doctor.ui.doctor.team.found;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;
import static dagger.internal.Preconditions.checkNotNullFromComponent;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

public final class DaggerBMFoundTeamComponent implements BMFoundTeamComponent {
  private final ApplicationComponent applicationComponent;

  private DaggerBMFoundTeamComponent(Builder builder) {

    this.applicationComponent = builder.applicationComponent;
  }

  public static Builder builder() {
    return new Builder();
  }


  @Override
  public void bm_inject(BMFoundTeamActivity activity) {
    injectBMFoundTeamActivity(activity);
  }

  /**
   * Builds a new presenter on each call from the application component's API, bus and user
   * storage; checkNotNullFromComponent throws if any of those returns null.
   */
  private BMFoundTeamPresenter bMFoundTeamPresenter() {
    return new BMFoundTeamPresenter(checkNotNullFromComponent(applicationComponent.getCommonApi()),checkNotNullFromComponent(applicationComponent.getBus()),checkNotNullFromComponent(applicationComponent.getUserStorage()));
  }

  /**
   * Base-class fields are set before the subclass's own fields; getUserStorage is called
   * separately for each of the two storage fields.
   */
  private BMFoundTeamActivity injectBMFoundTeamActivity(BMFoundTeamActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMFoundTeamActivity_MembersInjector.injectMPresenter(instance, bMFoundTeamPresenter());
    BMFoundTeamActivity_MembersInjector.injectMUserStorage(instance, checkNotNullFromComponent(applicationComponent.getUserStorage()));
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // Only rejects null; the module is then discarded, since no binding in this component comes
      // from it.
      checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = checkNotNull(applicationComponent);
      return this;
    }

    public BMFoundTeamComponent build() {
      // Throws IllegalStateException when applicationComponent(...) was never called, so a builder
      // without it cannot produce a component.
      checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMFoundTeamComponent(this);
    }
  }
}
