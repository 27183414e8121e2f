/*
 * Wires the add-herbs activity from the application-wide component. A Builder collects the
 * ApplicationComponent, build checks that it was set and creates the component, and bm_inject
 * fills the activity's SP utility, user storage and presenter fields. Each injection builds a
 * fresh presenter from the application component's common API, bus and user storage.
 */
package com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.addherbs;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMChineseMedicineMedicalAddHerbsComponent implements BMChineseMedicineMedicalAddHerbsComponent {
    private final DaggerBMChineseMedicineMedicalAddHerbsComponent bMChineseMedicineMedicalAddHerbsComponent = this;

    private ApplicationComponent applicationComponent;

    private DaggerBMChineseMedicineMedicalAddHerbsComponent(ApplicationComponent applicationComponentParam) {

        this.applicationComponent = applicationComponentParam;


    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Every value pulled from the application component passes checkNotNullFromComponent, so a
     * null binding fails here with a NullPointerException rather than later inside the presenter.
     */
    private BMChineseMedicineMedicalAddHerbsPresenter bMChineseMedicineMedicalAddHerbsPresenter() {
        return new BMChineseMedicineMedicalAddHerbsPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBus()), Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    }

    @Override
    public void bm_inject(BMChineseMedicineMedicalAddHerbsActivity activity) {
        injectBMChineseMedicineMedicalAddHerbsActivity(activity);
    }

    /**
     * Base activity fields are set before the activity's own presenter field.
     */
    private BMChineseMedicineMedicalAddHerbsActivity injectBMChineseMedicineMedicalAddHerbsActivity(BMChineseMedicineMedicalAddHerbsActivity instance) {
        BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
        BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
        BMChineseMedicineMedicalAddHerbsActivity_MembersInjector.injectMPresenter(instance, bMChineseMedicineMedicalAddHerbsPresenter());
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
            // Rejects null at once, so a missing component surfaces at this call rather than at
            // build.
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public BMChineseMedicineMedicalAddHerbsComponent build() {
            // Throws IllegalStateException when applicationComponent was never supplied, so
            // callers must call applicationComponent(...) before build.
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new DaggerBMChineseMedicineMedicalAddHerbsComponent(applicationComponent);
        }
    }
}
