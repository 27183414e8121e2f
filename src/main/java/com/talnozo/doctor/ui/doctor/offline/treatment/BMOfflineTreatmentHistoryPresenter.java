/*
 * Loads a date-filtered, paged list for the logged-in doctor and passes each reply to the attached
 * view. The selected date and tab decide which endpoint runs. Changing either one restarts from
 * page 1 through bm_onRefresh, while bm_onLoadMore moves to the next page. A generation counter,
 * raised on every refresh, lets success callbacks from older requests be discarded. attachView
 * must run before any load, and detachView disposes every pending request.
 */
package com.talnozo.doctor.ui.doctor.offline.treatment;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMOfflineTreatmentHistoryPresenter implements BMOfflineTreatmentHistoryContract.Presenter {

	private final CompositeDisposable disposables = new CompositeDisposable();
	private BMCommonApi mCommonApi;
	private Bus mBus;
	private BMUserStorage mUserStorage;
	private BMOfflineTreatmentHistoryContract.View mView;
	/**
	 * Starts at 0, so the first page requested is 1 whether the first call is bm_onRefresh or
	 * bm_onLoadMore.
	 */
	private int page = 0;

	/**
	 * Hold the last selected date parts. The month is zero-based as Calendar uses it, so 0 means
	 * January.
	 */
	int currentYear;
	int currentMonth;
	int currentDay;
	private String queryDate = "";

	/**
	 * 1 selects the service list; any other value selects the prescription list.
	 */
	private int tabType = 1;

	/**
	 * Only bm_onRefresh raises this, so load-more replies within the same refresh still pass the
	 * check in bm_loadData.
	 */
	private int requestGeneration = 0;

	private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

	@Inject
	public BMOfflineTreatmentHistoryPresenter(BMCommonApi commonApi, Bus bus, BMUserStorage userStorage) {
		this.mCommonApi = commonApi;
		this.mBus = bus;
		this.mUserStorage = userStorage;
		Date date = Calendar.getInstance().getTime();
		currentYear = Calendar.getInstance().get(Calendar.YEAR);
		currentMonth = Calendar.getInstance().get(Calendar.MONTH);
		currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

		queryDate = dateFormat.format(date);
	}

	@Override
	public void attachView(BMOfflineTreatmentHistoryContract.View view) {
		this.mView = view;
	}

	@Override
	public void detachView() {
		this.mView = null;
		// clear disposes pending requests but, unlike dispose, leaves the container usable if a
		// view is attached again.
		disposables.clear();
	}

	public void setQueryDate(int year,int month,int day){
		this.currentYear = year;
		this.currentMonth = month;
		this.currentDay = day;
		Calendar calendar = Calendar.getInstance();
		// The month is zero-based, and a lenient Calendar rolls overflow forward, so day 31 of a
		// 30-day month formats as the 1st of the next month.
		calendar.set(year,month,day);
		Date date = calendar.getTime();
		queryDate = dateFormat.format(date);

		bm_onRefresh();
	}

	public String getQueryDate(){
		return queryDate;
	}

	public void setTabType(int tabType){
		this.tabType = tabType;
		bm_onRefresh();
	}

	public int getTabType(){
		return  tabType;
	}

	@Override
	public void bm_onRefresh() {
		page = 1;
		requestGeneration++;
		bm_loadData();
	}

	@Override
	public void bm_loadData() {
		final int requestPage = page;
		final int generation = requestGeneration;
		if (tabType == 1 ) {
			// page is captured when the request is sent; replies from before a refresh are ignored.
			disposables.add(mCommonApi.bm_getDoctorBuildServiceList(20, requestPage,mUserStorage.getDoctorInfo().getId(),queryDate)
				.debounce(800, TimeUnit.MILLISECONDS)
				.flatMap(BMCommonApi::bm_flatResponse)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(bean -> {
					if (generation != requestGeneration) return;
					mView.bm_onRefreshCompleted(bean,requestPage==1);
					// Example: requestPage 2 with totalPage 3 reports more pages; requestPage 3
					// with totalPage 3 does not.
					mView.bm_onLoadCompleted(requestPage < bean.getTotalPage());
				}, e -> mView.bm_onError(e)));
		} else {
			disposables.add(mCommonApi.bm_getDoctorBuildPrescriptionList(20, requestPage,mUserStorage.getDoctorInfo().getId(),queryDate)
				.debounce(800, TimeUnit.MILLISECONDS)
				.flatMap(BMCommonApi::bm_flatResponse)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(bean -> {
					if (generation != requestGeneration) return;
					mView.bm_onRefreshCompleted(bean,requestPage==1);
					mView.bm_onLoadCompleted(requestPage < bean.getTotalPage());
				}, e -> mView.bm_onError(e)));
		}
	}

	@Override
	public void bm_onLoadMore() {
		page++;
		bm_loadData();
	}

	@Override
	public void bm_loadDataTotalSize(int type) {
		if(type == 1){
			// One row on page 1 is enough, since only getTotal of the reply is used.
			disposables.add(mCommonApi.bm_getDoctorBuildServiceList(1, 1,mUserStorage.getDoctorInfo().getId(),queryDate)
				.debounce(800, TimeUnit.MILLISECONDS)
				.flatMap(BMCommonApi::bm_flatResponse)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(bean -> {
					mView.bm_loadDataTotalSizeSuccess(type,bean.getTotal());
				}, e -> mView.bm_onError(e)));
		}else{
			// The other type uses the list page size and the current page; again only getTotal is
			// read.
			disposables.add(mCommonApi.bm_getDoctorBuildPrescriptionList(20, page,mUserStorage.getDoctorInfo().getId(),queryDate)
				.debounce(800, TimeUnit.MILLISECONDS)
				.flatMap(BMCommonApi::bm_flatResponse)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(bean -> {
					mView.bm_loadDataTotalSizeSuccess(type,bean.getTotal());
				}, e -> mView.bm_onError(e)));
		}
	}


}
