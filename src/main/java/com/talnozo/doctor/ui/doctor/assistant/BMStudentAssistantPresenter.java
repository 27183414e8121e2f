/*
 * Loads and deletes a doctor's assistants through BMCommonApi and reports the outcome to the
 * attached view on the main thread. Each request is unwrapped by bm_flatResponse and kept in one
 * CompositeDisposable, which detachView clears along with the view. A successful delete starts a
 * new load for the same doctor and then shows a toast.
 */
package com.talnozo.doctor.ui.doctor.assistant;

import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.library.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMStudentAssistantPresenter implements BMStudentAssistantContract.Presenter {

    /**
     * Holds every running request so detachView can cancel them together; clear leaves the
     * container usable for later requests.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private BMStudentAssistantContract.View mView;
    private BMCommonApi mCommonApi;

    @Inject
    public BMStudentAssistantPresenter(BMCommonApi commonApi) {
        this.mCommonApi = commonApi;
    }

    @Override
    public void attachView(BMStudentAssistantContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
        disposables.clear();
    }

    @Override
    public void bm_loadData(Integer doctorId) {
        disposables.add(mCommonApi.bm_getAssistantByDoctorId(doctorId)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> mView.bm_onAssistantListSuccess(list),
                        e -> mView.bm_onError(e)));
    }

    @Override
    public void bm_delete(Integer doctorId, Integer assistantId) {
        disposables.add(mCommonApi.bm_deleteAssistantById(doctorId, assistantId)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Reloading after the delete is what removes the deleted row from the screen's
                    // list.
                    bm_loadData(doctorId);
                    ToastUtil.showToast("删除成功");
                }, e -> mView.bm_onError(e)));
    }
}
