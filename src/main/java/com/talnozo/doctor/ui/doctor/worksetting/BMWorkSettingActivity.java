/*
 * The activity shows and edits a doctor's three consultation services: picture-text and video,
 * each with an on/off switch and three prices, and report reading, which has only a switch. On
 * start it draws all three as unopened and asks the presenter for the consultation list. That
 * answer fills mConsultations, keyed by type, and every bm_showType call draws only from this map.
 * Switch clicks and price saves are sent as edits; on success the one edited service is reloaded
 * by mEditingId, and on error the switches are redrawn from the map. Opening a service that was
 * never created takes a chain of calls, tracked by mPendingOpenType: add, reload the whole list,
 * then edit it to open.
 */
package com.talnozo.doctor.ui.doctor.worksetting;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMDoctorConsultationInfo;
import com.talnozo.doctor.bean.BMTitleInfoBean;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.dialog.BMLoadingDialog;
import com.talnozo.doctor.ui.doctor.dialog.BMTuServiceDialog;
import com.talnozo.doctor.ui.doctor.dialog.BMVideoServiceDialog;
import com.talnozo.doctor.ui.doctor.worksetting.timesetting.BMServiceTimeSettingActivity;
import com.talnozo.doctor.view.title.UniteTitle;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 问诊设置：图文问诊、视频问诊的开关和价格，报告解读的开关，视频问诊的出诊时间。
 *
 * Extra "doctorId": the doctor an assistant is editing; absent (-1) means the logged-in doctor.
 */
public class BMWorkSettingActivity extends BaseActivity implements BMWorkSettingContract.View {

    /** 图文问诊 */
    private static final int TYPE_TU = 1;
    /** 视频问诊 */
    private static final int TYPE_VIDEO = 2;
    /** 报告解读 */
    private static final int TYPE_REPORT = 3;

    /**
     * Price rows, passed to bm_getTitleInfo as its position: 1-3 are the 图文 prices price1-price3,
     * 4-6 the video prices price1-price3.
     */
    private static final int POSITION_TU_OFFLINE = 1;
    private static final int POSITION_TU_FIRST = 2;
    private static final int POSITION_TU_FOLLOW = 3;
    private static final int POSITION_VIDEO_OFFLINE = 4;
    private static final int POSITION_VIDEO_FIRST = 5;
    private static final int POSITION_VIDEO_FOLLOW = 6;

    /**
     * Indexed by priceIndex - 1, so the entries follow the price1..price3 order; for example,
     * position 5 gives priceIndex 2, which gives "初诊价格".
     */
    private static final String[] PRICE_NAMES = {"线下就诊患者价格", "初诊价格", "复诊价格"};

    @Inject
    BMWorkSettingPresenter mPresenter;
    @Inject
    BMUserStorage mUserStorage;

    @BindView(R.id.title)
    UniteTitle title;
    @BindView(R.id.llTuSetting)
    LinearLayout llPicSetting;
    @BindView(R.id.tv_tu_open)
    TextView mTvPicOpen;
    @BindView(R.id.switch_tu)
    SwitchCompat switchPic;
    @BindView(R.id.tv_tu_offline_price_des)
    TextView mTvPicOfflineDes;
    @BindView(R.id.tv_tu_offline_price)
    TextView mTvPicOfflinePrice;
    @BindView(R.id.tv_tu_first_price_des)
    TextView mTvPicFirstDes;
    @BindView(R.id.tv_tu_first_price)
    TextView mTvPicFirstPrice;
    @BindView(R.id.tv_tu_price_des)
    TextView mTvPicFollowDes;
    @BindView(R.id.tv_tu_price)
    TextView mTvPicFollowPrice;
    @BindView(R.id.llVideoSetting)
    LinearLayout llVideoSetting;
    @BindView(R.id.tv_video_open)
    TextView mTvVideoOpen;
    @BindView(R.id.switch_video)
    SwitchCompat switchVideo;
    @BindView(R.id.tv_video_offline_price_des)
    TextView mTvVideoOfflineDes;
    @BindView(R.id.tv_video_offline_price)
    TextView mTvVideoOfflinePrice;
    @BindView(R.id.tv_video_first_price_des)
    TextView mTvVideoFirstDes;
    @BindView(R.id.tv_video_first_price)
    TextView mTvVideoFirstPrice;
    @BindView(R.id.tv_video_price_des)
    TextView mTvVideoFollowDes;
    @BindView(R.id.tv_video_price)
    TextView mTvVideoFollowPrice;
    @BindView(R.id.tv_video_time)
    TextView textViewVideoTime;
    @BindView(R.id.tv_report_open)
    TextView mTvReportOpen;
    @BindView(R.id.switch_report)
    SwitchCompat switchReport;

