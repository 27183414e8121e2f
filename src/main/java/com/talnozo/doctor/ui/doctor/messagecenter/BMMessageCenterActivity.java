/*
 * Shows the system push-message records in a paged list wrapped in a LoadMoreWrapper, with
 * pull-to-refresh and a multi-select delete mode. Tapping a row either toggles its selection or
 * opens the page for its message type; consultation messages first ask the presenter for the
 * consultation, and the result decides between chat, history and a follow-up date picker. isEdit
 * and each row's isSelect flag are the shared selection state read by the adapter, the all-select
 * box and the delete action. Deletions come back as an id string and are removed from the list
 * locally.
 */
package com.talnozo.doctor.ui.doctor.messagecenter;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMImageDiagnoseBean;
import com.talnozo.doctor.bean.BMJPushSysMsgRecordBean;
import com.talnozo.doctor.library.adapter.CommonAdapter;
import com.talnozo.doctor.library.adapter.MultiItemTypeAdapter;
import com.talnozo.doctor.library.adapter.base.ViewHolder;
import com.talnozo.doctor.library.adapter.wrapper.LoadMoreWrapper;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.authority.one.BMAuthorityOneActivity;
import com.talnozo.doctor.ui.doctor.dialog.BMLoadingDialog;
import com.talnozo.doctor.ui.doctor.graphicinquiry.chat.BMGraphicInquiryActivity;
import com.talnozo.doctor.ui.doctor.graphicinquiry.history.BMChatHistoryRecordsActivity;
import com.talnozo.doctor.ui.doctor.myprescription.main.BMMyPrescriptionActivity;
import com.talnozo.doctor.ui.doctor.worksetting.BMWorkSettingActivity;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * 消息中心：系统推送记录
 * <p>
 * 点一条消息按推送类型打开对应页面（与收到推送时相同：1/3 资质认证，2 问诊设置，5/6 问诊，7 我的处方）。
 * 问诊类消息先查询问诊：未结束的进入聊天，已结束的可查看记录或设置随访时间。
 * 右上角“编辑”进入多选删除。
 */
