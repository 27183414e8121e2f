/*
 * Builds the dependencies for the main doctor screen and its four tab fragments, taking every
 * dependency from a parent ApplicationComponent. A caller gets a Builder, supplies the
 * ApplicationComponent and calls build(); the overloaded bm_inject methods then fill the fields of
 * the activity or of one fragment. Each injection sets the fields declared on the shared base
 * class first, then the concrete class's own fields, and finally a presenter made for that call.
 * Presenters are not cached, so every bm_inject call creates a new presenter wired to the API
 * client, event bus and user storage from the parent.
 */
package com.talnozo.doctor.ui.doctor.main;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.ui.BaseFragment_MembersInjector;
import com.talnozo.doctor.ui.doctor.main.fragment.home.BMFragmentHome;
import com.talnozo.doctor.ui.doctor.main.fragment.home.BMFragmentHomePresenter;
import com.talnozo.doctor.ui.doctor.main.fragment.home.BMFragmentHome_MembersInjector;
import com.talnozo.doctor.ui.doctor.main.fragment.mail.BMFragmentMail;
import com.talnozo.doctor.ui.doctor.main.fragment.mail.BMFragmentMailPresenter;
import com.talnozo.doctor.ui.doctor.main.fragment.mail.BMFragmentMail_MembersInjector;
import com.talnozo.doctor.ui.doctor.main.fragment.mine.BMFragmentMine;
import com.talnozo.doctor.ui.doctor.main.fragment.mine.BMFragmentMinePresenter;
import com.talnozo.doctor.ui.doctor.main.fragment.mine.BMFragmentMine_MembersInjector;
import com.talnozo.doctor.ui.doctor.main.fragment.session.BMFragmentSession;
import com.talnozo.doctor.ui.doctor.main.fragment.session.BMFragmentSessionPresenter;
import com.talnozo.doctor.ui.doctor.main.fragment.session.BMFragmentSession_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DaggerBMMainComponent implements BMMainComponent {
  private final DaggerBMMainComponent bMMainComponent = this;

  // This is the component's only state. Every API client, bus, storage and preference helper is
  // fetched from this parent at each injection, not captured when the component is built.
  private final ApplicationComponent applicationComponent;

  // The constructor is private, so the only way in is builder().build(), which has already checked
  // that the parent is non-null.
  private DaggerBMMainComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  // Builds a new main presenter on each call. checkNotNullFromComponent throws a
  // NullPointerException if the parent returns null for any of the three dependencies, so a parent
  // with a missing binding fails here rather than inside the presenter.
  private BMMainPresenter bMMainPresenter() {
    return new BMMainPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBus()), Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
  }

  // Passes the same three dependencies as the main presenter, in the order the presenter
  // constructors take them: API client, bus, user storage.
  private BMFragmentHomePresenter bMFragmentHomePresenter() {
    return new BMFragmentHomePresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBus()), Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
  }

  private BMFragmentSessionPresenter bMFragmentSessionPresenter() {
    return new BMFragmentSessionPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBus()), Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
  }

  private BMFragmentMailPresenter bMFragmentMailPresenter() {
    return new BMFragmentMailPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBus()), Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
  }

  private BMFragmentMinePresenter bMFragmentMinePresenter() {
    return new BMFragmentMinePresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBus()), Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
  }

  // The activity's fields for presenter, preference helper and user storage stay unset until this
  // call returns, so it must run before the activity uses any of them.
  @Override
  public void bm_inject(BMMainActivity activity) {
    injectBMMainActivity(activity);
  }

  // Each fragment overload delegates to its own private injector. Java picks the overload from the
  // argument's static type, so a fragment must be passed as its concrete class.
  @Override
  public void bm_inject(BMFragmentHome fragment) {
    injectBMFragmentHome(fragment);
  }

  @Override
  public void bm_inject(BMFragmentSession fragment) {
    injectBMFragmentSession(fragment);
  }

  @Override
  public void bm_inject(BMFragmentMail fragment) {
    injectBMFragmentMail(fragment);
  }

  @Override
  public void bm_inject(BMFragmentMine fragment) {
    injectBMFragmentMine(fragment);
  }

  // Sets the base-class fields first, then the activity's own fields of the same kinds. Each
  // provideSPUtil and getUserStorage call asks the parent again, so base and subclass fields share
  // one object only if the parent returns the same one each time.
  private BMMainActivity injectBMMainActivity(BMMainActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    // The presenter is built fresh for this one activity instance.
    BMMainActivity_MembersInjector.injectMPresenter(instance, bMMainPresenter());
    BMMainActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BMMainActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    return instance;
  }

  // Fragment injection follows the activity's pattern of base-class storage, then subclass
  // storage, then a new presenter. No preference helper is injected into fragments.
  private BMFragmentHome injectBMFragmentHome(BMFragmentHome instance) {
    BaseFragment_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMFragmentHome_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMFragmentHome_MembersInjector.injectMPresenter(instance, bMFragmentHomePresenter());
    return instance;
  }

  private BMFragmentSession injectBMFragmentSession(BMFragmentSession instance) {
    BaseFragment_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMFragmentSession_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMFragmentSession_MembersInjector.injectMPresenter(instance, bMFragmentSessionPresenter());
    return instance;
  }

  private BMFragmentMail injectBMFragmentMail(BMFragmentMail instance) {
    BaseFragment_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMFragmentMail_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMFragmentMail_MembersInjector.injectMPresenter(instance, bMFragmentMailPresenter());
    return instance;
  }

  private BMFragmentMine injectBMFragmentMine(BMFragmentMine instance) {
    BaseFragment_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMFragmentMine_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMFragmentMine_MembersInjector.injectMPresenter(instance, bMFragmentMinePresenter());
    return instance;
  }

  // Collects the parent component. The two module setters only check their argument for null and
  // then discard it.
  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // Rejects null but otherwise ignores the module, so passing one changes nothing about what
      // the component builds.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder bMMainModule(BMMainModule bMMainModule) {
      Preconditions.checkNotNull(bMMainModule);
      return this;
    }

    /**
     * Stores the parent and rejects null at once with a NullPointerException, instead of waiting
     * until build().
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public BMMainComponent build() {
      // Throws IllegalStateException naming ApplicationComponent if applicationComponent(...) was
      // never called.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMMainComponent(applicationComponent);
    }
  }
}
