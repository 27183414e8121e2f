/*
 * Shows the doctor's patient list with search, pull-to-refresh and paging, and starts a new
 * prescription for a patient looked up by phone number. Loading is done by the injected presenter,
 * which answers through the view callbacks: bm_onRefreshCompleted and bm_onLoadCompleted for the
 * list, bm_onPhonePatientInfoSuccess after a phone lookup, bm_getInConsultationStateSuccess after
 * checking a chosen patient for an ongoing consultation, and bm_getConsultationInfoSuccess when
 * the doctor continues that consultation. The prescription paths pick BMEditPrescriptionActivity
 * when the stored doctor's dept type id is 1 and BMTCMPrescribeActivity otherwise, then close this
 * screen. The list rows live in one list shared by reference with the adapter.
 */
package com.talnozo.doctor.ui.doctor.patient;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.tencent.imsdk.v2.V2TIMManager;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMImageDiagnoseBean;
import com.talnozo.doctor.bean.BMPhonePatientInfoBean;
import com.talnozo.doctor.bean.BMPhonePatientInfoEditBean;
import com.talnozo.doctor.bean.ConsultationStateBean;
import com.talnozo.doctor.bean.patient.BMPatientListNewBean;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.inter.MyTextWatcher;
import com.talnozo.doctor.library.adapter.CommonAdapter;
import com.talnozo.doctor.library.adapter.base.ViewHolder;
import com.talnozo.doctor.library.adapter.wrapper.LoadMoreWrapper;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.dialog.BMLoadingDialog;
import com.talnozo.doctor.ui.doctor.patient.record.BMPatientMedicalRecordActivity;
import com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.options.BMTCMPrescribeActivity;
import com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.options.success.dialog.InvitePatientInputPhoneDialog;
import com.talnozo.doctor.ui.doctor.prescription.westernmedicine.edit.BMEditPrescriptionActivity;
import com.talnozo.doctor.util.BMDialogUtils;
import com.talnozo.doctor.view.title.UniteTitle;

import de.hdodenhof.circleimageview.CircleImageView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as the presenter's view, as the pull-to-refresh handler that decides when a pull may start,
 * and as the load-more listener of the list footer.
 */
