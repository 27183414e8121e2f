/*
 * Supplies the offline physiotherapy activity's dependencies from a parent ApplicationComponent. A
 * caller gets a Builder, passes the application component, calls build, and then hands the
 * activity to bm_inject. bm_inject fills the base-activity fields first and then the activity's
 * own presenter and user storage. The component keeps only the parent reference, so every
 * injection builds a new presenter.
 */
package com.talnozo.doctor.ui.doctor.offline;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMOfflinePhysiotherapyComponent implements BMOfflinePhysiotherapyComponent {
  private final ApplicationComponent applicationComponent;

  private final DaggerBMOfflinePhysiotherapyComponent bMOfflinePhysiotherapyComponent = this;

  private DaggerBMOfflinePhysiotherapyComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void bm_inject(BMOfflinePhysiotherapyActivity activity) {
    injectBMOfflinePhysiotherapyActivity(activity);
  }

  private BMOfflinePhysiotherapyPresenter bMOfflinePhysiotherapyPresenter() {
    // A fresh presenter is created on each call, backed by the parent's common API. If the parent
    // returns null for that API, the check throws rather than passing null on.
    return new BMOfflinePhysiotherapyPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()));
  }

  private BMOfflinePhysiotherapyActivity injectBMOfflinePhysiotherapyActivity(BMOfflinePhysiotherapyActivity instance) {
    // Base-class fields are set before the subclass fields. The user storage goes into both the
    // base field and the activity's own field, each read separately from the parent component.
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMOfflinePhysiotherapyActivity_MembersInjector.injectMPresenter(instance, bMOfflinePhysiotherapyPresenter());
    BMOfflinePhysiotherapyActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public BMOfflinePhysiotherapyComponent build() {
      // Throws if applicationComponent was never given, so that setter must be called before
      // build.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMOfflinePhysiotherapyComponent(applicationComponent);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // A null component is rejected here at once instead of failing later in build.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