    /** -1: the logged-in doctor; otherwise the doctor an assistant works for. */
    private int mDoctorId = -1;
    /** The doctor's services by type; a type with no entry has never been opened. */
    private final Map<Integer, BMDoctorConsultationInfo> mConsultations = new HashMap<>();
    /** A service just created by bm_addDoctorConsultation that still has to be switched on, or 0. */
    private int mPendingOpenType;
    /** The service whose settings were last sent, reloaded when the edit succeeds. */
    private int mEditingId;

    /**
     * Set only by bm_showLoading and cleared by bm_hideLoading, so at most one loading dialog is
     * tracked at a time.
     */
    private BMLoadingDialog mLoadingDialog;
    /**
     * The price dialogs are kept in fields so that the edit-success callback and onDestroy can
     * dismiss them; each title-info answer replaces the previous reference.
     */
    private BMTuServiceDialog mTuServiceDialog;
    private BMVideoServiceDialog mVideoServiceDialog;

    @Override
    public int bm_initContentView() {
        return R.layout.activity_work_setting;
    }

    @Override
    protected void bm_initInjector() {
        DaggerBMWorkSettingComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build()
                .bm_inject(this);
    }

    @Override
    protected void bm_initUiAndListener() {
        // Attached before any request is made, so the presenter's callbacks reach this view.
        mPresenter.attachView(this);
        // The default of -1 matches the field's own default. The listeners below read mDoctorId
        // when clicked, not when they are created.
        mDoctorId = getIntent().getIntExtra("doctorId", -1);
        title.setBackListener(-1, v -> finish());

        // The switches are read after the click has toggled them; the shown state is set again
        // from the server's answer (or restored on error).
        switchPic.setOnClickListener(v -> bm_onSwitchClick(TYPE_TU, switchPic.isChecked()));
        switchVideo.setOnClickListener(v -> bm_onSwitchClick(TYPE_VIDEO, switchVideo.isChecked()));
        switchReport.setOnClickListener(v -> bm_onSwitchClick(TYPE_REPORT, switchReport.isChecked()));

        // A price row does not open its dialog directly; it first fetches title info for its
        // position, and the dialog opens in bm_getTitleInfoSuccess, which gets the same position
        // back.
        mTvPicOfflinePrice.setOnClickListener(v -> mPresenter.bm_getTitleInfo(POSITION_TU_OFFLINE, mDoctorId));
        mTvPicFirstPrice.setOnClickListener(v -> mPresenter.bm_getTitleInfo(POSITION_TU_FIRST, mDoctorId));
        mTvPicFollowPrice.setOnClickListener(v -> mPresenter.bm_getTitleInfo(POSITION_TU_FOLLOW, mDoctorId));
        mTvVideoOfflinePrice.setOnClickListener(v -> mPresenter.bm_getTitleInfo(POSITION_VIDEO_OFFLINE, mDoctorId));
        mTvVideoFirstPrice.setOnClickListener(v -> mPresenter.bm_getTitleInfo(POSITION_VIDEO_FIRST, mDoctorId));
        mTvVideoFollowPrice.setOnClickListener(v -> mPresenter.bm_getTitleInfo(POSITION_VIDEO_FOLLOW, mDoctorId));

        // Service times are edited in a separate activity that receives only the doctor id; no
        // result is expected back.
        textViewVideoTime.setOnClickListener(v -> {
            Intent intent = new Intent(getViewContext(), BMServiceTimeSettingActivity.class);
            intent.putExtra("doctorId", mDoctorId);
            startActivity(intent);
        });

        // The map is still empty here, so all three services are drawn as unopened with every
        // price shown as "未设置" until the list arrives.
        bm_showType(TYPE_TU);
        bm_showType(TYPE_VIDEO);
        bm_showType(TYPE_REPORT);
        mPresenter.bm_getDoctorConsultationInfo(mDoctorId);
    }

