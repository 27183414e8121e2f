/*
 * Implements the anonymous-patient component on top of an application component. The builder
 * requires the application component, and build() fails if it was never given. bm_inject sets the
 * base activity's preference and user-storage fields and then a new presenter, all taken from the
 * application component, which must return non-null values for each.
 */
package com.talnozo.doctor.ui.doctor.patient.anonymous;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings({
		"unchecked",
		"rawtypes"
})
public final class DaggerBMPatientAnonymousComponent implements BMPatientAnonymousComponent {
	private final ApplicationComponent applicationComponent;

	// Self reference kept in the style of generated components; nothing shown reads it.
	private final DaggerBMPatientAnonymousComponent bMPatientAnonymousComponent = this;

	private DaggerBMPatientAnonymousComponent(ApplicationComponent applicationComponentParam) {
		this.applicationComponent = applicationComponentParam;
	}

	public static Builder builder() {
		return new Builder();
	}

	// Builds a new presenter on every injection, so each activity instance gets its own page
	// state.
	private BMPatientAnonymousPresenter bMPatientAnonymousPresenter() {
		return new BMPatientAnonymousPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBus()), Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
	}

	@Override
	public void bm_inject(BMPatientAnonymousActivity activity) {
		injectBMPatientAnonymousActivity(activity);
	}

	private BMPatientAnonymousActivity injectBMPatientAnonymousActivity(
			BMPatientAnonymousActivity instance) {
		// Each value from the application component is checked for null, so a missing binding
		// fails here instead of later.
		BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
		BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
		BMPatientAnonymousActivity_MembersInjector.injectMPresenter(instance, bMPatientAnonymousPresenter());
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

		public BMPatientAnonymousComponent build() {
			// Fails with the missing type named if applicationComponent was never set.
			Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
			return new DaggerBMPatientAnonymousComponent(applicationComponent);
		}
	}
}