public class BMPatientManageActivity extends BaseActivity implements BMPatientManageContract.View, PtrHandler, LoadMoreWrapper.OnLoadMoreListener {
    @BindView(R.id.uniteTitle)
    UniteTitle uniteTitle;
    @BindView(R.id.editTextSearch)
    EditText editTextSearch;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.miss_tu)
    LinearLayout missTu;
    @BindView(R.id.ptr_layout)
    MyPtrClassicFrameLayout mPtrLayout;
    @BindView(R.id.nestedSc)
    NestedScrollView mNestedSc;
    @BindView(R.id.tv_visiting_clinic)
    TextView mTvVisitingClinic;

    @BindView(R.id.ll_add_new_by_phone)
    LinearLayout mLlAddNewByPhone;
    @BindView(R.id.ll_add_new_by_wechat)
    LinearLayout mLlAddNewByWechat;
    private CommonAdapter<BMPatientListNewBean.Rows> mCommonAdapter;
    private LoadMoreWrapper<BMPatientListNewBean.Rows> mLoadMoreWrapper;
    /**
     * The adapter is built over this same list object, so results are cleared and appended in
     * place; assigning a new list here would leave the adapter showing the old rows.
     */
    private List<BMPatientListNewBean.Rows> mData = new ArrayList<>();
    private BMLoadingDialog mLoadingDialog;
    /**
     * Read from the starting intent; it only changes the title text.
     */
    private boolean isQuickSquare = false;
    /**
     * Last vertical offset of the outer NestedScrollView, kept so checkCanDoRefresh can refuse a
     * pull while the page is scrolled down.
     */
    private int mScrollY;
    @Inject
    BMPatientManagePresenter mPresenter;
    @Inject
    BMUserStorage mUserStorage;
    /**
     * Created on first use and reused while it exists; bm_getInConsultationStateSuccess sets it
     * back to null, so the next opening builds a new one, and which of the two builders runs
     * decides what a tap on a listed patient does.
     */
    private InvitePatientInputPhoneDialog invitePatientInputPhoneDialog;

    @Override
    protected void bm_initInjector() {
        // Fills mPresenter and mUserStorage through the members injector; the setup in
        // bm_initUiAndListener dereferences both.
        DaggerBMPatientManageComponent
                .builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build()
                .bm_inject(this);
    }

    @Override
    public int bm_initContentView() {
        return R.layout.activity_patient_manage;
    }


    @Override
    protected void bm_initUiAndListener() {
        // Attached before the first bm_onRefresh so the presenter has a view to answer to; it is
        // detached in onDestroy.
        mPresenter.attachView(this);
        isQuickSquare = getIntent().getBooleanExtra("isQuickSquare", false);
        if (isQuickSquare == true) {
            uniteTitle.setTitleName("患者开方");
        }
        // The clinic line is shown only when the caller passed a non-empty checkRecord extra.
        String checkRecord = getIntent().getStringExtra("checkRecord");
        if (!TextUtils.isEmpty(checkRecord)) {
            mTvVisitingClinic.setVisibility(View.VISIBLE);
            mTvVisitingClinic.setText("出诊门诊：" + checkRecord);
        } else {
            mTvVisitingClinic.setVisibility(View.GONE);
        }
        mPtrLayout.setPtrHandler(this);
        mPtrLayout.setLastUpdateTimeRelateObject(this);
        // Keeps sideways drags from starting a pull-to-refresh.
        mPtrLayout.disableWhenHorizontalMove(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        uniteTitle.setBackListener(-1, v -> {
            finish();
        });
        // Loads the first page with no keyword; null is what an empty search box maps to.
        mPresenter.bm_onRefresh(null);
        // Each edit restarts the list from the first page; an empty box is sent as null, so
        // clearing the search gives the same list as the initial load.
        editTextSearch.addTextChangedListener((MyTextWatcher) s -> {
            if (TextUtils.isEmpty(s.toString())) {
                mPresenter.bm_onRefresh(null);
            } else {
                mPresenter.bm_onRefresh(s.toString());
            }
        });
        mNestedSc.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                mScrollY = scrollY;
            }
        });
        mLlAddNewByPhone.setVisibility(View.VISIBLE);

        // 手机号添加
        mLlAddNewByPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First tap builds the dialog whose listed-patient tap checks for an ongoing
                // consultation before prescribing.
                if (invitePatientInputPhoneDialog == null) {
                    invitePatientInputPhoneDialog = new InvitePatientInputPhoneDialog(getViewContext(), new InvitePatientInputPhoneDialog.onDialogClick() {
                        @Override
                        public void onAddPhoneClick(String phone) {
                            checkDept(phone);
                        }

                        @Override
                        public void onListItemClick(int position) {
                            // Position -1 is handled as the typed phone number with no existing
                            // patient attached.
                            if (position == -1) {
                                goEditPrescription(invitePatientInputPhoneDialog.getPhoneInputData(), null);
                            } else {
                                // The patient id is turned into a string by concatenation, and the
                                // chosen item is passed along so the state callback can use its
                                // name, phone and details.
                                mPresenter.bm_getInConsultationState("" +
                                                invitePatientInputPhoneDialog.getPatientList().get(position).getPatientId(),
                                        invitePatientInputPhoneDialog.getPatientList().get(position));

                            }
                        }
                    });

                }
                // Guards against calling show on a dialog that is already up.
                if (!invitePatientInputPhoneDialog.isShowing()) {
                    invitePatientInputPhoneDialog.show();
                }
            }
        });

        // The dept type id is checked for null before the == comparison, because unboxing a null
        // Integer there would throw NullPointerException; only type 2 gets a click action on the
        // second add entry.
        if (mUserStorage.getDoctorInfo() != null && mUserStorage.getDoctorInfo().getDeptTypeId() != null && mUserStorage.getDoctorInfo().getDeptTypeId() == 2) {
            mLlAddNewByWechat.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putInt("prescription_type_key", 5);
                bundle.putInt("entrance", 4);
                BMTCMPrescribeActivity.forward(getViewContext(), bundle);
            });
        }
    }

    /**
     * Does nothing without stored doctor info; otherwise asks the presenter for patients on that
     * phone, answered in bm_onPhonePatientInfoSuccess.
     */
    public void checkDept(String phone) {
        if (mUserStorage.getDoctorInfo() == null) return;
        mPresenter.bm_lodePhonePatientInfo(phone);
    }

    @Override
    public void bm_onRefreshCompleted(BMPatientListNewBean liveListBean, boolean isRefresh) {
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
        // A refresh replaces the rows, a load-more appends: a 20-row first page followed by a
        // 20-row page leaves 40 rows, while a new search starts again from the new page alone.
        if (isRefresh) {
            mData.clear();
        }
        // getRows must not return null here, since addAll(null) throws NullPointerException.
        mData.addAll(liveListBean.getRows());

        // The empty placeholder and the list swap visibility, so an empty search result shows the
        // placeholder instead of a blank list.
        if (mData.size() == 0) {
            missTu.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            missTu.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        // The adapter and its load-more wrapper are built once, on the first result; later results
        // only notify the wrapper.
        if (mCommonAdapter == null) {
            mCommonAdapter = new CommonAdapter<BMPatientListNewBean.Rows>(getViewContext(), R.layout.item_patient_manage, mData) {
                @Override
                protected void convert(ViewHolder holder, BMPatientListNewBean.Rows rows, int position) {
                    LinearLayout rlContainer = holder.getView(R.id.rl_container);
                    CircleImageView ivHeader = holder.getView(R.id.iv_header);
                    TextView tvName = holder.getView(R.id.tv_name);
                    TextView tvSex = holder.getView(R.id.tv_sex);
                    TextView tvAge = holder.getView(R.id.tv_age);
                    TextView tvTime = holder.getView(R.id.tv_time);

                    TextView tvPhoneAddState = holder.getView(R.id.tv_phone_add_state);

                    tvName.setText(rows.getPatientName());
                    // Sex value 1 selects the male text and avatar; every other value, including
                    // unknown ones, gets the female text and avatar.
                    tvSex.setText(rows.getPatientSex() == 1 ? "男" : "女");
                    if (rows.getPatientSex() == 1) {
                        Glide.with(holder.itemView.getContext())
                                .load(R.drawable.session_item_head_man)
                                .into(ivHeader);
                    } else {
                        Glide.with(holder.itemView.getContext())
                                .load(R.drawable.session_item_head_woman)
                                .into(ivHeader);
                    }
                    tvAge.setText(MessageFormat.format("{0}岁", rows.getPatientAge()));

                    //待添加的，添加标签
                    tvPhoneAddState.setVisibility("1".equals(rows.getStatus()) ? View.VISIBLE : View.INVISIBLE);

                    rlContainer.setOnClickListener(v -> {
                        Bundle bundle = new Bundle();
                        bundle.putInt("sourceType", 3);
                        bundle.putInt("patientId", rows.getPatientId());
                        // -1 is sent when the patient has no ongoing consultation, so the record
                        // screen always receives an int.
                        bundle.putInt("ingConsultationId", rows.getIngConsultation() == null ? -1 : rows.getIngConsultation().getId());
                        Intent intent = new Intent(getViewContext(), BMPatientMedicalRecordActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    });
                }
            };
            // The wrapper adds the load-more footer around the adapter and reports to
            // onLoadMoreRequested; the RecyclerView gets the wrapper, so change notifications go
            // through it rather than through mCommonAdapter.
            mLoadMoreWrapper = new LoadMoreWrapper<>(mCommonAdapter);
            mLoadMoreWrapper.setLoadMoreView(LayoutInflater.from(BMPatientManageActivity.this).inflate(R.layout.footer_view_load_more, mRecyclerView, false));
            mLoadMoreWrapper.setOnLoadMoreListener(this);
            mRecyclerView.setAdapter(mLoadMoreWrapper);
        } else {
            if (mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE ||
                    !mRecyclerView.isComputingLayout()) {
                mLoadMoreWrapper.notifyDataSetChanged();
            }
        }
        if (mPtrLayout != null && mPtrLayout.isRefreshing())
            mPtrLayout.refreshComplete();
    }


    @Override
    public void bm_onLoadCompleted(boolean isLoadCompleted) {
        // Passes the presenter's all-loaded flag to the footer wrapper.
        mLoadMoreWrapper.setLoadAll(isLoadCompleted);
    }

    @Override
    public void bm_onPhonePatientInfoSuccess(String phone, List<BMPhonePatientInfoBean.UserPatientDtoListDTO> resultListBeans) {
        // No patients on that phone: the dialog is closed and a prescription starts with only the
        // phone number.
        if (resultListBeans.size() == 0) {/*新患者*/
            if (invitePatientInputPhoneDialog != null && invitePatientInputPhoneDialog.isShowing())
                invitePatientInputPhoneDialog.dismiss();
            goEditPrescription(phone, null);
        } else {
            // With existing patients the dialog switches to a list to choose from; if it was
            // closed before the answer arrived, the result is not shown.
            if (invitePatientInputPhoneDialog != null && invitePatientInputPhoneDialog.isShowing()) {
                //改变弹窗
                invitePatientInputPhoneDialog.setPatientList(resultListBeans);
            }


        }
    }


    @Override
    public void bm_getConsultationInfoSuccess(BMImageDiagnoseBean.RowsBean consultation, boolean myConsultation) {
        // Kept in a field and sent in full to the next screen: the dept type 1 path sends entrance
        // 1 plus the emrId, or -1 when it is null, and the other path sends prescription type key
        // 6; either way this screen then finishes.
        mConsultationInfoBean = consultation;
        //跳转界面页
        if (mUserStorage.getDoctorInfo() != null && mUserStorage.getDoctorInfo().getDeptTypeId() != null && mUserStorage.getDoctorInfo().getDeptTypeId() == 1) {
            Intent intent = new Intent(getViewContext(), BMEditPrescriptionActivity.class);
            intent.putExtra("consultaion", mConsultationInfoBean);
            intent.putExtra("isNew", true);
            intent.putExtra("entrance", 1);
            intent.putExtra("emrId", mConsultationInfoBean.getEmrId() == null ? -1 : mConsultationInfoBean.getEmrId());
            startActivity(intent);
        } else {
            Intent intent = new Intent(getViewContext(), BMTCMPrescribeActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("prescription_type_key", 6);
            bundle.putSerializable("consultaion", mConsultationInfoBean);
            bundle.putBoolean("isNew", true);
            bundle.putInt("entrance", 1);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        finish();
    }


    /**
     * 是否正在问诊
     * 回调
     *
     * @param consultationStateBean
     */

    @Override
    public void bm_getInConsultationStateSuccess(ConsultationStateBean consultationStateBean, BMPhonePatientInfoBean.UserPatientDtoListDTO selectedItem) {

        // Closed and cleared so the next opening builds a new dialog.
        if (invitePatientInputPhoneDialog != null && invitePatientInputPhoneDialog.isShowing()) {
            invitePatientInputPhoneDialog.dismiss();
            invitePatientInputPhoneDialog = null;
        }
        // 正在问诊 弹窗
        if (consultationStateBean.existence) {
            BMDialogUtils.showDialog(this, "系统提示", selectedItem.getPatientName() + "患者当前与您有正在进行的线上问诊，请确认是否继续为该患者开具处方。", true, "继续开方", (dialog, which) -> {//继续开方
                // The consultation is fetched only when the IM SDK reports login status 1; any
                // other status only writes a log line.
                if (V2TIMManager.getInstance().getLoginStatus() == 1) {
                    mPresenter.bm_getConsultationInfo(consultationStateBean.consultationDto.consultationId, true, -1);
                } else {
                    Log.i("GraphTest", "not login");
                }
            }, "修改患者", (dialog, which) -> {
                //不可继续问诊，请输入新手机号码
                this.showInvitePatientInputPhoneDialog();
                dialog.cancel();
            });
            //从患者列表选择
        } else {
            // Copies four fields into a new item and uses the patient's own stored phone rather
            // than the typed one.
            BMPhonePatientInfoBean.UserPatientDtoListDTO patient = new BMPhonePatientInfoBean.UserPatientDtoListDTO();
            patient.setPatientId(selectedItem.getPatientId());
            patient.setPatientName(selectedItem.getPatientName());
            patient.setPatientAge(selectedItem.getPatientAge());
            patient.setPatientSex(selectedItem.getPatientSex());
            goEditPrescription(selectedItem.getPatientPhone(), patient);
        }

    }

    /**
     * Opens the phone dialog, building it if needed; its list taps skip the consultation check and
     * prescribe for the typed phone with the chosen patient.
     */
    public void showInvitePatientInputPhoneDialog() {
        if (invitePatientInputPhoneDialog == null) {
            invitePatientInputPhoneDialog = new InvitePatientInputPhoneDialog(getViewContext(), new InvitePatientInputPhoneDialog.onDialogClick() {
                @Override
                public void onAddPhoneClick(String phone) {
                    checkDept(phone);
                }

                @Override
                public void onListItemClick(int position) {
                    if (position == -1) {
                        BMPatientManageActivity.this.goEditPrescription(invitePatientInputPhoneDialog.getPhoneInputData(), null);
                    } else {
                        BMPatientManageActivity.this.goEditPrescription(invitePatientInputPhoneDialog.getPhoneInputData(),
                                BMPatientManageActivity.this.invitePatientInputPhoneDialog.getPatientList().get(position));
                    }

                }
            });
        }
        if (!invitePatientInputPhoneDialog.isShowing()) {
            invitePatientInputPhoneDialog.show();
        }

    }

    /**
     * 新建处方单
     *
     * @param phoneNumber
     * @param selectedItem
     */
    private void goEditPrescription(String phoneNumber, BMPhonePatientInfoBean.UserPatientDtoListDTO selectedItem) {
        // Same dept type rule as bm_getConsultationInfoSuccess; both branches mark the
        // prescription new with entrance 2 and convert the chosen item into a
        // BMPhonePatientInfoEditBean, omitting patient info when no item was chosen.
        if (mUserStorage.getDoctorInfo() != null && mUserStorage.getDoctorInfo().getDeptTypeId() != null && mUserStorage.getDoctorInfo().getDeptTypeId() == 1) {
            Intent intent = new Intent(getViewContext(), BMEditPrescriptionActivity.class);
            intent.putExtra("isNew", true);
            intent.putExtra("phoneNumber", phoneNumber);
            intent.putExtra("entrance", 2);
            if (selectedItem != null) {
                BMPhonePatientInfoEditBean patient = new BMPhonePatientInfoEditBean();
                patient.setPatientId(selectedItem.getPatientId());
                patient.setPatientName(selectedItem.getPatientName());
                patient.setPatientAge(selectedItem.getPatientAge());
                patient.setPatientSex(selectedItem.getPatientSex());
                intent.putExtra("patientInfo", patient);
            }
            startActivity(intent);
        } else {
            // The BMTCMPrescribeActivity path uses prescription type key 1 and starts through its
            // forward helper.
            Bundle bundle = new Bundle();
            bundle.putInt("prescription_type_key", 1);
            bundle.putBoolean("isNew", true);
            bundle.putString("phoneNumber", phoneNumber);
            bundle.putInt("entrance", 2);
            if (selectedItem != null) {
                BMPhonePatientInfoEditBean patient = new BMPhonePatientInfoEditBean();
                patient.setPatientId(selectedItem.getPatientId());
                patient.setPatientName(selectedItem.getPatientName());
                patient.setPatientAge(selectedItem.getPatientAge());
                patient.setPatientSex(selectedItem.getPatientSex());
                bundle.putSerializable("patientInfo", patient);
            }
            BMTCMPrescribeActivity.forward(getViewContext(), bundle);
        }

        // This screen closes after starting the next one, so going back does not return to it.
        finish();
    }

    @Override
    public void onLoadMoreRequested() {
        // No page number is passed; paging position is kept by the presenter.
        mPresenter.bm_onLoadMore();
    }


    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull starts only when the outer scroll view is at the top and the list itself can be
        // pulled down.
        if (mScrollY > 0) return false;
        // Checks mRecyclerView instead of the content view handed in by the frame.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecyclerView, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // A pull keeps the current search keyword, with empty text sent as null just as the text
        // watcher does.
        String key = editTextSearch.getText().toString();
        if (TextUtils.isEmpty(key)) {
            mPresenter.bm_onRefresh(null);
        } else {
            mPresenter.bm_onRefresh(key);
        }

    }

    @Override
    public void bm_showLoading() {
        // Hides any previous loading dialog first, so only one is referenced at a time.
        if (mLoadingDialog != null) {
            bm_hideLoading();
        }
        mLoadingDialog = BMLoadingDialog.show(getViewContext(), "");
    }

    @Override
    public void bm_hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            // Cleared so a second hide call does nothing.
            mLoadingDialog = null;
        }
    }

    @Override
    public void bm_onError(Throwable e) {
        // After the shared error handling, the refresh header is stopped so a failed pull does not
        // keep spinning.
        bm_loadError(e);
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the view reference taken in bm_initUiAndListener.
        mPresenter.detachView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with request code 400 and RESULT_OK closes this screen as well.
        if (resultCode == RESULT_OK) {
            if (requestCode == 400) {
                finish();
            }
        }
    }

    /**
     * Starts as an empty bean and is replaced in bm_getConsultationInfoSuccess before it is read
     * there.
     */
    private BMImageDiagnoseBean.RowsBean mConsultationInfoBean = new BMImageDiagnoseBean.RowsBean();
}
