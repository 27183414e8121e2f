/*
 * Screen that lists offline-treatment patients with paged loading, plus the doctor's QR code. The
 * presenter pushes pages into bm_onRefreshCompleted. On a refresh, the first row is taken out of
 * mData and drawn in a separate header block, and the remaining rows feed the list adapter through
 * a load-more wrapper. Scrolling to the footer asks the presenter for the next page, and
 * bm_onLoadCompleted tells the wrapper when to stop. Tapping the header, a row, or the add button
 * opens the patient edit screen, with the tapped row or null passed as an extra.
 */
package com.talnozo.doctor.ui.doctor.offline.treatment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.tencent.qcloud.tim.uikit.component.CircleImageView;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.OffLineTreatmentBean;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.library.adapter.CommonAdapter;
import com.talnozo.doctor.library.adapter.base.ViewHolder;
import com.talnozo.doctor.library.adapter.wrapper.LoadMoreWrapper;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.dialog.BMLoadingDialog;
import com.talnozo.doctor.ui.doctor.offline.add.BMEditOfflinePatientActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class BMOfflineTreatmentActivity extends BaseActivity implements BMOfflineTreatmentContract.View, LoadMoreWrapper.OnLoadMoreListener {

    @Inject
    BMUserStorage mUserStorage;

    @BindView(R.id.vBar)
    View mVBar;
    @BindView(R.id.img_go_back)
    ImageView imgGoBack;
    @BindView(R.id.img_data_search)
    ImageView imgDataSearch;
    @BindView(R.id.img_data_refresh)
    ImageView imgDataRefresh;
    @BindView(R.id.img_data_history)
    ImageView imgDataHistory;
    @BindView(R.id.tv_add_new_patient)
    TextView  mTvAddNewPatient;
    @BindView(R.id.img_qr_code)
    ImageView mImgQrCode;
    @BindView(R.id.rv_patient_list)
    RecyclerView        mRvPatientList;
    @BindView(R.id.cl_first_patient_info_root)
    ConstraintLayout    mClFirstPatientInfoRoot;
    @BindView(R.id.img_first_item_head)
    CircleImageView     mImgFirstItemHead;
    @BindView(R.id.tv_first_item_nick_name)
    TextView            mTvFirstItemNickName;
    @BindView(R.id.tv_first_item_time)
    TextView            mTvFirstItemTime;
    @BindView(R.id.rl_no_history)
    ConstraintLayout    mRlNoHistory;
    @BindView(R.id.ll_show_history)
    LinearLayout        mLlShowHistory;
    @BindView(R.id.img_no_data_refresh)
    ImageView           mImgNoDataRefresh;
    @BindView(R.id.rl_only_no_history)
    ConstraintLayout    mClOnlyNoHistory;

    @Inject
    BMOfflineTreatmentPresenter                     mPresenter;
    private CommonAdapter<OffLineTreatmentBean.RowsDTO> mCommonAdapter;
    private LoadMoreWrapper<OffLineTreatmentBean.RowsDTO> mLoadMoreWrapper;
    private BMLoadingDialog mLoadingDialog;

    /**
     * The single list the list adapter is given; every page result is merged into it before the
     * wrapper is notified.
     */
    private final List<OffLineTreatmentBean.RowsDTO> mData = new ArrayList<>();

    @Override
    public void bm_setStatusBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public int bm_initContentView() {
        return R.layout.activity_offline_treatment;
    }

    @Override
    protected void bm_initInjector() {
        DaggerBMOfflineTreatmentComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build()
                .bm_inject(this);
    }

    @Override
    protected void bm_initUiAndListener() {
        // Sizes the spacer view to the status-bar height, because bm_setStatusBar makes the status
        // bar transparent and the content would otherwise sit under it.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mVBar.getLayoutParams();
        lp.height = BarUtils.getStatusBarHeight();
        mVBar.setLayoutParams(lp);
        // -1 is passed on to the QR request whenever the launching intent has no mechanismId
        // extra.
        int mechanismId = getIntent().getIntExtra("mechanismId", -1);
        // The view must be attached before bm_loadDoctorQRCode and the refresh handlers call into
        // the presenter.
        mPresenter.attachView(this);

        imgGoBack.setOnClickListener(v -> finish());
        imgDataSearch.setOnClickListener(v -> startActivity(new Intent(getViewContext(), BMOfflineTreatmentSearchActivity.class)));
        imgDataRefresh.setOnClickListener(v -> mPresenter.bm_onRefresh());
        imgDataHistory.setOnClickListener(v -> startActivity(new Intent(getViewContext(), BMOfflineTreatmentHistoryActivity.class)));
        mTvAddNewPatient.setOnClickListener(v -> goAddNewPatient(null));

        mRvPatientList.setLayoutManager(new LinearLayoutManager(getViewContext()));

        initPageListAdapter();
        mPresenter.bm_loadDoctorQRCode(mechanismId);
        mImgNoDataRefresh.setOnClickListener(v -> mPresenter.bm_onRefresh());
    }

    private void initPageListAdapter() {
        // The null guard builds the adapter and wrapper only once, so repeated calls do not
        // replace the RecyclerView's adapter.
        if (mCommonAdapter == null) {
            mCommonAdapter = new CommonAdapter<OffLineTreatmentBean.RowsDTO>(getViewContext(), R.layout.recycler_item_offline_treatment, mData) {
                @Override
                protected void convert(ViewHolder holder, OffLineTreatmentBean.RowsDTO patient, int position) {
                    ConstraintLayout patientInfoRoot = holder.getView(R.id.cl_patient_info_root);
                    patientInfoRoot.setOnClickListener(v -> goAddNewPatient(patient));
                    ImageView imgItemHead = holder.getView(R.id.img_item_head);
                    Glide.with(getViewContext())
                            .load(patient.getAvatar())
                            .placeholder(R.drawable.default_user_icon)
                            .into(imgItemHead);
                    TextView tvItemNickName = holder.getView(R.id.tv_item_nick_name);
                    tvItemNickName.setText(patient.getName());
                    TextView tvItemTime = holder.getView(R.id.tv_item_time);
                    tvItemTime.setText(patient.getCreateTime());
                }
            };
            mLoadMoreWrapper = new LoadMoreWrapper<OffLineTreatmentBean.RowsDTO>(mCommonAdapter);
            // The footer is inflated against the RecyclerView without attaching it, so the wrapper
            // can place it as the load-more item.
            mLoadMoreWrapper.setLoadMoreView(LayoutInflater.from(BMOfflineTreatmentActivity.this).inflate(R.layout.footer_view_load_more, mRvPatientList, false));
            mLoadMoreWrapper.setOnLoadMoreListener(this);
            mRvPatientList.setAdapter(mLoadMoreWrapper);
        }
    }

    @Override
    public void bm_showLoading() {
        // Dismisses any dialog still showing before creating a new one, so only one dialog is
        // tracked at a time.
        if (mLoadingDialog != null) {
            bm_hideLoading();
        }
        mLoadingDialog = BMLoadingDialog.show(this, "");
    }

    @Override
    public void bm_hideLoading() {
        // The field is nulled only when the dialog was showing; a dialog that is already hidden
        // stays referenced until the next show replaces it.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    @Override
    public void bm_onError(Throwable e) {
        bm_loadError(e);
        bm_hideLoading();
    }

    @Override
    public void bm_onRefreshCompleted(OffLineTreatmentBean result, boolean refresh) {
        // Only a refresh clears the list; a load-more result is appended to the rows already
        // present.
        if (refresh) {
            mData.clear();
        }
        mData.addAll(result.getRows());
        // With no rows at all, the whole history block is hidden and the empty placeholder is
        // shown instead.
        if (mData.size() == 0) {
            mLlShowHistory.setVisibility(View.GONE);
            mRlNoHistory.setVisibility(View.VISIBLE);
        } else {
            mLlShowHistory.setVisibility(View.VISIBLE);
            mRlNoHistory.setVisibility(View.GONE);
            if (refresh) {
                // The newest patient is shown separately above the list
                OffLineTreatmentBean.RowsDTO rowsDTO = mData.remove(0);
                Glide.with(getViewContext())
                        .load(rowsDTO.getAvatar())
                        .placeholder(R.drawable.default_user_icon)
                        .into(mImgFirstItemHead);
                mTvFirstItemNickName.setText(rowsDTO.getName());
                mTvFirstItemTime.setText(rowsDTO.getCreateTime());
                mClFirstPatientInfoRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goAddNewPatient(rowsDTO);
                    }
                });
                String createTime = rowsDTO.getCreateTime();
                // Parsing expects the yyyy-MM-dd HH:mm:ss pattern. If parsing fails, the exception
                // is swallowed and the raw createTime set just above stays in place.
                if (createTime != null && rowsDTO.getCreateTime().length() > 0) {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                    try {
                        Date date = format.parse(createTime);
                        long diff = System.currentTimeMillis() - date.getTime();
                        // Integer division is used. For example, 45 000 ms gives 45 seconds and
                        // 150 000 ms gives 2 minutes, and anything of an hour or more keeps the
                        // raw timestamp.
                        if (diff < (60 * 1000)) {
                            mTvFirstItemTime.setText(diff / 1000 + "秒前");
                        } else if (diff < (60 * 60 * 1000)) {
                            mTvFirstItemTime.setText(diff / (60 * 1000) + "分钟前");
                        } else {
                            mTvFirstItemTime.setText(createTime);
                        }
                    } catch (Exception e) {
                    }
                }
            }
            // Covers the case where the only row went to the header, leaving the list empty; a
            // separate placeholder is then shown under the header.
            if (mData.size() == 0) {
                mRvPatientList.setVisibility(View.GONE);
                mClOnlyNoHistory.setVisibility(View.VISIBLE);
            } else {
                mRvPatientList.setVisibility(View.VISIBLE);
                mClOnlyNoHistory.setVisibility(View.GONE);
            }
        }


        // Runs on every result, including the empty case, so the wrapper always redraws from the
        // current mData.
        mLoadMoreWrapper.notifyDataSetChanged();
    }


    @Override
    public void onLoadMoreRequested() {
        // Triggered by the wrapper when its footer comes into view; the presenter decides which
        // page to load next.
        mPresenter.bm_onLoadMore();
    }

    @Override
    public void bm_onLoadCompleted(boolean totalPage) {
        // Despite the parameter name, the flag is passed straight to setLoadAll, so true stops
        // further load-more requests.
        mLoadMoreWrapper.setLoadAll(totalPage);
    }

    @Override
    public void bm_onDoctorQRCodeSuccess(String qrCodeUrl) {
        Glide.with(this).load(qrCodeUrl).into(mImgQrCode);
    }

    private void goAddNewPatient(OffLineTreatmentBean.RowsDTO patient) {
        Intent intent = new Intent(getViewContext(), BMEditOfflinePatientActivity.class);
        Bundle bundle = new Bundle();
        // A null patient opens the screen for a new entry; otherwise the tapped row is passed as a
        // Serializable extra.
        bundle.putSerializable("patientWechatInfo", patient);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
