/*
 * A Dagger component that wires BMMyDoctorTeamActivity from an ApplicationComponent. The Builder
 * must receive the application component before build(). After that, bm_inject fills the
 * activity's base-class fields and its own presenter and user storage. Each dependency is pulled
 * from the application component behind a null check, so injection fails if the parent returns
 * null.
 */
package com.talnozo.doctor.ui.doctor.team.doctorteam;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMMyDoctorTeamComponent implements BMMyDoctorTeamComponent {
  private final ApplicationComponent applicationComponent;

  private final DaggerBMMyDoctorTeamComponent bMMyDoctorTeamComponent = this;

  private DaggerBMMyDoctorTeamComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new presenter on every call, so each injected activity gets its own presenter.
   */
  private BMMyDoctorTeamPresenter bMMyDoctorTeamPresenter() {
    return new BMMyDoctorTeamPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBus()), Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
  }

  @Override
  public void bm_inject(BMMyDoctorTeamActivity activity) {
    injectBMMyDoctorTeamActivity(activity);
  }

  private BMMyDoctorTeamActivity injectBMMyDoctorTeamActivity(BMMyDoctorTeamActivity instance) {
    // Base-class fields are set first, then the activity's own. The user storage is fetched twice,
    // once for each class's field.
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMMyDoctorTeamActivity_MembersInjector.injectMPresenter(instance, bMMyDoctorTeamPresenter());
    BMMyDoctorTeamActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Only null-checks the module; it is never stored, so passing it has no other effect.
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

    public BMMyDoctorTeamComponent build() {
      // Throws IllegalStateException if applicationComponent(...) was never called.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMMyDoctorTeamComponent(applicationComponent);
    }
  }
}
