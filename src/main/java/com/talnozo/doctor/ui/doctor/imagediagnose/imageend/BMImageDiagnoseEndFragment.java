/*
 * Shows a pull-to-refresh list of consultations with a load-more footer, and opens a row's chat
 * history when it is tapped. The injected presenter does the fetching. Pull-down, the footer and a
 * doctor-change event from EventBus each call it with the current doctorId, and it answers through
 * bm_onRefreshCompleted, bm_onLoadCompleted and bm_onError. Rows build up in mData, which is
 * emptied when a response is marked fresh. The adapter and its wrapper are built on the first
 * response and only notified after that. isDoctor, kept in the fragment arguments, decides whether
 * rows show the doctor's name.
 */
package com.talnozo.doctor.ui.doctor.imagediagnose.imageend;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMImageDiagnoseBean;
import com.talnozo.doctor.eventbus.BMChangeDoctorIdEvent;
import com.talnozo.doctor.library.adapter.CommonAdapter;
import com.talnozo.doctor.library.adapter.MultiItemTypeAdapter;
import com.talnozo.doctor.library.adapter.base.ViewHolder;
import com.talnozo.doctor.library.adapter.wrapper.LoadMoreWrapper;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;
import com.talnozo.doctor.ui.BaseFragment;
import com.talnozo.doctor.ui.doctor.graphicinquiry.history.BMChatHistoryRecordsActivity;
import com.talnozo.doctor.ui.doctor.imagediagnose.main.BMImageDiagnoseComponent;

import de.hdodenhof.circleimageview.CircleImageView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>描述：图文问诊</p>
 */
public class BMImageDiagnoseEndFragment extends BaseFragment implements BMImageDiagnoseEndContract.View, PtrHandler, LoadMoreWrapper.OnLoadMoreListener {
    @BindView(R.id.recycle)
    RecyclerView mRecyclerView;
    @BindView(R.id.ptr_layout)
    MyPtrClassicFrameLayout mPtrLayout;
    @Inject
    BMImageDiagnoseEndPresenter mPresenter;
    /**
     * Rows shown so far. A fresh response replaces them and a later page is appended.
     */
    private List<BMImageDiagnoseBean.RowsBean> mData = new ArrayList<>();
    /**
     * Null until the first response, when bm_onRefreshCompleted builds it.
     */
    private CommonAdapter mCommonAdapter;

    @BindView(R.id.miss_tu)
    LinearLayout missTu;
    /**
     * Set on the first response. bm_onLoadCompleted relies on this, and the presenter always calls
     * bm_onRefreshCompleted just before it.
     */
    private LoadMoreWrapper mLoadMoreWrapper;
    /**
     * Stays -1 until a BMChangeDoctorIdEvent arrives. It is sent with every pull-down and
     * load-more request.
     */
    private int doctorId = -1;
    /**
     * When true, rows hide the doctor name. The constructor sets it, and getBundle sets it again
     * from the arguments, defaulting to true.
     */
    private boolean isDoctor;

    /**
     * Android recreates fragments through this no-argument constructor; isDoctor then comes back
     * from the arguments.
     */
    public BMImageDiagnoseEndFragment() {
    }

    /**
     * The flag goes into the arguments as well as the field, so it survives recreation through the
     * empty constructor.
     */
    public BMImageDiagnoseEndFragment(boolean isDoctor) {
        this.isDoctor = isDoctor;
        Bundle args = new Bundle();
        args.putBoolean("isDoctor", isDoctor);
        setArguments(args);
    }

    /**
     * Guarded because mPresenter is null until injection. Search text sent before then is dropped.
     */
    public void changeSearch(String name) {
        if (mPresenter != null) {
            mPresenter.changeSearch(name);
        }
    }

    @Override
    public void bm_initInjector() {
        getComponent(BMImageDiagnoseComponent.class).bm_inject(this);
    }

    /**
     * mPresenter must already be injected by bm_initInjector. The EventBus register here pairs
     * with the unregister in onDestroyView, since EventBus throws on a second register of the same
     * subscriber.
     */
    @Override
    public void bm_initUI(View v) {
        EventBus.getDefault().register(this);
        mPresenter.attachView(this);
        mPtrLayout.setPtrHandler(this);
        mPtrLayout.setLastUpdateTimeRelateObject(this);
        mPtrLayout.disableWhenHorizontalMove(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
    }

    /**
     * The first load goes through the search path with empty text, which resets to page 1 with
     * doctor id -1.
     */
    @Override
    public void bm_initData() {
        changeSearch("");
    }

    @Override
    public int bm_initContentView() {
        return R.layout.fragment_image_end;
    }

    @Override
    public void getBundle(Bundle bundle) {
        isDoctor = bundle.getBoolean("isDoctor", true);
    }

    /**
     * Allows the pull-down only when the RecyclerView is scrolled to its top. It checks
     * mRecyclerView, not the content view passed in.
     */
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecyclerView, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        mPresenter.bm_onRefresh(doctorId);
    }

