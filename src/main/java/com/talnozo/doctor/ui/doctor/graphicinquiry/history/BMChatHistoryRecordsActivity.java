/*
 * Shows one consultation's message history as a chat transcript, built from a consultation record
 * passed in the intent and filled page by page by an injected presenter. bm_initUiAndListener
 * reads the record, gives the presenter the display mode and conversation id, and wraps a
 * multi-type adapter over the shared mData list in a load-more wrapper. The presenter then calls
 * back with pages, load state, errors and detail lookups. In single-history mode pages arrive
 * through a list footer; otherwise the list is reversed and pages arrive through pull-to-refresh.
 * Inner delegates draw each row type, choosing names, avatars and bubble side from the sender
 * prefix and the consultation record.
 */
package com.talnozo.doctor.ui.doctor.graphicinquiry.history;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.tencent.imsdk.v2.V2TIMDownloadCallback;
import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.imsdk.v2.V2TIMSoundElem;
import com.tencent.mmkv.MMKV;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.CornerTransform;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;
import com.tencent.qcloud.tim.uikit.utils.TUIKitConstants;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMChatHealthReportBean;
import com.talnozo.doctor.bean.BMConsultationSummaryBean;
import com.talnozo.doctor.bean.BMHealthReportInfoBean;
import com.talnozo.doctor.bean.BMImageDiagnoseBean;
import com.talnozo.doctor.bean.MyTreatmentSheetInfoBean;
import com.talnozo.doctor.bean.PhysicalExaminationDetailBean;
import com.talnozo.doctor.bean.history.BMHistoryChatRecordsBean;
import com.talnozo.doctor.components.BMJsonUtils;
import com.talnozo.doctor.library.adapter.MultiItemTypeAdapter;
import com.talnozo.doctor.library.adapter.base.ItemViewDelegate;
import com.talnozo.doctor.library.adapter.base.ViewHolder;
import com.talnozo.doctor.library.adapter.wrapper.LoadMoreWrapper;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.consultationsummary.tcm.BMTCMSummaryActivity;
import com.talnozo.doctor.ui.doctor.consultationsummary.west.BMConsultationSummaryActivity;
import com.talnozo.doctor.ui.doctor.dialog.BMLoadingDialog;
import com.talnozo.doctor.ui.doctor.graphicinquiry.chat.adapter.ChatCardImageAdapter;
import com.talnozo.doctor.ui.doctor.graphicinquiry.chat.adapter.ChatHeathReportAdapter;
import com.talnozo.doctor.ui.doctor.graphicinquiry.questionnaire.BMQuestionnaireDetailActivity;
import com.talnozo.doctor.ui.doctor.health.BMHealthReportInfoActivity;
import com.talnozo.doctor.ui.doctor.imagegallery.BMImageGalleryActivity;
import com.talnozo.doctor.ui.doctor.medicalhistory.BMMedicalHistoryActivity;
import com.talnozo.doctor.ui.doctor.my_treatment.BMTreatmentSheetDetailActivity;
import com.talnozo.doctor.ui.doctor.myprescription.detail.BMMyPrescriptionDetailActivity;
import com.talnozo.doctor.ui.doctor.patient.record.detail.record.BMHistoryRecordDetailActivity;
import com.talnozo.doctor.ui.doctor.pdf.PDFReaderActivity;
import com.talnozo.doctor.ui.doctor.physical.BMPhysicalExaminationDetailActivity;
import com.talnozo.doctor.util.BMWeekUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

/**
 * The activity is both the presenter's view, receiving pages, errors and detail results through
 * the bm_ callbacks, and the pull-to-refresh handler for mPtrLayout. Presenter calls go out from
 * setup, from the pull and footer triggers, and from click listeners inside the row delegates. The
 * detail callbacks then open the matching detail screens, so every screen switch starts in this
 * class.
 */
public class BMChatHistoryRecordsActivity extends BaseActivity implements BMChatHistoryRecordsContract.View, PtrHandler {
    /**
     * Filled by the Dagger component in bm_initInjector. bm_initUiAndListener calls attachView and
     * setters on it at once, so injection has to be done before UI setup runs.
     */
    @Inject
    BMChatHistoryRecordsPresenter mPresenter;
    @BindView(R.id.rlv_chat_list)
    RecyclerView mRlvChatRecordList;
    private BMLoadingDialog mLoadingDialog;
    /**
     * The adapter actually set on the RecyclerView. It decorates mCommonAdapter with a footer row,
     * so data-change notifications and the load-all flag go to this wrapper and not to the inner
     * adapter.
     */
    private LoadMoreWrapper<BMHistoryChatRecordsBean.HistoryRecordBean> mLoadMoreWrapper;
    private MultiItemTypeAdapter<BMHistoryChatRecordsBean.HistoryRecordBean> mCommonAdapter;
    /**
     * The one list every delegate draws from, handed by reference to mCommonAdapter at
     * construction. bm_onChatListSuccess only appends to it and nothing here clears it, so
     * successive pages build up in arrival order and adapter positions stay tied to this list.
     */
    private final List<BMHistoryChatRecordsBean.HistoryRecordBean> mData = new ArrayList<>();
    @BindView(R.id.ptr_layout)
    MyPtrClassicFrameLayout mPtrLayout;
    @BindView(R.id.rl_no_data)
    RelativeLayout mRlNoData;
    /**
     * Read once from the intent and used by almost every delegate for the patient's sex,
     * consultation type, doctor id, department and visit flags. Setup finishes the activity when
     * it is null, so the delegates never run without it.
     */
    private BMImageDiagnoseBean.RowsBean consultationBean;
    private String doctorName;
    private String doctorHeadUrl;
    private String patientName;
    private WindowManager windowManager;
    /**
     * Chooses one of two layouts and two paging paths: true gives a top-to-bottom list with a
     * load-more footer, false gives a reversed list paged by pull-to-refresh. onRefreshBegin also
     * reads it to refuse pulls in single mode.
     */
    boolean isShowSingleHistory;
    /**
     * Longest side in pixels allowed for an image bubble. It starts at 360 and
     * bm_initUiAndListener replaces it with a third of the display width, which on a
     * 1080-pixel-wide screen gives 360 again and on 720 gives 240.
     */
    private int DEFAULT_MAX_SIZE = 360;

    /**
     * Launch helper. The Bundle keys "consultationInfo" and "isShowSingleHistory" must match the
     * reads in bm_initUiAndListener, and the record travels as a Serializable extra, so the screen
     * gets its own deserialized copy, not the caller's object.
     */
    public static void forWord(Context mContext, BMImageDiagnoseBean.RowsBean info, boolean isShowSingleHistory) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("consultationInfo", info);
        bundle.putBoolean("isShowSingleHistory", isShowSingleHistory);
        Intent intent = new Intent(mContext, BMChatHistoryRecordsActivity.class);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @Override
    public int bm_initContentView() {
        return R.layout.activity_chat_history_records_list;
    }


