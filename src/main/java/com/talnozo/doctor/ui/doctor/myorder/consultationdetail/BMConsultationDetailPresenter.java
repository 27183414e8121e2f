/*
 * Keeps the attached view and an API handle; detaching drops the view and clears any subscriptions
 * collected in the container.
 */
package com.talnozo.doctor.ui.doctor.myorder.consultationdetail;

import com.talnozo.doctor.api.BMCommonApi;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class BMConsultationDetailPresenter implements BMConsultationDetailContract.Presenter {
  private final CompositeDisposable disposables = new CompositeDisposable();
  private BMCommonApi mCommonApi;
  private BMConsultationDetailContract.View mView;

  @Inject
  public BMConsultationDetailPresenter(BMCommonApi commonApi) {
    this.mCommonApi = commonApi;
  }

  @Override
  public void attachView(BMConsultationDetailContract.View view) {
    mView = view;
  }

  @Override
  public void detachView() {
    mView = null;
    // clear disposes what was added yet keeps the container usable, so a later attach can add
    // subscriptions again.
    disposables.clear();
  }


}