public class BMMessageCenterActivity extends BaseActivity implements BMMessageCenterContract.View, PtrHandler,
        LoadMoreWrapper.OnLoadMoreListener {

    @Inject
    BMMessageCenterPresenter mPresenter;

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ptr_layout)
    MyPtrClassicFrameLayout mPtrLayout;
    @BindView(R.id.cbAllChoose)
    CheckBox cbAllChoose;
    @BindView(R.id.buttonDelete)
    Button buttonDelete;
    @BindView(R.id.rlAllChoose)
    RelativeLayout rlAllChoose;
    @BindView(R.id.miss_tu)
    LinearLayout missTu;

    /**
     * The inner adapter reads this list; the RecyclerView is given the wrapper, so changes must be
     * notified through mLoadMoreWrapper.
     */
    private final List<BMJPushSysMsgRecordBean.RowsBean> mData = new ArrayList<>();
    private CommonAdapter<BMJPushSysMsgRecordBean.RowsBean> mCommonAdapter;
    private LoadMoreWrapper<BMJPushSysMsgRecordBean.RowsBean> mLoadMoreWrapper;
    private BMLoadingDialog mLoadingDialog;
    /**
     * 多选删除状态
     */
    private boolean isEdit = false;

    @Override
    public int bm_initContentView() {
        return R.layout.activity_message_center;
    }

    @Override
    protected void bm_initInjector() {
        DaggerBMMessageCenterComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build()
                .bm_inject(this);
    }

    @Override
    protected void bm_initUiAndListener() {
        mPresenter.attachView(this);
        imgBack.setOnClickListener(v -> finish());
        tvRight.setOnClickListener(v -> setEditMode(!isEdit));
        // Copies the box's new state to every row, so "select all" also clears every selection
        // when it is unchecked.
        cbAllChoose.setOnClickListener(v -> {
            boolean checked = cbAllChoose.isChecked();
            for (BMJPushSysMsgRecordBean.RowsBean bean : mData) {
                bean.isSelect = checked;
            }
            mLoadMoreWrapper.notifyDataSetChanged();
        });
        buttonDelete.setOnClickListener(v -> deleteSelected());

        mPtrLayout.setPtrHandler(this);
        mPtrLayout.setLastUpdateTimeRelateObject(this);
        mPtrLayout.disableWhenHorizontalMove(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getViewContext()));

        mCommonAdapter = new CommonAdapter<BMJPushSysMsgRecordBean.RowsBean>(getViewContext(), R.layout.item_message_center, mData) {
            @Override
            protected void convert(ViewHolder holder, BMJPushSysMsgRecordBean.RowsBean item, int position) {
                CheckBox cbSelect = holder.getView(R.id.cb_select);
                TextView tvTitle = holder.getView(R.id.tv_title);
                TextView tvTime = holder.getView(R.id.tv_time);
                TextView tvContent = holder.getView(R.id.tv_content);
                // Selection is stored in the bean, not the view, so it survives row reuse and
                // scrolling.
                cbSelect.setVisibility(isEdit ? View.VISIBLE : View.GONE);
                cbSelect.setChecked(item.isSelect);
                tvTitle.setText(TextUtils.isEmpty(item.getTitle()) ? "系统消息" : item.getTitle());
                tvTime.setText(TextUtils.isEmpty(item.getCreateTime()) ? "" : item.getCreateTime());
                tvContent.setText(TextUtils.isEmpty(item.getContent()) ? "" : item.getContent());
            }
        };
        mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Guards against positions outside the data, such as the load-more footer that the
                // wrapper adds after the last row.
                if (position < 0 || position >= mData.size()) {
                    return;
                }
                BMJPushSysMsgRecordBean.RowsBean item = mData.get(position);
                if (isEdit) {
                    item.isSelect = !item.isSelect;
                    // Recomputes the all-select box after each toggle, so unselecting one row
                    // unchecks it.
                    cbAllChoose.setChecked(isAllSelected());
                    // Positions in the wrapper match the data positions because the footer comes
                    // after the rows.
                    mLoadMoreWrapper.notifyItemChanged(position);
                } else {
                    openMessage(item, position);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mLoadMoreWrapper = new LoadMoreWrapper<>(mCommonAdapter);
        mLoadMoreWrapper.setLoadMoreView(LayoutInflater.from(getViewContext()).inflate(R.layout.footer_view_load_more, mRecyclerView, false));
        mLoadMoreWrapper.setOnLoadMoreListener(this);
        // Starts with the wrapper's load-all flag false.
        mLoadMoreWrapper.setLoadAll(false);
        mRecyclerView.setAdapter(mLoadMoreWrapper);

        // Puts the title button, the all-select bar and the checkboxes in their normal state
        // before the first load.
        setEditMode(false);
        mPresenter.bm_onRefresh();
    }

    /**
     * 按推送类型打开对应页面
     */
    private void openMessage(BMJPushSysMsgRecordBean.RowsBean item, int position) {
        // A null message type becomes -1 and falls into default, so the tap does nothing.
        int msgType = item.getMsgType() == null ? -1 : item.getMsgType();
        Intent intent;
        switch (msgType) {
            case 1:
                startActivity(new Intent(getViewContext(), BMAuthorityOneActivity.class));
                break;
            case 2:
                startActivity(new Intent(getViewContext(), BMWorkSettingActivity.class));
                break;
            case 3:
                // Opens the same page as type 1, with an extra "isShow" flag set.
                intent = new Intent(getViewContext(), BMAuthorityOneActivity.class);
                intent.putExtra("isShow", true);
                startActivity(intent);
                break;
            case 5:
            case 6:
                // Messages without a business id cannot be looked up, and the tap is ignored.
                if (item.getBussinessId() != null) {
                    // position is passed along with the id; the result comes back in
                    // bm_getConsultationInfoSuccess.
                    mPresenter.bm_getConsultationInfo(item.getBussinessId(), position);
                }
                break;
            case 7:
                startActivity(new Intent(getViewContext(), BMMyPrescriptionActivity.class));
                break;
            default:
                break;
        }
    }

    private void setEditMode(boolean edit) {
        isEdit = edit;
        tvRight.setText(edit ? "完成" : "编辑");
        rlAllChoose.setVisibility(edit ? View.VISIBLE : View.GONE);
        // Leaving edit mode drops all selections, so they do not reappear the next time edit mode
        // is entered.
        if (!edit) {
            for (BMJPushSysMsgRecordBean.RowsBean bean : mData) {
                bean.isSelect = false;
            }
        }
        cbAllChoose.setChecked(false);
        // The null check lets this run before the wrapper has been created.
        if (mLoadMoreWrapper != null) {
            mLoadMoreWrapper.notifyDataSetChanged();
        }
    }

    private boolean isAllSelected() {
        // An empty list counts as not all selected, so the all-select box is never checked with
        // nothing in it.
        if (mData.isEmpty()) {
            return false;
        }
        for (BMJPushSysMsgRecordBean.RowsBean bean : mData) {
            if (!bean.isSelect) {
                return false;
            }
        }
        return true;
    }

    private void deleteSelected() {
        StringBuilder ids = new StringBuilder();
        for (BMJPushSysMsgRecordBean.RowsBean bean : mData) {
            // Rows with a null id are skipped even when selected; with ids 4 and 9 selected the
            // string becomes "4,9".
            if (bean.isSelect && bean.getId() != null) {
                if (ids.length() > 0) {
                    ids.append(",");
                }
                ids.append(bean.getId());
            }
        }
        // Nothing selected gives a toast, and no request or dialog.
        if (ids.length() == 0) {
            ToastUtil.showToast("请选择要删除的消息");
            return;
        }
        new AlertDialog.Builder(getViewContext())
                .setMessage("确定删除选中的消息吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", (dialog, which) -> mPresenter.bm_deleteJpushSysMsgRecord(ids.toString()))
                .show();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Pull-to-refresh starts only when the RecyclerView itself is scrolled to the top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecyclerView, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        mPresenter.bm_onRefresh();
    }

    @Override
    public void onLoadMoreRequested() {
        // Called by the wrapper when its footer comes into view.
        mPresenter.bm_onLoadMore();
    }

    @Override
    public void bm_onRefreshCompleted(BMJPushSysMsgRecordBean recordBean, boolean isRefresh) {
        if (isRefresh) {
            // A refresh replaces the list; a later page is appended to it.
            mData.clear();
        }
        if (recordBean != null && recordBean.getRows() != null) {
            mData.addAll(recordBean.getRows());
        }
        if (isEdit) {
            // New rows arrive unselected, so the all-select box is recomputed while in edit mode.
            cbAllChoose.setChecked(isAllSelected());
        }
        showEmpty();
        // The wrapper is notified unless the RecyclerView is both scrolling and in the middle of
        // computing a layout.
        if (mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE || !mRecyclerView.isComputingLayout()) {
            mLoadMoreWrapper.notifyDataSetChanged();
        }
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
    }

    private void showEmpty() {
        // The empty placeholder and the list are shown one at a time.
        missTu.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
        mRecyclerView.setVisibility(mData.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void bm_onLoadCompleted(boolean hasMore) {
        // The presenter's flag is passed straight to the wrapper's load-all switch.
        mLoadMoreWrapper.setLoadAll(hasMore);
    }

    @Override
    public void bm_getConsultationInfoSuccess(BMImageDiagnoseBean.RowsBean rowsBean, int infoId) {
        // 1 待接诊、2 咨询中：进入聊天
        if (rowsBean.getState() == 1 || rowsBean.getState() == 2) {
            Intent intent = new Intent(getViewContext(), BMGraphicInquiryActivity.class);
            intent.putExtra("doctorId", rowsBean.getDoctorId());
            intent.putExtra("id", rowsBean.getId());
            intent.putExtra("patientName", rowsBean.getPatientName());
            // The "doctorDeptTypeId" extra is filled with the doctor's department name.
            intent.putExtra("doctorDeptTypeId", rowsBean.getDoctorDeptName());
            startActivity(intent);
            return;
        }
        // 已结束：查看问诊记录，或设置随访时间
        String[] items = rowsBean.getState() == 3
                ? new String[]{"查看问诊记录", "设置随访时间"}
                : new String[]{"查看问诊记录"};
        new AlertDialog.Builder(getViewContext())
                .setTitle(TextUtils.isEmpty(rowsBean.getPatientName()) ? "问诊" : rowsBean.getPatientName())
                .setItems(items, (dialog, which) -> {
                    if (which == 0) {
                        BMChatHistoryRecordsActivity.forWord(getViewContext(), rowsBean, true);
                    } else {
                        showFollowTimePicker(infoId);
                    }
                })
                .show();
    }

    /**
     * 选随访日期，按距今天数提交
     */
    private void showFollowTimePicker(int consultationId) {
        // today is captured when the dialog opens; it is used as the start for counting days and
        // for the minimum date.
        final Calendar today = Calendar.getInstance();
        final Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        DatePickerDialog dialog = new DatePickerDialog(getViewContext(), (view, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            // set() leaves the millisecond field at the current time, and the same is true for
            // start below; the two values are close, so the difference stays near a whole number
            // of days.
            picked.set(year, month, dayOfMonth, 0, 0, 0);
            Calendar start = Calendar.getInstance();
            start.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
            // Rounding absorbs small drifts such as a daylight-saving hour: a date three days
            // ahead gives about 259200000 ms / 86400000 = 3.
            int days = (int) Math.round((picked.getTimeInMillis() - start.getTimeInMillis()) / 86400000d);
            // The picker's minimum date should already block earlier days; this check also rejects
            // today and any earlier day.
            if (days < 1) {
                ToastUtil.showToast("请选择今天以后的日期");
                return;
            }
            mPresenter.bm_consultationEditFollowTime(days, consultationId);
        }, tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        // Tomorrow is both the preselected date and the earliest one that can be picked.
        dialog.getDatePicker().setMinDate(tomorrow.getTimeInMillis());
        dialog.setTitle("设置随访时间");
        dialog.show();
    }

    @Override
    public void bm_getConsultationEditFollowTimeSuccess(String ids) {
        // Shows the returned text when there is one, otherwise a default success message.
        ToastUtil.showToast(TextUtils.isEmpty(ids) ? "随访时间设置成功" : ids);
    }

    @Override
    public void bm_deleteJpushSysMsgRecordSuccess(String ids) {
        Set<String> deleted = new HashSet<>();
        // Splits the echoed string and trims each part, so "4, 9" becomes the set {"4", "9"}.
        for (String id : ids.split(",")) {
            deleted.add(id.trim());
        }
        // Removal goes through the iterator, because removing from mData inside a for-each loop
        // would throw ConcurrentModificationException.
        Iterator<BMJPushSysMsgRecordBean.RowsBean> iterator = mData.iterator();
        while (iterator.hasNext()) {
            BMJPushSysMsgRecordBean.RowsBean bean = iterator.next();
            // Ids are compared as strings, because the returned value is text.
            if (bean.getId() != null && deleted.contains(String.valueOf(bean.getId()))) {
                iterator.remove();
            }
        }
        ToastUtil.showToast("删除成功");
        // Leaving edit mode also notifies the wrapper, so the removed rows disappear from the
        // list.
        setEditMode(false);
        showEmpty();
        // 当前页删空后重新取第一页
        if (mData.isEmpty()) {
            // If every loaded row was deleted, the first page is fetched again so any remaining
            // messages still show.
            mPresenter.bm_onRefresh();
        }
    }

    @Override
    public void bm_showLoading() {
        if (mLoadingDialog != null) {
            bm_hideLoading();
        }
        mLoadingDialog = BMLoadingDialog.show(getViewContext(), "");
    }

    @Override
    public void bm_hideLoading() {
        // Dismisses only a dialog that is still showing, but always drops the reference.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        mLoadingDialog = null;
    }

    @Override
    public void bm_onError(Throwable e) {
        bm_loadError(e);
        // Stops the refresh animation on failure, so the header does not stay open.
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy, while the activity window still exists.
        bm_hideLoading();
        super.onDestroy();
        mPresenter.detachView();
    }
}
