/*
 * Builds the injection graph for the treatment sheet list screen from an ApplicationComponent. The
 * Builder must be given the application component before build. bm_inject then fills a
 * BMMyTreatmentSheetActivity, setting the base-activity fields first and the screen's own
 * presenter and user storage after them. Each injection creates a new presenter around the
 * application's common API, and every value taken from the application component is checked for
 * null.
 */
package com.talnozo.doctor.ui.doctor.my_treatment;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMMyTreatmentSheetComponent implements BMMyTreatmentSheetComponent {

  private final DaggerBMMyTreatmentSheetComponent bMMyTreatmentSheetComponent = this;

  private final ApplicationComponent applicationComponent;

  private DaggerBMMyTreatmentSheetComponent(ApplicationComponent applicationComponentParam) {

    this.applicationComponent = applicationComponentParam;

  }

  public static Builder builder() {
    return new Builder();
  }



  private BMMyTreatmentSheetPresenter bMMyTreatmentSheetPresenter() {
    // checkNotNullFromComponent throws if the application component's provision method returns
    // null.
    return new BMMyTreatmentSheetPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()));
  }

  @Override
  public void bm_inject(BMMyTreatmentSheetActivity bMMyTreatmentSheetActivity) {
      injectBMMyTreatmentSheetActivity(bMMyTreatmentSheetActivity);
  }

  private BMMyTreatmentSheetActivity injectBMMyTreatmentSheetActivity(BMMyTreatmentSheetActivity instance) {
      // Fills the fields declared by the base activity before the fields declared by this screen.
      BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
      BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));

      BMMyTreatmentSheetActivity_MembersInjector.injectMPresenter(instance, bMMyTreatmentSheetPresenter());
      // Fetches user storage a second time for the screen's own field; whether both fields hold
      // the same instance depends on the application component.
      BMMyTreatmentSheetActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));

    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // The module is only checked for null and is not stored, because the graph takes nothing
      // from it.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public BMMyTreatmentSheetComponent build() {
      // Throws if applicationComponent was never set, so a component is never built without its
      // parent.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMMyTreatmentSheetComponent(applicationComponent);
    }
  }
}
