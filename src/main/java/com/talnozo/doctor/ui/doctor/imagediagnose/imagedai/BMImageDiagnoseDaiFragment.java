/*
 * Shows a pull-to-refresh, load-more list of consultations and opens a chat screen when a row is
 * tapped. bm_initUI attaches the injected presenter and registers for BMChangeDoctorIdEvent, and
 * bm_initData then triggers the first load through changeSearch. Pulling down, reaching the footer
 * or a doctor-id event calls the presenter with the current doctorId. The presenter answers
 * through bm_onRefreshCompleted, bm_onLoadCompleted or bm_onError. mData is the one list shared by
 * the adapter and the click handler: it is cleared on refresh and appended to otherwise.
 */
package com.talnozo.doctor.ui.doctor.imagediagnose.imagedai;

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
 * 图文问诊
 */
public class BMImageDiagnoseDaiFragment extends BaseFragment implements PtrHandler, BMImageDiagnoseDaiContract.View,
        LoadMoreWrapper.OnLoadMoreListener {

    @BindView(R.id.recycle)
    RecyclerView mRecyclerView;

    @BindView(R.id.ptr_layout)
    MyPtrClassicFrameLayout mPtrLayout;

    /**
     * Placeholder layout shown instead of the list when there are no rows to display.
     */
    @BindView(R.id.miss_tu)
    LinearLayout missTu;

    /**
     * When false, each row also shows the doctor's name; getBundle reads it back from the
     * "isDoctor" key, defaulting to true.
     */
    private boolean isDoctor;

    private LoadMoreWrapper mLoadMoreWrapper;
    /**
     * Backing list for the adapter and the click handler; the adapter is given this same instance,
     * so it is changed in place and never replaced.
     */
    private List<BMImageDiagnoseBean.RowsBean> mData = new ArrayList();
    /**
     * Created on the first response, so the adapter, click listener and load-more wrapper are
     * built only once.
     */
    private CommonAdapter mCommonAdapter;
    /**
     * Stays -1 until a BMChangeDoctorIdEvent arrives, and is passed unchanged to the refresh and
     * load-more calls made from this fragment.
     */
    private int doctorId = -1;

    public BMImageDiagnoseDaiFragment() {
    }

    /**
     * Stores the flag both in the field and in the arguments under the "isDoctor" key, the same
     * key getBundle reads.
     */
    public BMImageDiagnoseDaiFragment(boolean isDoctor) {
        this.isDoctor = isDoctor;
        Bundle args = new Bundle();
        args.putBoolean("isDoctor", isDoctor);
        setArguments(args);
    }

    /**
     * The null check lets this run before injection without failing; the presenter stores the name
     * and reloads from page 1.
     */
    public void changeSearch(String name) {
        if (mPresenter != null)
            mPresenter.changeSearch(name);
    }

    @Inject
    BMImageDiagnoseDaiPresenter mPresenter;

    @Override
    public void bm_initInjector() {
        getComponent(BMImageDiagnoseComponent.class).bm_inject(this);
    }

    @Override
    public int bm_initContentView() {
        return R.layout.fragment_image_dai;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void bm_initUI(View view) {
        // Paired with unregister in onDestroyView; without this call onEventRate never receives
        // doctor changes.
        EventBus.getDefault().register(this);
        // Attach must come before any load, because the presenter's callbacks call straight into
        // this view.
        mPresenter.attachView(this);
        mPtrLayout.setPtrHandler(this);
        mPtrLayout.setLastUpdateTimeRelateObject(this);
        // A horizontal swipe does not start a pull-down refresh.
        mPtrLayout.disableWhenHorizontalMove(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void bm_initData() {
        // First load: an empty search name makes the presenter reset to page 1 with doctor id -1.
        changeSearch("");
    }

    @Override
    public void getBundle(Bundle bundle) {
        // Defaults to true when the key is absent, so the doctor name stays hidden.
        isDoctor = bundle.getBoolean("isDoctor", true);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {

        // Tests mRecyclerView instead of the passed content view, so a pull only starts when the
        // list is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecyclerView, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Restarts from page 1 with the current doctorId; bm_onRefreshCompleted or bm_onError
        // later stops the spinner.
        mPresenter.bm_onRefresh(doctorId);
    }

    @Override
    public void bm_onError(Throwable throwable) {
        bm_loadError(throwable);
        // Stops the pull-down spinner on failure too; otherwise the header would stay in its
        // refreshing state.
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) mPtrLayout.refreshComplete();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void bm_onRefreshCompleted(BMImageDiagnoseBean response, boolean isRefresh) {
        // An empty page shows the placeholder and hides the list, unless loading more returns no
        // rows while earlier rows are already shown.
        if ((response == null || response.getRows().size() == 0) && (isRefresh || mData.isEmpty())) {
            missTu.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            missTu.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        // Example: a refresh with 10 rows leaves exactly those 10, and a following load-more page
        // of 10 brings the list to 20.
        if (isRefresh) mData.clear();
        mData.addAll(response.getRows());
        // The first page builds the adapter, click listener and footer wrapper; later pages only
        // notify the existing wrapper.
        if (mCommonAdapter == null) {
            // convert sets or resets every optional view on each bind, because row views are
            // recycled between items.
            mCommonAdapter = new CommonAdapter<BMImageDiagnoseBean.RowsBean>(getActivity(), R.layout.fragment_image_dai_item, mData) {
                @Override
                protected void convert(ViewHolder holder, BMImageDiagnoseBean.RowsBean item, int arg2) {

                    CircleImageView imageView = holder.getView(R.id.iv_header);
                    TextView tv_name = holder.getView(R.id.tv_name);
                    TextView tv_sex = holder.getView(R.id.tv_sex);
                    TextView tv_age = holder.getView(R.id.tv_age);
                    TextView tv_type = holder.getView(R.id.tv_type);
                    TextView tv_describe = holder.getView(R.id.tv_describe);
                    TextView tv_time = holder.getView(R.id.tv_time);
                    TextView tv_doctor_name = holder.getView(R.id.tv_doctor_name);
                    // The doctor name is shown only when isDoctor is false; INVISIBLE keeps its
                    // space in the row.
                    if (!isDoctor) {
                        tv_doctor_name.setText(item.getDoctorName());
                        tv_doctor_name.setVisibility(View.VISIBLE);
                    } else {
                        tv_doctor_name.setText("");
                        tv_doctor_name.setVisibility(View.INVISIBLE);
                    }
                    // An empty patient name marks a patient with no basic info: a fixed fallback
                    // name is shown, the age slot shows a notice instead of an age, and the
                    // description is blanked.
                    tv_name.setText(TextUtils.isEmpty(item.getPatientName()) ? "患者" : item.getPatientName());
                    tv_sex.setText(TextUtils.isEmpty(item.getSexName()) ? "" : item.getSexName());

                    tv_age.setText(TextUtils.isEmpty(item.getPatientName()) ? "*该患者未完善基本信息" : MessageFormat.format("{0}岁", item.getPatientAge()));

                    String illnessDesc = TextUtils.isEmpty(item.getIllnessDesc()) ? "" : item.getIllnessDesc();

                    tv_describe.setText(TextUtils.isEmpty(item.getPatientName()) ? "" : "病情描述: " + illnessDesc);

                    // The description is hidden for consultation type 5 and for rows with no
                    // patient name.
                    if (item.getConsultationTypeId() != 5 && !TextUtils.isEmpty(item.getPatientName()))
                        tv_describe.setVisibility(View.VISIBLE);
                    else tv_describe.setVisibility(View.GONE);

                    // The consultation type id chooses label, text colour and background. Ids 1 to
                    // 3 have their own colour and drawable. Ids 5 to 8 reuse type 1's style with
                    // their own labels, and any other id, including 4, gets the default label.
                    switch (item.getConsultationTypeId()) {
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


                    // Only "女" selects the woman avatar; a null or any other sex name uses the man
                    // avatar.
                    if (item.getSexName() == null) {
                        Glide.with(getActivity())
                                .load(R.drawable.session_item_head_man)
                                .into(imageView);
                    } else if (item.getSexName().equals("男")) {
                        Glide.with(getActivity())
                                .load(R.drawable.session_item_head_man)
                                .into(imageView);
                    } else if (item.getSexName().equals("女")) {
                        Glide.with(getActivity())
                                .load(R.drawable.session_item_head_woman)
                                .into(imageView);
                    } else {
                        Glide.with(getActivity())
                                .load(R.drawable.session_item_head_man)
                                .into(imageView);
                    }
                    TextView tv_subscribe_time = holder.getView(R.id.tv_subscribe_time);
                    // Type 2 shows an appointment slot in place of the pay time; other types show
                    // getPayTime and blank the slot.
                    if (item.getConsultationTypeId() == 2) {
                        tv_subscribe_time.setVisibility(View.VISIBLE);
                        String beginTime = item.getStartTime();
                        String overTime = item.getEndTime();
                        String beginTimeMonthAndDay = "";
                        String beginTimeWeek = "";
                        String beginTimeHand = "";
                        String overTimeHand = "";
                        // Both times must be non-empty and at least ten characters long.
                        // Characters 5 to 10 give the month-day and characters 0 to 10 give the
                        // date passed to BMWeekUtil. The last five characters of each time give
                        // the clock parts.
                        if (!TextUtils.isEmpty(beginTime) && !TextUtils.isEmpty(overTime)) {
                            beginTimeMonthAndDay = beginTime.substring(5, 10);
                            String year = beginTime.substring(0, 10);
                            beginTimeWeek = BMWeekUtil.bm_getWeekOfString(year);
                            beginTimeHand = beginTime.substring(beginTime.length() - 5);
                            overTimeHand = overTime.substring(overTime.length() - 5);
                        }
                        // With a missing time every part stays empty, so only the prefix, the
                        // spaces and the dash are shown.
                        tv_subscribe_time.setText("预约时间：" + beginTimeMonthAndDay + " " + beginTimeWeek + " " + beginTimeHand + "-" + overTimeHand);
                        tv_time.setText("");
                    } else {
                        tv_time.setVisibility(View.VISIBLE);
                        tv_time.setText(item.getPayTime());
                        tv_subscribe_time.setText(" ");
                    }


                }
            };
            // A tap opens BMGraphicInquiryActivity with the tapped row's ids and names, using
            // request code 200.
            mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    /**
                     * 跳转到聊天详细
                     */
                    Intent intent = new Intent(getActivity(), BMGraphicInquiryActivity.class);
                    intent.putExtra("doctorId", mData.get(position).getDoctorId());
                    intent.putExtra("id", mData.get(position).getId());
                    intent.putExtra("patientName", mData.get(position).getPatientName());
                    intent.putExtra("doctorDeptTypeId", mData.get(position).getDoctorDeptName());
                    startActivityForResult(intent, 200);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {

                    // Returning false leaves long presses unhandled.
                    return false;
                }
            });
            // The RecyclerView gets the wrapper rather than the inner adapter; the wrapper adds
            // the footer and reports load-more requests to this fragment.
            mLoadMoreWrapper = new LoadMoreWrapper<>(mCommonAdapter);
            mLoadMoreWrapper.setLoadMoreView(LayoutInflater.from(getActivity())
                    .inflate(R.layout.footer_view_load_more, mRecyclerView, false));
            mLoadMoreWrapper.setOnLoadMoreListener(this);
            mRecyclerView.setAdapter(mLoadMoreWrapper);
        } else {
            // The notification is skipped only when the list is both scrolling and in the middle
            // of a layout pass.
            if (mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE ||
                    !mRecyclerView.isComputingLayout()) {
                mLoadMoreWrapper.notifyDataSetChanged();
            }

        }

        // Ends the spinner only if one is running, so load-more responses leave the header
        // untouched.
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) mPtrLayout.refreshComplete();
    }


    @Override
    public void bm_onLoadCompleted(boolean isLoadCompleted) {
        // Passes the presenter's flag through unchanged; the presenter sends page < totalPage.
        mLoadMoreWrapper.setLoadAll(isLoadCompleted);
    }

    @Override
    public void onLoadMoreRequested() {
        // The presenter advances its page before fetching, so the response arrives with isRefresh
        // false and is appended.
        mPresenter.bm_onLoadMore(doctorId);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters in onDestroyView to pair with the register in bm_initUI.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRate(BMChangeDoctorIdEvent event) {
        // The event already arrives on the main thread; the runnable stores the new id and reloads
        // from page 1 with the current search name.
        requireActivity().runOnUiThread(() -> {
            doctorId = event.getDoctorId();
            mPresenter.bm_onRefresh(doctorId);
        });
    }
}
