/*
 * Screen for searching doctors and picking one to recommend: the user types a keyword or taps a
 * past search, the injected presenter runs the query, and results come back through the contract's
 * View callbacks into a result list that pages through a load-more wrapper. Focus on the search
 * box decides which area is visible: the history panel while the box has focus, the result list
 * once it loses focus, so each search path clears focus before querying. Tapping a result asks for
 * confirmation and, if accepted, returns that doctor to the caller with RESULT_OK.
 */
package com.talnozo.doctor.ui.doctor.doctor_list;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.library.adapter.wrapper.LoadMoreWrapper;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.dialog.BMCommonDialog;
import com.talnozo.doctor.ui.doctor.doctor_list.adapter.DoctorInfoListAdapter;
import com.talnozo.doctor.ui.doctor.doctor_list.adapter.DoctorSearchHistoryListAdapter;
import com.talnozo.doctor.ui.doctor.doctor_list.model.DoctorRecommendInfoBean;
import com.talnozo.doctor.ui.doctor.doctor_list.model.SearchHistoryInfoBean;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements the View side of the contract; the presenter delivers every callback here on the main
 * thread.
 */
public class BMDoctorRecommendSearchActivity extends BaseActivity implements BMDoctorRecommendSearchContract.View {


    /**
     * Set by bm_initInjector through the per-activity component, so every use below depends on
     * injection having run first.
     */
    @Inject
    BMDoctorRecommendSearchPresenter mPresenter;

    /**
     * The four view fields are filled from the layout ids by the matching view-binding class and
     * are null again after unbind.
     */
    @BindView(R.id.et_search_doctor)
    EditText mEtSearchDoctor;
    /**
     * Holds the search history grid, shown only while the search box has focus.
     */
    @BindView(R.id.ll_search_root)
    LinearLayout mLLSearchRoot;
    @BindView(R.id.rlv_history_search_info)
    RecyclerView mRlvHistorySearchInfo;
    /**
     * Result list, visible whenever the search box lacks focus or a result set arrives.
     */
    @BindView(R.id.rlv_doctor_info)
    RecyclerView mRlvDoctorInfo;

    private DoctorSearchHistoryListAdapter historyListAdapter;
    private DoctorInfoListAdapter mAdapter;
    /**
     * Wraps mAdapter to add a load-more footer; the result RecyclerView is given this wrapper
     * rather than mAdapter, so changes to the visible list are announced through it.
     */
    private LoadMoreWrapper loadMoreWrapper;

    @Override
    protected void bm_initInjector() {
        // Builds the component from the application and activity graphs and fills this activity's
        // @Inject fields.
        DaggerBMDoctorRecommendSearchComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build()
                .bm_inject(this);
    }

