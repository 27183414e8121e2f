/*
 * Pages the recruitment list for an attached view. The current filters and page number are shared
 * state that every list request reads. Filter setters and bm_onRefresh restart at page 1,
 * bm_onLoadMore moves on one page, and a failed later page rolls the counter back. Three config
 * queries fill the city, education and work-year lists exposed by the getters, and the last two
 * also set a default filter id. attachView must come before any request because results go
 * straight to the view; detachView drops the view and disposes pending requests.
 */
package com.talnozo.doctor.ui.doctor.recruit;

import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.bean.BMAreaBean;
import com.talnozo.doctor.bean.BMEducationConfigBean;
import com.talnozo.doctor.bean.BMWorkYearConfigBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMRecruitServicePresenter implements BMRecruitServiceContract.Presenter {

    private BMCommonApi mCommonApi;
    private BMRecruitServiceContract.View mView;
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Stays 0 until the first refresh. A value of 1 means the first page is loading or loaded.
     */
    private int page = 0;

    /**
     * Filled by the config queries and returned as they are by the getters, so callers see each
     * reload.
     */
    private final List<BMAreaBean> cityConfigBeans = new ArrayList<>();
    private final List<BMEducationConfigBean> educationConfigBeans = new ArrayList<>();
    private final List<BMWorkYearConfigBean> workYearConfigBeans = new ArrayList<>();

    /**
     * These are passed with every list request. The three location setters clear the other two
     * location fields, so at most one of cityId, cityName and provinceId is non-null at a time.
     */
    private Integer cityId;
    private Integer educationId;
    private Integer jobExperienceId;
    private String cityName;
    private Integer provinceId;

    /**
     * Each setter refreshes at once, so changing two filters sends two list requests.
     */
    public void setCityId(Integer cityId) {
        this.cityId = cityId;
        this.cityName = null;
        this.provinceId = null;
        bm_onRefresh();
    }

    public void setEducationId(Integer educationId) {
        this.educationId = educationId;
        bm_onRefresh();
    }

    public void setJobExperienceId(Integer jobExperienceId) {
        this.jobExperienceId = jobExperienceId;
        bm_onRefresh();
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
        this.cityId = null;
        this.provinceId = null;
        bm_onRefresh();
    }

    public void setProvinceId(Integer provinceId) {
        this.provinceId = provinceId;
        this.cityId = null;
        this.cityName = null;
        bm_onRefresh();
    }

    /**
     * Lets callers tell a first-page result from a result to append.
     */
    public boolean isRefreshLoad() {
        return page == 1;
    }

    @Inject
    public BMRecruitServicePresenter(BMCommonApi mCommonApi) {
        this.mCommonApi = mCommonApi;
    }

    @Override
    public void attachView(BMRecruitServiceContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
        // clear() disposes every pending request, so no callback reaches the now-null view. The
        // composite can still accept new requests after a later attach.
        this.disposables.clear();
    }

    @Override
    public void bm_onRefresh() {
        this.page = 1;
        bm_loadData();
    }



    @Override
    public void bm_loadData() {
        // Records the page this request is for. On error the counter is rolled back only while
        // page still equals it, so a refresh or newer load in the meantime is not undone. Example:
        // page 3 fails with no other call in between, so page goes back to 2. Page 1 is never
        // decremented.
        final int requestedPage = page;
        disposables.add(mCommonApi.bm_getRecruitListPage(20, page, cityId, educationId, jobExperienceId, cityName, provinceId)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    mView.bm_onRecruitSuccess(data);
                    // The current page is compared with the total. Page 2 of 5 reports true,
                    // meaning more can load; page 5 of 5 reports false. Twenty items are asked for
                    // per page.
                    mView.bm_onLoadCompleted(page < data.getTotalPage());
                }, throwable -> {
                    if (requestedPage > 1 && page == requestedPage) {
                        page--;
                    }
                    mView.bm_onError(throwable);
                }));
    }

    @Override
    public void bm_onLoadMore() {
        // page is increased before the request and is rolled back if the request fails.
        this.page++;
        bm_loadData();
    }

    @Override
    public void bm_requestDetailData(int id) {
        // The detail result goes to the view unchanged, and any error goes to the shared error
        // callback.
        disposables.add(mCommonApi.bm_getRecruitServiceDetailById(id)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    mView.bm_onDetailInfoSuccess(data);
                }, throwable -> {
                    mView.bm_onError(throwable);
                }));
    }


    @Override
    public void bm_onRegisterNow(int id, String name) {
        disposables.add(mCommonApi.bm_registerNow(id, name)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // Only success is reported; the response body itself is not passed to the
                    // view.
                    mView.bm_onRegisterSuccess();
                }, throwable -> {
                    mView.bm_onError(throwable);
                }));
    }

    @Override
    public void bm_queryCityConfig() {
        disposables.add(mCommonApi.bm_getProvinceDict()
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // Clearing first keeps repeated queries from duplicating entries. Each
                    // province except id -1 gets a new city at index 0 with the 全部 zh name, the
                    // province name as its en name and the province's own id. This mutates the
                    // returned city lists, which must be non-null and support add. The view is not
                    // notified on success.
                    cityConfigBeans.clear();
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getId() == -1) {
                            continue;
                        }
                        BMAreaBean.CityBean city = new BMAreaBean.CityBean();
                        city.setCityNameZh("全部");
                        city.setCityNameEn(data.get(i).getName());
                        city.setId(data.get(i).getId());
                        data.get(i).getCity().add(0, city);
                    }
                    cityConfigBeans.addAll(data);
                }, throwable -> {
                    mView.bm_onError(throwable);
                }));
    }


    @Override
    public void bm_queryWorkYearConfig() {
        disposables.add(mCommonApi.bm_queryWorkYearConfig()
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    //职业经验
                    workYearConfigBeans.clear();
                    // There is no break, so every entry named 全部 sets jobExperienceId and notifies
                    // the view, and the last match wins. Setting the id does not refresh the list.
                    workYearConfigBeans.addAll(data);
                    for (BMWorkYearConfigBean bean : workYearConfigBeans) {
                        if ("全部".equals(bean.getJobExperienceName())) {
                            jobExperienceId = bean.getId();
                            mView.bm_onWorkYearConfigSuccess(bean.getJobExperienceName());
                        }
                    }
                }, throwable -> {
                    mView.bm_onError(throwable);
                }));
    }

    @Override
    public void bm_queryEducationConfig() {
        disposables.add(mCommonApi.bm_queryEducationConfig()
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    educationConfigBeans.clear();
                    educationConfigBeans.addAll(data);

                    // Stops at the first 全部 entry. Its id becomes the education filter without
                    // starting a refresh.
                    for (BMEducationConfigBean bean : educationConfigBeans) {
                        if ("全部".equals(bean.getEducationName())) {
                            educationId = bean.getId();
                            mView.bm_onEducationConfigSuccess(bean.getEducationName());
                            break;
                        }
                    }
                }, throwable -> {
                    mView.bm_onError(throwable);
                }));
    }


    /**
     * Returns the presenter's own live list rather than a copy, so changes made by the caller
     * affect later use.
     */
    public List<BMAreaBean> getCityConfigBeans() {
        return cityConfigBeans;
    }

    public List<BMEducationConfigBean> getEducationConfigBeans() {
        return educationConfigBeans;
    }

    public List<BMWorkYearConfigBean> getWorkYearConfigBeans() {
        return workYearConfigBeans;
    }
}
