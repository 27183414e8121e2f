/*
 * Implements the main component on top of an application component. Every dependency is read from
 * it, checked for null, and passed into new presenters or straight into fields. Each inject call
 * builds its own presenter, so the activity and the two fragments never share one. Instances are
 * made only through the Builder, which needs the application component before build(); the module
 * setters it offers keep nothing.
 */
package com.talnozo.doctor.ui.assistant.main;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.ui.BaseFragment_MembersInjector;
import com.talnozo.doctor.ui.assistant.main.fragment.home.BMAssistantHomeFragment;
import com.talnozo.doctor.ui.assistant.main.fragment.home.BMAssistantHomeFragment_MembersInjector;
import com.talnozo.doctor.ui.assistant.main.fragment.home.BMAssistantHomePresenter;
import com.talnozo.doctor.ui.assistant.main.fragment.mine.BMAssistantMineFragment;
import com.talnozo.doctor.ui.assistant.main.fragment.mine.BMAssistantMineFragment_MembersInjector;
import com.talnozo.doctor.ui.assistant.main.fragment.mine.BMAssistantMinePresenter;

import dagger.internal.Preconditions;

public final class DaggerBMAssistantMainComponent implements BMAssistantMainComponent {
  /**
   * The only state; the storage, API and preference objects are looked up from it on each use.
   */
  private final ApplicationComponent applicationComponent;

  private final DaggerBMAssistantMainComponent bMAssistantMainComponent = this;

  private DaggerBMAssistantMainComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new presenter per call. checkNotNullFromComponent throws if the application component
   * returns null for either dependency.
   */
  private BMAssistantMainPresenter bMAssistantMainPresenter() {
    return new BMAssistantMainPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
  }

  private BMAssistantHomePresenter bMAssistantHomePresenter() {
    return new BMAssistantHomePresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
  }

  /**
   * This presenter needs only the common API.
   */
  private BMAssistantMinePresenter bMAssistantMinePresenter() {
    return new BMAssistantMinePresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()));
  }

  @Override
  public void bm_inject(BMAssistantMainActivity activity) {
    injectBMAssistantMainActivity(activity);
  }

  @Override
  public void bm_inject(BMAssistantHomeFragment fragment) {
    injectBMAssistantHomeFragment(fragment);
  }

  @Override
  public void bm_inject(BMAssistantMineFragment fragment) {
    injectBMAssistantMineFragment(fragment);
  }

  private BMAssistantMainActivity injectBMAssistantMainActivity(BMAssistantMainActivity instance) {
    // Base activity fields first, then the presenter, the same order as the activity's members
    // injector.
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMAssistantMainActivity_MembersInjector.injectMPresenter(instance, bMAssistantMainPresenter());
    return instance;
  }

  private BMAssistantHomeFragment injectBMAssistantHomeFragment(BMAssistantHomeFragment instance) {
    // User storage is set twice, once for the base fragment's field and once for the fragment's
    // own, each from a separate lookup.
    BaseFragment_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMAssistantHomeFragment_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMAssistantHomeFragment_MembersInjector.injectMPresenter(instance, bMAssistantHomePresenter());
    return instance;
  }

  private BMAssistantMineFragment injectBMAssistantMineFragment(BMAssistantMineFragment instance) {
    BaseFragment_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMAssistantMineFragment_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMAssistantMineFragment_MembersInjector.injectMPresenter(instance, bMAssistantMinePresenter());
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Only null-checks the module and discards it; the component needs nothing from it.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Also discarded after the null check, so the activity held by this module is never used for
     * injection.
     */
    @Deprecated
    public Builder bMAssistantMainModule(BMAssistantMainModule bMAssistantMainModule) {
      Preconditions.checkNotNull(bMAssistantMainModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Passing null throws at once, rather than at build().
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public BMAssistantMainComponent build() {
      // Throws IllegalStateException if applicationComponent(...) was never called.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMAssistantMainComponent(applicationComponent);
    }
  }
}
