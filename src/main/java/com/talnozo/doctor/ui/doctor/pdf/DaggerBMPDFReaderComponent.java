/*
 * Implements the PDF reader injector on top of an application component. The builder must receive
 * that component. bm_inject then writes the base activity's preference helper and user storage,
 * followed by a presenter wired to the common API. No instance is cached, so each injection builds
 * a fresh presenter.
 */
package com.talnozo.doctor.ui.doctor.pdf;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMPDFReaderComponent implements BMPDFReaderComponent {
  private final DaggerBMPDFReaderComponent bMPDFReaderComponent = this;
  private final ApplicationComponent applicationComponent;

  private DaggerBMPDFReaderComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private BMPDFReaderPresenter bMPDFReaderPresenter() {
    // Throws if the application component supplies a null API, rather than handing the presenter a
    // null dependency.
    return new BMPDFReaderPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()));
  }

  @Override
  public void bm_inject(PDFReaderActivity activity) {
    injectPDFReaderActivity(activity);
  }

  private PDFReaderActivity injectPDFReaderActivity(PDFReaderActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    PDFReaderActivity_MembersInjector.injectMPresenter(instance, bMPDFReaderPresenter());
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

    public BMPDFReaderComponent build() {
      // Fails with an error naming ApplicationComponent when applicationComponent was never
      // called.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMPDFReaderComponent(applicationComponent);
    }
  }
}
