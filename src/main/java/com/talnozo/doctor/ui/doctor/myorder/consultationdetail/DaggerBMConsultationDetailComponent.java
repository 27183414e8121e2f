/*
 * Implements the consultation-detail component. The builder must receive the application component
 * before build. Injection copies the shared-preference utility and user storage from that
 * component into the activity's base-class fields. The activity module is only null-checked and is
 * not stored.
 */
package com.talnozo.doctor.ui.doctor.myorder.consultationdetail;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMConsultationDetailComponent implements BMConsultationDetailComponent {
  private final ApplicationComponent applicationComponent;

  private final DaggerBMConsultationDetailComponent bMConsultationDetailComponent = this;

  private DaggerBMConsultationDetailComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void bm_inject(BMConsultationDetailActivity activity) {
    injectBMConsultationDetailActivity(activity);
  }

  private BMConsultationDetailActivity injectBMConsultationDetailActivity(BMConsultationDetailActivity instance) {
    // Each value is checked as it leaves the application component, so a null provision throws
    // here instead of leaving the field empty.
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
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

    public BMConsultationDetailComponent build() {
      // Throws if applicationComponent was never called on this builder.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMConsultationDetailComponent(applicationComponent);
    }
  }
}
