/*
 * Wires a BMTeamIntroduceActivity from an ApplicationComponent, which the Builder must receive
 * before build(). bm_inject then fills the activity's base class fields and its presenter. Every
 * dependency is fetched from the application component at injection time and checked for null. A
 * new presenter is constructed on each injection rather than cached, so two bm_inject calls leave
 * two activities with separate presenters.
 */
package com.talnozo.doctor.ui.doctor.team.introduce;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMTeamIntroduceComponent implements BMTeamIntroduceComponent {
  private final DaggerBMTeamIntroduceComponent bMTeamIntroduceComponent = this;

  private final ApplicationComponent applicationComponent;

  private DaggerBMTeamIntroduceComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private BMTeamIntroducePresenter bMTeamIntroducePresenter() {
    // checkNotNullFromComponent throws if the application component hands back null for any of the
    // three, so a missing binding fails here rather than later inside the presenter.
    return new BMTeamIntroducePresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBus()), Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
  }

  @Override
  public void bm_inject(BMTeamIntroduceActivity activity) {
    injectBMTeamIntroduceActivity(activity);
  }

  private BMTeamIntroduceActivity injectBMTeamIntroduceActivity(BMTeamIntroduceActivity instance) {
    // BaseActivity fields are set first, then the activity's own presenter field.
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMTeamIntroduceActivity_MembersInjector.injectMPresenter(instance, bMTeamIntroducePresenter());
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

    public BMTeamIntroduceComponent build() {
      // Throws IllegalStateException when applicationComponent(...) was never called, since every
      // binding here is read from it.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMTeamIntroduceComponent(applicationComponent);
    }
  }
}
