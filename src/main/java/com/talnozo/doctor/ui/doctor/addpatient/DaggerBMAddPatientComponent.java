/*
 * Implements BMAddPatientComponent on top of an ApplicationComponent, which supplies the common
 * API, the SP util and the user storage. Each bm_inject call sets the BaseActivity fields, then a
 * newly built presenter, then the activity's own user storage. The Builder must receive an
 * application component before build. The activity module it accepts is only checked for null and
 * is not kept.
 */
package com.talnozo.doctor.ui.doctor.addpatient;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMAddPatientComponent implements BMAddPatientComponent {
  private final DaggerBMAddPatientComponent bMAddPatientComponent = this;

  private final ApplicationComponent applicationComponent;

  private DaggerBMAddPatientComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private BMAddPatientPresenter bMAddPatientPresenter() {
    // checkNotNullFromComponent throws a NullPointerException if the application component returns
    // null for the API.
    return new BMAddPatientPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()));
  }

  @Override
  public void bm_inject(BMAddPatientActivity activity) {
    injectBMAddPatientActivity(activity);
  }

  private BMAddPatientActivity injectBMAddPatientActivity(BMAddPatientActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMAddPatientActivity_MembersInjector.injectMPresenter(instance, bMAddPatientPresenter());
    // getUserStorage is called again here for the subclass field, separately from the base class
    // field set above.
    BMAddPatientActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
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

    public BMAddPatientComponent build() {
      // Throws IllegalStateException when applicationComponent was never set.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMAddPatientComponent(applicationComponent);
    }
  }
}
