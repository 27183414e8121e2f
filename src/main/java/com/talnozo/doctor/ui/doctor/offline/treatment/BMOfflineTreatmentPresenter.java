/*
 * Presenter for a paged list of the logged-in doctor's externally contacted patients, plus a fetch
 * of a doctor's offline QR code. bm_onRefresh resets to page 1 and bm_onLoadMore moves to the next
 * page. Both go through bm_loadData, which keeps the page number it sent so that the reply and any
 * rollback use that number. attachView must come before any call.
 */
package com.talnozo.doctor.ui.doctor.offline.treatment;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMOfflineTreatmentPresenter implements BMOfflineTreatmentContract.Presenter {

	private final CompositeDisposable disposables = new CompositeDisposable();
	private BMCommonApi mCommonApi;
	private Bus mBus;
	private BMUserStorage mUserStorage;
	private BMOfflineTreatmentContract.View mView;
	private int page = 0;



	@Inject
	public BMOfflineTreatmentPresenter(BMCommonApi commonApi, Bus bus, BMUserStorage userStorage) {
		this.mCommonApi = commonApi;
		this.mBus = bus;
		this.mUserStorage = userStorage;
	}

	@Override
	public void attachView(BMOfflineTreatmentContract.View view) {
		this.mView = view;
	}

	@Override
	public void detachView() {
		this.mView = null;
		disposables.clear();
	}


	@Override
	public void bm_onRefresh() {
		page = 1;
		bm_loadData();
	}

	@Override
	public void bm_loadData() {
		mView.bm_showLoading();
		// Captured so that callbacks compare against the page this request asked for, even if page
		// changes meanwhile.
		int currentPage =page;
		disposables.add(mCommonApi.bm_getExternalContactsPatient(20, currentPage,mUserStorage.getDoctorInfo().getId(),"","")
				.debounce(800, TimeUnit.MILLISECONDS)
				.flatMap(BMCommonApi::bm_flatResponse)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(bean -> {
					mView.bm_hideLoading();
					mView.bm_onRefreshCompleted(bean,currentPage==1);
					mView.bm_onLoadCompleted(currentPage < bean.getTotalPage());
				}, e -> {
					// A failed later page is given back so the next load-more retries it. For
					// example, page 3 failing while page is still 3 drops page to 2. If a refresh
					// has already reset page to 1, the equality fails and page is left alone.
					if (currentPage > 1 && page == currentPage) {
						page--;
					}
					mView.bm_onError(e);
				}));
	}

	@Override
	public void bm_onLoadMore() {
		page++;
		bm_loadData();
	}

	@Override
	public void bm_loadDoctorQRCode(int id) {
		disposables.add(mCommonApi.bm_getDoctorOfflineQRCode(id)
				.debounce(800, TimeUnit.MILLISECONDS)
				.flatMap(BMCommonApi::bm_flatResponse)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(bean -> {
					mView.bm_onDoctorQRCodeSuccess(bean);
				}, e -> mView.bm_onError(e)));
	}
}
