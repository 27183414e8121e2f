/*
 * Builds the injection graph for the commonly-prescription activity from an ApplicationComponent.
 * The Builder must be given an application component, and build() checks that it was set.
 * bm_inject then fills the activity's fields, base-class fields first, using objects fetched from
 * the application component. Each injection builds a fresh presenter from that component's API,
 * bus and user storage; nothing is cached between calls.
 */
package com.talnozo.doctor.ui.doctor.prescription.westernmedicine.commonlyprescription;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMCommonlyPrescriptionComponent implements BMCommonlyPrescriptionComponent {

    private final ApplicationComponent applicationComponent;
    private final DaggerBMCommonlyPrescriptionComponent bMCommonlyPrescriptionComponent = this;

    private DaggerBMCommonlyPrescriptionComponent(ApplicationComponent applicationComponentParam) {
        this.applicationComponent = applicationComponentParam;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void bm_inject(BMCommonlyPrescriptionActivity bmCommonlyPrescriptionActivity) {
        injectBMCommonlyPrescriptionActivity(bmCommonlyPrescriptionActivity);
    }

    /**
     * A new presenter is made on every call. checkNotNullFromComponent throws if the application
     * component returns null for any of the three dependencies.
     */
    private BMCommonlyPrescriptionPresenter getBMCommonlyPrescriptionPresenter() {
        return new BMCommonlyPrescriptionPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBus()), Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    }

    private BMCommonlyPrescriptionActivity injectBMCommonlyPrescriptionActivity(BMCommonlyPrescriptionActivity instance) {
        // Fields declared on the base activity are set before the activity's own fields. User
        // storage is fetched once for each of the two fields that hold it.
        BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
        BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
        BMCommonlyPrescriptionActivity_MembersInjector.injectMPresenter(instance, getBMCommonlyPrescriptionPresenter());
        BMCommonlyPrescriptionActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));

        return instance;
    }

    public static final class Builder {
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        @Deprecated
        public Builder activityModule(ActivityModule activityModuleParam) {
            // The module is only checked for null and then dropped; nothing in this component
            // reads it.
            Preconditions.checkNotNull(activityModuleParam);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponentParam) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponentParam);
            return this;
        }

        public BMCommonlyPrescriptionComponent build() {
            // Throws IllegalStateException if applicationComponent(...) was never called on this
            // builder.
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new DaggerBMCommonlyPrescriptionComponent(applicationComponent);
        }
    }
}
