/*
 * Builds a dependency-injection component that fills a BMServiceNoteActivity's fields from an
 * ApplicationComponent. The Builder must receive the application component before build().
 * bm_inject then sets the base activity's SP utility and user storage, and gives the activity a
 * new presenter built on the common API.
 */
package com.talnozo.doctor.ui.doctor.worksetting.servicenote;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMServiceNoteComponent implements BMServiceNoteComponent {
  private final ApplicationComponent applicationComponent;

  private final DaggerBMServiceNoteComponent bMServiceNoteComponent = this;

  private DaggerBMServiceNoteComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A fresh presenter is made on each call, so each injected activity gets its own instance; a
   * null common API from the application component throws here.
   */
  private BMServiceNotePresenter bMServiceNotePresenter() {
    return new BMServiceNotePresenter(
        Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()));
  }

  @Override
  public void bm_inject(BMServiceNoteActivity bmServiceNoteActivity) {
    injectBMServiceNoteActivity(bmServiceNoteActivity);
  }

  private BMServiceNoteActivity injectBMServiceNoteActivity(
      BMServiceNoteActivity instance) {
    // The inherited base-class fields are set before the presenter, all in one pass. A null from
    // either provider method throws rather than leaving the field empty.
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(
        applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(
        applicationComponent.getUserStorage()));
    BMServiceNoteActivity_MembersInjector.injectMPresenter(instance, bMServiceNotePresenter());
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

    public BMServiceNoteComponent build() {
      // Throws IllegalStateException naming ApplicationComponent if applicationComponent(...) was
      // never called on this builder.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMServiceNoteComponent(applicationComponent);
    }
  }
}