    /**
     * A service that was never opened is created first (POST); an existing one is switched on or
     * off (PUT with only "open" set, flog 0).
     */
    private void bm_onSwitchClick(int type, boolean checked) {
        // A null entry means this type has never been created for the doctor.
        BMDoctorConsultationInfo info = mConsultations.get(type);
        if (info == null) {
            if (checked) {
                // Remembered so that bm_getDoctorConsultationInfoSuccess, which runs after the add
                // triggers a list reload, sends the edit that switches the new service on.
                mPendingOpenType = type;
                bm_showLoading();
                // The add needs a real doctor id, while the list and single-service fetches pass
                // mDoctorId as it is, including -1.
                mPresenter.bm_addDoctorConsultation(bm_getRealDoctorId(), type);
            }
            return;
        }
        // Recorded before the request so that bm_onEditDoctorConsultationSuccess reloads this
        // service.
        mEditingId = info.getId();
        mPresenter.bm_editDoctorConsultation(info.getId(), type, null, null, null, checked ? 1 : 0, 0);
    }

    /** The id sent where the API needs a real doctor id rather than -1. */
    private int bm_getRealDoctorId() {
        if (mDoctorId != -1) {
            return mDoctorId;
        }
        // For the logged-in doctor the id comes from storage, so getDoctorInfo() must be non-null
        // at this point.
        return mUserStorage.getDoctorInfo().getId();
    }

    private void bm_showType(int type) {
        if (switchPic == null) {
            // views already unbound (activity destroyed)
            return;
        }
        BMDoctorConsultationInfo info = mConsultations.get(type);
        // A service counts as open only when getOpen() is exactly 1; a missing entry, a null value
        // or any other number is drawn as closed.
        boolean open = info != null && info.getOpen() != null && info.getOpen() == 1;
        switch (type) {
            case TYPE_TU:
                switchPic.setChecked(open);
                mTvPicOpen.setText(open ? "已开通" : "未开通");
                llPicSetting.setVisibility(open ? View.VISIBLE : View.GONE);
                // Prices are refreshed even when the panel is hidden, so reopening the service
                // shows the latest values.
                mTvPicOfflinePrice.setText(bm_formatPrice(info == null ? null : info.getPrice1()));
                mTvPicFirstPrice.setText(bm_formatPrice(info == null ? null : info.getPrice2()));
                mTvPicFollowPrice.setText(bm_formatPrice(info == null ? null : info.getPrice3()));
                break;
            case TYPE_VIDEO:
                switchVideo.setChecked(open);
                mTvVideoOpen.setText(open ? "已开通" : "未开通");
                llVideoSetting.setVisibility(open ? View.VISIBLE : View.GONE);
                mTvVideoOfflinePrice.setText(bm_formatPrice(info == null ? null : info.getPrice1()));
                mTvVideoFirstPrice.setText(bm_formatPrice(info == null ? null : info.getPrice2()));
                mTvVideoFollowPrice.setText(bm_formatPrice(info == null ? null : info.getPrice3()));
                break;
            case TYPE_REPORT:
                // Report reading has no prices, so only the switch and the status label change.
                switchReport.setChecked(open);
                mTvReportOpen.setText(open ? "已开通" : "未开通");
                break;
        }
    }

