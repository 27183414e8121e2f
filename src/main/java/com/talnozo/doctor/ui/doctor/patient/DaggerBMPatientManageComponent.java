/*
 * Builds the patient-management activity component from an application component and performs
 * field injection on the activity. Injection sets the base activity's preference helper and user
 * storage first, then this activity's presenter and user storage. Each service is pulled from the
 * application component at injection time.
 */
package com.talnozo.doctor.ui.doctor.patient;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMPatientManageComponent implements BMPatientManageComponent {
    private final ApplicationComponent applicationComponent;

    private final DaggerBMPatientManageComponent bMPatientManageComponent = this;

    private DaggerBMPatientManageComponent(ApplicationComponent applicationComponentParam) {
        this.applicationComponent = applicationComponentParam;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Constructs a new presenter on each call, because the presenter is not cached in the
     * component. Each service is checked for null after the application component supplies it.
     */
    private BMPatientManagePresenter bMPatientManagePresenter() {
        return new BMPatientManagePresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBus()), Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    }

    @Override
    public void bm_inject(BMPatientManageActivity activity) {
        injectBMPatientManageActivity(activity);
    }

    private BMPatientManageActivity injectBMPatientManageActivity(BMPatientManageActivity instance) {
        BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
        // User storage is requested twice: once for the base class field and once for the
        // activity's own field.
        BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
        BMPatientManageActivity_MembersInjector.injectMPresenter(instance, bMPatientManagePresenter());
        BMPatientManageActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
        return instance;
    }

    public static final class Builder {
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        @Deprecated
        public Builder activityModule(ActivityModule activityModule) {
            Preconditions.checkNotNull(activityModule);
            return this;
        }

        public BMPatientManageComponent build() {
            // build throws when applicationComponent was never set.
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new DaggerBMPatientManageComponent(applicationComponent);
        }
    }
}
