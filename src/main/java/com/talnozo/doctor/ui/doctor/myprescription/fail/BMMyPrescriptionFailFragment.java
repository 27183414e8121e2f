/*
 * Shows a paged list of prescription rows inside a pull-to-refresh layout, with a LoadMoreWrapper
 * footer around a CommonAdapter. The injected presenter is attached in bm_initUI. Refreshes start
 * when the fragment becomes visible, when the user pulls the list down, and when an activity
 * started with request code 300 returns RESULT_OK. The presenter reports back through
 * bm_onRefreshCompleted, which clears mData or appends the new rows to it, and through
 * bm_onLoadCompleted and bm_onError. Tapping a row opens the detail screen. The restart button
 * opens the edit screen for type 1 rows and the prescribe screen for every other type.
 */
package com.talnozo.doctor.ui.doctor.myprescription.fail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMImageDiagnoseBean;
import com.talnozo.doctor.bean.prescription.BMHisPrescriptionDetailDtosBean;
import com.talnozo.doctor.bean.prescription.BMPrescriptionStateBean;
import com.talnozo.doctor.library.adapter.CommonAdapter;
import com.talnozo.doctor.library.adapter.base.ViewHolder;
import com.talnozo.doctor.library.adapter.wrapper.LoadMoreWrapper;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;
import com.talnozo.doctor.ui.BaseFragment;
import com.talnozo.doctor.ui.doctor.myprescription.detail.BMMyPrescriptionDetailActivity;
import com.talnozo.doctor.ui.doctor.myprescription.main.BMMyPrescriptionComponent;
import com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.options.BMTCMPrescribeActivity;
import com.talnozo.doctor.ui.doctor.prescription.westernmedicine.edit.BMEditPrescriptionActivity;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 没通过
 */
public class BMMyPrescriptionFailFragment extends BaseFragment implements PtrHandler, BMMyPrescriptionFailContract.View, LoadMoreWrapper.OnLoadMoreListener {
    @BindView(R.id.ptr_layout)
    MyPtrClassicFrameLayout mPtrLayout;
    @BindView(R.id.recycle)
    RecyclerView mRecyclerView;
    /**
     * Set by the injector from BMMyPrescriptionComponent in bm_initInjector. It must be present
     * before bm_initUI attaches the view.
     */
    @Inject
    BMMyPrescriptionFailPresenter mPresenter;
    @BindView(R.id.miss_tu)
    LinearLayout missTu;
    /**
     * Stays null until the first bm_onRefreshCompleted, which creates it together with the
     * adapter.
     */
    private LoadMoreWrapper mLoadMoreWrapper;
    private CommonAdapter mCommonAdapter;
    /**
     * Holds the rows loaded so far across pages. Refresh callbacks rebuild or extend it, and the
     * row click handler reads from it by position.
     */
    private List<BMPrescriptionStateBean.RowsBean> mData = new ArrayList<>();

    @Override
    public void getBundle(Bundle bundle) {

    }

    @Override
    public int bm_initContentView() {
        return R.layout.fragment_prescription;
    }

    @Override
    public void bm_initInjector() {
        // The component is taken from the host through getComponent. This fragment keeps no
        // component of its own.
        getComponent(BMMyPrescriptionComponent.class).bm_inject(this);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // A refresh runs every time the fragment becomes visible again, so the list reloads when
        // the user returns to it.
        mPresenter.bm_onRefresh();
    }