    private static String bm_formatPrice(Double price) {
        if (price == null) {
            return "未设置";
        }
        // Going through String.valueOf avoids BigDecimal's exact binary expansion; for example,
        // 30.0 becomes "30.0", stripTrailingZeros gives 3E+1, and toPlainString gives "30", so the
        // text reads "30元/次"; 12.50 reads "12.5元/次".
        return new BigDecimal(String.valueOf(price)).stripTrailingZeros().toPlainString() + "元/次";
    }

    @Override
    public void bm_getDoctorConsultationInfoSuccess(BMDoctorConsultationInfo consultationInfo) {
        // Cleared first so that a service missing from the new list is drawn as unopened again.
        mConsultations.clear();
        List<BMDoctorConsultationInfo> list = consultationInfo == null ? null : consultationInfo.getConsultationList();
        if (list != null) {
            for (BMDoctorConsultationInfo info : list) {
                // Keyed by type; if the list holds two entries of the same type, the later one
                // wins.
                mConsultations.put(info.getType(), info);
            }
        }
        bm_showType(TYPE_TU);
        bm_showType(TYPE_VIDEO);
        bm_showType(TYPE_REPORT);

        // A service created by the switch is then turned on.
        if (mPendingOpenType != 0) {
            // Read and cleared before the edit is sent, so a later list reload does not open the
            // service a second time.
            BMDoctorConsultationInfo created = mConsultations.get(mPendingOpenType);
            int type = mPendingOpenType;
            mPendingOpenType = 0;
            // The edit is sent only when the created entry is not already open; if the new service
            // is missing from the list, the chain stops here with the pending type already
            // cleared.
            if (created != null && (created.getOpen() == null || created.getOpen() != 1)) {
                mEditingId = created.getId();
                mPresenter.bm_editDoctorConsultation(created.getId(), type, null, null, null, 1, 0);
            }
        }
    }

    @Override
    public void bm_getDoctorConsultationSuccess(BMDoctorConsultationInfo consultationInfo) {
        if (consultationInfo == null) {
            return;
        }
        // Replaces only this type's entry; the type of the returned info decides which row is
        // redrawn.
        mConsultations.put(consultationInfo.getType(), consultationInfo);
        bm_showType(consultationInfo.getType());
    }

    @Override
    public void bm_getTitleInfoSuccess(BMTitleInfoBean titleInfoBean, int position) {
        if (titleInfoBean == null || titleInfoBean.getRows() == null) {
            return;
        }
        // Positions 1-3 belong to the picture-text service and 4-6 to video.
        final int type = position <= POSITION_TU_FOLLOW ? TYPE_TU : TYPE_VIDEO;
        // 1, 2 or 3: which of price1..price3 the row edits
        final int priceIndex = (position - 1) % 3 + 1;
        // Captured when the dialog opens, so a save sends this snapshot's id even if the map
        // changes while the dialog is showing.
        final BMDoctorConsultationInfo info = mConsultations.get(type);
        if (info == null) {
            // A price cannot be set before the service exists, although the title info has already
            // been fetched by this point.
            ToastUtil.showToast("请先开通服务");
            return;
        }
        if (type == TYPE_TU) {
            // The two dialog constructors take their arguments in different orders: the
            // picture-text one takes the title before the style, and the video one takes the style
            // before the title.
            mTuServiceDialog = new BMTuServiceDialog(getViewContext(), "图文问诊" + PRICE_NAMES[priceIndex - 1],
                    R.style.CustomDialog, titleInfoBean);
            mTuServiceDialog.setOnItemClickListener(new BMTuServiceDialog.ItemClickListener() {
                @Override
                public void bm_cancel() {
                    mTuServiceDialog.dismiss();
                }

                @Override
                public void bm_save(String price) {
                    bm_savePrice(info, type, priceIndex, price);
                }
            });
            mTuServiceDialog.show();
        } else {
            mVideoServiceDialog = new BMVideoServiceDialog(getViewContext(), R.style.CustomDialog,
                    "视频问诊" + PRICE_NAMES[priceIndex - 1], titleInfoBean);
            mVideoServiceDialog.setOnItemClickListener(new BMVideoServiceDialog.ItemClickListener() {
                @Override
                public void bm_cancel() {
                    mVideoServiceDialog.dismiss();
                }

                @Override
                public void bm_save(String price) {
                    bm_savePrice(info, type, priceIndex, price);
                }
            });
            mVideoServiceDialog.show();
        }
    }

