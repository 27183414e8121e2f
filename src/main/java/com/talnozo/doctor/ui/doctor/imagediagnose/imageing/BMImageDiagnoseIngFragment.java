/*
 * Shows the in-consultation list. Pulling down or reaching the footer calls the presenter with the
 * current doctor filter, and its callbacks fill mData, which the row adapter shows through a
 * load-more wrapper. bm_initUI registers on EventBus and attaches the presenter, and onDestroyView
 * undoes both, so loads and doctor-filter events are only handled in between. bm_initData starts
 * the first load through changeSearch with an empty name. Tapping a row opens the chat screen for
 * a result, and coming back reloads page 1, while isDoctor decides whether rows show the doctor's
 * name.
 */
package com.talnozo.doctor.ui.doctor.imagediagnose.imageing;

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
import com.talnozo.doctor.ui.doctor.graphicinquiry.chat.BMGraphicInquiryActivity;
import com.talnozo.doctor.ui.doctor.imagediagnose.main.BMImageDiagnoseComponent;
import com.talnozo.doctor.util.BMWeekUtil;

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
 * <p>描述：咨询中的问诊</p>
 */
public class BMImageDiagnoseIngFragment extends BaseFragment implements PtrHandler, BMImageDiagnoseIngContract.View,
        LoadMoreWrapper.OnLoadMoreListener {

    /**
     * 打开聊天页的请求码，返回时刷新列表（问诊可能已在聊天页结束）
     */
    private static final int REQUEST_CHAT = 200;

    @BindView(R.id.recycle)
    RecyclerView mRecyclerView;

    @BindView(R.id.ptr_layout)
    MyPtrClassicFrameLayout mPtrLayout;

    @BindView(R.id.miss_tu)
    LinearLayout missTu;

    @Inject
    BMImageDiagnoseIngPresenter mPresenter;

    /**
     * false 时（助理）每行显示医生姓名
     */
    private boolean isDoctor;

    private LoadMoreWrapper mLoadMoreWrapper;
    /**
     * Rows shown by the adapter; only bm_onRefreshCompleted changes it, on the main thread where
     * the presenter delivers results.
     */
    private final List<BMImageDiagnoseBean.RowsBean> mData = new ArrayList<>();
    private CommonAdapter mCommonAdapter;
    /**
     * -1 表示不按医生筛选，收到 BMChangeDoctorIdEvent 后更新
     */
    private int doctorId = -1;

    public BMImageDiagnoseIngFragment() {
    }

    /**
     * Also stores the flag in the arguments, because a fragment the system re-creates comes back
     * through the empty constructor and only regains the flag when getBundle reads it from there.
     */
    public BMImageDiagnoseIngFragment(boolean isDoctor) {
        this.isDoctor = isDoctor;
        Bundle args = new Bundle();
        args.putBoolean("isDoctor", isDoctor);
        setArguments(args);
    }

    /**
     * 按患者姓名搜索；注入前调用时忽略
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

    @Override
    public int bm_initContentView() {
        return R.layout.fragment_image_ing;
    }

    @Override
    public void bm_initUI(View view) {
        // Must be registered before any BMChangeDoctorIdEvent can be received; the matching
        // unregister is in onDestroyView.
        EventBus.getDefault().register(this);
        // Attached here so that the first load started in bm_initData has a view to report to.
        mPresenter.attachView(this);
        mPtrLayout.setPtrHandler(this);
        mPtrLayout.setLastUpdateTimeRelateObject(this);
        mPtrLayout.disableWhenHorizontalMove(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
    }

    @Override
    public void bm_initData() {
        // An empty name makes the presenter reload page 1 with doctor id -1, i.e. the unfiltered
        // list.
        changeSearch("");
    }

    @Override
    public void getBundle(Bundle bundle) {
        // A missing argument falls back to the doctor layout (true).
        isDoctor = bundle.getBoolean("isDoctor", true);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Pull-down only starts when the recycler is scrolled to its top, so the gesture does not
        // compete with scrolling the list.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecyclerView, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Passes the stored filter so that a pull-to-refresh keeps the doctor picked by the last
        // event.
        mPresenter.bm_onRefresh(doctorId);
    }

    @Override
    public void bm_onError(Throwable e) {
        bm_loadError(e);
        // Also ends the refresh header on failure, otherwise the spinner would stay; the null
        // check covers views already cleared by unbind.
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode and data are ignored, so every return with REQUEST_CHAT reloads page 1 with
        // the current doctor filter.
        if (requestCode == REQUEST_CHAT && mPresenter != null) {
            mPresenter.bm_onRefresh(doctorId);
        }
    }

    @Override
    public void bm_onRefreshCompleted(BMImageDiagnoseBean bean, boolean isRefresh) {
        if (isRefresh) {
            // Page 1 replaces the list; later pages are appended to it.
            mData.clear();
        }
        // A null bean or null rows adds nothing, so a first page without rows leaves the list
        // empty and shows the placeholder below.
        if (bean != null && bean.getRows() != null) {
            mData.addAll(bean.getRows());
        }
        if (mData.size() == 0) {
            missTu.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            missTu.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        // Adapter, click handling and wrapper are built once, on the first result; afterwards
        // results only change mData and notify the wrapper.
        if (mCommonAdapter == null) {
            mCommonAdapter = new CommonAdapter<BMImageDiagnoseBean.RowsBean>(getActivity(), R.layout.fragment_image_dai_item, mData) {
                @Override
                protected void convert(ViewHolder holder, BMImageDiagnoseBean.RowsBean item, int position) {
                    bindRow(holder, item);
                }
            };
            mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // 跳转到聊天详细
                    BMImageDiagnoseBean.RowsBean row = mData.get(position);
                    // The chat screen receives the tapped row's doctor id, consultation id and
                    // patient name.
                    Intent intent = new Intent(getActivity(), BMGraphicInquiryActivity.class);
                    intent.putExtra("doctorId", row.getDoctorId());
                    intent.putExtra("id", row.getId());
                    intent.putExtra("patientName", row.getPatientName());
                    intent.putExtra("doctorDeptTypeId", row.getDoctorDeptName());
                    // Started for a result so that onActivityResult can reload the list on return.
                    startActivityForResult(intent, REQUEST_CHAT);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
            // The wrapper takes this fragment as its load-more listener, so reaching the footer
            // leads to onLoadMoreRequested and the next page.
            mLoadMoreWrapper = new LoadMoreWrapper<>(mCommonAdapter);
            mLoadMoreWrapper.setLoadMoreView(LayoutInflater.from(getActivity())
                    .inflate(R.layout.footer_view_load_more, mRecyclerView, false));
            mLoadMoreWrapper.setOnLoadMoreListener(this);
            // The recycler is given the wrapper rather than the inner adapter, which is why later
            // notifications go to the wrapper.
            mRecyclerView.setAdapter(mLoadMoreWrapper);
        } else {
            if (mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE
                    || !mRecyclerView.isComputingLayout()) {
                mLoadMoreWrapper.notifyDataSetChanged();
            }
        }
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
    }

    /**
     * 一行：头像、姓名、性别年龄、问诊类型、病情描述、时间（视频问诊显示预约时间）
     */
    private void bindRow(ViewHolder holder, BMImageDiagnoseBean.RowsBean item) {
        CircleImageView imageView = holder.getView(R.id.iv_header);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_sex = holder.getView(R.id.tv_sex);
        TextView tv_age = holder.getView(R.id.tv_age);
        TextView tv_type = holder.getView(R.id.tv_type);
        TextView tv_describe = holder.getView(R.id.tv_describe);
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_doctor_name = holder.getView(R.id.tv_doctor_name);
        TextView tv_subscribe_time = holder.getView(R.id.tv_subscribe_time);

        // Assistants see which doctor a row belongs to; for doctors the label is INVISIBLE, so it
        // still takes up its space in the row.
        if (!isDoctor) {
            tv_doctor_name.setText(item.getDoctorName());
            tv_doctor_name.setVisibility(View.VISIBLE);
        } else {
            tv_doctor_name.setText("");
            tv_doctor_name.setVisibility(View.INVISIBLE);
        }
        // An empty patient name marks a patient without basic info: the name shows a generic
        // label, the age becomes a notice and the description is hidden.
        boolean noInfo = TextUtils.isEmpty(item.getPatientName());
        tv_name.setText(noInfo ? "患者" : item.getPatientName());
        tv_sex.setText(TextUtils.isEmpty(item.getSexName()) ? "" : item.getSexName());
        tv_age.setText(noInfo ? "*该患者未完善基本信息" : MessageFormat.format("{0}岁", item.getPatientAge()));
        String illnessDesc = TextUtils.isEmpty(item.getIllnessDesc()) ? "" : item.getIllnessDesc();
        tv_describe.setText(noInfo ? "" : "病情描述: " + illnessDesc);
        // Type 5 never shows the description, even when the patient info is complete.
        tv_describe.setVisibility(item.getConsultationTypeId() != 5 && !noInfo ? View.VISIBLE : View.GONE);

        // Each consultation type id gets its own label, text colour and background; ids without a
        // case, such as 4, get the generic consultation label.
        switch (item.getConsultationTypeId()) {
            case 1:
                setType(tv_type, "图文问诊", "#FF0E7AFA", R.drawable.all_orange_round);
                break;
            case 2:
                setType(tv_type, "视频问诊", "#FF60B2FF", R.drawable.all_orange_round_3);
                break;
            case 3:
                setType(tv_type, "团队问诊", "#FF34D386", R.drawable.all_orange_round_2);
                break;
            case 5:
                setType(tv_type, "体检报告解读", "#FF0E7AFA", R.drawable.all_orange_round);
                break;
            case 6:
                setType(tv_type, "极速问诊", "#FF0E7AFA", R.drawable.all_orange_round);
                break;
            case 7:
                setType(tv_type, "体检咨询", "#FF0E7AFA", R.drawable.all_orange_round);
                break;
            case 8:
                setType(tv_type, "肝健康专项", "#FF0E7AFA", R.drawable.all_orange_round);
                break;
            default:
                setType(tv_type, "咨询问诊", "#FF0E7AFA", R.drawable.all_orange_round);
                break;
        }

        // Only the exact value 女 selects the female avatar; an empty or any other sex name falls
        // back to the male one.
        int head = "女".equals(item.getSexName()) ? R.drawable.session_item_head_woman : R.drawable.session_item_head_man;
        Glide.with(getActivity()).load(head).into(imageView);

        // 视频问诊显示预约时段（"yyyy-MM-dd HH:mm"），其他显示支付时间
        if (item.getConsultationTypeId() == 2) {
            tv_subscribe_time.setVisibility(View.VISIBLE);
            String beginTime = item.getStartTime();
            String overTime = item.getEndTime();
            String monthAndDay = "";
            String week = "";
            String beginHand = "";
            String overHand = "";
            // Both times must be present and the start must be at least ten characters long;
            // otherwise the line shows only the prefix and the separators.
            if (!TextUtils.isEmpty(beginTime) && !TextUtils.isEmpty(overTime) && beginTime.length() >= 10) {
                // For a value in the yyyy-MM-dd HH:mm form, characters 5 to 9 are MM-dd, the first
                // ten are the date passed to the weekday lookup, and the last five are HH:mm.
                monthAndDay = beginTime.substring(5, 10);
                week = BMWeekUtil.bm_getWeekOfString(beginTime.substring(0, 10));
                beginHand = beginTime.substring(beginTime.length() - 5);
                // Math.max keeps an end time shorter than five characters whole instead of
                // throwing, so a three-character value is used as is.
                overHand = overTime.substring(Math.max(0, overTime.length() - 5));
            }
            tv_subscribe_time.setText("预约时间：" + monthAndDay + " " + week + " " + beginHand + "-" + overHand);
            tv_time.setText("");
        } else {
            tv_time.setVisibility(View.VISIBLE);
            tv_time.setText(item.getPayTime());
            tv_subscribe_time.setText(" ");
        }
    }

    private void setType(TextView tv_type, String text, String color, int background) {
        tv_type.setText(text);
        // The colour strings above use the #AARRGGBB form that parseColor accepts.
        tv_type.setTextColor(Color.parseColor(color));
        tv_type.setBackgroundResource(background);
    }

    @Override
    public void bm_onLoadCompleted(boolean hasMore) {
        if (mLoadMoreWrapper != null) {
            mLoadMoreWrapper.setLoadAll(hasMore);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Sends the current doctor filter; the presenter advances its page before it requests.
        mPresenter.bm_onLoadMore(doctorId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with bm_initUI, and detaching also cancels pending requests, so
        // no result reaches the views after this point.
        EventBus.getDefault().unregister(this);
        mPresenter.detachView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRate(BMChangeDoctorIdEvent event) {
        // Storing the id makes later refreshes, returns from chat and load-more requests keep this
        // filter; -1 removes it.
        doctorId = event.getDoctorId();
        mPresenter.bm_onRefresh(doctorId);
    }
}
