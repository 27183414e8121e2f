/*
 * Shows a search screen for institutions and returns the one the user picks. Setup attaches the
 * injected presenter, reads an optional location from the intent and loads results for an empty
 * keyword; after that, each edit to the search field sends the current text and the location id to
 * the presenter. Each result either shows the no-data panel or refills mData and the list. Tapping
 * a row posts that row on the default EventBus and closes the screen. mPresenter must be injected
 * before bm_initUiAndListener runs, because it is used there without a null check.
 */
package com.talnozo.doctor.ui.doctor.reservation.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMSearchReservationResultBean;
import com.talnozo.doctor.bean.ProvinceCityInfoBean;
import com.talnozo.doctor.library.adapter.CommonAdapter;
import com.talnozo.doctor.library.adapter.MultiItemTypeAdapter;
import com.talnozo.doctor.library.adapter.base.ViewHolder;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.view.title.UniteTitle;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 搜索预约
 */
public class BMSearchReservationActivity extends BaseActivity implements BMSearchReservationContract.View {


    /**
     * Assigned by BMSearchReservationActivity_MembersInjector.injectMPresenter, so it cannot be
     * private.
     */
    @Inject
    BMSearchReservationPresenter mPresenter;

    @BindView(R.id.uniteTitle)
    UniteTitle uniteTitle;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.rl_no_data)
    RelativeLayout mRlNoData;
    @BindView(R.id.rlv_list)
    RecyclerView mRvList;

    @Override
    protected void bm_initInjector() {
        // The component fills mSPUtil, mUserStorage and mPresenter, the last with a new presenter
        // built on the application's BMCommonApi.
        DaggerBMSearchReservationComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build()
                .bm_inject(this);
    }

    /**
     * 所在地区信息
     */
    private ProvinceCityInfoBean.Rows locationInfo;

    @Override
    protected void bm_initUiAndListener() {
        // Attached before the first load so that results and errors have a view to report to.
        mPresenter.attachView(this);
        uniteTitle.setBackListener(-1, v -> finish());
        // This is null when the intent has no "locationInfo" extra, and then both load calls pass
        // a null parent id.
        locationInfo = (ProvinceCityInfoBean.Rows) getIntent().getSerializableExtra("locationInfo");

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including clearing the field, which searches with ""
                // again. The presenter drops any earlier request, so only the latest text's
                // results arrive.
                mPresenter.bm_loadDataInfo(s.toString(), locationInfo == null ? null : locationInfo.getId());
            }
        });
        mRvList.setLayoutManager(new LinearLayoutManager(getViewContext()));
        // The empty keyword fills the list before the user types anything.
        mPresenter.bm_loadDataInfo("", locationInfo == null ? null : locationInfo.getId());
    }

    /**
     * Filled in place on each non-empty result. The adapter is built on this same list, and the
     * click handler reads from it by position.
     */
    private final List<BMSearchReservationResultBean.Rows> mData = new ArrayList<>();
    private CommonAdapter<BMSearchReservationResultBean.Rows> commonAdapter;

    @Override
    public void bm_onSearchResultSuccess(BMSearchReservationResultBean bean) {
        // For a null bean or zero rows only the visibility changes, so mData and the adapter keep
        // their previous rows behind the hidden list.
        if (bean == null || bean.getRows().size() == 0) {
            mRlNoData.setVisibility(View.VISIBLE);
            mRvList.setVisibility(View.GONE);
            return;
        }
        mRlNoData.setVisibility(View.GONE);
        mRvList.setVisibility(View.VISIBLE);
        mData.clear();
        mData.addAll(bean.getRows());
        // The adapter is built on the first non-empty result. Later results refill mData and then
        // only notify.
        if (commonAdapter == null) {
            commonAdapter = new CommonAdapter<BMSearchReservationResultBean.Rows>(getViewContext(), R.layout.recycler_item_search_reservation, mData) {
                @Override
                protected void convert(ViewHolder holder, BMSearchReservationResultBean.Rows rows, int position) {
                    TextView tvName = holder.getView(R.id.tv_name);
                    tvName.setText(rows.getMechanismName());
                }
            };
            commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // The tapped row object is the event payload, looked up in mData by the
                    // clicked position.
                    EventBus.getDefault().post(mData.get(position));
                    finish();
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
            mRvList.setAdapter(commonAdapter);
        } else {
            commonAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void bm_showLoading() {

    }

    @Override
    public void bm_hideLoading() {

    }

    @Override
    public void bm_onError(Throwable t) {
        // Errors are handed to the base class. The list and no-data views stay as they were.
        bm_loadError(t);
    }

    @Override
    public int bm_initContentView() {
        return R.layout.activity_search_reservation;
    }
}
