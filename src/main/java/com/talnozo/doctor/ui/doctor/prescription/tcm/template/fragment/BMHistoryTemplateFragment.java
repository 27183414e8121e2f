/*
 * Shows a patient's earlier TCM prescriptions as a list filtered by processing-method tabs, and
 * returns the one the doctor taps to the host activity. The presenter first fetches the processing
 * methods; their arrival builds the tab strip and triggers the first history page. Pull-to-refresh
 * and tab clicks reload page 1, and the load-more footer asks for the next page. Every request
 * uses the shared doctorId, patientId and current processMethod filter. Responses replace or
 * extend mHistoryData, the list the row adapter reads directly. Tapping a row packs its herbs,
 * usage and order notes into a result bundle and finishes the activity with RESULT_OK.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.template.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMPatientHistoryPrescriptionInfoBean;
import com.talnozo.doctor.bean.ProcessingMode;
import com.talnozo.doctor.bean.request.HisTcmPrescriptionTemplateDetails;
import com.talnozo.doctor.bean.template.ChineseMedicineTemplateBBean;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.library.adapter.CommonAdapter;
import com.talnozo.doctor.library.adapter.MultiItemTypeAdapter;
import com.talnozo.doctor.library.adapter.base.ViewHolder;
import com.talnozo.doctor.library.adapter.wrapper.LoadMoreWrapper;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;
import com.talnozo.doctor.ui.BaseFragment;
import com.talnozo.doctor.ui.doctor.prescription.tcm.template.BMTCMTemplateComponent;
import com.talnozo.doctor.ui.doctor.prescription.tcm.template.adapter.BMTcmTypeTabAdapter;
import com.talnozo.doctor.view.WordWrapView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BMHistoryTemplateFragment extends BaseFragment implements PtrHandler, BMHistoryTemplateFragmentContract.View, LoadMoreWrapper.OnLoadMoreListener {
    @Inject
    BMHistoryTemplateFragmentPresenter mPresenter;
    @Inject
    BMUserStorage bmUserStorage;
    @BindView(R.id.ptr_layout)
    MyPtrClassicFrameLayout mPtrLayout;
    @BindView(R.id.rlv_tab_menu)
    RecyclerView mRlvTabMenu;
    @BindView(R.id.rlv_medicine_template)
    RecyclerView mRlvMedicine;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    private BMTcmTypeTabAdapter tabAdapter;
    private final List<ChineseMedicineTemplateBBean.Rows> mData = new ArrayList<>();
    /**
     * The same list instance backs historyAdapter. A refresh clears it and every page appends to
     * it, so each change must be followed by a notify on historyLoadMoreWrapper.
     */
    private final List<BMPatientHistoryPrescriptionInfoBean.RowsDTO> mHistoryData = new ArrayList<>();
    private CommonAdapter<BMPatientHistoryPrescriptionInfoBean.RowsDTO> historyAdapter;
    /**
     * Wraps historyAdapter to add the load-more footer. This wrapper, not the inner adapter, is
     * attached to mRlvMedicine, so change notifications go through it.
     */
    private LoadMoreWrapper<BMPatientHistoryPrescriptionInfoBean.RowsDTO> historyLoadMoreWrapper;
    /**
     * processMethod stays -1 until the processing methods arrive. It then becomes 0 for the
     * prepended first tab, or the id of whichever tab is clicked.
     */
    private int doctorId, processMethod = -1;
    private int phamVendorId;
    private int patientId;


    public BMHistoryTemplateFragment() {
    }

    /**
     * Both ids are fixed at construction, kept in the arguments for a recreated fragment, and
     * passed on unchanged to every history request.
     */
    public BMHistoryTemplateFragment(int phamVendorId, int patientId) {
        this.phamVendorId = phamVendorId;
        this.patientId = patientId;
        Bundle args = new Bundle();
        args.putInt("phamVendorId", phamVendorId);
        args.putInt("patientId", patientId);
        setArguments(args);
    }

    @Override
    public int bm_initContentView() {
        return R.layout.fragment_history_template;
    }

    @Override
    public void getBundle(Bundle bundle) {
        // Both ids fall back to -1 when the key is absent, for example after the no-argument
        // constructor.
        phamVendorId = bundle.getInt("phamVendorId", -1);
        patientId = bundle.getInt("patientId", -1);
    }

    @Override
    public void bm_initInjector() {
        getComponent(BMTCMTemplateComponent.class).bm_inject(this);
    }

    @Override
    public void bm_initUI(View view) {
        mPresenter.attachView(this);
        // Read once per view creation; every later history request reuses this id.
        doctorId = bmUserStorage.getDoctorInfo().getId();
        mPresenter.setPhamVendorId(phamVendorId);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRlvTabMenu.setLayoutManager(linearLayoutManager);
        // The adapters are built only once per fragment instance. On view recreation the existing
        // ones are reattached, so rows already loaded are kept.
        if (tabAdapter == null) {
            tabAdapter = new BMTcmTypeTabAdapter();
            // A tab click stores its id as the filter and reloads from page 1. The response then
            // arrives as a refresh and replaces the list instead of appending to it.
            tabAdapter.setOnDoctorItemClickListener(mode -> {
                processMethod = mode.getId();
                // The literal 2 is passed as the processing stage in every history request this
                // fragment makes.
                mPresenter.loadHistoryList(patientId, doctorId, 2, processMethod);
            });
            mRlvTabMenu.setAdapter(tabAdapter);
        }
        // The first history load waits on this call, because bm_onProcessMethodSuccess is what
        // requests page 1.
        mPresenter.bm_getProcessMethod();
        mPtrLayout.setPtrHandler(this);
        mPtrLayout.setLastUpdateTimeRelateObject(this);
        // Keeps horizontal swipes, such as scrolling the tab strip, from starting a
        // pull-to-refresh.
        mPtrLayout.disableWhenHorizontalMove(true);

        mRlvMedicine.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (historyAdapter == null) {
            historyAdapter = new CommonAdapter<BMPatientHistoryPrescriptionInfoBean.RowsDTO>(getActivity(),
                    R.layout.recycler_item_histoy_chinese_medicine_template, mHistoryData) {
                @Override
                protected void convert(ViewHolder holder, BMPatientHistoryPrescriptionInfoBean.RowsDTO info, int position) {
                    TextView tvTemplateName = holder.getView(R.id.tv_template_name);
                    TextView tvTemplateTime = holder.getView(R.id.tv_template_time);
                    TextView tvType = holder.getView(R.id.tv_type_name);
                    WordWrapView mFlowLayout = holder.getView(R.id.mFlowLayout);
                    tvTemplateName.setText(String.format("为%s开过的处方", info.getName()));
                    tvTemplateTime.setText(info.getSubmitReviewTime());
                    tvType.setText(info.getProcessMethodName());

                    // Holders are recycled, so the old herb views must be removed first. Otherwise
                    // a reused row would show the previous prescription's herbs before the new
                    // ones.
                    mFlowLayout.removeAllViews();
                    for (int i = 0; i < info.getTcmPrescriptionDetails().size(); i++) {
                        BMPatientHistoryPrescriptionInfoBean.RowsDTO.TcmPrescriptionDetailsDTO content = info.getTcmPrescriptionDetails().get(i);
                        // Each herb label is name, amount and units run together, plus the
                        // decocting method in parentheses when one is set and non-empty. With name
                        // X, amount 10, units g and method Y, the label is X10g(Y), followed by
                        // the separator unless it is the last herb.
                        String nameStr = content.getPhamName() + content.getAmount() + content.getUnits();
                        if (content.getDecoctingMethod() != null && !TextUtils.isEmpty(content.getDecoctingMethod().getName())) {
                            nameStr += "(" + content.getDecoctingMethod().getName() + ")";
                        }
                        TextView textView = new TextView(getActivity());
                        // every herb but the last is followed by a separator
                        if (i < info.getTcmPrescriptionDetails().size() - 1) {
                            textView.setText(String.format("%s、", nameStr));
                        } else {
                            textView.setText(nameStr);
                        }
                        mFlowLayout.addView(textView);
                    }
                }

            };
            historyAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // getDatas() is the same mHistoryData list, so position maps straight to the
                    // clicked row.
                    BMPatientHistoryPrescriptionInfoBean.RowsDTO rowsDTO = historyAdapter.getDatas().get(position);
                    List<HisTcmPrescriptionTemplateDetails> prescriptionDetails = new ArrayList<>();
                    // Each herb is copied into the template-detail type the caller expects. The
                    // enable flag and item type are always set to 1, and the prescription price
                    // becomes the retail price.
                    for (int i = 0; i < rowsDTO.getTcmPrescriptionDetails().size(); i++) {
                        HisTcmPrescriptionTemplateDetails details = new HisTcmPrescriptionTemplateDetails();
                        BMPatientHistoryPrescriptionInfoBean.RowsDTO.TcmPrescriptionDetailsDTO prescriptionDetail = rowsDTO.getTcmPrescriptionDetails().get(i);
                        details.setAmount(prescriptionDetail.getAmount());
                        details.setPhamId(prescriptionDetail.getPhamId());
                        details.setPhamEnableFlag(1);
                        details.setPhamName(prescriptionDetail.getPhamName());
                        details.setPhamSpec(prescriptionDetail.getPhamSpec());
                        details.setUnits(prescriptionDetail.getUnits());
                        details.setItemType(1);
                        details.setRetailPrice(prescriptionDetail.getPrice());
                        prescriptionDetails.add(details);
                    }
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // chooseType 1 is fixed for picks made from this history list; the
                    // prescription id and pharmacy vendor come from the clicked row.
                    bundle.putInt("chooseType", 1);
                    bundle.putInt("prescriptionId", rowsDTO.getPrescriptionId());
                    bundle.putSerializable("pharmacyInfo", rowsDTO.getPrescriptionDto().getTcmPharmacyVendor());
                    bundle.putSerializable("herbsList", (Serializable) prescriptionDetails);
                    // The prescription's usage and dosage are copied field by field into the
                    // template bean type, so the caller receives the same shape as a template
                    // pick.
                    ChineseMedicineTemplateBBean.Rows.HisTcmPrescriptionTemplateUsageDosage useBean = new ChineseMedicineTemplateBBean.Rows.HisTcmPrescriptionTemplateUsageDosage();
                    useBean.setId(rowsDTO.getPrescriptionDto().getHisTcmPrescriptionUsageDosage().getId());
                    useBean.setUnits(rowsDTO.getPrescriptionDto().getHisTcmPrescriptionUsageDosage().getUnits());
                    useBean.setAmount(rowsDTO.getPrescriptionDto().getHisTcmPrescriptionUsageDosage().getAmount());
                    useBean.setDosageUnits(rowsDTO.getPrescriptionDto().getHisTcmPrescriptionUsageDosage().getDosageUnits());
                    useBean.setFrequency(rowsDTO.getPrescriptionDto().getHisTcmPrescriptionUsageDosage().getFrequency());
                    useBean.setUnitsUsageAmount(rowsDTO.getPrescriptionDto().getHisTcmPrescriptionUsageDosage().getUnitsUsageAmount());
                    bundle.putSerializable("useBean", useBean);
                    bundle.putString("orderNote", rowsDTO.getPrescriptionDto().getOrderNote());
                    bundle.putString("orderTime", rowsDTO.getPrescriptionDto().getOrderTime());
                    bundle.putString("orderAdded", rowsDTO.getPrescriptionDto().getOrderAdded());
                    // exhort joins the three order fields with semicolons, so a note a, time b and
                    // extra c give a;b;c. The fields are also put separately under their own keys.
                    bundle.putString("exhort", rowsDTO.getPrescriptionDto().getOrderNote() + ";" +
                            rowsDTO.getPrescriptionDto().getOrderTime() + ";" + rowsDTO.getPrescriptionDto().getOrderAdded());
                    intent.putExtras(bundle);
                    // The result goes to the hosting activity, and finish closes that whole
                    // activity, not just this fragment.
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }

            });

            historyLoadMoreWrapper = new LoadMoreWrapper<>(historyAdapter);
            // Inflated against mRlvMedicine with attachToRoot false so layout params resolve; the
            // wrapper adds the view itself.
            historyLoadMoreWrapper.setLoadMoreView(LayoutInflater.from(getActivity()).inflate(R.layout.footer_view_load_more, mRlvMedicine, false));
            historyLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // Uses the current filter, so more pages continue whichever tab is selected.
                    mPresenter.loadMoreHistoryList(patientId, doctorId, 2, processMethod);
                }
            });
        } else if (mRlvMedicine.getScrollState() == RecyclerView.SCROLL_STATE_IDLE || !mRlvMedicine.isComputingLayout()) {
            historyLoadMoreWrapper.notifyDataSetChanged();
        }
        // Reattached on every view creation, because a new RecyclerView instance has no adapter
        // yet.
        mRlvMedicine.setAdapter(historyLoadMoreWrapper);

    }

    @Override
    public void bm_initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Pull-down is allowed only while the history list is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRlvMedicine, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // loadHistoryList resets the presenter's page to 1 before requesting.
        mPresenter.loadHistoryList(patientId, doctorId, 2, processMethod);
    }

    @Override
    public void bm_onError(Throwable e) {
        bm_loadError(e);
        // Stops a running pull-to-refresh so the header does not stay spinning after a failure.
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
    }

    @Override
    public void bm_onTemplateSuccess(boolean refresh, List<ChineseMedicineTemplateBBean.Rows> tData) {
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
    }

    @Override
    public void bm_onLoadCompleted(boolean hasMore) {
        if (historyLoadMoreWrapper != null) {
            // The presenter passes page < totalPage, so on page 2 of 3 this is true and on page 3
            // of 3 it is false; the value is handed unchanged to setLoadAll.
            historyLoadMoreWrapper.setLoadAll(hasMore);
        }
    }

    @Override
    public void bm_onProcessMethodSuccess(List<ProcessingMode> data) {
        // Prepends a selected first tab with id 0 to the list just received, so three server modes
        // give four tabs. processMethod is then set to 0 to match it before page 1 is requested.
        ProcessingMode mode = new ProcessingMode();
        mode.setId(0);
        mode.setName("全部");
        mode.isSelect = true;
        data.add(0, mode);
        tabAdapter.setData(data);
        tabAdapter.notifyDataSetChanged();
        processMethod = 0;
        mPresenter.loadHistoryList(patientId, doctorId, 2, processMethod);
    }

    @Override
    public void bm_onPatientHistoryPrescriptionListSuccess(boolean reFresh, BMPatientHistoryPrescriptionInfoBean bean) {
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
        // Only a page-1 response clears the list and switches between the list and the empty text.
        // Later pages just append and leave visibility as it was.
        if (reFresh) {
            mHistoryData.clear();
            List<BMPatientHistoryPrescriptionInfoBean.RowsDTO> data = bean.getRows();
            if (data.size() == 0) {
                mRlvMedicine.setVisibility(View.GONE);
                mTvNoData.setVisibility(View.VISIBLE);
            } else {
                mRlvMedicine.setVisibility(View.VISIBLE);
                mTvNoData.setVisibility(View.GONE);
            }
        }
        mHistoryData.addAll(bean.getRows());
        // Notifies the wrapper because it is the adapter attached to the RecyclerView.
        historyLoadMoreWrapper.notifyDataSetChanged();
    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void onDestroy() {
        // Detaching first clears the view reference and disposes pending requests, so no response
        // callback reaches a destroyed fragment.
        mPresenter.detachView();
        super.onDestroy();
    }
}
