/*
 * Lists a doctor's saved prescription templates for one pharmacy vendor, filtered by
 * processing-method tabs, and returns a chosen template to the host activity. The presenter first
 * fetches the processing methods; bm_onProcessMethodSuccess puts an all tab with id 0 in front and
 * asks the presenter for page 1 of that filter. Those rows arrive in bm_onTemplateSuccess and are
 * kept in mData, the list the row adapter draws from. Tab clicks, pull-to-refresh and the
 * load-more footer all go back through the presenter, which tracks the page. The presenter must be
 * attached in bm_initUI before any request and is detached in onDestroy.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.template.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talnozo.doctor.R;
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

/**
 * @Description: 常用中药模板
 */
public class BMCommonUseTemplateFragment extends BaseFragment implements BMCommonUseTemplateFragmentContract.View, PtrHandler {
    /**
     * Attached in bm_initUI before its first request and detached in onDestroy, because its reply
     * callbacks call straight into this fragment.
     */
    @Inject
    BMCommonUseTemplateFragmentPresenter mPresenter;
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

    /**
     * -1 means no id was supplied; getBundle restores with the same default, and bm_initUI hands
     * the value to the presenter.
     */
    private int phamVendorId = -1;
    private int patientId = -1;
    /**
     * Id of the selected processing-method tab, reused by onRefreshBegin so that a pull reloads
     * the same filter. It stays -1 until the tab list arrives and is then set to 0 for the all
     * tab.
     */
    private int processMethod = -1;
    private CommonAdapter<ChineseMedicineTemplateBBean.Rows> mCommonAdapter;
    private LoadMoreWrapper<ChineseMedicineTemplateBBean.Rows> mLoadMoreWrapper;
    /**
     * The one row list: the adapter is given this instance, a refresh clears it, load-more appends
     * to it, and the click handler indexes it by adapter position.
     */
    private final List<ChineseMedicineTemplateBBean.Rows> mData = new ArrayList<>();
    private BMTcmTypeTabAdapter tabAdapter;
    private int doctorId;

    public BMCommonUseTemplateFragment() {
    }

    /**
     * Takes its ids through the constructor and keeps them in the arguments, which getBundle reads
     * back when the system recreates the fragment.
     */
    public BMCommonUseTemplateFragment(int phamVendorId, int patientId) {
        this.phamVendorId = phamVendorId;
        this.patientId = patientId;
        Bundle args = new Bundle();
        args.putInt("phamVendorId", phamVendorId);
        args.putInt("patientId", patientId);
        setArguments(args);
    }

    @Override
    public int bm_initContentView() {
        return R.layout.fragment_common_use_template;
    }

    @Override
    public void bm_initInjector() {
        getComponent(BMTCMTemplateComponent.class).bm_inject(this);
    }

    @Override
    public void getBundle(Bundle bundle) {
        // A missing key yields -1, the same value the fields start with.
        phamVendorId = bundle.getInt("phamVendorId", -1);
        patientId = bundle.getInt("patientId", -1);
    }

