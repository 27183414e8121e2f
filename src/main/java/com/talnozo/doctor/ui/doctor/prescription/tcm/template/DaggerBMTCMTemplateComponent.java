/*
 * Implements BMTCMTemplateComponent by building each object straight from the ApplicationComponent
 * it was given. A Builder must receive that component before build, or the requirement check in
 * build fails. Each bm_inject overload routes to a private method that sets the base-class fields
 * first and then the type's own fields. Presenters are not scoped: every injection builds a new
 * one, and every value taken from the application component is checked for null.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.template;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.ui.BaseFragment_MembersInjector;
import com.talnozo.doctor.ui.doctor.prescription.tcm.template.fragment.BMClassicTemplateFragmentPresenter;
import com.talnozo.doctor.ui.doctor.prescription.tcm.template.fragment.BMClassicsTemplateFragment;
import com.talnozo.doctor.ui.doctor.prescription.tcm.template.fragment.BMClassicsTemplateFragment_MembersInjector;
import com.talnozo.doctor.ui.doctor.prescription.tcm.template.fragment.BMCommonUseTemplateFragment;
import com.talnozo.doctor.ui.doctor.prescription.tcm.template.fragment.BMCommonUseTemplateFragmentPresenter;
import com.talnozo.doctor.ui.doctor.prescription.tcm.template.fragment.BMCommonUseTemplateFragment_MembersInjector;
import com.talnozo.doctor.ui.doctor.prescription.tcm.template.fragment.BMHistoryTemplateFragment;
import com.talnozo.doctor.ui.doctor.prescription.tcm.template.fragment.BMHistoryTemplateFragmentPresenter;
import com.talnozo.doctor.ui.doctor.prescription.tcm.template.fragment.BMHistoryTemplateFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMTCMTemplateComponent implements BMTCMTemplateComponent {
  private final DaggerBMTCMTemplateComponent bMTCMTemplateComponent = this;

  private final ApplicationComponent applicationComponent;

  /**
   * The constructor is private, so instances come only from Builder.build.
   */
  private DaggerBMTCMTemplateComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private BMTCMTemplatePresenter bMTCMTemplatePresenter() {
    // Each call returns a new presenter. A null from either application getter throws at once
    // through checkNotNullFromComponent instead of being passed into the constructor.
    return new BMTCMTemplatePresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
  }

  private BMHistoryTemplateFragmentPresenter bMHistoryTemplateFragmentPresenter() {
    // The three fragment presenters each need only the common API.
    return new BMHistoryTemplateFragmentPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()));
  }

  private BMCommonUseTemplateFragmentPresenter bMCommonUseTemplateFragmentPresenter() {
    return new BMCommonUseTemplateFragmentPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()));
  }

  private BMClassicTemplateFragmentPresenter bMClassicTemplateFragmentPresenter() {
    return new BMClassicTemplateFragmentPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()));
  }

  @Override
  public void bm_inject(BMTCMTemplateActivity instance) {
    injectBMTCMTemplateActivity(instance);
  }

  @Override
  public void bm_inject(BMHistoryTemplateFragment instance) {
    injectBMHistoryTemplateFragment(instance);
  }

  @Override
  public void bm_inject(BMCommonUseTemplateFragment instance) {
    injectBMCommonUseTemplateFragment(instance);
  }

  @Override
  public void bm_inject(BMClassicsTemplateFragment instance) {
    injectBMClassicsTemplateFragment(instance);
  }

  private BMTCMTemplateActivity injectBMTCMTemplateActivity(BMTCMTemplateActivity instance) {
    // The order matches the activity's members injector. The user storage getter is called twice,
    // once for each field, so both fields get whatever it returns on each call.
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMTCMTemplateActivity_MembersInjector.injectMPresenter(instance, bMTCMTemplatePresenter());
    BMTCMTemplateActivity_MembersInjector.injectBmUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    return instance;
  }

  private BMHistoryTemplateFragment injectBMHistoryTemplateFragment(
      BMHistoryTemplateFragment instance) {
    // Fragments get the BaseFragment user storage field instead of the two BaseActivity fields.
    BaseFragment_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMHistoryTemplateFragment_MembersInjector.injectMPresenter(instance, bMHistoryTemplateFragmentPresenter());
    BMHistoryTemplateFragment_MembersInjector.injectBmUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    return instance;
  }

  private BMCommonUseTemplateFragment injectBMCommonUseTemplateFragment(
      BMCommonUseTemplateFragment instance) {
    BaseFragment_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMCommonUseTemplateFragment_MembersInjector.injectMPresenter(instance, bMCommonUseTemplateFragmentPresenter());
    BMCommonUseTemplateFragment_MembersInjector.injectBmUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    return instance;
  }

  private BMClassicsTemplateFragment injectBMClassicsTemplateFragment(
      BMClassicsTemplateFragment instance) {
    // The classic fragment gets only the base user storage and its presenter, with no second user
    // storage field.
    BaseFragment_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMClassicsTemplateFragment_MembersInjector.injectMPresenter(instance, bMClassicTemplateFragmentPresenter());
    return instance;
  }

  public static final class Builder {
    /**
     * Stays null until applicationComponent is called.
     */
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     *  @deprecated This module is declared, but an instance is not used in the component. This method is a
     *  no-op.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // The module is null-checked and then dropped, so passing one does not change the component.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Null is refused here, so build never sees a null once this method has been called.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public BMTCMTemplateComponent build() {
      // Throws IllegalStateException if applicationComponent was never set on this builder.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMTCMTemplateComponent(applicationComponent);
    }
  }
}
