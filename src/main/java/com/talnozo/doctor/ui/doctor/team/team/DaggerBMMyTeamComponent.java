/*
 * Builds the injector for BMMyTeamActivity on top of an ApplicationComponent, which the Builder
 * must be given before build(). bm_inject fills the fields handled by BaseActivity_MembersInjector
 * and then the activity's own presenter and user storage, reading each value from the application
 * component at that moment. Nothing is cached here, so each injection constructs a new
 * BMMyTeamPresenter. The user storage is whatever getUserStorage() returns on each of its two
 * calls.
 */
package com.talnozo.doctor.ui.doctor.team.team;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMMyTeamComponent implements BMMyTeamComponent {
  private final DaggerBMMyTeamComponent bMMyTeamComponent = this;

  private final ApplicationComponent applicationComponent;

  private DaggerBMMyTeamComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private BMMyTeamPresenter bMMyTeamPresenter() {
    // Any null from the application component makes checkNotNullFromComponent throw here, before
    // the presenter is built.
    return new BMMyTeamPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBus()), Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
  }

  @Override
  public void bm_inject(BMMyTeamActivity activity) {
    injectBMMyTeamActivity(activity);
  }

  private BMMyTeamActivity injectBMMyTeamActivity(BMMyTeamActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMMyTeamActivity_MembersInjector.injectMPresenter(instance, bMMyTeamPresenter());
    // getUserStorage() is called a second time for the activity's own field; both fields hold one
    // object only if the application component returns the same instance each time.
    BMMyTeamActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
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

    public BMMyTeamComponent build() {
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMMyTeamComponent(applicationComponent);
    }
  }
}
