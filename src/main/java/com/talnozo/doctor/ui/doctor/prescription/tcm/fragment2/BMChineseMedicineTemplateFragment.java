/*
 * Shows a paged list of Chinese-medicine prescription templates under a horizontal row of
 * processing-method tabs, and opens the add/edit prescription screen when the add area or a row is
 * tapped. bm_initData asks the presenter for processing methods. bm_onProcessMethodSuccess then
 * prepends a "全部" tab of type 0 and starts the first template load through
 * bm_changeProcessingType. Each page arrives in bm_onTemplateSuccess and is appended to mData,
 * which the adapter shows through a LoadMoreWrapper. Pull-to-refresh, tab clicks and onResume each
 * clear mData before the presenter restarts at page one, and reaching the footer requests the next
 * page.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.fragment2;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.qcloud.tim.uikit.component.CustomLinearLayoutManager;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.ProcessingMode;
import com.talnozo.doctor.bean.template.ChineseMedicineTemplateBBean;
import com.talnozo.doctor.library.adapter.CommonAdapter;
import com.talnozo.doctor.library.adapter.MultiItemTypeAdapter;
import com.talnozo.doctor.library.adapter.base.ViewHolder;
import com.talnozo.doctor.library.adapter.wrapper.LoadMoreWrapper;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;
import com.talnozo.doctor.ui.BaseFragment;
import com.talnozo.doctor.ui.doctor.dialog.BMLoadingDialog;
import com.talnozo.doctor.ui.doctor.prescription.tcm.BMTCMPrescriptionComponent;
import com.talnozo.doctor.ui.doctor.prescription.tcm.adapter.TemplateTabAdapter;
import com.talnozo.doctor.ui.doctor.prescription.tcm.add.prescription.BMTCMAddPrescriptionActivity;
import com.talnozo.doctor.view.WordWrapView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 中药模板列表界面
 */
