/*
 * Search screen for offline treatment patients. Every non-empty edit of the input box asks the
 * injected presenter for matches, and the presenter's reply replaces the list shown. mData is the
 * single backing list shared with the adapter, so each update changes it in place and then
 * notifies the adapter. Tapping a row opens the patient edit screen with that row attached.
 * mPresenter must be injected through bm_initInjector before bm_initUiAndListener runs.
 */
package com.talnozo.doctor.ui.doctor.offline.treatment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.OffLineTreatmentBean;
import com.talnozo.doctor.inter.MyTextWatcher;
import com.talnozo.doctor.library.adapter.CommonAdapter;
import com.talnozo.doctor.library.adapter.MultiItemTypeAdapter;
import com.talnozo.doctor.library.adapter.base.ViewHolder;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.dialog.BMLoadingDialog;
import com.talnozo.doctor.ui.doctor.offline.add.BMEditOfflinePatientActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BMOfflineTreatmentSearchActivity extends BaseActivity implements BMOfflineTreatmentSearchContract.View {

	@Inject
	BMOfflineTreatmentSearchPresenter mPresenter;

	@BindView(R.id.vBar)
	View mVBar;
	@BindView(R.id.img_go_back)
	ImageView imgGoBack;
	@BindView(R.id.rv_search_result)
	RecyclerView mRvSearchResult;
	@BindView(R.id.cl_no_data)
	ConstraintLayout mClNoData;
	@BindView(R.id.et_input_search)
	EditText mEtInputSearch;

	/**
	 * Shared by reference with the adapter; it is changed in place and never reassigned.
	 */
	private final List<OffLineTreatmentBean.RowsDTO> mData = new ArrayList<>();
	private CommonAdapter<OffLineTreatmentBean.RowsDTO> mCommonAdapter;
	private BMLoadingDialog mLoadingDialog;

	@Override
	public void bm_setStatusBar() {
		mImmersionBar = ImmersionBar.with(this);
		mImmersionBar.transparentStatusBar()
				.statusBarDarkFont(true)
				.init();
	}

	@Override
	protected void bm_initInjector() {
		DaggerBMOfflineTreatmentSearchComponent.builder()
				.applicationComponent(bm_getApplicationComponent())
				.activityModule(bm_getActivityModule())
				.build().bm_inject(this);
	}

	@Override
	protected void bm_initUiAndListener() {
		ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mVBar.getLayoutParams();
		// Sizing the placeholder bar to the status bar height keeps content below the transparent
		// status bar set in bm_setStatusBar.
		layoutParams.height = BarUtils.getStatusBarHeight();
		mVBar.setLayoutParams(layoutParams);

		// Attached before the text watcher exists, so the view is in place before any edit can
		// trigger a load.
		mPresenter.attachView(this);
		imgGoBack.setOnClickListener(view -> finish());
		mEtInputSearch.addTextChangedListener(new MyTextWatcher() {
			@Override
			public void afterTextChanged(Editable editable) {
				// Clearing the box empties the list locally without calling the presenter.
				if (TextUtils.isEmpty(editable.toString())){
					mData.clear();
					mCommonAdapter.notifyDataSetChanged();
				}else{
					// Every change sends the whole current text, so typing five letters calls
					// bm_loadData five times. The watcher also relies on initPageListAdapter
					// having run before the first edit.
					mPresenter.bm_loadData(editable.toString());
				}
			}
		});

		mRvSearchResult.setLayoutManager(new LinearLayoutManager(getViewContext()));
		initPageListAdapter();

		mEtInputSearch.postDelayed(() -> {
			mEtInputSearch.requestFocus();
		},200);
	}
	private void initPageListAdapter() {
		// Guarded so that repeated calls keep the first adapter and its listener.
		if (mCommonAdapter == null) {
			mCommonAdapter = new CommonAdapter<OffLineTreatmentBean.RowsDTO>(getViewContext(), R.layout.recycler_item_offline_treatment, mData) {
				@Override
				protected void convert(ViewHolder holder, OffLineTreatmentBean.RowsDTO bean, int position) {
					ImageView imgItem = holder.getView(R.id.img_item_head);
					Glide.with(BMOfflineTreatmentSearchActivity.this.getViewContext())
							.load(bean.getAvatar())
							.placeholder(R.drawable.default_user_icon)
							.into(imgItem);
					((TextView) holder.getView(R.id.tv_item_nick_name)).setText(bean.getName());
					((TextView) holder.getView(R.id.tv_item_time)).setText(bean.getCreateTime());
				}
			};
			mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
				@Override
				public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
					// position indexes mData directly, so mData must match what the adapter last
					// displayed.
					goAddNewPatient(mData.get(position));
				}

				@Override
				public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
					// Returning false leaves long presses unconsumed.
					return false;
				}
			});
			mRvSearchResult.setAdapter(mCommonAdapter);
		}
	}

	private  void goAddNewPatient(OffLineTreatmentBean.RowsDTO rowsDTO){
		Intent intent = new Intent(getViewContext(), BMEditOfflinePatientActivity.class);
		Bundle bundle = new Bundle();
		// putSerializable accepts the row only because RowsDTO is Serializable.
		bundle.putSerializable("patientWechatInfo", rowsDTO);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	@Override
	public void bm_showLoading() {
		// Any dialog still referenced is dismissed first, so only one is tracked at a time.
		if (mLoadingDialog != null) bm_hideLoading();
		mLoadingDialog = BMLoadingDialog.show(this, "");
	}

	@Override
	public void bm_hideLoading() {
		// A dialog that exists but is not showing keeps its reference until the next
		// bm_showLoading replaces it.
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
	public void bm_onRefreshCompleted(OffLineTreatmentBean bean) {

		// The reply replaces the list rather than appending to it. getRows must not be null, since
		// addAll throws on null.
		mData.clear();
		mData.addAll(bean.getRows());
		// Zero rows swaps the list for the no-data panel; any rows swap them back.
		if (mData.size() == 0) {
			mRvSearchResult.setVisibility(View.GONE);
			mClNoData.setVisibility(View.VISIBLE);
		} else {
			mRvSearchResult.setVisibility(View.VISIBLE);
			mClNoData.setVisibility(View.GONE);
		}
		mCommonAdapter.notifyDataSetChanged();
	}

	@Override
	public int bm_initContentView() {
		return R.layout.activity_offline_treatment_search;
	}


}
