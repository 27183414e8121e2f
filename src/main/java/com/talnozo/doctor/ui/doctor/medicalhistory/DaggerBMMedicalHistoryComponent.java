/*
 * Implements BMMedicalHistoryComponent by drawing every binding from an ApplicationComponent,
 * which the Builder must receive before build. bm_inject first sets the base activity's SP utility
 * and user storage, then sets a presenter built around the application's common API.
 */
package com.talnozo.doctor.ui.doctor.medicalhistory;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMMedicalHistoryComponent implements BMMedicalHistoryComponent {
  private final ApplicationComponent applicationComponent;

  private final DaggerBMMedicalHistoryComponent bMMedicalHistoryComponent = this;

  private DaggerBMMedicalHistoryComponent(ApplicationComponent applicationComponent) {

    this.applicationComponent = applicationComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void bm_inject(BMMedicalHistoryActivity activity) {
    injectBMMedicalHistoryActivity(activity);
  }

  private BMMedicalHistoryPresenter bMMedicalHistoryPresenter() {
    // A new presenter is made on every injection. If the application component returns a null API,
    // the call fails here with an exception instead of passing null to the presenter.
    return new BMMedicalHistoryPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()));
  }

  private BMMedicalHistoryActivity injectBMMedicalHistoryActivity(
      BMMedicalHistoryActivity instance) {
    // The order matches the members injector: base-class fields first, then the presenter. Any
    // null returned by the application component throws here.
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMMedicalHistoryActivity_MembersInjector.injectMPresenter(instance, bMMedicalHistoryPresenter());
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
      // A null argument is rejected at once, so the error points at the caller rather than at
      // build.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public BMMedicalHistoryComponent build() {
      // Throws if applicationComponent was never set, since every binding comes from it.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMMedicalHistoryComponent(applicationComponent);
    }
  }
}