    @Override
    public void bm_initUI(android.view.View view) {

        // The view is attached first, so any presenter callback that comes back later has a
        // target.
        mPresenter.attachView(this);

        mPtrLayout.setPtrHandler(this);
        mPtrLayout.setLastUpdateTimeRelateObject(this);
        // Horizontal drags do not start a pull-to-refresh.
        mPtrLayout.disableWhenHorizontalMove(true);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));


    }

    @Override
    public void bm_initData() {

    }

    @Override
    public void bm_onError(Throwable e) {
        bm_loadError(e);

        // Ends the pull animation on failure so the header does not keep spinning.
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
    }


    @Override
    public void bm_onRefreshCompleted(BMPrescriptionStateBean status, boolean clear) {
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }


        // When clear is true the page replaces the list; when it is false the page is appended.
        // For example, 10 rows followed by a page of 10 with clear false gives 20 rows.
        if (clear) {
            mData.clear();
        }
        mData.addAll(status.getRows());

        // If the combined list is empty, the miss_tu placeholder replaces the RecyclerView.
        if (mData.size() == 0) {
            missTu.setVisibility(android.view.View.VISIBLE);
            mRecyclerView.setVisibility(android.view.View.GONE);
        } else {
            missTu.setVisibility(android.view.View.GONE);
            mRecyclerView.setVisibility(android.view.View.VISIBLE);
        }

        // The first result builds the adapter and the wrapper once. Later results only notify the
        // wrapper, which wraps that same adapter.
        if (mCommonAdapter == null) {


            mCommonAdapter = new CommonAdapter<BMPrescriptionStateBean.RowsBean>(getActivity(), R.layout.fragment_my_prescription_fail_item, mData) {

                @Override
                protected void convert(ViewHolder holder, BMPrescriptionStateBean.RowsBean rowsBean, int position) {

                    RelativeLayout mContainer = holder.getView(R.id.mContainer);
                    TextView textName = holder.getView(R.id.textName);
                    TextView textSex = holder.getView(R.id.textSex);
                    TextView textAge = holder.getView(R.id.textAge);
                    TextView textResult = holder.getView(R.id.textResult);
                    TextView textAdvice = holder.getView(R.id.textAdvice);
                    Button buttonRestart = holder.getView(R.id.buttonRestart);

                    // The restart button is hidden when the consultation state is empty or is "3",
                    // "4" or "5". It is shown for any other value, such as "1".
                    if(TextUtils.isEmpty(rowsBean.getConsulationState()) ||
                            "3".equals(rowsBean.getConsulationState()) ||
                            "4".equals(rowsBean.getConsulationState()) ||
                            "5".equals(rowsBean.getConsulationState()))
                        buttonRestart.setVisibility(android.view.View.GONE);
                    else
                        buttonRestart.setVisibility(android.view.View.VISIBLE);

                    // Builds the "suggested medicine" text from the drug names, joined with 、.
                    StringBuilder prescriptionDetails = new StringBuilder();
                    List<BMHisPrescriptionDetailDtosBean> prescriptionDetailDtos = rowsBean.getHisPrescriptionDetailDtos();
                    // Every type other than 1 reads the TCM detail list, which is
                    // null-checked, like the type 1 list.
                    if (rowsBean.getPerscriptionTypeId() != 1) {
                        // The loop stops at the sixth name. For eight entries n0 to n7 it produces
                        // "n0、n1、n2、n3、n4、n5...", and a list of exactly six entries also ends with
                        // "...".
                        for (int i = 0; rowsBean.getHisTcmPrescriptionDetails() != null && i < rowsBean.getHisTcmPrescriptionDetails().size(); i++) {

                            prescriptionDetails.append(rowsBean.getHisTcmPrescriptionDetails().get(i).getPhamName());

                            if (i >= 5) {
                                prescriptionDetails.append("...");
                                break;
                            } else {
                                if (i != rowsBean.getHisTcmPrescriptionDetails().size() - 1) {
                                    prescriptionDetails.append("、");
                                }
                            }
                        }
                    } else {
                        // Type 1 lists every name with no limit. A null list leaves the text
                        // empty.
                        if (prescriptionDetailDtos != null) {
                            for (int i = 0; i < prescriptionDetailDtos.size(); i++) {
                                prescriptionDetails.append(prescriptionDetailDtos.get(i).getPhamName());
                                if (i != prescriptionDetailDtos.size() - 1) {
                                    prescriptionDetails.append("、");
                                }
                            }
                        }
                    }


                    textName.setText(rowsBean.getPatientName());
                    textSex.setText(rowsBean.getSexName());
                    textAge.setText(rowsBean.getPatientAge() + "岁");
                    String result = "";
                    // For type 2, dialectical and debate are joined with ";" when either one is
                    // non-empty. If both are empty, the diagnosis description is used instead.
                    if (rowsBean.getPerscriptionTypeId() == 2) { // 中草药
                        if(!TextUtils.isEmpty(rowsBean.getDialectical()) || !TextUtils.isEmpty(rowsBean.getDebate())){
                            result = rowsBean.getDialectical()+";"+rowsBean.getDebate();
                        } else if(!TextUtils.isEmpty(rowsBean.getDiagDesc())){
                            result = rowsBean.getDiagDesc();
                        }
                    } else {
                        if(!TextUtils.isEmpty(rowsBean.getDiagDesc())){
                            result = rowsBean.getDiagDesc();
                        }
                    }
                    // The diagnosis line is hidden when no result was found, but its text is still
                    // set.
                    textResult.setVisibility(TextUtils.isEmpty(result) ? android.view.View.GONE : android.view.View.VISIBLE);
                    textResult.setText("初步诊断："+result);
                    textAdvice.setText("建议用药：" + prescriptionDetails);

                    // Opens the detail screen for the tapped row with request 300. A RESULT_OK
                    // from that screen refreshes the list through onActivityResult.
                    mContainer.setOnClickListener(v -> {
                        Intent intent = new Intent(getActivity(), BMMyPrescriptionDetailActivity.class);
                        intent.putExtra("prescriptionId", mData.get(position).getId());
                        startActivityForResult(intent, 300);
                    });

                    // Type 1 reopens the edit screen by prescription id with request 300. Every
                    // other type copies the row's patient, consultation and doctor fields into a
                    // new BMImageDiagnoseBean.RowsBean and forwards it to the prescribe screen
                    // with prescription_type_key set to 2.
                    buttonRestart.setOnClickListener(v -> {

                        if(rowsBean.getPerscriptionTypeId() == 1 ){
                            Intent intent = new Intent(getActivity(), BMEditPrescriptionActivity.class);
                            intent.putExtra("prescriptionId", rowsBean.getId());
                            startActivityForResult(intent, 300);
                        }else{
                            BMImageDiagnoseBean.RowsBean consultaion = new BMImageDiagnoseBean.RowsBean();
                            consultaion.setPatientName(rowsBean.getPatientName());
                            consultaion.setPatientAge(rowsBean.getPatientAge());
                            consultaion.setSexName(rowsBean.getSexName());
                            consultaion.setDoctorDeptName(rowsBean.getDeptName());
                            consultaion.setPayTime(rowsBean.getOrderTime());
                            consultaion.setEmrDialectical(rowsBean.getDialectical());
                            consultaion.setEmrDebate(rowsBean.getDebate());
                            consultaion.setId(rowsBean.getConsultationId());
                            consultaion.setDoctorId(rowsBean.getDoctorId());
                            consultaion.setPatientId(rowsBean.getPatientId());

                            Bundle bundle = new Bundle();
                            bundle.putInt("prescription_type_key", 2);
                            bundle.putSerializable("consultaion", consultaion);
                            BMTCMPrescribeActivity.forward(getActivity(), bundle);
                        }



                    });
                }



            };

            // The wrapper adds the footer view and calls onLoadMoreRequested when more rows are
            // wanted. bm_onLoadCompleted tells it when to stop.
            mLoadMoreWrapper = new LoadMoreWrapper<>(mCommonAdapter);
            mLoadMoreWrapper.setLoadMoreView(LayoutInflater.from(getActivity())
                    .inflate(R.layout.footer_view_load_more, mRecyclerView, false));
            mLoadMoreWrapper.setOnLoadMoreListener(this);
            mRecyclerView.setAdapter(mLoadMoreWrapper);

        } else {
            // Because the two checks are joined by ||, the notify is skipped only when the list is
            // scrolling and computing layout at the same moment.
            if (mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE || !mRecyclerView.isComputingLayout()) {
                mLoadMoreWrapper.notifyDataSetChanged();
            }
        }

        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 300 with RESULT_OK triggers a refresh. Any other result leaves the list
        // unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 300) {
            mPresenter.bm_onRefresh();
        }
    }

    @Override
    public void bm_onLoadCompleted(boolean loadAll) {
        // With loadAll set to true, the wrapper stops asking for more pages.
        mLoadMoreWrapper.setLoadAll(loadAll);
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.bm_onLoadMore();
    }



    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, android.view.View content, android.view.View header) {
        // The list itself is checked, not the content argument, so a pull is allowed only when the
        // list cannot scroll further up.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecyclerView, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // A pull only starts the refresh. The header is closed later by bm_onRefreshCompleted or
        // bm_onError.
        mPresenter.bm_onRefresh();
    }


}
