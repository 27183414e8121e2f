/*
 * Dagger component that injects the pharmacy selection activity from an ApplicationComponent. Each
 * bm_inject builds a new presenter from the application's API and user storage, then sets the
 * base-activity fields before the subclass fields. The builder requires applicationComponent;
 * build fails if it was never set.
 */
package com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.pharmacy;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMPharmacySelectionComponent implements BMPharmacySelectionComponent {
    private final ApplicationComponent applicationComponent;

    private final DaggerBMPharmacySelectionComponent bMPharmacySelectionComponent = this;

    private DaggerBMPharmacySelectionComponent(ApplicationComponent applicationComponentParam) {
        this.applicationComponent = applicationComponentParam;
    }

    public static Builder builder() {
        return new Builder();
    }

    private BMPharmacySelectionPresenter
    bMPharmacySelectionPresenter() {
        // checkNotNullFromComponent fails at injection time if the application component returns
        // null for the API or storage.
        return new BMPharmacySelectionPresenter(Preconditions
                .checkNotNullFromComponent(applicationComponent.getCommonApi()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    }

    @Override
    public void bm_inject(BMPharmacySelectionActivity bmPharmacySelectionActivity) {
        injectBMPharmacySelectionActivity(bmPharmacySelectionActivity);
    }

    private BMPharmacySelectionActivity injectBMPharmacySelectionActivity(
            BMPharmacySelectionActivity instance) {
        BaseActivity_MembersInjector
                .injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
        BaseActivity_MembersInjector
                .injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
        BMPharmacySelectionActivity_MembersInjector
                .injectMPresenter(instance, bMPharmacySelectionPresenter());
        BMPharmacySelectionActivity_MembersInjector
                .injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
        return instance;
    }

    public static final class Builder {
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Accepts the module only to null-check it; no binding here uses it, so it is not stored.
         */
        @Deprecated
        public Builder activityModule(ActivityModule activityModule) {
            Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public BMPharmacySelectionComponent build() {
            // Fails with an error naming ApplicationComponent when the builder was never given
            // one.
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new DaggerBMPharmacySelectionComponent(applicationComponent);
        }
    }
}
