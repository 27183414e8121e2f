/*
 * Dagger component that injects the add-medicine activity from an application component. The
 * builder must receive the application component before build(), or the build fails the
 * requirement check. Each injection fills the base activity's shared-preference and user-storage
 * fields first, then the activity's own presenter and user storage. Every value from the
 * application component is null-checked before it is assigned.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.add.medicine;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerBMTCMAddMedicineComponent implements BMTCMAddMedicineComponent {
  private final ApplicationComponent applicationComponent;

  private final DaggerBMTCMAddMedicineComponent bMTCMAddMedicineComponent = this;

  private DaggerBMTCMAddMedicineComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  // A new presenter is made for each injection, using the common API and user storage from the
  // application component.
  private BMTCMAddMedicinePresenter bMTCMAddMedicinePresenter() {
    return new BMTCMAddMedicinePresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
  }

  @Override
  public void bm_inject(BMTCMAddMedicineActivity activity) {
    injectBMTCMAddMedicineActivity(activity);
  }

  private BMTCMAddMedicineActivity injectBMTCMAddMedicineActivity(BMTCMAddMedicineActivity instance) {
    // Base activity members are injected first, then the fields declared on the activity itself.
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMTCMAddMedicineActivity_MembersInjector.injectMPresenter(instance, bMTCMAddMedicinePresenter());
    BMTCMAddMedicineActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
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

    public BMTCMAddMedicineComponent build() {
      // Throws if applicationComponent(...) was never called, since every dependency is read from
      // it.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMTCMAddMedicineComponent(applicationComponent);
    }
  }
}