    @Override
    protected void bm_initUiAndListener() {
        // Attached first so that results from the calls the listeners below make have a view to
        // reach.
        mPresenter.attachView(this);

        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        findViewById(R.id.tv_search_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A blank or whitespace-only entry does not search; focusing the box brings the
                // history panel up instead.
                if (TextUtils.isEmpty(mEtSearchDoctor.getText().toString().trim())) {
                    mEtSearchDoctor.requestFocus();
                    return;
                }
                // Clearing focus fires the focus listener, which hides history and shows the
                // result list before the results arrive.
                mEtSearchDoctor.clearFocus();
                mPresenter.searchDoctorByInput(mEtSearchDoctor.getText().toString().trim());
            }
        });

        mEtSearchDoctor.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int code, KeyEvent event) {
                // Acts only on the key-down half of Enter, so one press searches once; returning
                // false in every case leaves the event to the default handling.
                if (event.getAction() == KeyEvent.ACTION_DOWN && code == KeyEvent.KEYCODE_ENTER) {
                    if (TextUtils.isEmpty(mEtSearchDoctor.getText().toString().trim()))
                        return false;
                    mEtSearchDoctor.clearFocus();
                    mPresenter.searchDoctorByInput(mEtSearchDoctor.getText().toString().trim());
                }
                return false;
            }
        });

        mEtSearchDoctor.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // b is the new focus state: true shows history and hides results, false does the
                // reverse.
                if (b) {
                    mLLSearchRoot.setVisibility(View.VISIBLE);
                    mRlvDoctorInfo.setVisibility(View.GONE);
                } else {
                    mLLSearchRoot.setVisibility(View.GONE);
                    mRlvDoctorInfo.setVisibility(View.VISIBLE);
                }

            }
        });

        // All three callbacks are empty, so typing alone never starts a search.
        mEtSearchDoctor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // History entries are laid out four per row.
        mRlvHistorySearchInfo.setLayoutManager(new GridLayoutManager(this, 4));
        // The null checks keep an existing adapter and its listener if this setup runs again.
        if (historyListAdapter == null) {
            historyListAdapter = new DoctorSearchHistoryListAdapter();
            historyListAdapter.setOnItemClickListener(new DoctorSearchHistoryListAdapter.onItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    mEtSearchDoctor.clearFocus();
                    // Searches the tapped entry's key; the position indexes the adapter's current
                    // group list, which bm_onHistorySuccess replaces as a whole.
                    mPresenter.searchDoctorByInput(historyListAdapter.getGroupList().get(position).getSearchKey());
                }
            });
        }
        mRlvHistorySearchInfo.setAdapter(historyListAdapter);

        mRlvDoctorInfo.setLayoutManager(new LinearLayoutManager(this));

        if (mAdapter == null) {
            mAdapter = new DoctorInfoListAdapter();
            mAdapter.setOnItemClickListener(new DoctorInfoListAdapter.onItemClickListener() {
                @Override
                public void onItemClick(final int position) {

                    //是否推荐
                    final BMCommonDialog commonDialog = new BMCommonDialog(BMDoctorRecommendSearchActivity.this, "是否推荐给患者？", R.style.dialog_physician_certification);
                    // Hides the navigation bar while the dialog is up; the listener below
                    // reapplies a fixed flag value whenever the system changes visibility, so the
                    // bar is hidden again after it reappears.
                    commonDialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                    commonDialog.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                        @Override
                        public void onSystemUiVisibilityChange(int visibility) {
                            commonDialog.getWindow().getDecorView().setSystemUiVisibility(5894);
                        }
                    });
                    commonDialog.setOnItemClickListener(new BMCommonDialog.ItemClickListener() {
                        public void bm_cancel() {
                            commonDialog.dismiss();
                        }
                        // Confirming hands the doctor at the tapped position back to the caller
                        // under the "doctor" key and closes the screen; the cast requires the row
                        // object to be Serializable at runtime.
                        public void bm_save() {
                            commonDialog.dismiss();
                            Intent intent = new Intent();
                            intent.putExtra("doctor", (Serializable) mAdapter.getInfoList().get(position));
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    });
                    commonDialog.show();
                }

                @Override
                public void onFollowClick(int position) {

                    // The flag is true when the doctor's attention state is 0; the presenter
                    // echoes it and the position to onFollowDoctorSuccess, so state 0 gives true
                    // and, on success, the row becomes 1.
                    mPresenter.followDoctor(mAdapter.getInfoList().get(position).getId(),
                            mAdapter.getInfoList().get(position).getAttentionState() == 0,
                            position);
                }
            });
        }
        if (loadMoreWrapper == null) {
            loadMoreWrapper = new LoadMoreWrapper(mAdapter);
            // Inflated against the list for its layout params but not attached, since the wrapper
            // places the footer itself.
            loadMoreWrapper.setLoadMoreView(LayoutInflater.from(this).inflate(R.layout.footer_view_load_more, mRlvDoctorInfo, false));
            loadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // Each time the list reaches its end the wrapper asks the presenter for the
                    // next page of the current query.
                    mPresenter.bm_onLoadMore();
                }
            });
        }
        // Change animations are turned off so the single-row refresh after a follow toggle redraws
        // in place.
        mRlvDoctorInfo.setAdapter(loadMoreWrapper);
        ((SimpleItemAnimator) mRlvDoctorInfo.getItemAnimator()).setSupportsChangeAnimations(false);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // History is requested again every time the screen returns to the foreground, not only at
        // creation.
        mPresenter.getDoctorSearchHistoryInfo();
    }

    @Override
    public int bm_initContentView() {
        return R.layout.activity_doctor_recommend_search;
    }

    @Override
    public void bm_onError(Throwable e) {
        // Errors from every presenter request go to the base class handling.
        bm_loadError(e);
    }


    @Override
    public void bm_onHistorySuccess(List<SearchHistoryInfoBean> list) {
        historyListAdapter.clearData();
        historyListAdapter.setGroupList(list);
        loadMoreWrapper.notifyDataSetChanged();
    }

    @Override
    public void onDoctorInfoListSuccess(List<DoctorRecommendInfoBean.Rows> list) {
        // Forces the result view visible whatever the focus state.
        mLLSearchRoot.setVisibility(View.GONE);
        mRlvDoctorInfo.setVisibility(View.VISIBLE);

        mAdapter.clearData();
        // An empty page shows a toast and leaves the list cleared; in both cases history is
        // requested again afterwards.
        if (list.size() == 0) {
            ToastUtil.showToast("未查询医生信息");
        } else {
            mAdapter.setInfoList(list);
        }
        mPresenter.getDoctorSearchHistoryInfo();
    }

    @Override
    public void onFollowDoctorSuccess(boolean isChecked, int position) {
        // isChecked is the value followDoctor was called with: false gives the followed toast and
        // state 0, true the unfollowed toast and state 1.
        if (!isChecked) {
            ToastUtil.showToast("关注成功");
            mAdapter.getInfoList().get(position).setAttentionState(0);
        } else {
            ToastUtil.showToast("取消关注");
            mAdapter.getInfoList().get(position).setAttentionState(1);
        }
        // Both adapters are told about the row so that the wrapper, which the RecyclerView
        // observes, redraws it.
        mAdapter.notifyItemChanged(position);
        loadMoreWrapper.notifyItemChanged(position);
    }

    @Override
    public void bm_onLoadCompleted(boolean canLoadMore) {
        // Forwards the presenter's flag, which is true while the requested page is below the total
        // page count.
        loadMoreWrapper.setLoadAll(canLoadMore);

    }

}
