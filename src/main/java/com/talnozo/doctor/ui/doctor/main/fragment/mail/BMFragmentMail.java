/*
 * Shows the doctor's patient contact list with a name search box, pull-to-refresh and load-more
 * paging. Loading is delegated to BMFragmentMailPresenter: typing in the search box, pulling down
 * and the tab becoming visible call bm_onRefresh, and the list footer calls bm_onLoadMore. The
 * presenter answers through bm_onRefreshCompleted and bm_onLoadCompleted. Results accumulate in
 * mData, which the lazily built adapter reads directly, and tapping a row opens the patient's
 * medical record screen.
 */
package com.talnozo.doctor.ui.doctor.main.fragment.mail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.patient.BMPatientListNewBean;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.eventbus.BMRefreshInfoEvent;
import com.talnozo.doctor.inter.MyTextWatcher;
import com.talnozo.doctor.library.adapter.CommonAdapter;
import com.talnozo.doctor.library.adapter.MultiItemTypeAdapter;
import com.talnozo.doctor.library.adapter.base.ViewHolder;
import com.talnozo.doctor.library.adapter.wrapper.LoadMoreWrapper;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;
import com.talnozo.doctor.ui.BaseFragment;
import com.talnozo.doctor.ui.doctor.main.BMMainComponent;
import com.talnozo.doctor.ui.doctor.patient.record.BMPatientMedicalRecordActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BMFragmentMail extends BaseFragment implements BMFragmentMailContract.View, PtrHandler {

    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.ptr_layout)
    MyPtrClassicFrameLayout mPtrLayout;
    @BindView(R.id.rlv_data)
    RecyclerView mRlvData;
    @BindView(R.id.view_state_bar)
    View viewStateBar;
    @BindView(R.id.tv_action_bar)
    TextView mTvActionBar;
    @BindView(R.id.miss_tu)
    LinearLayout missTu;
    @Inject
    BMFragmentMailPresenter mPresenter;

    @Inject
    BMUserStorage mUserStorage;

    /**
     * Backing list shared with the adapter, which is built over this same list, so updates change
     * it in place and then notify.
     */
    private final List<BMPatientListNewBean.Rows> mData = new ArrayList<>();

    private CommonAdapter<BMPatientListNewBean.Rows> mCommonAdapter;
    private LoadMoreWrapper<BMPatientListNewBean.Rows> mLoadMoreWrapper;

    public static BaseFragment newInstance() {
        return new BMFragmentMail();
    }

    @Override
    public void bm_initInjector() {
        getComponent(BMMainComponent.class).bm_inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void bm_initUI(View view) {
        // The presenter calls back into this fragment, so it is attached before any refresh can be
        // triggered.
        mPresenter.attachView(this);
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        mPtrLayout.setPtrHandler(this);
        mPtrLayout.setLastUpdateTimeRelateObject(this);
        mPtrLayout.disableWhenHorizontalMove(true);
        // Sizes the spacer view to the status bar height; the cast requires the spacer's parent to
        // be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewStateBar.getLayoutParams();
        int statusBarHeight = BarUtils.getStatusBarHeight();
        layoutParams.height = statusBarHeight;
        viewStateBar.setLayoutParams(layoutParams);
        // Every text change restarts the list from page one; an empty box means no name filter and
        // is sent as null.
        mEtSearch.addTextChangedListener((MyTextWatcher) s -> {
            if (TextUtils.isEmpty(s.toString())) {
                mPresenter.bm_onRefresh(null);
            } else {
                mPresenter.bm_onRefresh(s.toString());
            }
        });
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Pull-down is allowed only when mRlvData is scrolled to its top; the check uses mRlvData
        // rather than the content view passed in.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRlvData, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Without doctor info the presenter makes no request and never calls back, so the spinner
        // is stopped here instead of being left running.
        if (this.mUserStorage.getDoctorInfo() == null) {
            if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
                mPtrLayout.refreshComplete();
            }
            return;
        }
        // Unlike the text watcher, this check trims first: a box holding two spaces refreshes with
        // null on a pull, but with the two spaces when typed.
        if (TextUtils.isEmpty(mEtSearch.getText().toString().trim())) {
            mPresenter.bm_onRefresh(null);
        } else {
            mPresenter.bm_onRefresh(mEtSearch.getText().toString());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRate(BMRefreshInfoEvent event) {

    }

    @Override
    public void bm_onError(Throwable throwable) {
        bm_loadError(throwable);
    }

    @Override
    public void bm_onRefreshCompleted(BMPatientListNewBean mailListBean, boolean isRefresh) {
        // The empty view depends on this response only, not on the accumulated list.
        if (mailListBean==null||mailListBean.getRows().size() == 0) {
            missTu.setVisibility(View.VISIBLE);
            mRlvData.setVisibility(View.GONE);
        }else {

            missTu.setVisibility(View.GONE);
            mRlvData.setVisibility(View.VISIBLE);
        }
        // A refresh replaces the list; a load-more result is appended to it.
        if (isRefresh) {
            mData.clear();
        }
        if (mailListBean!=null){
            mData.addAll(mailListBean.getRows());
        }
        // The count in the title comes from the response's total, not from mData's size: with 45
        // patients and 20 loaded, it reads 患者通讯录(45).
        if (mData.size() == 0) {
            mTvActionBar.setText("患者通讯录");
        } else {
            mTvActionBar.setText("患者通讯录(" + mailListBean.getTotal() + ")");
        }
        // The layout manager and adapter are created on the first result only; later results reuse
        // them.
        if (mRlvData.getLayoutManager() == null) {
            mRlvData.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        if (mCommonAdapter == null) {
            mCommonAdapter = new CommonAdapter<BMPatientListNewBean.Rows>(getContext(),
                    R.layout.recycler_item_patient_mail, mData) {
                @Override
                protected void convert(ViewHolder holder, BMPatientListNewBean.Rows item, int position) {
                    // Rows are recycled, so every branch below sets the label's and icon's
                    // visibility explicitly.
                    CircleImageView circleImageView = holder.getView(R.id.img_mail_head);
                    TextView tvName = holder.getView(R.id.tv_patient_name);
                    TextView tvSex = holder.getView(R.id.tv_patient_sex);
                    TextView tvAge = holder.getView(R.id.tv_patient_age);
                    TextView tvPhoneState = holder.getView(R.id.tv_patient_phone_state);
                    ImageView imageView = holder.getView(R.id.img_mail_type);
                    // Sex 1 picks the male avatar; any other value picks the female one.
                    Glide.with(BMFragmentMail.this.getActivity())
                            .load(item.getPatientSex() == 1 ? R.drawable.session_item_head_man : R.drawable.session_item_head_woman)
                            .into(circleImageView);
                    tvName.setText(item.getPatientName());
                    tvSex.setText(item.getSexName());
                    tvAge.setText(item.getPatientAge() + "岁");
                    // Status "1" shows the phone-state label; INVISIBLE rather than GONE keeps its
                    // space in the row.
                    tvPhoneState.setVisibility("1".equals(item.getStatus()) ? View.VISIBLE : View.INVISIBLE);
                    // Source codes "1" to "4" each map to an icon; an unknown code or an empty
                    // value hides the icon.
                    if (!TextUtils.isEmpty(item.getPatinentApplicationPlatformSource())) {
                        imageView.setVisibility(View.VISIBLE);
                        switch (item.getPatinentApplicationPlatformSource()) {
                            case "1":
                                imageView.setImageResource(R.drawable.icon_mail_type_wechat);
                                break;
                            case "2":
                                imageView.setImageResource(R.drawable.icon_mail_type_guo);
                                break;
                            case "3":
                                imageView.setImageResource(R.drawable.icon_mail_type_phone);
                                break;
                            case "4":
                                imageView.setImageResource(R.drawable.icon_mail_type_network);
                                break;
                            default:
                                imageView.setVisibility(View.INVISIBLE);
                                break;
                        }
                    } else {
                        imageView.setVisibility(View.INVISIBLE);
                    }
                }
            };
            // The wrapper adds the load-more footer and is what the RecyclerView holds, so
            // notifications go through it.
            mLoadMoreWrapper = new LoadMoreWrapper<>(mCommonAdapter);
            mLoadMoreWrapper.setLoadMoreView(LayoutInflater.from(getContext()).inflate(R.layout.footer_view_load_more, mRlvData, false));
            mLoadMoreWrapper.setOnLoadMoreListener(() -> mPresenter.bm_onLoadMore());
            mRlvData.setAdapter(mLoadMoreWrapper);
            mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // The click position is used as an index into mData.
                    BMPatientListNewBean.Rows rows = mData.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putInt("sourceType", 1);
                    bundle.putInt("patientId", rows.getPatientId());
                    // -1 is passed when the patient has no ongoing consultation.
                    bundle.putInt("ingConsultationId", rows.getIngConsultation() == null ? -1 : rows.getIngConsultation().getId());
                    Intent toSessionDetailsIntent = new Intent(getActivity(), BMPatientMedicalRecordActivity.class);
                    toSessionDetailsIntent.putExtras(bundle);
                    BMFragmentMail.this.startActivity(toSessionDetailsIntent);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
        } else if (mRlvData.getScrollState() == 0 || !mRlvData.isComputingLayout()) {
            mLoadMoreWrapper.notifyDataSetChanged();
        }
        // Ends the pull spinner for every result, whether it came from a pull, a search or a
        // load-more.
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
    }

    @Override
    public void bm_onLoadCompleted(boolean hasMore) {
        // The wrapper exists by now, because the presenter always reports the page through
        // bm_onRefreshCompleted first.
        mLoadMoreWrapper.setLoadAll(hasMore);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The search box is cleared each time the tab becomes visible. The refresh below then
        // reloads page one when a token is stored. Each refresh clears the presenter's pending
        // requests, so only the last request made here reports back.
        mEtSearch.setText("");
        if (!TextUtils.isEmpty(mUserStorage.getToken())) {
            mPresenter.bm_onRefresh(null);
        }
    }

    @Override
    public int bm_initContentView() {
        return R.layout.fragment_main_mail;
    }

    @Override
    public void bm_initData() {
    }

    @Override
    public void getBundle(Bundle bundle) {
    }

}