    /**
     * Ends a running refresh so the header does not stay spinning after a failure. mPtrLayout is
     * null once the view binding has been cleared.
     */
    @Override
    public void bm_onError(Throwable e) {
        bm_loadError(e);
        if (mPtrLayout != null) {
            if (mPtrLayout.isRefreshing()) {
                mPtrLayout.refreshComplete();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Handles both refreshes and load-more pages. The choice between placeholder and list is made
     * from this response's rows alone. The rows are then merged into mData, which a fresh response
     * empties first.
     */
    @Override
    public void bm_onRefreshCompleted(BMImageDiagnoseBean DiagnoseBean, boolean isFresh) {
        if (null == DiagnoseBean || DiagnoseBean.getRows().size() == 0) {
            missTu.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            missTu.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        if (isFresh) {
            mData.clear();
        }
        mData.addAll(DiagnoseBean.getRows());
        // On the first response this builds the row adapter, hooks up clicks, wraps it with the
        // load-more footer and sets it on the list. Later responses only notify the wrapper.
        if (null == mCommonAdapter) {
            (mCommonAdapter = new CommonAdapter<BMImageDiagnoseBean.RowsBean>(getActivity(), R.layout.fragment_image_dai_item, mData) {
                @Override
                protected void convert(ViewHolder holder, BMImageDiagnoseBean.RowsBean gqBean, int position) {
                    CircleImageView iv_header = holder.getView(R.id.iv_header);
                    TextView tv_name = holder.getView(R.id.tv_name);
                    TextView tv_sex = holder.getView(R.id.tv_sex);
                    TextView tv_age = holder.getView(R.id.tv_age);
                    TextView tv_type = holder.getView(R.id.tv_type);
                    TextView tv_describe = holder.getView(R.id.tv_describe);
                    TextView tv_time = holder.getView(R.id.tv_time);
                    tv_time.setVisibility(View.VISIBLE);

                    TextView tv_state = holder.getView(R.id.tv_state);
                    tv_state.setVisibility(View.VISIBLE);
                    TextView tv_doctor_name = holder.getView(R.id.tv_doctor_name);
                    // Doctors see no doctor name. INVISIBLE rather than GONE keeps the row's
                    // layout space.
                    if (!isDoctor) {
                        tv_doctor_name.setText(gqBean.getDoctorName());
                        tv_doctor_name.setVisibility(View.VISIBLE);
                    } else {
                        tv_doctor_name.setText("");
                        tv_doctor_name.setVisibility(View.INVISIBLE);
                    }
                    // An empty patient name marks an incomplete profile. The name falls back to a
                    // generic label, the age slot shows a notice instead of an age, and the
                    // description is blanked and then hidden below.
                    tv_name.setText(TextUtils.isEmpty(gqBean.getPatientName()) ? "患者" : gqBean.getPatientName());
                    tv_sex.setText(TextUtils.isEmpty(gqBean.getSexName()) ? "" : gqBean.getSexName());

                    tv_age.setText(TextUtils.isEmpty(gqBean.getPatientName()) ? "*该患者未完善基本信息"
                            : MessageFormat.format("{0}岁", gqBean.getPatientAge()));
                    String str = TextUtils.isEmpty(gqBean.getIllnessDesc()) ? "" : gqBean.getIllnessDesc();
                    tv_describe.setText(TextUtils.isEmpty(gqBean.getPatientName()) ? "" : "病情描述: " + str);
                    // Type 5 rows also hide the description, even when a patient name exists.
                    if (gqBean.getConsultationTypeId() == 5 || TextUtils.isEmpty(gqBean.getPatientName()))
                        tv_describe.setVisibility(View.GONE);
                    else
                        tv_describe.setVisibility(View.VISIBLE);
                    // Only a sex of "女" gets the female avatar; null, "男" and any other value use
                    // the male one. The null check comes first, so equals is never called on null.
                    if (gqBean.getSexName() == null) {
                        Glide.with(getActivity()).load(R.drawable.session_item_head_man).into(iv_header);
                    } else if (gqBean.getSexName().equals("男")) {
                        Glide.with(getActivity()).load(R.drawable.session_item_head_man).into(iv_header);
                    } else if (gqBean.getSexName().equals("女")) {
                        Glide.with(getActivity()).load(R.drawable.session_item_head_woman).into(iv_header);
                    } else {
                        Glide.with(getActivity()).load(R.drawable.session_item_head_man).into(iv_header);

                    }

                    // Maps the consultation type id to a label, colour and badge. Ids 1, 2, 3, 5,
                    // 6, 7 and 8 have their own label; any other id, 4 included, gets the generic
                    // one.
                    switch (gqBean.getConsultationTypeId()) {
                        case 1:
                            tv_type.setText("图文问诊");
                            tv_type.setTextColor(Color.parseColor("#FF0E7AFA"));
                            tv_type.setBackgroundResource(R.drawable.all_orange_round);
                            break;
                        case 2:
                            tv_type.setText("视频问诊");
                            tv_type.setTextColor(Color.parseColor("#FF60B2FF"));
                            tv_type.setBackgroundResource(R.drawable.all_orange_round_3);
                            break;
                        case 3:
                            tv_type.setText("团队问诊");
                            tv_type.setTextColor(Color.parseColor("#FF34D386"));
                            tv_type.setBackgroundResource(R.drawable.all_orange_round_2);
                            break;
                        case 5:
                            tv_type.setText("体检报告解读");
                            tv_type.setTextColor(Color.parseColor("#FF0E7AFA"));
                            tv_type.setBackgroundResource(R.drawable.all_orange_round);
                            break;
                        case 6:
                            tv_type.setText("极速问诊");
                            tv_type.setTextColor(Color.parseColor("#FF0E7AFA"));
                            tv_type.setBackgroundResource(R.drawable.all_orange_round);
                            break;
                        case 7:
                            tv_type.setText("体检咨询");
                            tv_type.setTextColor(Color.parseColor("#FF0E7AFA"));
                            tv_type.setBackgroundResource(R.drawable.all_orange_round);
                            break;
                        case 8:
                            tv_type.setText("肝健康专项");
                            tv_type.setTextColor(Color.parseColor("#FF0E7AFA"));
                            tv_type.setBackgroundResource(R.drawable.all_orange_round);
                            break;
                        default:
                            tv_type.setText("咨询问诊");
                            tv_type.setTextColor(Color.parseColor("#FF0E7AFA"));

                            tv_type.setBackgroundResource(R.drawable.all_orange_round);
                            break;
                    }
                    // Keeps the first 10 characters of the end time, so a 19-character timestamp
                    // is cut to 10. Empty or shorter values show nothing, so substring cannot go
                    // out of range.
                    String chatEndTime = gqBean.getActualEndTime();
                    if (!TextUtils.isEmpty(chatEndTime) && chatEndTime.length() >= 10) {
                        tv_time.setText(chatEndTime.substring(0, 10));

                    } else {
                        tv_time.setText("");
                    }
                    switch (gqBean.getState()) {
                        case 0:
                            tv_state.setText("申请问诊");
                            break;
                        case 1:
                            tv_state.setText("待接诊");
                            break;
                        case 2:
                            tv_state.setText("咨询中");
                            break;
                        case 3:
                            tv_state.setText("已完成");
                            break;
                        case 4:
                            tv_state.setText("已退诊");
                            break;
                        case 5:
                            tv_state.setText("已取消");
                            break;
                    }
                }
            }).setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Opens the chat history for the tapped row, taken from mData by adapter
                    // position.
                    BMChatHistoryRecordsActivity.forWord(getActivity(), mData.get(position), true);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });

            // The list shows the wrapper, not mCommonAdapter, so later notifications go to it. The
            // wrapper calls back into onLoadMoreRequested through the listener set here.
            mLoadMoreWrapper = new LoadMoreWrapper<>(mCommonAdapter);
            View mFooter = LayoutInflater.from(getActivity()).inflate(R.layout.footer_view_load_more, mRecyclerView, false);
            mLoadMoreWrapper.setLoadMoreView(mFooter);
            mLoadMoreWrapper.setOnLoadMoreListener(this);
            mRecyclerView.setAdapter(mLoadMoreWrapper);
        } else {
            if (mRecyclerView.getScrollState() == 0 || !mRecyclerView.isComputingLayout()) {
                mLoadMoreWrapper.notifyDataSetChanged();
            }
        }
        // Stops the pull-down animation once the rows are in place.
        if (mPtrLayout != null) {
            if (mPtrLayout.isRefreshing()) {
                mPtrLayout.refreshComplete();
            }
        }

    }

    /**
     * Passes the presenter's flag straight to the wrapper. The presenter computes it as whether
     * the page held exactly 10 rows.
     */
    @Override
    public void bm_onLoadCompleted(boolean hasMore) {
        mLoadMoreWrapper.setLoadAll(hasMore);
    }

    /**
     * Asks for the next page with the same doctor id; the presenter advances its own page counter
     * first.
     */
    @Override
    public void onLoadMoreRequested() {
        mPresenter.bm_onLoadMore(doctorId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Stores the new doctor so later pull-downs and load-more use it, then reloads the list from
     * page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRate(BMChangeDoctorIdEvent event) {
        getActivity().runOnUiThread(() -> {
            doctorId = event.getDoctorId();
            mPresenter.bm_onRefresh(doctorId);
        });
    }
}