    /** Sends only the edited price; flog tells the server which one (1-3). */
    private void bm_savePrice(BMDoctorConsultationInfo info, int type, int priceIndex, String price) {
        double value;
        try {
            // Text that is not a number, including an empty string, shows a toast, and the dialog
            // stays open for another try.
            value = Double.parseDouble(price);
        } catch (NumberFormatException e) {
            ToastUtil.showToast("请输入正确的价格");
            return;
        }
        mEditingId = info.getId();
        // Only the edited slot carries a value, and flog names that slot; for example, priceIndex
        // 2 with value 50 sends (null, 50, null), open null and flog 2.
        mPresenter.bm_editDoctorConsultation(info.getId(), type,
                priceIndex == 1 ? value : null,
                priceIndex == 2 ? value : null,
                priceIndex == 3 ? value : null,
                null, priceIndex);
    }

    private void bm_dismissPriceDialogs() {
        // Each dialog is null-checked because a type's dialog may never have been opened.
        if (mTuServiceDialog != null && mTuServiceDialog.isShowing()) {
            mTuServiceDialog.dismiss();
        }
        if (mVideoServiceDialog != null && mVideoServiceDialog.isShowing()) {
            mVideoServiceDialog.dismiss();
        }
    }

    @Override
    public void bm_onAddDoctorConsultationSuccess() {
        // The add callback returns no entry, so the whole list is reloaded; that reload then
        // continues the pending open.
        mPresenter.bm_getDoctorConsultationInfo(mDoctorId);
    }

    @Override
    public void bm_onEditDoctorConsultationSuccess() {
        // Runs after every successful edit, switch edits included; dismissing a dialog that is not
        // showing is skipped.
        bm_dismissPriceDialogs();
        ToastUtil.showToast("设置成功");
        // Reloads only the service recorded in mEditingId, through
        // bm_getDoctorConsultationSuccess.
        mPresenter.bm_getDoctorConsultation(mEditingId, mDoctorId);
    }

    @Override
    public void bm_onError(Throwable ex) {
        // After the error is reported and loading is hidden, the rows are redrawn so that switches
        // the user toggled match mConsultations again.
        bm_loadError(ex);
        bm_hideLoading();
        // Puts the switches back to the state the server last gave.
        bm_showType(TYPE_TU);
        bm_showType(TYPE_VIDEO);
        bm_showType(TYPE_REPORT);
    }

    @Override
    public void bm_showLoading() {
        // Any tracked dialog is dismissed before a new one is shown, so two loading dialogs never
        // stack.
        if (mLoadingDialog != null) {
            bm_hideLoading();
        }
        mLoadingDialog = BMLoadingDialog.show(getViewContext(), "");
    }

    @Override
    public void bm_hideLoading() {
        // The reference is cleared only when the dialog is still showing; a dialog already closed
        // stays referenced until the next bm_showLoading replaces it.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    /**
     * The presenter is not detached: its doFinally calls the view without a null check, so
     * detaching while a request runs would fail there. A late answer finds the views unbound and
     * bm_showType skips them.
     */
    @Override
    protected void onDestroy() {
        // The dialogs are dismissed before super.onDestroy so that no dialog window outlives the
        // activity.
        bm_dismissPriceDialogs();
        bm_hideLoading();
        super.onDestroy();
    }
}