    @Override
    public void bm_initUI(View view) {
        mPresenter.attachView(this);
        doctorId = bmUserStorage.getDoctorInfo().getId();
        // The presenter keeps its own vendor id for its requests, so it has to be set before the
        // first load.
        mPresenter.setPhamVendorId(phamVendorId);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRlvTabMenu.setLayoutManager(manager);
        // Adapters are created once per fragment instance; a repeat call to bm_initUI keeps the
        // existing ones and their listeners.
        if (tabAdapter == null) {
            tabAdapter = new BMTcmTypeTabAdapter();
            tabAdapter.setOnDoctorItemClickListener(mode -> {
                // Stored so that a later pull-to-refresh reloads this tab; the presenter goes back
                // to page 1 and the list is replaced.
                processMethod = mode.getId();
                mPresenter.bm_changeProcessingType(mode.getId(), phamVendorId);
            });
            mRlvTabMenu.setAdapter(tabAdapter);
        }
        //获取加工方式列表
        mPresenter.bm_getProcessMethod();
        mPtrLayout.setPtrHandler(this);
        mPtrLayout.setLastUpdateTimeRelateObject(this);
        // Horizontal drags, such as scrolling the tab row, do not start a pull-to-refresh.
        mPtrLayout.disableWhenHorizontalMove(true);
        mRlvMedicine.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (mCommonAdapter == null) {
            mCommonAdapter = new CommonAdapter<ChineseMedicineTemplateBBean.Rows>(getActivity(), R.layout.recycler_item_chinese_medicine_template, mData) {
                @Override
                protected void convert(ViewHolder holder, ChineseMedicineTemplateBBean.Rows item, int position) {
                    TextView tvTemplateName = (TextView) holder.getView(R.id.tv_template_name);
                    WordWrapView mFlowLayout = (WordWrapView) holder.getView(R.id.mFlowLayout);
                    TextView tvError = (TextView) holder.getView(R.id.tv_template_error);
                    TextView tvTemplateType = (TextView) holder.getView(R.id.tv_template_type);
                    tvTemplateType.setText(item.getProcessMethodName());
                    // INVISIBLE rather than GONE keeps the label's space, so rows with and without
                    // a method name line up.
                    if (TextUtils.isEmpty(item.getProcessMethodName())) {
                        tvTemplateType.setVisibility(View.INVISIBLE);
                    } else {
                        tvTemplateType.setVisibility(View.VISIBLE);
                    }
                    // Built as a fixed prefix, then the name of each disabled herb followed by 、,
                    // then a suffix. For herbs A (enabled), B and C (both flag 0) it becomes
                    // prefix + B、C + suffix once the last separator is dropped.
                    StringBuilder errorName = new StringBuilder("当前");
                    tvTemplateName.setText(String.format("模板名称：%s", item.getTemplateName()));
                    mFlowLayout.removeAllViews();
                    boolean isInvalid = false;
                    // An empty detail list skips this whole block, so no herb views are added and
                    // the error line is not updated.
                    if (item.getHisTcmPrescriptionTemplateDetails().size() > 0) {
                        for (int i = 0; i < item.getHisTcmPrescriptionTemplateDetails().size(); i++) {
                            // Each herb gets its own TextView showing the name, a space, then
                            // amount and unit joined directly; for example name X, amount 10 and
                            // unit g give X 10g.
                            String name = item.getHisTcmPrescriptionTemplateDetails().get(i).getPhamName() + " " +
                                    item.getHisTcmPrescriptionTemplateDetails().get(i).getAmount() + item.getHisTcmPrescriptionTemplateDetails().get(i).getUnits();
                            TextView textView = new TextView(getActivity());
                            // Every herb but the last gets a trailing 、 so the wrapped views read
                            // as one sequence.
                            if (i < item.getHisTcmPrescriptionTemplateDetails().size() - 1) {   //判断全角顿号
                                textView.setText(String.format("%s、", name));
                            } else {
                                textView.setText(name);
                            }
                            // A flag of 0 marks a herb that is no longer enabled. It is drawn in
                            // R.color.read_dot_bg instead of #333333, and its name is collected
                            // for the error line.
                            if (item.getHisTcmPrescriptionTemplateDetails().get(i).getPhamEnableFlag() == 0) {      //是否有效
                                textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.read_dot_bg));
                                isInvalid = true;
                                errorName.append(item.getHisTcmPrescriptionTemplateDetails().get(i).getPhamName()).append("、");
                            } else {
                                textView.setTextColor(Color.parseColor("#333333"));
                            }
                            mFlowLayout.addView(textView);
                        }
                        if (isInvalid) {
                            // Only in this branch does the builder end in 、, so the last one is
                            // removed; with no disabled herb the prefix is left intact.
                            errorName.deleteCharAt(errorName.length() - 1);
                            tvError.setVisibility(View.VISIBLE);
                        } else {
                            tvError.setVisibility(View.GONE);
                        }
                        // The suffix is appended in both branches, but the line is visible only
                        // when some herb is disabled.
                        tvError.setText(errorName.append("已失效，请重新编辑"));
                    }
                }
            };
            mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    List<HisTcmPrescriptionTemplateDetails> mHerbsChooseList = new ArrayList<>();
                    for (int i = 0; i < mData.get(position).getHisTcmPrescriptionTemplateDetails().size(); i++) {
                        // Fields are copied one by one into a new bean, and the entered quantity
                        // starts out equal to the template amount.
                        HisTcmPrescriptionTemplateDetails item = new HisTcmPrescriptionTemplateDetails();
                        ChineseMedicineTemplateBBean.Rows.HisTcmPrescriptionTemplateDetails hisTcmPrescriptionTemplateDetails
                                = mData.get(position).getHisTcmPrescriptionTemplateDetails().get(i);
                        item.setInputQty(hisTcmPrescriptionTemplateDetails.getAmount());
                        item.setAmount(hisTcmPrescriptionTemplateDetails.getAmount());
                        item.setTemplateId(hisTcmPrescriptionTemplateDetails.getTemplateId());
                        item.setPhamEnableFlag(hisTcmPrescriptionTemplateDetails.getPhamEnableFlag());
                        item.setPhamId(hisTcmPrescriptionTemplateDetails.getPhamId());
                        item.setPhamName(hisTcmPrescriptionTemplateDetails.getPhamName());
                        item.setPhamSpec(hisTcmPrescriptionTemplateDetails.getPhamSpec());
                        item.setUnits(hisTcmPrescriptionTemplateDetails.getUnits());
                        item.setItemType(1);
                        item.setRetailPrice(hisTcmPrescriptionTemplateDetails.getPhamRetailPrice());
                        item.setImplementStandardLabel(hisTcmPrescriptionTemplateDetails.getImplementStandardLabel());
                        item.setGramConverRatio(hisTcmPrescriptionTemplateDetails.getGramConverRatio());
                        mHerbsChooseList.add(item);
                    }
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putInt("chooseType", 2);
                    // The cast holds because mHerbsChooseList is an ArrayList, which implements
                    // Serializable.
                    bundle.putSerializable("herbsList", (Serializable) mHerbsChooseList);
                    bundle.putSerializable("useBean", mData.get(position).getHisTcmPrescriptionTemplateUsageDosage());
                    bundle.putString("orderNote", mData.get(position).getOrderNote());
                    bundle.putString("orderTime", mData.get(position).getOrderTime());
                    bundle.putString("orderAdded", mData.get(position).getOrderAdded());
                    // Joins the three order strings with ';'; for example note a, time b and added
                    // c give a;b;c. A null value appears as the text null, as string concatenation
                    // gives.
                    bundle.putString("exhort", mData.get(position).getOrderNote() + ";" +
                            mData.get(position).getOrderTime() + ";" + mData.get(position).getOrderAdded());
                    intent.putExtras(bundle);
                    // Finishing right after setResult delivers the chosen template to the caller
                    // that started the host activity for a result.
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
            // The recycler is given this wrapper, not mCommonAdapter, so the load-more footer is
            // shown and data changes are notified through it.
            mLoadMoreWrapper = new LoadMoreWrapper<>(mCommonAdapter);
            mLoadMoreWrapper.setLoadMoreView(LayoutInflater.from(getActivity()).inflate(R.layout.footer_view_load_more, mRlvMedicine, false));
            mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // The presenter raises its page number and requests the next page, whose rows
                    // are appended in bm_onTemplateSuccess.
                    mPresenter.bm_onLoadMore();
                }
            });
        } else if (mRlvMedicine.getScrollState() == 0 || !mRlvMedicine.isComputingLayout()) {
            mLoadMoreWrapper.notifyDataSetChanged();
        }
        // Ends a refresh spinner that is still running when the view is set up again.
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
        mRlvMedicine.setAdapter(mLoadMoreWrapper);
    }

    @Override
    public void bm_initData() {

    }

    @Override
    public void bm_onError(Throwable e) {
        bm_loadError(e);
        // A failed load also ends any pull-to-refresh; otherwise the header would keep spinning.
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
    }

    @Override
    public void bm_onTemplateSuccess(boolean refresh, List<ChineseMedicineTemplateBBean.Rows> data) {
        // The refresh header is closed on every reply, whether it came from a pull, a tab click or
        // load-more.
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
        // refresh is true for page 1: the list is replaced, and the empty-state text is shown when
        // no rows came back. Otherwise rows are appended, and an empty page changes nothing
        // visible.
        if (refresh) {
            mData.clear();
            if (data.size() == 0) {
                mRlvMedicine.setVisibility(View.GONE);
                mTvNoData.setVisibility(View.VISIBLE);
            } else {
                mRlvMedicine.setVisibility(View.VISIBLE);
                mTvNoData.setVisibility(View.GONE);
            }
        }
        mData.addAll(data);
        // mData is passed back to the adapter that already holds it, and then the wrapper is
        // notified so the rows and footer redraw.
        mCommonAdapter.setDatas(mData);
        mLoadMoreWrapper.notifyDataSetChanged();
    }

    @Override
    public void bm_onLoadCompleted(boolean isHasNext) {
        // isHasNext is true while the loaded page is below the total, for example page 2 of 3. The
        // value goes to setLoadAll unchanged, and the call is skipped before the wrapper exists.
        if (mLoadMoreWrapper != null)
            mLoadMoreWrapper.setLoadAll(isHasNext);
    }

    @Override
    public void bm_onProcessMethodSuccess(List<ProcessingMode> data) {
        // Adds a tab with id 0 labelled 全部 at the front of the received list and marks it
        // selected, so a reply of [A, B] shows 全部, A, B. Templates for id 0 are then loaded.
        ProcessingMode item = new ProcessingMode();
        item.setId(0);
        item.setName("全部");
        item.isSelect = true;
        data.add(0, item);
        tabAdapter.setData(data);
        tabAdapter.notifyDataSetChanged();
        processMethod = 0;
        mPresenter.bm_changeProcessingType(0, phamVendorId);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Pull-to-refresh starts only when the template list cannot scroll further up. The
        // template list is checked here, not the content view the library passes in.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRlvMedicine, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Reloads page 1 for the selected tab. Before the tab list arrives, processMethod is still
        // -1, and that value is what gets sent.
        mPresenter.bm_changeProcessingType(processMethod, phamVendorId);
    }

    @Override
    public void onDestroy() {
        // Detaching drops the view reference and disposes pending requests, so no reply reaches
        // the fragment after it is destroyed.
        mPresenter.detachView();
        super.onDestroy();
    }
}