public class BMChineseMedicineTemplateFragment extends BaseFragment
        implements PtrHandler, BMChineseMedicineTemplateContract.View, LoadMoreWrapper.OnLoadMoreListener
{

    @Inject
    BMChineseMedicineTemplatePresenter mPresenter;
    @BindView(R.id.ptr_layout)
    MyPtrClassicFrameLayout mPtrLayout;
    @BindView(R.id.rlv_medicine_template)
    RecyclerView mRlvMedicine;
    @BindView(R.id.rlv_tab_menu) RecyclerView mRvTabMenu;
    @BindView(R.id.tv_add_title) TextView mTvAddTitle;
    @BindView(R.id.ll_add_medicine_template) ConstraintLayout mLlAddTemplate;
    @BindView(R.id.tv_no_data) TextView mTvNoData;

    private CommonAdapter<ChineseMedicineTemplateBBean.Rows> mCommonAdapter;
    private LoadMoreWrapper mLoadMoreWrapper;
    /**
     * The one list shared by the adapter and every load path: resets clear it in place and each
     * page is appended, so its size is the number of rows loaded so far.
     */
    private final List<ChineseMedicineTemplateBBean.Rows> mData = new ArrayList<>();
    private BMLoadingDialog mLoadingDialog;

    private TemplateTabAdapter tabAdapter;
    /**
     * Processing type of the selected tab. It starts at 0, the "全部" tab's type, is sent to the add
     * screen, and is what onResume reloads with.
     */
    private int templateType = 0;

    @Override
    public void bm_initInjector() {
        // Fills mPresenter, and the base fragment's user storage, through the prescription
        // component.
        getComponent(BMTCMPrescriptionComponent.class).bm_inject(this);
    }

    @Override
    public void bm_initUI(View rootView) {
        // Attaching here lets the presenter's callbacks reach this fragment.
        mPresenter.attachView(this);
        mPtrLayout.setPtrHandler(this);
        mPtrLayout.setLastUpdateTimeRelateObject(this);
        //当水平方向移动时，不去拦截事件。
        mPtrLayout.disableWhenHorizontalMove(true);
        mRlvMedicine.setLayoutManager(new CustomLinearLayoutManager(getActivity()));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRvTabMenu.setLayoutManager(linearLayoutManager);
        // The tab adapter is created once and re-attached to the tab list each time the UI is
        // built.
        if (null == tabAdapter) {
            tabAdapter = new TemplateTabAdapter();
            // On a tab click, the rows are emptied and redrawn at once so the old filter's rows
            // disappear. The presenter then resets to page 1 and loads the chosen type.
            tabAdapter.setOnTabItemClickListener(mode -> {
                templateType = mode.getType();
                mData.clear();
                mLoadMoreWrapper.notifyDataSetChanged();
                mPresenter.bm_changeProcessingType(mode.getType());
            });
        }
        mRvTabMenu.setAdapter(tabAdapter);

        mLlAddTemplate.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), BMTCMAddPrescriptionActivity.class);
            Bundle bundle = new Bundle();
            // A new template starts with the currently selected type, which is 0 while "全部" is
            // selected.
            bundle.putInt("templateType", templateType);
            // The cast throws ClassCastException at click time if the tab adapter's data list is
            // not Serializable.
            bundle.putSerializable("templateTabType", (Serializable) tabAdapter.getData());
            intent.putExtras(bundle);
            startActivity(intent);
        });
        if(null == mCommonAdapter) {
            mCommonAdapter = new CommonAdapter<ChineseMedicineTemplateBBean.Rows>(getActivity(),
                    R.layout.recycler_item_chinese_medicine_template, mData) {
                @Override
                protected void convert(ViewHolder viewHolder, ChineseMedicineTemplateBBean.Rows bean, int position) {
                    TextView mTvtemplateName = viewHolder.getView(R.id.tv_template_name);
                    WordWrapView mFlowLayout = viewHolder.getView(R.id.mFlowLayout);
                    TextView mTvError = viewHolder.getView(R.id.tv_template_error);
                    TextView mTvType = viewHolder.getView(R.id.tv_template_type);
                    // Collects the names of disabled drugs into "当前" + names joined by "、" +
                    // "已失效，请重新编辑".
                    StringBuilder error = new StringBuilder();
                    error.append("当前");
                    mTvtemplateName.setText("模板名称：" + bean.getTemplateName());
                    mTvType.setVisibility(View.VISIBLE);
                    // processMethod values 1 to 5 get a fixed label. Any other value, including 0,
                    // hides the label.
                    switch (bean.getProcessMethod()) {
                        case 1:
                            //颗粒
                            mTvType.setText("颗粒");
                            break;
                        case 2:
                            //饮片
                            mTvType.setText("饮片");
                            break;
                        case 3:
                            //丸剂
                            mTvType.setText("丸剂");
                            break;
                        case 4:
                            //膏方
                            mTvType.setText("膏方");
                            break;
                        case 5:
                            //粉剂
                            mTvType.setText("粉剂");
                            break;
                        default:
                            //全部
                            mTvType.setVisibility(View.GONE);
                            break;
                    }
                    // Rows are recycled, so the flow layout is emptied before this template's drug
                    // chips are added. Otherwise chips from the previously bound row would remain.
                    mFlowLayout.removeAllViews();
                    // With no details, no chips are added and mTvError keeps whatever visibility
                    // and text it already had.
                    if(bean.getHisTcmPrescriptionTemplateDetails().size() > 0) {
                        boolean isTrue = false;
                        for (int i = 0; i < bean.getHisTcmPrescriptionTemplateDetails().size(); i++) {
                            // Each chip reads name, a space, then amount and units. For example,
                            // name X, amount 10 and units g give "X 10g". Every chip except the
                            // last also gets a trailing "、".
                            final String showText = bean.getHisTcmPrescriptionTemplateDetails().get(i).getPhamName()
                                    + " "
                                    + bean.getHisTcmPrescriptionTemplateDetails().get(i).getAmount()
                                    + bean.getHisTcmPrescriptionTemplateDetails().get(i).getUnits();
                            TextView textView = new TextView(getActivity());
                            if(i < bean.getHisTcmPrescriptionTemplateDetails().size() - 1) {
                                textView.setText(showText + "、");
                            } else {
                                textView.setText(showText);
                            }

                            // A flag of 0 marks the drug as disabled: its chip turns red, its name
                            // joins the error text and isTrue is set.
                            if (bean.getHisTcmPrescriptionTemplateDetails().get(i).getPhamEnableFlag() == 0) {
                                //当有药品失效的时候变成红色字体，反之变成黑色
                                textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.read_dot_bg));
                                error.append(bean.getHisTcmPrescriptionTemplateDetails().get(i).getPhamName())
                                        .append("、");
                                isTrue = true;
                            } else {
                                textView.setTextColor(Color.parseColor("#333333"));
                            }
                            mFlowLayout.addView(textView);
                        }
                        if (!isTrue) {
                            mTvError.setVisibility(View.GONE);
                        } else {
                            // 去掉最后一个分隔符
                            error.deleteCharAt(error.length() - 1);
                            mTvError.setVisibility(View.VISIBLE);
                        }
                        // When no drug is disabled, the text reads "当前已失效，请重新编辑", but the view has
                        // already been hidden.
                        error.append("已失效，请重新编辑");
                        mTvError.setText(error);
                    }
                }
            };

            mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Opens the tapped template for editing. It passes that row's own
                    // processMethod as templateType, its id as templateId, and the tab list.
                    if (mCommonAdapter.getDatas().size() != 0) {
                        if (position >= 0) {
                            final ChineseMedicineTemplateBBean.Rows rows = mCommonAdapter.getDatas().get(position);
                            Intent intent = new Intent(getActivity(), BMTCMAddPrescriptionActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("templateType", rows.getProcessMethod());
                            bundle.putInt("templateId", rows.getId());
                            bundle.putSerializable("templateTabType", (Serializable) tabAdapter.getData());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Returning false leaves long presses unconsumed.
                    return false;
                }
            });
            // The RecyclerView's adapter is the wrapper, which adds the load-more footer and calls
            // onLoadMoreRequested. That is why every redraw goes through mLoadMoreWrapper.
            mLoadMoreWrapper = new LoadMoreWrapper(mCommonAdapter);
            mLoadMoreWrapper.setLoadMoreView(LayoutInflater.from(getActivity()).inflate(R.layout.footer_view_load_more, mRlvMedicine, false));
            mLoadMoreWrapper.setOnLoadMoreListener(this);
            mRlvMedicine.setAdapter(mLoadMoreWrapper);
        } else {
            // When the UI is rebuilt with an existing adapter, only a redraw is requested.
            // RecyclerView rejects notifications made while it is computing a layout.
            if (mRlvMedicine.getScrollState() == 0 || !mRlvMedicine.isComputingLayout()) {
                mLoadMoreWrapper.notifyDataSetChanged();
            }
        }
        // Stops any refresh indicator left running.
        if (null != mPtrLayout) {
            if (mPtrLayout.isRefreshing()) {
                // 如果正在刷新，取消刷新
                mPtrLayout.refreshComplete();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the current type only once tabs exist, that is after bm_onProcessMethodSuccess.
        // Before that, the first load comes from that callback.
        if(tabAdapter.getItemCount() != 0) {
            // 按当前类型重新加载模板
            mData.clear();
            mLoadMoreWrapper.notifyDataSetChanged();
            mPresenter.bm_changeProcessingType(templateType);
        }
    }

    @Override
    public int bm_initContentView() {
        return R.layout.fragment_chinese_medicine_template;
    }

    @Override
    public void getBundle(Bundle bundle) {

    }

    @Override
    public void bm_initData() {
        // Tabs load first; the first template load follows from their callback.
        mPresenter.bm_getProcessMethod();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // 如果子 view 可以继续向上滚动，则不允许刷新;反之允许刷新
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRlvMedicine, header);
    }

    @Override
    public void onRefreshBegin(final PtrFrameLayout frame) {
        // The list is cleared first so the page-1 result replaces the old rows instead of being
        // appended to them.
        mData.clear();
        mLoadMoreWrapper.notifyDataSetChanged();
        mPresenter.bm_onRefresh();
    }

    @Override
    public void bm_onError(Throwable throwable) {
        // On error, any running refresh indicator is also closed so it does not stay on screen.
        bm_loadError(throwable);
        //刷新结束
        if (null != mPtrLayout) {
            if (mPtrLayout.isRefreshing()) {
                // 如果正在刷新，取消刷新
                mPtrLayout.refreshComplete();
            }
        }
    }

    @Override
    public void bm_onLoadCompleted(boolean isLoadAll) {
        // Passes the presenter's flag on to the footer wrapper.
        mLoadMoreWrapper.setLoadAll(isLoadAll);
    }

    @Override
    public void bm_showLoading() {
        // Dismisses any open dialog first, so only one loading dialog is referenced at a time.
        if (mLoadingDialog != null) bm_hideLoading();
        mLoadingDialog = BMLoadingDialog.show(getActivity(), "");
    }

    @Override
    public void bm_hideLoading() {
        // The field is cleared only after a real dismiss; a dialog that exists but is not showing
        // stays referenced.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    @Override
    public void bm_onTemplateSuccess(List<ChineseMedicineTemplateBBean.Rows> list) {
        //刷新结束
        if (null != mPtrLayout) {
            if (mPtrLayout.isRefreshing()) {
                //如果正在刷新，取消刷新
                mPtrLayout.refreshComplete();
            }
        }
        // Appends the page. setDatas is given the same mData list, so the adapter and the fragment
        // keep sharing one list.
        mData.addAll(list);
        mCommonAdapter.setDatas(mData);
        mLoadMoreWrapper.notifyDataSetChanged();
        // The empty-state view depends on the total number of loaded rows, not on this page: an
        // empty later page keeps the list visible.
        if(mData.size() == 0) {
            mRlvMedicine.setVisibility(View.GONE);
            mTvNoData.setVisibility(View.VISIBLE);
        } else {
            mRlvMedicine.setVisibility(View.VISIBLE);
            mTvNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void bm_onProcessMethodSuccess(List<ProcessingMode> list) {
        // Prepends a "全部" tab of type 0 and marks it selected. The received list is changed in
        // place and then handed to the tab adapter.
        final ProcessingMode mode = new ProcessingMode();
        mode.setName("全部");
        mode.setType(0);
        list.add(0, mode);
        list.get(0).setSelect(true);
        tabAdapter.setData(list);
        mData.clear();
        // Loads templates for type 0, the "全部" tab.
        mPresenter.bm_changeProcessingType(list.get(0).getType());
    }

    @Override
    public void onLoadMoreRequested() {
        // Skips load-more while nothing is loaded, for example when the footer shows on an emptied
        // list during a reset.
        if (mData.size() == 0) return;
        mPresenter.bm_onLoadMore();
    }

}