    @Override
    protected void bm_initInjector() {
        DaggerBMChatHistoryRecordsComponent.builder().applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule()).build().bm_inject(this);
    }

    @Override
    protected void bm_initUiAndListener() {
        // Attached first so that any callback the presenter makes during the rest of setup has a
        // view to reach.
        mPresenter.attachView(this);
        windowManager = (WindowManager) getViewContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // Integer division by three, so a 1081-pixel width yields 360; getImageParams reads this
        // value for every image row drawn later.
        DEFAULT_MAX_SIZE = display.getWidth() / 3;
        findViewById(R.id.imgBack).setOnClickListener(v -> finish());
        consultationBean = (BMImageDiagnoseBean.RowsBean) getIntent().getSerializableExtra("consultationInfo");
        // When the extra is absent the screen falls back to single-history mode, the top-to-bottom
        // footer-paged layout.
        isShowSingleHistory = getIntent().getBooleanExtra("isShowSingleHistory", true);
        // Sent before the null check below, so the presenter learns the mode even when the screen
        // closes at once.
        mPresenter.setShowSingleHistory(isShowSingleHistory);
        // Every delegate dereferences consultationBean, so a missing or wrongly typed extra ends
        // the screen here with a short toast, and the early return keeps the rest of setup from
        // running.
        if (consultationBean == null) {
            ToastUtils.showShort("传递数据异常");
            finish();
            return;
        }
        patientName = consultationBean.getPatientName();
        doctorName = consultationBean.getDoctorName();
        doctorHeadUrl = consultationBean.getHeadImg();
        LogUtils.d("医生头像：" + doctorHeadUrl);
        // The record's group id is the conversation the presenter loads pages for; without it no
        // page request has a target.
        mPresenter.setConversationID(consultationBean.getGroupId());
        mPtrLayout.setPtrHandler(this);
        mPtrLayout.setLastUpdateTimeRelateObject(this);
        // Horizontal drags no longer start a pull, so sideways scrolling inside rows such as the
        // card image strip does not trigger paging.
        mPtrLayout.disableWhenHorizontalMove(true);
        // The header is not held open while a refresh runs; refreshComplete is still required to
        // end the refresh state.
        mPtrLayout.setKeepHeaderWhenRefresh(false);
        /*界面设置并填充需要显示的数据*/
        if (mCommonAdapter == null) {
            mCommonAdapter = new MultiItemTypeAdapter<>(getViewContext(), mData);
            // Each row is claimed by the first of these delegates whose isForViewType accepts it.
            mCommonAdapter.addItemViewDelegate(new InquiryCardDelegate());
            mCommonAdapter.addItemViewDelegate(new InquiryTipsDelegate());
            mCommonAdapter.addItemViewDelegate(new TIMTextElemDelegate());
            mCommonAdapter.addItemViewDelegate(new TIMImageElemDelegate());
            mCommonAdapter.addItemViewDelegate(new SummaryCardDelegate());
            mCommonAdapter.addItemViewDelegate(new PrescriptionCardDelegate());
            mCommonAdapter.addItemViewDelegate(new RxSuccessTipsDelegate());
            mCommonAdapter.addItemViewDelegate(new OpenRxTipsDelegate());
            mCommonAdapter.addItemViewDelegate(new InquiryOverTipsDelegate());
            mCommonAdapter.addItemViewDelegate(new VideoDelegate());
            mCommonAdapter.addItemViewDelegate(new SoundDelegate());
            mCommonAdapter.addItemViewDelegate(new TransferDelegate());
            mCommonAdapter.addItemViewDelegate(new RecommendDoctorDelegate());
            mCommonAdapter.addItemViewDelegate(new ReportDelegate());
            mCommonAdapter.addItemViewDelegate(new InquiryOrderAnswer());
            mCommonAdapter.addItemViewDelegate(new PromptCompleteInfo());
            mCommonAdapter.addItemViewDelegate(new PhysicalPackageInfo());
            mCommonAdapter.addItemViewDelegate(new HealthReport());
            mCommonAdapter.addItemViewDelegate(new ProjectServiceCard());
            mCommonAdapter.addItemViewDelegate(new ConsultationCard());
            // Registered last, it shows every row that no other delegate claims.
            mCommonAdapter.addItemViewDelegate(new NotSupportedMessage());
            // The wrapper adds a footer view holder around the delegate adapter; only single mode
            // gives that footer a view and a listener below.
            mLoadMoreWrapper = new LoadMoreWrapper<>(mCommonAdapter);
            mRlvChatRecordList.setAdapter(mLoadMoreWrapper);
        }

        // Single mode: a normal top-to-bottom list where reaching the inflated footer calls
        // bm_onLoadMore on the presenter. No first page is requested in this branch; rows arrive
        // only through that listener.
        if (isShowSingleHistory) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getViewContext(), RecyclerView.VERTICAL, false);
            mRlvChatRecordList.setLayoutManager(linearLayoutManager);
            mLoadMoreWrapper.setLoadMoreView(LayoutInflater.from(getViewContext()).inflate(R.layout.footer_view_load_more, mRlvChatRecordList, false));
            mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    mPresenter.bm_onLoadMore();
                }
            });

        } else {
            // reverseLayout true draws position 0 at the bottom, so the first rows in mData sit at
            // the bottom of the screen and rows appended by later pages stack above them, where a
            // pull at the top asks for them.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getViewContext(), RecyclerView.VERTICAL, true);
            mRlvChatRecordList.setLayoutManager(linearLayoutManager);
        }
        mRlvChatRecordList.setAdapter(mLoadMoreWrapper);
        // Ends any refresh still running, so the header cannot stay stuck open from an earlier
        // state.
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
        mRlvChatRecordList.setAdapter(mLoadMoreWrapper);
        // Only full mode asks for the first page here; single mode leaves the first request to the
        // footer listener.
        if (!isShowSingleHistory) {
            mPresenter.bm_getHistoryChat();
        }
    }

    @Override
    public void bm_onError(Throwable e) {
        bm_loadError(e);
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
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
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    /**
     * Starts false, so until the presenter first reports through bm_onLoadCompleted every pull in
     * full mode closes without a request.
     */
    private boolean isAllLoad = false;

    @Override
    public void bm_onLoadCompleted(boolean isAllLoad) {
        this.isAllLoad = isAllLoad;
        mLoadMoreWrapper.setLoadAll(isAllLoad);
    }

    @Override
    public void bm_onChatListSuccess(BMHistoryChatRecordsBean historyChatRecordsBean) {
        // An explicit Iterator lets rows be removed during the walk; calling remove on the list
        // inside a for-each loop would throw ConcurrentModificationException. Removal changes the
        // page object's own rows list in place.
        Iterator<BMHistoryChatRecordsBean.HistoryRecordBean> iterator = historyChatRecordsBean.getRows().iterator();
        while (iterator.hasNext()) {
            BMHistoryChatRecordsBean.HistoryRecordBean bean = iterator.next();
            // Rows from the sender "administrator" are dropped before display, whatever their
            // type.
            if (bean.getFrom() != null && bean.getFrom().equals("administrator")) {
                iterator.remove();
            } else if (bean.getVirtualDom() != null && bean.getVirtualDom().getText() != null && bean.getVirtualDom().getText().getKey() != null) {
                String key = bean.getVirtualDom().getText().getKey();
                switch (key) {
                    case "health_medicalReportTip":
                    case "health_inquiryOrder":
                    case "health_sendCardByDoctorsVisits":
                    case "health_orderPaidCard":
                    case "health_patient_improve_card":
                    case "health_switch":
                        iterator.remove();
                        break;
                }
            }

        }
        // Appends, never replaces, so each page adds to what is already shown and mData.size()
        // grows across calls.
        this.mData.addAll(historyChatRecordsBean.getRows());
        // The check uses the total across all pages, so once any row is shown a later empty page
        // does not bring back the no-data view.
        if (mData.size() == 0) {
            mRlNoData.setVisibility(View.VISIBLE);
            mRlvChatRecordList.setVisibility(View.GONE);
        } else {
            mRlNoData.setVisibility(View.GONE);
            mRlvChatRecordList.setVisibility(View.VISIBLE);
        }
        /*刷新界面*/
        if (mRlvChatRecordList.getScrollState() == 0 || !mRlvChatRecordList.isComputingLayout()) {
            mLoadMoreWrapper.notifyDataSetChanged();
        }
        // The pull header is closed here as well as on error, so both outcomes of a pull-triggered
        // load end the refresh.
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
    }


    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRlvChatRecordList, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // A pull starts a fetch only in full mode and only while the presenter reports, through
        // bm_onLoadCompleted, that older pages remain (isAllLoad true). In every other state the
        // pull closes its header without asking the presenter for anything.
        if (!isAllLoad || isShowSingleHistory) {
            frame.refreshComplete();
            return;
        }
        // The page comes back through bm_onChatListSuccess, which closes this header; bm_onError
        // closes it on failure.
        mPresenter.bm_onLoadMore();
    }

    private void setDoctorHead(ImageView userIconView) {
        if (TextUtils.isEmpty(doctorHeadUrl)) {
            Glide.with(getViewContext()).load(R.drawable.ic_man_doctor_default_head).into(userIconView);
        } else {
            if (doctorHeadUrl.startsWith("http://") || doctorHeadUrl.startsWith("https://")) {
                Glide.with(getViewContext()).load(doctorHeadUrl).into(userIconView);
            } else {
                Glide.with(getViewContext()).load(R.drawable.ic_man_doctor_default_head).into(userIconView);
            }
        }
    }

    /**
     * Bounds in pixels for a voice bubble's width, fixed once when the class loads. SoundDelegate
     * grows the bubble from the minimum and clamps it to the maximum.
     */
    private static final int AUDIO_MIN_WIDTH = ScreenUtil.getPxByDp(60);
    private static final int AUDIO_MAX_WIDTH = ScreenUtil.getPxByDp(250);

    /**
     * 获取语音
     *
     * @param v2TIMSoundElem elem
     */
    private void getSound(final MessageInfo msgInfo, final V2TIMSoundElem v2TIMSoundElem) {
        final String dataPath = TUIKitConstants.RECORD_DOWNLOAD_DIR + v2TIMSoundElem.getUUID();
        final File file = new File(dataPath);
        if (!file.exists()) {
            v2TIMSoundElem.downloadSound(dataPath, new V2TIMDownloadCallback() {
                @Override
                public void onProgress(V2TIMElem.V2ProgressInfo v2ProgressInfo) {
                    TUIKitLog.i("downloadSound progress current:", v2ProgressInfo.getCurrentSize() + ", total:" + v2ProgressInfo.getTotalSize());
                }

                @Override
                public void onError(int i, String s) {
                    TUIKitLog.e("getSoundToFile failed code = ", i + ", info = " + s);
                }

                @Override
                public void onSuccess() {
                    msgInfo.setDataPath(dataPath);
                }
            });
        } else {
            msgInfo.setDataPath(dataPath);
        }
    }

    @Override
    public void bm_onSelectPdfUrlSuccess(String data) {
        PDFReaderActivity.forward(getViewContext(), data,"健康体检报告");
    }

    @Override
    public void bm_onSelectLiverHealthReportInfoSuccess(List<BMHealthReportInfoBean> rows) {
        BMHealthReportInfoActivity.forward(getViewContext(), BMJsonUtils.getGson().toJson(rows));
    }


    @Override
    public void bm_onPhysicalDetailInfoSuccess(PhysicalExaminationDetailBean physicalExaminationDetailBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("detailBean", physicalExaminationDetailBean);
        bundle.putBoolean("showSendMenu", false);
        Intent intent = new Intent(getViewContext(), BMPhysicalExaminationDetailActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void bm_onProjectDetailSuccess(MyTreatmentSheetInfoBean.Rows physicalExaminationDetailBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("sheetDetail", physicalExaminationDetailBean);
        Intent intent = new Intent(getViewContext(), BMTreatmentSheetDetailActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Sizes an image bubble so its longer side is DEFAULT_MAX_SIZE and the shorter keeps the
     * aspect ratio, writing into p and returning the same object. With a limit of 360, an 800x400
     * image gives 360x180 and a 300x600 image gives 180x360; a missing size or any exception gives
     * 360x360.
     */
    private ViewGroup.LayoutParams getImageParams(ViewGroup.LayoutParams p, BMHistoryChatRecordsBean.HistoryRecordBean.PayloadDTO.ImageInfoArrayDTO beans) {
        if (beans == null) {
            Log.d("IM-Image", "Message is Null");
            return p;
        }
        double scale;
        try {
            // A zero width or height has no usable ratio, so the bubble falls back to a square of
            // the limit.
            if (beans.getWidth() == 0 || beans.getHeight() == 0) {
                p.width = DEFAULT_MAX_SIZE;
                /*设置图片的高*/
                p.height = DEFAULT_MAX_SIZE;
                return p;
            }
            if (beans.getWidth() > beans.getHeight()) {
                /*宽图：宽度取最大值，高度按比例缩放*/
                p.width = DEFAULT_MAX_SIZE;
                // The product is taken in double, so large pixel sizes cannot overflow int; the
                // cast back to int truncates, so 360*333/1000 becomes 119.
                scale = (double) DEFAULT_MAX_SIZE * beans.getHeight();
                p.height = (int) (scale / beans.getWidth());
            } else {
                scale = (double) DEFAULT_MAX_SIZE * beans.getWidth();
                p.width = (int) (scale / beans.getHeight());
                /*设置图片的高*/
                p.height = DEFAULT_MAX_SIZE;
            }
            return p;
        } catch (Exception e) {
            p.width = DEFAULT_MAX_SIZE;
            p.height = DEFAULT_MAX_SIZE;
            return p;
        }
    }

    /**
     * 视频消息
     */
    private class VideoDelegate implements ItemViewDelegate<BMHistoryChatRecordsBean.HistoryRecordBean> {

        /**
         * Layout shared by every video row; it supplies the header views (time, two avatars, name,
         * bubble container) that convert looks up.
         */
        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_im_video_history;
        }

        @Override
        public boolean isForViewType(BMHistoryChatRecordsBean.HistoryRecordBean item, int position) {
            // Claims custom messages whose DOM name is "custom" and key "health_video". getType,
            // getName, getText and getKey are all dereferenced, so each must be non-null for any
            // row these checks reach.
            return item.getType().equals("TIMCustomElem") && item.getVirtualDom() != null && item.getVirtualDom().getName().equals("custom") && item.getVirtualDom().getText().getKey().equals("health_video");
        }

        @Override
        public void convert(ViewHolder holder, BMHistoryChatRecordsBean.HistoryRecordBean historyRecordBean, int position) {
            TextView timeTxt = holder.itemView.findViewById(R.id.tv_msg_time);
            timeTxt.setText(historyRecordBean.getTime());
            CircleImageView leftUserIcon = holder.itemView.findViewById(R.id.left_user_icon_view);
            CircleImageView rightUserIcon = holder.itemView.findViewById(R.id.right_user_icon_view);
            TextView nameView = holder.itemView.findViewById(R.id.textName);
            LinearLayout ll_msg_content = holder.itemView.findViewById(R.id.msg_content_ll);
            LinearLayout linearContainer = holder.itemView.findViewById(R.id.linearContainer);
            // The flow "out" marks the row as sent from this side: the right avatar, right-hand
            // bubble style and end gravity are used, and the name label is hidden. Any other flow,
            // including a different case, counts as incoming.
            boolean isSelf = historyRecordBean.getFlow().equals("out");
            // INVISIBLE rather than GONE keeps the hidden avatar's space, so bubbles on both sides
            // stay the same distance from the screen edges.
            holder.itemView.findViewById(R.id.left_user_icon_view).setVisibility(isSelf ? View.INVISIBLE : View.VISIBLE);
            holder.itemView.findViewById(R.id.right_user_icon_view).setVisibility(isSelf ? View.VISIBLE : View.INVISIBLE);
            linearContainer.setBackgroundResource(isSelf ? R.drawable.bg_im_message_right : R.drawable.bg_im_message_left);
            ll_msg_content.setGravity(isSelf ? Gravity.END : Gravity.START);

            // The sender id's prefix selects the identity: "IM" is the patient, "AS" the assistant
            // and "DC" the doctor. Any other prefix sets neither name nor avatars, so a recycled
            // holder keeps whatever it last showed.
            if (historyRecordBean.getFrom().startsWith("IM")) {
                nameView.setText(patientName);
                // Both avatars get the same patient image: the default when the record has no sex,
                // a gendered image for the two matched values, and the male image for anything
                // else.
                if (consultationBean.getSexName() == null) {
                    rightUserIcon.setImageResource(R.drawable.default_user_icon);
                    leftUserIcon.setImageResource(R.drawable.default_user_icon);
                } else if (consultationBean.getSexName().equals("男")) {
                    rightUserIcon.setImageResource(R.drawable.session_item_head_man);
                    leftUserIcon.setImageResource(R.drawable.session_item_head_man);
                } else if (consultationBean.getSexName().equals("女")) {
                    rightUserIcon.setImageResource(R.drawable.session_item_head_woman);
                    leftUserIcon.setImageResource(R.drawable.session_item_head_woman);
                } else {
                    rightUserIcon.setImageResource(R.drawable.session_item_head_man);
                    leftUserIcon.setImageResource(R.drawable.session_item_head_man);
                }
            } else if (historyRecordBean.getFrom().startsWith("AS")) {
                nameView.setText("医生助理");
                rightUserIcon.setImageResource(R.drawable.icon_assistant_head);
                leftUserIcon.setImageResource(R.drawable.icon_assistant_head);
            } else if (historyRecordBean.getFrom().startsWith("DC")) {
                nameView.setText(doctorName);
                // Only the avatar on the visible side receives the doctor head; the hidden one
                // keeps its previous image.
                setDoctorHead(isSelf ? rightUserIcon : leftUserIcon);
            }
            nameView.setVisibility(isSelf ? View.GONE : View.VISIBLE);

        }
    }

    /**
     * 转诊卡片消息
     */
    private class TransferDelegate implements ItemViewDelegate<BMHistoryChatRecordsBean.HistoryRecordBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_referral_card;
        }

        @Override
        public boolean isForViewType(BMHistoryChatRecordsBean.HistoryRecordBean item, int position) {
            // Same matching chain as the other custom-card delegates, here for the key
            // "health_transfer"; a row is claimed only if no delegate registered earlier took it.
            return item.getType().equals("TIMCustomElem") && item.getVirtualDom() != null && item.getVirtualDom().getName().equals("custom") && item.getVirtualDom().getText().getKey().equals("health_transfer");
        }

        @Override
        public void convert(ViewHolder holder, BMHistoryChatRecordsBean.HistoryRecordBean historyRecordBean, int position) {
            TextView timeTxt = holder.itemView.findViewById(R.id.tv_msg_time);
            timeTxt.setText(historyRecordBean.getTime());
            CircleImageView leftUserIcon = holder.itemView.findViewById(R.id.left_user_icon_view);
            CircleImageView rightUserIcon = holder.itemView.findViewById(R.id.right_user_icon_view);
            TextView nameView = holder.itemView.findViewById(R.id.textName);
            LinearLayout ll_msg_content = holder.itemView.findViewById(R.id.msg_content_ll);
            LinearLayout linearContainer = holder.itemView.findViewById(R.id.linearContainer);
            boolean isSelf = historyRecordBean.getFlow().equals("out");
            holder.itemView.findViewById(R.id.left_user_icon_view).setVisibility(isSelf ? View.INVISIBLE : View.VISIBLE);
            holder.itemView.findViewById(R.id.right_user_icon_view).setVisibility(isSelf ? View.VISIBLE : View.INVISIBLE);
            linearContainer.setBackgroundResource(isSelf ? R.drawable.bg_im_message_right : R.drawable.bg_im_message_left);
            ll_msg_content.setGravity(isSelf ? Gravity.END : Gravity.START);

            if (historyRecordBean.getFrom().startsWith("IM")) {
                nameView.setText(patientName);
                if (consultationBean.getSexName() == null) {
                    rightUserIcon.setImageResource(R.drawable.default_user_icon);
                    leftUserIcon.setImageResource(R.drawable.default_user_icon);
                } else if (consultationBean.getSexName().equals("男")) {
                    rightUserIcon.setImageResource(R.drawable.session_item_head_man);
                    leftUserIcon.setImageResource(R.drawable.session_item_head_man);
                } else if (consultationBean.getSexName().equals("女")) {
                    rightUserIcon.setImageResource(R.drawable.session_item_head_woman);
                    leftUserIcon.setImageResource(R.drawable.session_item_head_woman);
                } else {
                    rightUserIcon.setImageResource(R.drawable.session_item_head_man);
                    leftUserIcon.setImageResource(R.drawable.session_item_head_man);
                }
            } else if (historyRecordBean.getFrom().startsWith("AS")) {
                nameView.setText("医生助理");
                rightUserIcon.setImageResource(R.drawable.icon_assistant_head);
                leftUserIcon.setImageResource(R.drawable.icon_assistant_head);
            } else if (historyRecordBean.getFrom().startsWith("DC")) {
                nameView.setText(doctorName);
                setDoctorHead(isSelf ? rightUserIcon : leftUserIcon);
            }
            nameView.setVisibility(isSelf ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 文字消息Holder
     */
    private class TIMTextElemDelegate implements ItemViewDelegate<BMHistoryChatRecordsBean.HistoryRecordBean> {

        @Override
        public boolean isForViewType(BMHistoryChatRecordsBean.HistoryRecordBean item, int position) {
            return item.getType().equals("TIMTextElem");
        }

        @Override
        public void convert(ViewHolder holder, BMHistoryChatRecordsBean.HistoryRecordBean historyRecordBean, int position) {
            TextView timeTxt = holder.itemView.findViewById(R.id.tv_msg_time);
            timeTxt.setText(historyRecordBean.getTime());
            CircleImageView leftUserIcon = holder.itemView.findViewById(R.id.left_user_icon_view);
            CircleImageView rightUserIcon = holder.itemView.findViewById(R.id.right_user_icon_view);
            TextView nameView = holder.itemView.findViewById(R.id.textName);
            LinearLayout ll_msg_content = holder.itemView.findViewById(R.id.msg_content_ll);
            LinearLayout linearContainer = holder.itemView.findViewById(R.id.linearContainer);
            boolean isSelf = historyRecordBean.getFlow().equals("out");
            holder.itemView.findViewById(R.id.left_user_icon_view).setVisibility(isSelf ? View.INVISIBLE : View.VISIBLE);
            holder.itemView.findViewById(R.id.right_user_icon_view).setVisibility(isSelf ? View.VISIBLE : View.INVISIBLE);
            linearContainer.setBackgroundResource(isSelf ? R.drawable.bg_im_message_right : R.drawable.bg_im_message_left);
            ll_msg_content.setGravity(isSelf ? Gravity.END : Gravity.START);

            if (historyRecordBean.getFrom().startsWith("IM")) {
                nameView.setText(patientName);
                if (consultationBean.getSexName() == null) {
                    rightUserIcon.setImageResource(R.drawable.default_user_icon);
                    leftUserIcon.setImageResource(R.drawable.default_user_icon);
                } else if (consultationBean.getSexName().equals("男")) {
                    rightUserIcon.setImageResource(R.drawable.session_item_head_man);
                    leftUserIcon.setImageResource(R.drawable.session_item_head_man);
                } else if (consultationBean.getSexName().equals("女")) {
                    rightUserIcon.setImageResource(R.drawable.session_item_head_woman);
                    leftUserIcon.setImageResource(R.drawable.session_item_head_woman);
                } else {
                    rightUserIcon.setImageResource(R.drawable.session_item_head_man);
                    leftUserIcon.setImageResource(R.drawable.session_item_head_man);
                }
            } else if (historyRecordBean.getFrom().startsWith("AS")) {
                nameView.setText("医生助理");
                rightUserIcon.setImageResource(R.drawable.icon_assistant_head);
                leftUserIcon.setImageResource(R.drawable.icon_assistant_head);
            } else if (historyRecordBean.getFrom().startsWith("DC")) {
                LogUtils.d("医生头像：" + doctorHeadUrl);
                nameView.setText(doctorName);
                setDoctorHead(isSelf ? rightUserIcon : leftUserIcon);
            }
            TextView contentText = holder.itemView.findViewById(R.id.msg_body_tv);
            nameView.setVisibility(isSelf ? View.GONE : View.VISIBLE);
            // The body is set only when the payload and its text are present; otherwise the
            // TextView is left as it was.
            if (historyRecordBean.getPayload() != null && historyRecordBean.getPayload().getText() != null) {
                contentText.setText(historyRecordBean.getPayload().getText());
            }
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_tim_text_elem;
        }
    }

    /**
     * 图片消息
     */
    private class TIMImageElemDelegate implements ItemViewDelegate<BMHistoryChatRecordsBean.HistoryRecordBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_image_history;
        }

        @Override
        public boolean isForViewType(BMHistoryChatRecordsBean.HistoryRecordBean item, int position) {
            return item.getType().equals("TIMImageElem");
        }

        @Override
        public void convert(ViewHolder holder, BMHistoryChatRecordsBean.HistoryRecordBean historyRecordBean, int position) {
            TextView timeTxt = holder.itemView.findViewById(R.id.tv_msg_time);
            timeTxt.setText(historyRecordBean.getTime());
            CircleImageView leftUserIcon = holder.itemView.findViewById(R.id.left_user_icon_view);
            CircleImageView rightUserIcon = holder.itemView.findViewById(R.id.right_user_icon_view);
            TextView nameView = holder.itemView.findViewById(R.id.textName);
            LinearLayout ll_msg_content = holder.itemView.findViewById(R.id.msg_content_ll);
            boolean isSelf = historyRecordBean.getFlow().equals("out");
            holder.itemView.findViewById(R.id.left_user_icon_view).setVisibility(isSelf ? View.INVISIBLE : View.VISIBLE);
            holder.itemView.findViewById(R.id.right_user_icon_view).setVisibility(isSelf ? View.VISIBLE : View.INVISIBLE);
            ll_msg_content.setGravity(isSelf ? Gravity.END : Gravity.START);

            if (historyRecordBean.getFrom().startsWith("IM")) {
                nameView.setText(patientName);
                if (consultationBean.getSexName() == null) {
                    rightUserIcon.setImageResource(R.drawable.default_user_icon);
                    leftUserIcon.setImageResource(R.drawable.default_user_icon);
                } else if (consultationBean.getSexName().equals("男")) {
                    rightUserIcon.setImageResource(R.drawable.session_item_head_man);
                    leftUserIcon.setImageResource(R.drawable.session_item_head_man);
                } else if (consultationBean.getSexName().equals("女")) {
                    rightUserIcon.setImageResource(R.drawable.session_item_head_woman);
                    leftUserIcon.setImageResource(R.drawable.session_item_head_woman);
                } else {
                    rightUserIcon.setImageResource(R.drawable.session_item_head_man);
                    leftUserIcon.setImageResource(R.drawable.session_item_head_man);
                }
            } else if (historyRecordBean.getFrom().startsWith("AS")) {
                nameView.setText("医生助理");
                rightUserIcon.setImageResource(R.drawable.icon_assistant_head);
                leftUserIcon.setImageResource(R.drawable.icon_assistant_head);
            } else if (historyRecordBean.getFrom().startsWith("DC")) {
                nameView.setText(doctorName);
                setDoctorHead(isSelf ? rightUserIcon : leftUserIcon);
            }
            nameView.setVisibility(isSelf ? View.GONE : View.VISIBLE);
            // Only the first entry of the image array is shown. With no payload or an empty array,
            // the image view keeps its old size and source and gets no click listener.
            if (historyRecordBean.getPayload() != null && historyRecordBean.getPayload().getImageInfoArray() != null && historyRecordBean.getPayload().getImageInfoArray().size() > 0) {
                BMHistoryChatRecordsBean.HistoryRecordBean.PayloadDTO.ImageInfoArrayDTO bean = historyRecordBean.getPayload().getImageInfoArray().get(0);
                String url = historyRecordBean.getPayload().getImageInfoArray().get(0).getUrl();
                // Fresh params carrying CENTER_IN_PARENT are set first, so getImageParams then
                // resizes that same object and the centring rule survives alongside the computed
                // width and height.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                holder.itemView.findViewById(R.id.content_image_iv).setLayoutParams(layoutParams);
                holder.itemView.findViewById(R.id.content_image_iv).setLayoutParams(getImageParams(holder.itemView.findViewById(R.id.content_image_iv).getLayoutParams(), bean));
                // The application context keeps the request independent of this activity's
                // lifecycle; the 10 passed to CornerTransform rounds the corners, and the loading
                // drawable doubles as placeholder and error image.
                Glide.with(TUIKit.getAppContext())
                        .load(url)
                        .transform(new CornerTransform(TUIKit.getAppContext(), 10))
                        .centerCrop()
                        .placeholder(R.drawable.icon_image_loading)
                        .error(R.drawable.icon_image_loading)
                        .into((ImageView) holder.itemView.findViewById(R.id.content_image_iv));
                // The gallery gets no intent extras: a one-URL list as JSON and position 0 are
                // written to the default MMKV store under "imageUrls" and "imagePosition" just
                // before the gallery starts.
                holder.itemView.findViewById(R.id.content_image_iv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent imgIntent = new Intent(getViewContext(), BMImageGalleryActivity.class);
                        List<String> imgUrls = new ArrayList<>();
                        imgUrls.add(url);
                        MMKV.defaultMMKV().putString("imageUrls", BMJsonUtils.getGson().toJson(imgUrls));
                        MMKV.defaultMMKV().putInt("imagePosition", 0);
                        startActivity(imgIntent);
                    }
                });
            }

        }
    }

    /**
     * 问诊小结消息
     */
    private class SummaryCardDelegate implements ItemViewDelegate<BMHistoryChatRecordsBean.HistoryRecordBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_summary_card_history;
        }

        @Override
        public boolean isForViewType(BMHistoryChatRecordsBean.HistoryRecordBean item, int position) {
            // Same matching chain as the other custom cards, for the key "health_summaryCard".
            return item.getType().equals("TIMCustomElem") && item.getVirtualDom() != null && item.getVirtualDom().getName().equals("custom") && item.getVirtualDom().getText().getKey().equals("health_summaryCard");
        }

        @Override
        public void convert(ViewHolder holder, BMHistoryChatRecordsBean.HistoryRecordBean historyRecordBean, int position) {
            TextView timeTxt = holder.itemView.findViewById(R.id.tv_msg_time);
            timeTxt.setText(historyRecordBean.getTime());
            CircleImageView leftUserIcon = holder.itemView.findViewById(R.id.left_user_icon_view);
            CircleImageView rightUserIcon = holder.itemView.findViewById(R.id.right_user_icon_view);
            TextView nameView = holder.itemView.findViewById(R.id.textName);
            LinearLayout ll_msg_content = holder.itemView.findViewById(R.id.msg_content_ll);
            LinearLayout linearContainer = holder.itemView.findViewById(R.id.linearContainer);
            boolean isSelf = historyRecordBean.getFlow().equals("out");
            holder.itemView.findViewById(R.id.left_user_icon_view).setVisibility(isSelf ? View.INVISIBLE : View.VISIBLE);
            holder.itemView.findViewById(R.id.right_user_icon_view).setVisibility(isSelf ? View.VISIBLE : View.INVISIBLE);
            // Outgoing summary cards use the white right-hand bubble, unlike the plain right-hand
            // bubble of text and voice rows.
            linearContainer.setBackgroundResource(isSelf ? R.drawable.bg_im_message_right_white : R.drawable.bg_im_message_left);
            ll_msg_content.setGravity(isSelf ? Gravity.END : Gravity.START);

            if (historyRecordBean.getFrom().startsWith("IM")) {
                nameView.setText(patientName);
                if (consultationBean.getSexName() == null) {
                    rightUserIcon.setImageResource(R.drawable.default_user_icon);
                    leftUserIcon.setImageResource(R.drawable.default_user_icon);
                } else if (consultationBean.getSexName().equals("男")) {
                    rightUserIcon.setImageResource(R.drawable.session_item_head_man);
                    leftUserIcon.setImageResource(R.drawable.session_item_head_man);
                } else if (consultationBean.getSexName().equals("女")) {
                    rightUserIcon.setImageResource(R.drawable.session_item_head_woman);
                    leftUserIcon.setImageResource(R.drawable.session_item_head_woman);
                } else {
                    rightUserIcon.setImageResource(R.drawable.session_item_head_man);
                    leftUserIcon.setImageResource(R.drawable.session_item_head_man);
                }
            } else if (historyRecordBean.getFrom().startsWith("AS")) {
                nameView.setText("医生助理");
                rightUserIcon.setImageResource(R.drawable.icon_assistant_head);
                leftUserIcon.setImageResource(R.drawable.icon_assistant_head);
            } else if (historyRecordBean.getFrom().startsWith("DC")) {
                nameView.setText(doctorName);
                setDoctorHead(isSelf ? rightUserIcon : leftUserIcon);
            }
            nameView.setVisibility(isSelf ? View.GONE : View.VISIBLE);
            // The card's fields come from the DOM content. The click below captures this object,
            // so each listener opens the summary of the row it was bound for.
            BMHistoryChatRecordsBean.HistoryRecordBean.VirtualDomDTO.TextDTO.ContentDTO textBean = historyRecordBean.getVirtualDom().getText().getContent();
            TextView titleTxt = holder.itemView.findViewById(R.id.message_short_title);
            titleTxt.setText("问诊小结");
            TextView patient = holder.itemView.findViewById(R.id.tv_name);
            patient.setText(textBean.getPatientName());
            TextView doctor = holder.itemView.findViewById(R.id.tv_diagdesc);
            doctor.setText(textBean.getDoctorName());
            TextView summaryDetail = holder.itemView.findViewById(R.id.message_short_detail);
            summaryDetail.setOnClickListener(view -> {
                Intent intent;
                // The department name decides the target: a name containing the
                // traditional-medicine marker opens the TCM summary with the consultation id as
                // emrId, any other opens the general summary with the content id.
                // getDoctorDeptName must not be null.
                if (consultationBean.getDoctorDeptName().contains("中医")) {
                    intent = new Intent(getViewContext(), BMTCMSummaryActivity.class);
                    intent.putExtra("emrId", textBean.getConsultationId());
                } else {
                    intent = new Intent(getViewContext(), BMConsultationSummaryActivity.class);
                    intent.putExtra("emrId", textBean.getId());
                }
                // intValue is called on the consultation id, so a card missing that id fails at
                // the click, not at binding. The summary bean joins that id with patient fields
                // from the consultation record.
                intent.putExtra("rowsBean", new BMConsultationSummaryBean(textBean.getConsultationId().intValue(), patientName,
                        consultationBean.getSexName(), consultationBean.getPatientAge(), consultationBean.getConsultationNo()));
                intent.putExtra("notChange", true);
                intent.putExtra("doctorId", consultationBean.getDoctorId());
                intent.putExtra("doctorDeptName", consultationBean.getDoctorDeptName());
                intent.putExtra("treatmentTime", consultationBean.getCreateTime());
                getViewContext().startActivity(intent);
            });

        }
    }

    /**
     * 语音消息
     */
    private class SoundDelegate implements ItemViewDelegate<BMHistoryChatRecordsBean.HistoryRecordBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_sound_card;
        }

        @Override
        public boolean isForViewType(BMHistoryChatRecordsBean.HistoryRecordBean item, int position) {
            // Claims rows purely by element type; playback uses the payload's voice URL directly
            // rather than a downloaded file.
            return item.getType().equals("TIMSoundElem");
        }

        @Override
        public void convert(ViewHolder holder, BMHistoryChatRecordsBean.HistoryRecordBean historyRecordBean, int position) {
            TextView timeTxt = holder.itemView.findViewById(R.id.tv_msg_time);
            timeTxt.setText(historyRecordBean.getTime());
            CircleImageView leftUserIcon = holder.itemView.findViewById(R.id.left_user_icon_view);
            CircleImageView rightUserIcon = holder.itemView.findViewById(R.id.right_user_icon_view);
            TextView nameView = holder.itemView.findViewById(R.id.textName);
            LinearLayout ll_msg_content = holder.itemView.findViewById(R.id.msg_content_ll);
            LinearLayout linearContainer = holder.itemView.findViewById(R.id.linearContainer);
            boolean isSelf = historyRecordBean.getFlow().equals("out");
            holder.itemView.findViewById(R.id.left_user_icon_view).setVisibility(isSelf ? View.INVISIBLE : View.VISIBLE);
            holder.itemView.findViewById(R.id.right_user_icon_view).setVisibility(isSelf ? View.VISIBLE : View.INVISIBLE);
            linearContainer.setBackgroundResource(isSelf ? R.drawable.bg_im_message_right : R.drawable.bg_im_message_left);
            ll_msg_content.setGravity(isSelf ? Gravity.END : Gravity.START);

            if (historyRecordBean.getFrom().startsWith("IM")) {
                nameView.setText(patientName);
                if (consultationBean.getSexName() == null) {
                    rightUserIcon.setImageResource(R.drawable.default_user_icon);
                    leftUserIcon.setImageResource(R.drawable.default_user_icon);
                } else if (consultationBean.getSexName().equals("男")) {
                    rightUserIcon.setImageResource(R.drawable.session_item_head_man);
                    leftUserIcon.setImageResource(R.drawable.session_item_head_man);
                } else if (consultationBean.getSexName().equals("女")) {
                    rightUserIcon.setImageResource(R.drawable.session_item_head_woman);
                    leftUserIcon.setImageResource(R.drawable.session_item_head_woman);
                } else {
                    rightUserIcon.setImageResource(R.drawable.session_item_head_man);
                    leftUserIcon.setImageResource(R.drawable.session_item_head_man);
                }
            } else if (historyRecordBean.getFrom().startsWith("AS")) {
                nameView.setText("医生助理");
                rightUserIcon.setImageResource(R.drawable.icon_assistant_head);
                leftUserIcon.setImageResource(R.drawable.icon_assistant_head);
            } else if (historyRecordBean.getFrom().startsWith("DC")) {
                nameView.setText(doctorName);
                setDoctorHead(isSelf ? rightUserIcon : leftUserIcon);
            }
            nameView.setVisibility(isSelf ? View.GONE : View.VISIBLE);
            TextView audioTime = holder.itemView.findViewById(R.id.audio_time_tv);
            ImageView audioPlay = holder.itemView.findViewById(R.id.audio_play_iv);
            LinearLayout llAudioContent = holder.itemView.findViewById(R.id.audio_content_ll);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            // The play icon is removed and re-added so it sits on the outer edge of the bubble:
            // appended last and turned 180 degrees for outgoing rows, inserted at index 0 for
            // incoming ones. The 24-pixel margin pushes the content away from the anchored edge.
            if (isSelf) {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.rightMargin = 24;
                audioPlay.setImageResource(R.drawable.voice_msg_playing_3);
                audioPlay.setRotation(180);
                llAudioContent.removeView(audioPlay);
                llAudioContent.addView(audioPlay);
            } else {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                layoutParams.leftMargin = 24;
                audioPlay.setImageResource(R.drawable.voice_msg_playing_3);
                llAudioContent.removeView(audioPlay);
                llAudioContent.addView(audioPlay, 0);
            }
            llAudioContent.setLayoutParams(layoutParams);
            // Duration in seconds, defaulting to 1. A failed read, such as a missing payload,
            // keeps 1 without logging, and 0 also becomes 1, so the label never shows zero.
            int second = 1;
            try {
                second = historyRecordBean.getPayload().getSecond();
            } catch (Exception e) {
            }
            if (second == 0) {
                second = 1;
            }
            ViewGroup.LayoutParams params = linearContainer.getLayoutParams();
            // Width grows 6 dp per second from the 60 dp minimum and is clamped at 250 dp. 10
            // seconds gives about 120 dp, 31 seconds about 246 dp, and 32 seconds or more hits the
            // 250 dp cap.
            params.width = AUDIO_MIN_WIDTH + ScreenUtil.getPxByDp(second * 6);
            if (params.width > AUDIO_MAX_WIDTH) {
                params.width = AUDIO_MAX_WIDTH;
            }
            linearContainer.setLayoutParams(params);
            audioTime.setText(second + "''");
            // One tap toggles playback: if the shared player is busy with any message it is
            // stopped; otherwise an empty voice URL shows a toast and a present one starts playing
            // this message.
            linearContainer.setOnClickListener(view -> {
                if (AudioPlayer.getInstance().isPlaying()) {
                    AudioPlayer.getInstance().stopPlay();
                } else {
                    if (TextUtils.isEmpty(historyRecordBean.getPayload().getVoiceUrl())) {
                        ToastUtil.toastLongMessage("语音文件还未下载完成");
                    } else {
                        audioPlay.setImageResource(R.drawable.play_voice_message);
                        if (isSelf) {
                            audioPlay.setRotation(180);
                        }
                        // The cast needs play_voice_message to be an animation-list drawable. The
                        // completion callback is posted to the icon view so the animation stop and
                        // icon reset run on that view's thread.
                        final AnimationDrawable animationDrawable = (AnimationDrawable) audioPlay.getDrawable();
                        animationDrawable.start();
                        AudioPlayer.getInstance().startPlay(historyRecordBean.getPayload().getVoiceUrl(), playComplete -> audioPlay.post(() -> {
                            animationDrawable.stop();
                            audioPlay.setImageResource(R.drawable.voice_msg_playing_3);
                            if (isSelf) {
                                audioPlay.setRotation(180);
                            }
                        }));
                    }
                }
            });

        }
    }


    /**
     * 退诊提示消息Holder
     */
    private class RxSuccessTipsDelegate implements ItemViewDelegate<BMHistoryChatRecordsBean.HistoryRecordBean> {

        @Override
        public boolean isForViewType(BMHistoryChatRecordsBean.HistoryRecordBean item, int position) {
            // Claims two custom keys, "health_returnTicketTips" and "health_inquiryOverTimeTips";
            // convert then tells them apart again.
            return item.getType().equals("TIMCustomElem") && item.getVirtualDom() != null && item.getVirtualDom().getName().equals("custom") && (item.getVirtualDom().getText().getKey().equals("health_returnTicketTips") || item.getVirtualDom().getText().getKey().equals("health_inquiryOverTimeTips"));
        }

        @Override
        public void convert(ViewHolder holder, BMHistoryChatRecordsBean.HistoryRecordBean historyRecordBean, int position) {
            TextView timeTxt = holder.itemView.findViewById(R.id.tv_msg_time);
            timeTxt.setText(historyRecordBean.getTime());
            // The return-ticket tip shows text supplied in the DOM content, while the overtime tip
            // always shows a fixed line defined here.
            if (historyRecordBean.getVirtualDom().getText().getKey().equals("health_returnTicketTips")) {
                TextView tipsText = holder.itemView.findViewById(R.id.tv_text);
                tipsText.setText(historyRecordBean.getVirtualDom().getText().getContent().getContent());
            } else if (historyRecordBean.getVirtualDom().getText().getKey().equals("health_inquiryOverTimeTips")) {
                TextView tipsText = holder.itemView.findViewById(R.id.tv_text);
                tipsText.setText("因超时未接诊，已自动退诊，问诊费用退回患者账户");
            }
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_im_open_rx_success_tips;
        }
    }

    /**
     * 报告消息
     */
    private class ReportDelegate implements ItemViewDelegate<BMHistoryChatRecordsBean.HistoryRecordBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_report_card;
        }

        @Override
        public boolean isForViewType(BMHistoryChatRecordsBean.HistoryRecordBean item, int position) {
            // Same matching chain as the other custom cards, for the key
            // "health_medicalReportCard".
            return item.getType().equals("TIMCustomElem") && item.getVirtualDom() != null && item.getVirtualDom().getName().equals("custom") && item.getVirtualDom().getText().getKey().equals("health_medicalReportCard");
        }

        @Override
        public void convert(ViewHolder holder, BMHistoryChatRecordsBean.HistoryRecordBean historyRecordBean, int position) {
            TextView timeTxt = holder.itemView.findViewById(R.id.tv_msg_time);
            timeTxt.setText(historyRecordBean.getTime());
            CircleImageView leftUserIcon = holder.itemView.findViewById(R.id.left_user_icon_view);
            CircleImageView rightUserIcon = holder.itemView.findViewById(R.id.right_user_icon_view);
            TextView nameView = holder.itemView.findViewById(R.id.textName);
            LinearLayout ll_msg_content = holder.itemView.findViewById(R.id.msg_content_ll);
            LinearLayout linearContainer = holder.itemView.findViewById(R.id.linearContainer);
            boolean isSelf = historyRecordBean.getFlow().equals("out");
            holder.itemView.findViewById(R.id.left_user_icon_view).setVisibility(isSelf ? View.INVISIBLE : View.VISIBLE);
            holder.itemView.findViewById(R.id.right_user_icon_view).setVisibility(isSelf ? View.VISIBLE : View.INVISIBLE);
            linearContainer.setBackgroundResource(isSelf ? R.drawable.bg_im_message_right : R.drawable.bg_im_message_left);
            ll_msg_content.setGravity(isSelf ? Gravity.END : Gravity.START);
            if (historyRecordBean.getFrom().startsWith("IM")) {
                nameView.setText(patientName);
                if (consultationBean.getSexName() == null) {
                    rightUserIcon.setImageResource(R.drawable.default_user_icon);
                    leftUserIcon.setImageResource(R.drawable.default_user_icon);
                } else if (consultationBean.getSexName().equals("男")) {
                    rightUserIcon.setImageResource(R.drawable.session_item_head_man);
                    leftUserIcon.setImageResource(R.drawable.session_item_head_man);
                } else if (consultationBean.getSexName().equals("女")) {
                    rightUserIcon.setImageResource(R.drawable.session_item_head_woman);
                    leftUserIcon.setImageResource(R.drawable.session_item_head_woman);
                } else {
                    rightUserIcon.setImageResource(R.drawable.session_item_head_man);
                    leftUserIcon.setImageResource(R.drawable.session_item_head_man);
                }
            } else if (historyRecordBean.getFrom().startsWith("AS")) {
                nameView.setText("医生助理");
                rightUserIcon.setImageResource(R.drawable.icon_assistant_head);
                leftUserIcon.setImageResource(R.drawable.icon_assistant_head);
            } else if (historyRecordBean.getFrom().startsWith("DC")) {
                nameView.setText(doctorName);
                setDoctorHead(isSelf ? rightUserIcon : leftUserIcon);
            }
            nameView.setVisibility(isSelf ? View.GONE : View.VISIBLE);
            LinearLayout linearLayout = holder.itemView.findViewById(R.id.linearContainer);
            // The tap opens the report URL in the PDF reader with the report name as title; an
            // empty URL shows a short toast instead.
            linearLayout.setOnClickListener(v -> {
                if (TextUtils.isEmpty(historyRecordBean.getVirtualDom().getText().getContent().getMedicalReport())) {
                    ToastUtil.toastShortMessage("PDF报告文件异常");
                } else {
                    PDFReaderActivity.forward(getViewContext(), historyRecordBean.getVirtualDom().getText().getContent().getMedicalReport(),
                            historyRecordBean.getVirtualDom().getText().getContent().getMedicalReportName());
                }

            });
            TextView tvReportName = holder.itemView.findViewById(R.id.tv_report_name);
            TextView tvReportSex = holder.itemView.findViewById(R.id.tv_report_sex);
            TextView tvReportAge = holder.itemView.findViewById(R.id.tv_report_age);
            TextView tvReportBook = holder.itemView.findViewById(R.id.tv_report_book);
            // String.format with %s prints "null" for a missing name or sex, while the age is
            // joined with plain concatenation.
            tvReportName.setText(String.format("体检人：%s", historyRecordBean.getVirtualDom().getText().getContent().getPatientName()));
            tvReportSex.setText(String.format("性别：%s", historyRecordBean.getVirtualDom().getText().getContent().getPatientSex()));
            tvReportAge.setText("年龄：" + historyRecordBean.getVirtualDom().getText().getContent().getPatientAge());
            tvReportBook.setText(historyRecordBean.getVirtualDom().getText().getContent().getMedicalReportName());
        }
    }

    /**
     * 推荐医生消息
     */
    private class RecommendDoctorDelegate implements ItemViewDelegate<BMHistoryChatRecordsBean.HistoryRecordBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_recommend_doctor_card;
        }

        @Override
        public boolean isForViewType(BMHistoryChatRecordsBean.HistoryRecordBean item, int position) {
            // Same matching chain as the other custom cards, for the key
            // "health_doctorMessageCard".
            return item.getType().equals("TIMCustomElem") && item.getVirtualDom() != null && item.getVirtualDom().getName().equals("custom") && item.getVirtualDom().getText().getKey().equals("health_doctorMessageCard");
        }

        @Override
        public void convert(ViewHolder holder, BMHistoryChatRecordsBean.HistoryRecordBean historyRecordBean, int position) {
            TextView timeTxt = holder.itemView.findViewById(R.id.tv_msg_time);
            timeTxt.setText(historyRecordBean.getTime());
            CircleImageView leftUserIcon = holder.itemView.findViewById(R.id.left_user_icon_view);
            CircleImageView rightUserIcon = holder.itemView.findViewById(R.id.right_user_icon_view);
            TextView nameView = holder.itemView.findViewById(R.id.textName);
            LinearLayout ll_msg_content = holder.itemView.findViewById(R.id.msg_content_ll);
            LinearLayout linearContainer = holder.itemView.findViewById(R.id.linearContainer);
            boolean isSelf = historyRecordBean.getFlow().equals("out");
            holder.itemView.findViewById(R.id.left_user_icon_view).setVisibility(isSelf ? View.INVISIBLE : View.VISIBLE);
            holder.itemView.findViewById(R.id.right_user_icon_view).setVisibility(isSelf ? View.VISIBLE : View.INVISIBLE);
            linearContainer.setBackgroundResource(isSelf ? R.drawable.bg_im_message_right : R.drawable.bg_im_message_left);
            ll_msg_content.setGravity(isSelf ? Gravity.END : Gravity.START);
            if (historyRecordBean.getFrom().startsWith("IM")) {
                nameView.setText(patientName);
                if (consultationBean.getSexName() == null) {
                    rightUserIcon.setImageResource(R.drawable.default_user_icon);
                    leftUserIcon.setImageResource(R.drawable.default_user_icon);
                } else if (consultationBean.getSexName().equals("男")) {
                    rightUserIcon.setImageResource(R.drawable.session_item_head_man);
                    leftUserIcon.setImageResource(R.drawable.session_item_head_man);
                } else if (consultationBean.getSexName().equals("女")) {
                    rightUserIcon.setImageResource(R.drawable.session_item_head_woman);
                    leftUserIcon.setImageResource(R.drawable.session_item_head_woman);
                } else {
                    rightUserIcon.setImageResource(R.drawable.session_item_head_man);
                    leftUserIcon.setImageResource(R.drawable.session_item_head_man);
                }
            } else if (historyRecordBean.getFrom().startsWith("AS")) {
                nameView.setText("医生助理");
                rightUserIcon.setImageResource(R.drawable.icon_assistant_head);
                leftUserIcon.setImageResource(R.drawable.icon_assistant_head);
            } else if (historyRecordBean.getFrom().startsWith("DC")) {
                nameView.setText(doctorName);
                setDoctorHead(isSelf ? rightUserIcon : leftUserIcon);
            }
            nameView.setVisibility(isSelf ? View.GONE : View.VISIBLE);
            CircleImageView headPic = holder.itemView.findViewById(R.id.img_recommend_head);
            // This local TextView hides the field of the same name from here to the end of
            // convert; the header code above still read the field's string.
            TextView doctorName = holder.itemView.findViewById(R.id.tv_doctor_name);
            TextView doctorTitle = holder.itemView.findViewById(R.id.tv_doctor_title);
            TextView doctorHospital = holder.itemView.findViewById(R.id.tv_doctor_hospital);
            TextView tvGoodAt = holder.itemView.findViewById(R.id.tv_doctor_good_at);
            // The recommended doctor's photo comes from the content's file URL; the fields below
            // fill the card from the same content.
            Glide.with(getViewContext()).load(historyRecordBean.getVirtualDom().getText().getContent().getFileUrlInOss()).into(headPic);
            doctorName.setText(historyRecordBean.getVirtualDom().getText().getContent().getName());
            doctorTitle.setText(historyRecordBean.getVirtualDom().getText().getContent().getDoctorTitleName());
            doctorHospital.setText(historyRecordBean.getVirtualDom().getText().getContent().getHospitalName());
            tvGoodAt.setText(historyRecordBean.getVirtualDom().getText().getContent().getGoodAt());
        }
    }

    /**
     * 完善提示信息消息Holder
     */
    private class PromptCompleteInfo implements ItemViewDelegate<BMHistoryChatRecordsBean.HistoryRecordBean> {

        @Override
        public boolean isForViewType(BMHistoryChatRecordsBean.HistoryRecordBean item, int position) {
            // Claims the key "health_sendAlertSysMsgByDoctor" and draws it as a short system line
            // without sender or avatar.
            return item.getType().equals("TIMCustomElem") && item.getVirtualDom() != null && item.getVirtualDom().getName().equals("custom") && item.getVirtualDom().getText().getKey().equals("health_sendAlertSysMsgByDoctor");
        }

        @Override
        public void convert(ViewHolder holder, BMHistoryChatRecordsBean.HistoryRecordBean historyRecordBean, int position) {
            TextView timeTxt = holder.itemView.findViewById(R.id.tv_msg_time);
            timeTxt.setText(historyRecordBean.getTime());
            TextView contentTxt = holder.getView(R.id.tv_text);
            // The line's text comes entirely from the DOM content; getContent must be non-null for
            // claimed rows.
            contentTxt.setText(historyRecordBean.getVirtualDom().getText().getContent().getContent());
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_text_short;
        }
    }

    /**
     * 项目服务卡片信息消息Holder
     */
    private class ProjectServiceCard implements ItemViewDelegate<BMHistoryChatRecordsBean.HistoryRecordBean> {

        @Override
        public boolean isForViewType(BMHistoryChatRecordsBean.HistoryRecordBean item, int position) {
            // Same matching chain as the other custom cards, for the key
            // "health_projectServiceCard".
            return item.getType().equals("TIMCustomElem") && item.getVirtualDom() != null && item.getVirtualDom().getName().equals("custom") && item.getVirtualDom().getText().getKey().equals("health_projectServiceCard");
        }

        @Override
        public void convert(ViewHolder holder, BMHistoryChatRecordsBean.HistoryRecordBean historyRecordBean, int position) {
            TextView timeTxt = holder.itemView.findViewById(R.id.tv_msg_time);
            timeTxt.setText(historyRecordBean.getTime());
            CircleImageView leftUserIcon = holder.itemView.findViewById(R.id.left_user_icon_view);
            CircleImageView rightUserIcon = holder.itemView.findViewById(R.id.right_user_icon_view);
            TextView nameView = holder.itemView.findViewById(R.id.textName);
            LinearLayout ll_msg_content = holder.itemView.findViewById(R.id.msg_content_ll);
            // This lookup uses msg_content_ll, so linearContainer and ll_msg_content are the same
            // view and both the bubble background and the gravity land on it.
            LinearLayout linearContainer = holder.itemView.findViewById(R.id.msg_content_ll);
            boolean isSelf = historyRecordBean.getFlow().equals("out");
            holder.itemView.findViewById(R.id.left_user_icon_view).setVisibility(isSelf ? View.INVISIBLE : View.VISIBLE);
            holder.itemView.findViewById(R.id.right_user_icon_view).setVisibility(isSelf ? View.VISIBLE : View.INVISIBLE);
            linearContainer.setBackgroundResource(isSelf ? R.drawable.bg_im_message_right : R.drawable.bg_im_message_left);
            ll_msg_content.setGravity(isSelf ? Gravity.END : Gravity.START);
            if (historyRecordBean.getFrom().startsWith("IM")) {
                nameView.setText(patientName);
                if (consultationBean.getSexName() == null) {
                    rightUserIcon.setImageResource(R.drawable.default_user_icon);
                    leftUserIcon.setImageResource(R.drawable.default_user_icon);
                } else if (consultationBean.getSexName().equals("男")) {
                    rightUserIcon.setImageResource(R.drawable.session_item_head_man);
                    leftUserIcon.setImageResource(R.drawable.session_item_head_man);
                } else if (consultationBean.getSexName().equals("女")) {
                    rightUserIcon.setImageResource(R.drawable.session_item_head_woman);
                    leftUserIcon.setImageResource(R.drawable.session_item_head_woman);
                } else {
                    rightUserIcon.setImageResource(R.drawable.session_item_head_man);
                    leftUserIcon.setImageResource(R.drawable.session_item_head_man);
                }
            } else if (historyRecordBean.getFrom().startsWith("AS")) {
                nameView.setText("医生助理");
                rightUserIcon.setImageResource(R.drawable.icon_assistant_head);
                leftUserIcon.setImageResource(R.drawable.icon_assistant_head);
            } else if (historyRecordBean.getFrom().startsWith("DC")) {
                nameView.setText(doctorName);
                setDoctorHead(isSelf ? rightUserIcon : leftUserIcon);
            }
            nameView.setVisibility(isSelf ? View.GONE : View.VISIBLE);
            BMHistoryChatRecordsBean.HistoryRecordBean.VirtualDomDTO.TextDTO.ContentDTO textBean = historyRecordBean.getVirtualDom().getText().getContent();
            TextView titleTxt = holder.itemView.findViewById(R.id.message_short_title);
            titleTxt.setText("项目消费券");
            TextView patient = holder.itemView.findViewById(R.id.tv_name);
            patient.setText(textBean.getPatientName());
            TextView doctor = holder.itemView.findViewById(R.id.tv_diagdesc);
            doctor.setText(textBean.getDoctorName());
            TextView summaryDetail = holder.itemView.findViewById(R.id.message_short_detail);
            // The tap does not open a screen directly; the presenter fetches the sheet by its id
            // and answers through bm_onProjectDetailSuccess.
            summaryDetail.setOnClickListener(view -> {
                mPresenter.bm_getProjectDetailById(textBean.getPhysiotherapySheetId());
            });
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_history_project_service_card;
        }
    }


    /**
     * 电子处方消息
     */
    private class PrescriptionCardDelegate implements ItemViewDelegate<BMHistoryChatRecordsBean.HistoryRecordBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_prescription_card_history;
        }

        @Override
        public boolean isForViewType(BMHistoryChatRecordsBean.HistoryRecordBean item, int position) {
            // One card layout serves four custom keys: the prescription card, a
            // failed-prescription card and two approval keys.
            return item.getType().equals("TIMCustomElem") && item.getVirtualDom() != null && item.getVirtualDom().getName().equals("custom") && (item.getVirtualDom().getText().getKey().equals("health_prescriptionCard") || item.getVirtualDom().getText().getKey().equals("health_openRxFail")
                    || item.getVirtualDom().getText().getKey().equals("health_RxApprovalCard") || item.getVirtualDom().getText().getKey().equals("health_RxApproval"));
        }

        @Override
        public void convert(ViewHolder holder, BMHistoryChatRecordsBean.HistoryRecordBean historyRecordBean, int position) {
            TextView timeTxt = holder.itemView.findViewById(R.id.tv_msg_time);
            timeTxt.setText(historyRecordBean.getTime());
            CircleImageView leftUserIcon = holder.itemView.findViewById(R.id.left_user_icon_view);
            CircleImageView rightUserIcon = holder.itemView.findViewById(R.id.right_user_icon_view);
            TextView nameView = holder.itemView.findViewById(R.id.textName);
            LinearLayout ll_msg_content = holder.itemView.findViewById(R.id.msg_content_ll);
            LinearLayout linearContainer = holder.itemView.findViewById(R.id.linearContainer);
            boolean isSelf = historyRecordBean.getFlow().equals("out");
            holder.itemView.findViewById(R.id.left_user_icon_view).setVisibility(isSelf ? View.INVISIBLE : View.VISIBLE);
            holder.itemView.findViewById(R.id.right_user_icon_view).setVisibility(isSelf ? View.VISIBLE : View.INVISIBLE);
            linearContainer.setBackgroundResource(isSelf ? R.drawable.bg_im_message_right_white : R.drawable.bg_im_message_left);
            ll_msg_content.setGravity(isSelf ? Gravity.END : Gravity.START);
            if (historyRecordBean.getFrom().startsWith("IM")) {
                nameView.setText(patientName);
                if (consultationBean.getSexName() == null) {
                    rightUserIcon.setImageResource(R.drawable.default_user_icon);
                    leftUserIcon.setImageResource(R.drawable.default_user_icon);
                } else if (consultationBean.getSexName().equals("男")) {
                    rightUserIcon.setImageResource(R.drawable.session_item_head_man);
                    leftUserIcon.setImageResource(R.drawable.session_item_head_man);
                } else if (consultationBean.getSexName().equals("女")) {
                    rightUserIcon.setImageResource(R.drawable.session_item_head_woman);
                    leftUserIcon.setImageResource(R.drawable.session_item_head_woman);
                } else {
                    rightUserIcon.setImageResource(R.drawable.session_item_head_man);
                    leftUserIcon.setImageResource(R.drawable.session_item_head_man);
                }
            } else if (historyRecordBean.getFrom().startsWith("AS")) {
                nameView.setText("医生助理");
                rightUserIcon.setImageResource(R.drawable.icon_assistant_head);
                leftUserIcon.setImageResource(R.drawable.icon_assistant_head);
            } else if (historyRecordBean.getFrom().startsWith("DC")) {
                nameView.setText(doctorName);
                setDoctorHead(isSelf ? rightUserIcon : leftUserIcon);
            }
            nameView.setVisibility(isSelf ? View.GONE : View.VISIBLE);
            TextView titleTxt = holder.itemView.findViewById(R.id.message_short_title);
            titleTxt.setText("Rp.电子处方");
            TextView patient = holder.itemView.findViewById(R.id.tv_name);
            patient.setText(historyRecordBean.getVirtualDom().getText().getContent().getPatientName());
            TextView doctor = holder.itemView.findViewById(R.id.tv_diagdesc);
            doctor.setText(historyRecordBean.getVirtualDom().getText().getContent().getDoctorName());
            TextView summaryDetail = holder.itemView.findViewById(R.id.message_short_detail);
            // The prescription id from the DOM content and the consultation's doctor id go to the
            // detail screen as plain extras.
            summaryDetail.setOnClickListener(view -> {
                Intent intent = new Intent(getViewContext(), BMMyPrescriptionDetailActivity.class);
                intent.putExtra("prescriptionId", historyRecordBean.getVirtualDom().getText().getContent().getId());
                intent.putExtra("doctorId", consultationBean.getDoctorId());
                startActivity(intent);
            });
        }
    }

    /**
     * Draws a physical-examination package card with its title and picture. A tap asks the
     * presenter for the package detail by product id, and the answer arrives through
     * bm_onPhysicalDetailInfoSuccess, which opens the detail screen.
     */
    private class PhysicalPackageInfo implements ItemViewDelegate<BMHistoryChatRecordsBean.HistoryRecordBean> {

        @Override
        public boolean isForViewType(BMHistoryChatRecordsBean.HistoryRecordBean item, int position) {
            return item.getType().equals("TIMCustomElem") && item.getVirtualDom() != null && item.getVirtualDom().getName().equals("custom") && item.getVirtualDom().getText().getKey().equals("health_physicalPackage");
        }

        @Override
        public void convert(ViewHolder holder, BMHistoryChatRecordsBean.HistoryRecordBean historyRecordBean, int position) {
            TextView timeTxt = holder.itemView.findViewById(R.id.tv_msg_time);
            timeTxt.setText(historyRecordBean.getTime());
            CircleImageView leftUserIcon = holder.itemView.findViewById(R.id.left_user_icon_view);
            CircleImageView rightUserIcon = holder.itemView.findViewById(R.id.right_user_icon_view);
            TextView nameView = holder.itemView.findViewById(R.id.textName);
            LinearLayout ll_msg_content = holder.itemView.findViewById(R.id.msg_content_ll);
            LinearLayout linearContainer = holder.itemView.findViewById(R.id.linearContainer);
            boolean isSelf = historyRecordBean.getFlow().equals("out");
            holder.itemView.findViewById(R.id.left_user_icon_view).setVisibility(isSelf ? View.INVISIBLE : View.VISIBLE);
            holder.itemView.findViewById(R.id.right_user_icon_view).setVisibility(isSelf ? View.VISIBLE : View.INVISIBLE);
            linearContainer.setBackgroundResource(isSelf ? R.drawable.bg_im_message_right : R.drawable.bg_im_message_left);
            ll_msg_content.setGravity(isSelf ? Gravity.END : Gravity.START);
            if (historyRecordBean.getFrom().startsWith("IM")) {
                nameView.setText(patientName);
                if (consultationBean.getSexName() == null) {
                    rightUserIcon.setImageResource(R.drawable.default_user_icon);
                    leftUserIcon.setImageResource(R.drawable.default_user_icon);
                } else if (consultationBean.getSexName().equals("男")) {
                    rightUserIcon.setImageResource(R.drawable.session_item_head_man);
                    leftUserIcon.setImageResource(R.drawable.session_item_head_man);
                } else if (consultationBean.getSexName().equals("女")) {
                    rightUserIcon.setImageResource(R.drawable.session_item_head_woman);
                    leftUserIcon.setImageResource(R.drawable.session_item_head_woman);
                } else {
                    rightUserIcon.setImageResource(R.drawable.session_item_head_man);
                    leftUserIcon.setImageResource(R.drawable.session_item_head_man);
                }
            } else if (historyRecordBean.getFrom().startsWith("AS")) {
                nameView.setText("医生助理");
                rightUserIcon.setImageResource(R.drawable.icon_assistant_head);
                leftUserIcon.setImageResource(R.drawable.icon_assistant_head);
            } else if (historyRecordBean.getFrom().startsWith("DC")) {
                nameView.setText(doctorName);
                setDoctorHead(isSelf ? rightUserIcon : leftUserIcon);
            }
            nameView.setVisibility(isSelf ? View.GONE : View.VISIBLE);
            TextView packageName = holder.itemView.findViewById(R.id.tv_package_name);
            packageName.setText(historyRecordBean.getVirtualDom().getText().getContent().getProductTitle());
            ImageView imageView = holder.itemView.findViewById(R.id.img_package);
            // The placeholder shows only while loading; no error drawable is set for a failed
            // load.
            Glide.with(getViewContext()).load(historyRecordBean.getVirtualDom().getText().getContent().getImageUrl()).placeholder(R.drawable.icon_image_loading).into(imageView);
            linearContainer.setOnClickListener(v -> {
                mPresenter.bm_loadPhysicalDetailById(historyRecordBean.getVirtualDom().getText().getContent().getProductId());
            });

        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_physical_package_card;
        }
    }

    /**
     * 已开处方/接诊/回执问诊单/我已开启问诊消息
     */
    private class OpenRxTipsDelegate implements ItemViewDelegate<BMHistoryChatRecordsBean.HistoryRecordBean> {

        @Override
        public boolean isForViewType(BMHistoryChatRecordsBean.HistoryRecordBean item, int position) {
            // Claims four custom keys drawn as centred system tips without sender, avatar or
            // bubble.
            return item.getType().equals("TIMCustomElem") && item.getVirtualDom() != null && item.getVirtualDom().getName().equals("custom") && (item.getVirtualDom().getText().getKey().equals("health_openRxTips")
                    || item.getVirtualDom().getText().getKey().equals("health_receiveTips") || item.getVirtualDom().getText().getKey().equals("health_RxSuccessTips") || item.getVirtualDom().getText().getKey().equals("health_inquiryOrderTip"));
        }

        @Override
        public void convert(ViewHolder holder, BMHistoryChatRecordsBean.HistoryRecordBean historyRecordBean, int position) {
            TextView timeTxt = holder.itemView.findViewById(R.id.tv_msg_time);
            timeTxt.setText(historyRecordBean.getTime());
            TextView tipsText = holder.itemView.findViewById(R.id.tv_text);
            // Three keys show text supplied by the content and one shows a fixed line; every key
            // the matching rule accepts has its own case, so the default is only a fallback.
            switch (historyRecordBean.getVirtualDom().getText().getKey()) {
                case "health_openRxTips":
                case "health_receiveTips":
                case "health_RxSuccessTips":
                    tipsText.setText(historyRecordBean.getVirtualDom().getText().getContent().getContent());
                    break;
                case "health_inquiryOrderTip":
                    tipsText.setText("已将问诊单发送给患者");
                    break;
                default:
                    tipsText.setText("[普通提示消息]");
                    break;
            }
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_im_open_rx_tips;
        }
    }

    /**
     * 不支持的消息类型Holder
     */
    private class NotSupportedMessage implements ItemViewDelegate<BMHistoryChatRecordsBean.HistoryRecordBean> {

        @Override
        public boolean isForViewType(BMHistoryChatRecordsBean.HistoryRecordBean item, int position) {
            // The catch-all: it is asked only after every other delegate has refused the row.
            return true;
        }

        /**
         * Draws any row left unclaimed as a text-style bubble with a fixed placeholder body,
         * keeping the sender header so the transcript still shows who sent it.
         */
        @Override
        public void convert(ViewHolder holder, BMHistoryChatRecordsBean.HistoryRecordBean historyRecordBean, int position) {
            TextView timeTxt = holder.itemView.findViewById(R.id.tv_msg_time);
            timeTxt.setText(historyRecordBean.getTime());
            CircleImageView leftUserIcon = holder.itemView.findViewById(R.id.left_user_icon_view);
            CircleImageView rightUserIcon = holder.itemView.findViewById(R.id.right_user_icon_view);
            TextView nameView = holder.itemView.findViewById(R.id.textName);
            LinearLayout ll_msg_content = holder.itemView.findViewById(R.id.msg_content_ll);
            LinearLayout linearContainer = holder.itemView.findViewById(R.id.linearContainer);
            boolean isSelf = historyRecordBean.getFlow().equals("out");
            holder.itemView.findViewById(R.id.left_user_icon_view).setVisibility(isSelf ? View.INVISIBLE : View.VISIBLE);
            holder.itemView.findViewById(R.id.right_user_icon_view).setVisibility(isSelf ? View.VISIBLE : View.INVISIBLE);
            linearContainer.setBackgroundResource(isSelf ? R.drawable.bg_im_message_right : R.drawable.bg_im_message_left);
            ll_msg_content.setGravity(isSelf ? Gravity.END : Gravity.START);
            LogUtils.d("不支持消息：" + consultationBean.getSexName() + "===" + historyRecordBean.getFrom());
            if (historyRecordBean.getFrom().startsWith("IM")) {
                nameView.setText(patientName);
                if (consultationBean.getSexName() == null) {
                    rightUserIcon.setImageResource(R.drawable.default_user_icon);
                    leftUserIcon.setImageResource(R.drawable.default_user_icon);
                } else if (consultationBean.getSexName().equals("男")) {
                    rightUserIcon.setImageResource(R.drawable.session_item_head_man);
                    leftUserIcon.setImageResource(R.drawable.session_item_head_man);
                } else if (consultationBean.getSexName().equals("女")) {
                    rightUserIcon.setImageResource(R.drawable.session_item_head_woman);
                    leftUserIcon.setImageResource(R.drawable.session_item_head_woman);
                } else {
                    rightUserIcon.setImageResource(R.drawable.session_item_head_man);
                    leftUserIcon.setImageResource(R.drawable.session_item_head_man);
                }
                rightUserIcon.setImageResource(R.drawable.ic_man_doctor_default_head);
                leftUserIcon.setImageResource(R.drawable.ic_man_doctor_default_head);
            } else if (historyRecordBean.getFrom().startsWith("AS")) {
                nameView.setText("医生助理");
                rightUserIcon.setImageResource(R.drawable.icon_assistant_head);
                leftUserIcon.setImageResource(R.drawable.icon_assistant_head);
            } else if (historyRecordBean.getFrom().startsWith("DC")) {
                nameView.setText(doctorName);
                setDoctorHead(isSelf ? rightUserIcon : leftUserIcon);
            }
            TextView contentText = holder.itemView.findViewById(R.id.msg_body_tv);
            nameView.setVisibility(isSelf ? View.GONE : View.VISIBLE);
            // The body is always replaced with the placeholder, so a recycled text holder never
            // shows a previous message here.
            contentText.setText("[暂不支持消息]");
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_tim_text_elem;
        }
    }

    /**
     * 问诊中的提示消息Holder
     */
    private class InquiryTipsDelegate implements ItemViewDelegate<BMHistoryChatRecordsBean.HistoryRecordBean> {

        @Override
        public boolean isForViewType(BMHistoryChatRecordsBean.HistoryRecordBean item, int position) {
            // Claims the key "health_inquiryTips"; what convert shows depends on the consultation
            // record, not on the message content.
            return item.getType().equals("TIMCustomElem") && item.getVirtualDom() != null && item.getVirtualDom().getName().equals("custom") && item.getVirtualDom().getText().getKey().equals("health_inquiryTips");
        }

        @Override
        public void convert(ViewHolder holder, BMHistoryChatRecordsBean.HistoryRecordBean historyRecordBean, int position) {
            TextView timeTxt = holder.itemView.findViewById(R.id.tv_msg_time);
            timeTxt.setText(historyRecordBean.getTime());
            // Consultation types 1 and 3 hide both the container and the content, so only the time
            // line remains; type 2 shows them with a fixed multi-line tip. Any other type sets no
            // visibility, leaving whatever the recycled holder had.
            if (consultationBean.getConsultationTypeId() == 1 || consultationBean.getConsultationTypeId() == 3) {
                holder.itemView.findViewById(R.id.relativeLayoutContainer).setVisibility(View.GONE);
                holder.itemView.findViewById(R.id.msg_content_ll).setVisibility(View.GONE);
            } else if (consultationBean.getConsultationTypeId() == 2) {
                holder.itemView.findViewById(R.id.relativeLayoutContainer).setVisibility(View.VISIBLE);
                holder.itemView.findViewById(R.id.msg_content_ll).setVisibility(View.VISIBLE);
                TextView contentText = holder.itemView.findViewById(R.id.tv_text);
                contentText.setText("温馨提示：\n· 患者购买了您的视频问诊，请在患者预约时间内与患者联系\n" +
                        "· 如在问诊结束前，您位于患者视频沟通，患者可要求全额退款\n" +
                        "· 点击下方视频，等待患者接入之后即可开始问诊");
            }
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_inquiry_tips;
        }
    }

    /**
     * 问诊结束提示消息
     */
    private class InquiryOverTipsDelegate implements ItemViewDelegate<BMHistoryChatRecordsBean.HistoryRecordBean> {

        @Override
        public boolean isForViewType(BMHistoryChatRecordsBean.HistoryRecordBean item, int position) {
            // Claims the key "health_inquiryOverTips" and draws a fixed closing line under a
            // divider layout.
            return item.getType().equals("TIMCustomElem") && item.getVirtualDom() != null && item.getVirtualDom().getName().equals("custom") && item.getVirtualDom().getText().getKey().equals("health_inquiryOverTips");
        }

        @Override
        public void convert(ViewHolder holder, BMHistoryChatRecordsBean.HistoryRecordBean historyRecordBean, int position) {
            TextView timeTxt = holder.itemView.findViewById(R.id.tv_msg_time);
            timeTxt.setText(historyRecordBean.getTime());
            // This check repeats the matching rule, so it holds for every row this delegate
            // receives.
            if (historyRecordBean.getVirtualDom().getText().getKey().equals("health_inquiryOverTips")) {
                TextView tipsText = holder.itemView.findViewById(R.id.tv_text);
                tipsText.setText("咨询已结束");
            }
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_text_short_with_line;
        }
    }


    /**
     * 医生获取/补充调查表
     */
    private class InquiryOrderAnswer implements ItemViewDelegate<BMHistoryChatRecordsBean.HistoryRecordBean> {

        @Override
        public boolean isForViewType(BMHistoryChatRecordsBean.HistoryRecordBean item, int position) {
            // Claims the key "health_inquiryOrder_answer", a card showing the patient's summary
            // with a link to a record or a questionnaire.
            return item.getType().equals("TIMCustomElem") && item.getVirtualDom() != null && item.getVirtualDom().getName().equals("custom") && item.getVirtualDom().getText().getKey().equals("health_inquiryOrder_answer");
        }

        @Override
        public void convert(ViewHolder holder, BMHistoryChatRecordsBean.HistoryRecordBean historyRecordBean, int position) {
            TextView timeTxt = holder.itemView.findViewById(R.id.tv_msg_time);
            timeTxt.setText(historyRecordBean.getTime());
            CircleImageView leftUserIcon = holder.itemView.findViewById(R.id.left_user_icon_view);
            CircleImageView rightUserIcon = holder.itemView.findViewById(R.id.right_user_icon_view);
            TextView nameView = holder.itemView.findViewById(R.id.textName);
            LinearLayout ll_msg_content = holder.itemView.findViewById(R.id.msg_content_ll);
            LinearLayout linearContainer = holder.itemView.findViewById(R.id.linearContainer);
            boolean isSelf = historyRecordBean.getFlow().equals("out");
            holder.itemView.findViewById(R.id.left_user_icon_view).setVisibility(isSelf ? View.INVISIBLE : View.VISIBLE);
            holder.itemView.findViewById(R.id.right_user_icon_view).setVisibility(isSelf ? View.VISIBLE : View.INVISIBLE);
            linearContainer.setBackgroundResource(isSelf ? R.drawable.bg_im_message_right : R.drawable.bg_im_message_left);
            ll_msg_content.setGravity(isSelf ? Gravity.END : Gravity.START);
            if (historyRecordBean.getFrom().startsWith("IM")) {
                nameView.setText(patientName);
                if (consultationBean.getSexName() == null) {
                    rightUserIcon.setImageResource(R.drawable.default_user_icon);
                    leftUserIcon.setImageResource(R.drawable.default_user_icon);
                } else if (consultationBean.getSexName().equals("男")) {
                    rightUserIcon.setImageResource(R.drawable.session_item_head_man);
                    leftUserIcon.setImageResource(R.drawable.session_item_head_man);
                } else if (consultationBean.getSexName().equals("女")) {
                    rightUserIcon.setImageResource(R.drawable.session_item_head_woman);
                    leftUserIcon.setImageResource(R.drawable.session_item_head_woman);
                } else {
                    rightUserIcon.setImageResource(R.drawable.session_item_head_man);
                    leftUserIcon.setImageResource(R.drawable.session_item_head_man);
                }
            } else if (historyRecordBean.getFrom().startsWith("AS")) {
                nameView.setText("医生助理");
                rightUserIcon.setImageResource(R.drawable.icon_assistant_head);
                leftUserIcon.setImageResource(R.drawable.icon_assistant_head);
            } else if (historyRecordBean.getFrom().startsWith("DC")) {
                nameView.setText(doctorName);
                setDoctorHead(isSelf ? rightUserIcon : leftUserIcon);
            }
            nameView.setVisibility(isSelf ? View.GONE : View.VISIBLE);
            String name = historyRecordBean.getVirtualDom().getText().getContent().getPatientName();
            String sex = historyRecordBean.getVirtualDom().getText().getContent().getPatientSex();
            // Assigned to an int, so the age is unboxed and a card with no age fails here during
            // binding.
            int age = historyRecordBean.getVirtualDom().getText().getContent().getPatientAge();
            TextView info = holder.itemView.findViewById(R.id.tv_info);
            info.setText("患者：" + name + "（" + sex + "  " + age + "岁）");
            LinearLayout contentLayout = holder.itemView.findViewById(R.id.linearContainer_root);
            // Content type "1" opens the history record detail, passing the consultation id in the
            // bundle; any other type, including null, opens the questionnaire detail by the
            // content's questionnaire id. The bundle is added in both branches and is empty in the
            // second.
            contentLayout.setOnClickListener(v -> {
                Intent intent;
                Bundle bundle = new Bundle();
                if ("1".equals(historyRecordBean.getVirtualDom().getText().getContent().getType())) {
                    intent = new Intent(getViewContext(), BMHistoryRecordDetailActivity.class);
                    bundle.putInt("consultationId", consultationBean.getId());
                } else {
                    intent = new Intent(getViewContext(), BMQuestionnaireDetailActivity.class);
                    intent.putExtra("questionnaireId", historyRecordBean.getVirtualDom().getText().getContent().getQuestionnaireId());
                }
                intent.putExtras(bundle);
                startActivity(intent);
            });
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_get_questionnaire_card;
        }
    }

    /**
     * 问诊卡片消息Holder
     */
    private class InquiryCardDelegate implements ItemViewDelegate<BMHistoryChatRecordsBean.HistoryRecordBean> {

        @Override
        public boolean isForViewType(BMHistoryChatRecordsBean.HistoryRecordBean item, int position) {
            // Claims three custom keys drawn as the patient's opening inquiry card.
            return item.getType().equals("TIMCustomElem") && item.getVirtualDom() != null && item.getVirtualDom().getName().equals("custom") && (item.getVirtualDom().getText().getKey().equals("health_inquiryCard") || item.getVirtualDom().getText().getKey().equals("health_fastConsultationCard") || item.getVirtualDom().getText().getKey().equals("health_fastPrescriptionCard"));
        }

        @Override
        public void convert(ViewHolder holder, BMHistoryChatRecordsBean.HistoryRecordBean historyRecordBean, int position) {
            TextView timeTxt = holder.itemView.findViewById(R.id.tv_msg_time);
            timeTxt.setText(historyRecordBean.getTime());
            CircleImageView leftUserIcon = holder.itemView.findViewById(R.id.left_user_icon_view);
            CircleImageView rightUserIcon = holder.itemView.findViewById(R.id.right_user_icon_view);
            TextView nameView = holder.itemView.findViewById(R.id.textName);
            LinearLayout ll_msg_content = holder.itemView.findViewById(R.id.msg_content_ll);
            LinearLayout linearContainer = holder.itemView.findViewById(R.id.linearContainer);
            boolean isSelf = historyRecordBean.getFlow().equals("out");
            holder.itemView.findViewById(R.id.left_user_icon_view).setVisibility(isSelf ? View.INVISIBLE : View.VISIBLE);
            holder.itemView.findViewById(R.id.right_user_icon_view).setVisibility(isSelf ? View.VISIBLE : View.INVISIBLE);
            linearContainer.setBackgroundResource(isSelf ? R.drawable.bg_im_message_right : R.drawable.bg_im_message_left);
            ll_msg_content.setGravity(isSelf ? Gravity.END : Gravity.START);
            if (historyRecordBean.getFrom().startsWith("IM")) {
                nameView.setText(patientName);
                if (consultationBean.getSexName() == null) {
                    rightUserIcon.setImageResource(R.drawable.default_user_icon);
                    leftUserIcon.setImageResource(R.drawable.default_user_icon);
                } else if (consultationBean.getSexName().equals("男")) {
                    rightUserIcon.setImageResource(R.drawable.session_item_head_man);
                    leftUserIcon.setImageResource(R.drawable.session_item_head_man);
                } else if (consultationBean.getSexName().equals("女")) {
                    rightUserIcon.setImageResource(R.drawable.session_item_head_woman);
                    leftUserIcon.setImageResource(R.drawable.session_item_head_woman);
                } else {
                    rightUserIcon.setImageResource(R.drawable.session_item_head_man);
                    leftUserIcon.setImageResource(R.drawable.session_item_head_man);
                }
            } else if (historyRecordBean.getFrom().startsWith("AS")) {
                nameView.setText("医生助理");
                rightUserIcon.setImageResource(R.drawable.icon_assistant_head);
                leftUserIcon.setImageResource(R.drawable.icon_assistant_head);
            } else if (historyRecordBean.getFrom().startsWith("DC")) {
                nameView.setText(doctorName);
                setDoctorHead(isSelf ? rightUserIcon : leftUserIcon);
            }
            nameView.setVisibility(isSelf ? View.GONE : View.VISIBLE);
            BMHistoryChatRecordsBean.HistoryRecordBean.VirtualDomDTO.TextDTO.ContentDTO textBean = historyRecordBean.getVirtualDom().getText().getContent();
            // Consultation type 6 shows a fixed title; every other type builds the title from the
            // content's consultation type name.
            if (consultationBean.getConsultationTypeId() == 6) {
                TextView tips = holder.itemView.findViewById(R.id.textViewTitle);
                tips.setText("患者资料");
            } else {
                TextView tips = holder.itemView.findViewById(R.id.textViewTitle);
                tips.setText(String.format("患者向您发起了%s", textBean.getConsultationTypeName()));
            }
            TextView info = holder.itemView.findViewById(R.id.textViewInfo);
            info.setText(textBean.getDetail());
            TextView detail = holder.itemView.findViewById(R.id.textViewDetail);
            // The illness description wins when non-empty; otherwise the plain description is
            // shown, which may itself print as "null".
            detail.setText(String.format("病情描述：%s", TextUtils.isEmpty(textBean.getIllnessDesc()) ? textBean.getDesc() : textBean.getIllnessDesc()));
            // The appointment line appears only for consultation type 2 and is hidden for all
            // other types.
            if (consultationBean.getConsultationTypeId() == 2) {
                holder.itemView.findViewById(R.id.textViewTime).setVisibility(View.VISIBLE);
                String startTime = textBean.getStartTime();
                String endTime = textBean.getEndTime();
                String month = "";
                String week = "";
                String mStartTime = "";
                String mEndTime = "";
                // Both times must be non-empty or all four parts stay empty strings. For a value
                // shaped yyyy-MM-dd HH:mm, characters 5 to 9 give MM-dd, the first ten give the
                // date passed to the weekday helper, and the last five give HH:mm; a shorter
                // string throws.
                if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                    month = startTime.substring(5, 10);
                    week = BMWeekUtil.bm_getWeekOfString(startTime.substring(0, 10));
                    mStartTime = startTime.substring(startTime.length() - 5);
                    mEndTime = endTime.substring(endTime.length() - 5);
                }
                TextView videoTime = holder.itemView.findViewById(R.id.textViewTime);
                videoTime.setText(String.format("预约时间：%s %s %s-%s", month, week, mStartTime, mEndTime));
            } else {
                holder.itemView.findViewById(R.id.textViewTime).setVisibility(View.GONE);
            }
            TextView visited = holder.itemView.findViewById(R.id.textVisited);
            TextView detailBtn = holder.itemView.findViewById(R.id.textDetail);
            LinearLayout llVisited = holder.itemView.findViewById(R.id.ll_visited);
            detailBtn.setOnClickListener(view -> {
                Intent intent = new Intent(getViewContext(), BMMedicalHistoryActivity.class);
                intent.putExtra("patientId", consultationBean.getPatientId());
                intent.putExtra("doctorId", consultationBean.getDoctorId());
                intent.putExtra("patientName", patientName);
                intent.putExtra("patientAge", String.valueOf(consultationBean.getPatientAge()));
                intent.putExtra("patientSex", consultationBean.getSexName());
                startActivity(intent);
            });
            // A null visit flag counts as not visited; only the value 1 shows the
            // confirmed-diagnosis row.
            if (consultationBean.getVisitedFlag() != null && consultationBean.getVisitedFlag() == 1) {
                llVisited.setVisibility(View.VISIBLE);
                visited.setText(String.format("确诊疾病：%s", consultationBean.getVisitHospitalDiag()));
            } else {
                llVisited.setVisibility(View.GONE);
            }
            // A new horizontal layout manager and adapter are built on every bind, so a recycled
            // card always shows this row's image list.
            RecyclerView rlvList = holder.itemView.findViewById(R.id.rlv_card_image);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getViewContext());
            layoutManager.setOrientation(LinearLayout.HORIZONTAL);
            rlvList.setLayoutManager(layoutManager);
            ChatCardImageAdapter adapter = new ChatCardImageAdapter(textBean.getCheckImgList());
            // As with single images, the gallery gets no extras: the full image list as JSON and
            // the tapped position are written to the default MMKV store before it starts.
            adapter.setOnItemImageClickListener((view, position1) -> {
                Intent intent = new Intent(getViewContext(), BMImageGalleryActivity.class);
                MMKV.defaultMMKV().putString("imageUrls", BMJsonUtils.getGson().toJson(textBean.getCheckImgList()));
                MMKV.defaultMMKV().putInt("imagePosition", position1);
                startActivity(intent);
            });
            rlvList.setAdapter(adapter);
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_inquiry_card;
        }
    }

    /**
     * 体检系列-体检报告
     */
    private class HealthReport implements ItemViewDelegate<BMHistoryChatRecordsBean.HistoryRecordBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_health_report_card;
        }

        @Override
        public boolean isForViewType(BMHistoryChatRecordsBean.HistoryRecordBean item, int position) {
            // Claims the key "liver_health_medicalReportCard", a card listing reports with an
            // optional abnormal-index row.
            return item.getType().equals("TIMCustomElem") && item.getVirtualDom() != null && item.getVirtualDom().getName().equals("custom") && item.getVirtualDom().getText().getKey().equals("liver_health_medicalReportCard");
        }

        @Override
        public void convert(ViewHolder holder, BMHistoryChatRecordsBean.HistoryRecordBean historyRecordBean, int position) {
            TextView timeTxt = holder.itemView.findViewById(R.id.tv_msg_time);
            timeTxt.setText(historyRecordBean.getTime());
            CircleImageView leftUserIcon = holder.itemView.findViewById(R.id.left_user_icon_view);
            CircleImageView rightUserIcon = holder.itemView.findViewById(R.id.right_user_icon_view);
            TextView nameView = holder.itemView.findViewById(R.id.textName);
            LinearLayout ll_msg_content = holder.itemView.findViewById(R.id.msg_content_ll);
            LinearLayout linearContainer = holder.itemView.findViewById(R.id.linearContainer);
            boolean isSelf = historyRecordBean.getFlow().equals("out");
            holder.itemView.findViewById(R.id.left_user_icon_view).setVisibility(isSelf ? View.INVISIBLE : View.VISIBLE);
            holder.itemView.findViewById(R.id.right_user_icon_view).setVisibility(isSelf ? View.VISIBLE : View.INVISIBLE);
            linearContainer.setBackgroundResource(isSelf ? R.drawable.bg_im_message_right : R.drawable.bg_im_message_left);
            ll_msg_content.setGravity(isSelf ? Gravity.END : Gravity.START);
            if (historyRecordBean.getFrom().startsWith("IM")) {
                nameView.setText(patientName);
                if (consultationBean.getSexName() == null) {
                    rightUserIcon.setImageResource(R.drawable.default_user_icon);
                    leftUserIcon.setImageResource(R.drawable.default_user_icon);
                } else if (consultationBean.getSexName().equals("男")) {
                    rightUserIcon.setImageResource(R.drawable.session_item_head_man);
                    leftUserIcon.setImageResource(R.drawable.session_item_head_man);
                } else if (consultationBean.getSexName().equals("女")) {
                    rightUserIcon.setImageResource(R.drawable.session_item_head_woman);
                    leftUserIcon.setImageResource(R.drawable.session_item_head_woman);
                } else {
                    rightUserIcon.setImageResource(R.drawable.session_item_head_man);
                    leftUserIcon.setImageResource(R.drawable.session_item_head_man);
                }
            } else if (historyRecordBean.getFrom().startsWith("AS")) {
                nameView.setText("医生助理");
                rightUserIcon.setImageResource(R.drawable.icon_assistant_head);
                leftUserIcon.setImageResource(R.drawable.icon_assistant_head);
            } else if (historyRecordBean.getFrom().startsWith("DC")) {
                nameView.setText(doctorName);
                setDoctorHead(isSelf ? rightUserIcon : leftUserIcon);
            }
            nameView.setVisibility(isSelf ? View.GONE : View.VISIBLE);
            BMHistoryChatRecordsBean.HistoryRecordBean.VirtualDomDTO.TextDTO.ContentDTO textBean = historyRecordBean.getVirtualDom().getText().getContent();
            RelativeLayout rlReportError = holder.itemView.findViewById(R.id.rl_report_error);
            RecyclerView rlvReportList = holder.itemView.findViewById(R.id.rv_report_list);
            // With no norm in the content the abnormal row is hidden; with one it shows the norm
            // name and anomaly index.
            if (textBean.getNorm() != null) {
                TextView reportName = holder.itemView.findViewById(R.id.tv_error_report_name);
                TextView errorSize = holder.itemView.findViewById(R.id.tv_report_error_size);
                rlReportError.setVisibility(View.VISIBLE);
                reportName.setText(textBean.getNorm().getNormName());
                errorSize.setText(textBean.getNorm().getAnomalyIndex());
            } else {
                rlReportError.setVisibility(View.GONE);
            }
            rlvReportList.setLayoutManager(new LinearLayoutManager(getViewContext()));
            ChatHeathReportAdapter adapter = new ChatHeathReportAdapter(textBean.getReportList());
            adapter.setOnItemClickListener(new ChatHeathReportAdapter.onReportListItemClick() {
                @Override
                public void onItemClick(BMChatHealthReportBean.Content.ReportList bean) {
                    mPresenter.bm_selectPdfUrl(bean.getPhysicalExaminationId(), textBean.getServiceCode());
                }
            });
            rlvReportList.setAdapter(adapter);
            // A tap on the abnormal row asks the presenter for report info by service code,
            // answered through bm_onSelectLiverHealthReportInfoSuccess.
            rlReportError.setOnClickListener(v -> {
                mPresenter.bm_selectLiverHealthReportInfo(textBean.getServiceCode());
            });
        }
    }

    /**
     * 患者信息卡片消息
     */
    private class ConsultationCard implements ItemViewDelegate<BMHistoryChatRecordsBean.HistoryRecordBean> {

        @Override
        public boolean isForViewType(BMHistoryChatRecordsBean.HistoryRecordBean item, int position) {
            // Claims the key "health_consultation_card". It is registered just before the
            // catch-all, so it gets only rows that every earlier delegate refused.
            return item.getType().equals("TIMCustomElem") && item.getVirtualDom() != null && item.getVirtualDom().getName().equals("custom") && item.getVirtualDom().getText().getKey().equals("health_consultation_card");
        }

        @Override
        public void convert(ViewHolder holder, BMHistoryChatRecordsBean.HistoryRecordBean historyRecordBean, int position) {
            TextView timeTxt = holder.itemView.findViewById(R.id.tv_msg_time);
            timeTxt.setText(historyRecordBean.getTime());
            CircleImageView leftUserIcon = holder.itemView.findViewById(R.id.left_user_icon_view);
            CircleImageView rightUserIcon = holder.itemView.findViewById(R.id.right_user_icon_view);
            TextView nameView = holder.itemView.findViewById(R.id.textName);
            LinearLayout ll_msg_content = holder.itemView.findViewById(R.id.msg_content_ll);
            boolean isSelf = historyRecordBean.getFlow().equals("out");
            holder.itemView.findViewById(R.id.left_user_icon_view).setVisibility(isSelf ? View.INVISIBLE : View.VISIBLE);
            holder.itemView.findViewById(R.id.right_user_icon_view).setVisibility(isSelf ? View.VISIBLE : View.INVISIBLE);
            ll_msg_content.setGravity(isSelf ? Gravity.END : Gravity.START);

            if (historyRecordBean.getFrom().startsWith("IM")) {
                nameView.setText(patientName);
                if (consultationBean.getSexName() == null) {
                    rightUserIcon.setImageResource(R.drawable.default_user_icon);
                    leftUserIcon.setImageResource(R.drawable.default_user_icon);
                } else if (consultationBean.getSexName().equals("男")) {
                    rightUserIcon.setImageResource(R.drawable.session_item_head_man);
                    leftUserIcon.setImageResource(R.drawable.session_item_head_man);
                } else if (consultationBean.getSexName().equals("女")) {
                    rightUserIcon.setImageResource(R.drawable.session_item_head_woman);
                    leftUserIcon.setImageResource(R.drawable.session_item_head_woman);
                } else {
                    rightUserIcon.setImageResource(R.drawable.session_item_head_man);
                    leftUserIcon.setImageResource(R.drawable.session_item_head_man);
                }
            } else if (historyRecordBean.getFrom().startsWith("AS")) {
                nameView.setText("医生助理");
                rightUserIcon.setImageResource(R.drawable.icon_assistant_head);
                leftUserIcon.setImageResource(R.drawable.icon_assistant_head);
            } else if (historyRecordBean.getFrom().startsWith("DC")) {
                nameView.setText(doctorName);
                setDoctorHead(isSelf ? rightUserIcon : leftUserIcon);
            }
            nameView.setVisibility(isSelf ? View.GONE : View.VISIBLE);

            BMHistoryChatRecordsBean.HistoryRecordBean.VirtualDomDTO.TextDTO.ContentDTO textBean = historyRecordBean.getVirtualDom().getText().getContent();
            TextView tvTittle = holder.itemView.findViewById(R.id.tv_card_patient_info);
            // Name, sex and age are joined with plain concatenation, so a missing value prints as
            // "null" in the title.
            tvTittle.setText(textBean.getPatientName() + " · " + textBean.getPatientSex() + " · " + textBean.getPatientAge() + "岁");
            TextView tvDesc = holder.itemView.findViewById(R.id.tv_card_patient_illness);
            tvDesc.setText(textBean.getIllnessDesc());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_history_card_consultation_card;
        }
    }
}
