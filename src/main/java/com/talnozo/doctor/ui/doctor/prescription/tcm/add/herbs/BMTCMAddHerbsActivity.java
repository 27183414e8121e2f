/*
 * Lets a doctor build the herb list of a traditional Chinese medicine prescription or template,
 * and returns that list to the calling screen as an activity result. mData holds the chosen herbs
 * (item type 1) followed by one input row (item type 0). Typing in the input row fills mResultData
 * through the presenter's search. The used-drugs tab pages entries into mUseData. Every addition
 * goes through checkMedicineIsAdd, then the presenter's toxicity check, then
 * bm_onDrugToxicityStateSuccess, which inserts the herb just before the input row. When a pharmacy
 * is passed in, the screen works in prescribing mode: it shows prices, dosage forms and decoction
 * choices. On confirm the input row is stripped, and the list may first pass the presenter's
 * excess/opposite check before it is returned.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.add.herbs;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMDecoctingMethodBean;
import com.talnozo.doctor.bean.CheckPharmacyResultBean;
import com.talnozo.doctor.bean.ClassicTemplateBean;
import com.talnozo.doctor.bean.OppositeBean;
import com.talnozo.doctor.bean.PharmacyInfoBean;
import com.talnozo.doctor.bean.request.HisTcmPrescriptionTemplateDetails;
import com.talnozo.doctor.bean.template.ChineseMedicineTemplateBBean;
import com.talnozo.doctor.bean.template.SearchChineseMedicineBean;
import com.talnozo.doctor.bean.template.UseChineseMedicineBean;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.library.adapter.CommonAdapter;
import com.talnozo.doctor.library.adapter.MultiItemTypeAdapter;
import com.talnozo.doctor.library.adapter.base.ViewHolder;
import com.talnozo.doctor.library.adapter.wrapper.LoadMoreWrapper;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.dialog.BMHerbsConfirmDialog;
import com.talnozo.doctor.ui.doctor.prescription.tcm.adapter.ScreenAdapter;
import com.talnozo.doctor.ui.doctor.prescription.tcm.add.feed.BMTCMFeedBackActivity;
import com.talnozo.doctor.ui.doctor.prescription.tcm.template.BMTCMTemplateActivity;
import com.talnozo.doctor.util.BMDialogUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

/**
 * Serves as the view of BMTCMAddHerbsPresenter. Each bm_on… method is a presenter callback that
 * writes its result into one of the lists held here and then refreshes the matching adapter.
 */
public class BMTCMAddHerbsActivity extends BaseActivity implements BMTCMAddHerbsContract.View {
    @BindView(R.id.textTitle)
    TextView mTvTitle;
    @BindView(R.id.tvRightEnd)
    TextView mTvRight;
    @BindView(R.id.ll_focus_input_root)
    LinearLayout mLlFocusInputRoot;
    @BindView(R.id.rlv_herbs)
    RecyclerView mRlvHerbs;
    @BindView(R.id.tv_herbs_total_info)
    TextView mTvHerbsTotalInfo;
    @BindView(R.id.rlv_input_result)
    RecyclerView mRlvInputResult;
    @BindView(R.id.rl_input_result)
    RelativeLayout mRlInputResult;
    @BindView(R.id.ll_use_template_root)
    LinearLayout mLlUseTemplateRoot;
    @BindView(R.id.tv_no_result)
    TextView mTvNoResult;
    @BindView(R.id.rb_select_used_drugs)
    RadioButton mRbSelectUsedDrugs;
    @BindView(R.id.rb_select_keyboard)
    RadioButton mRbSelectKeyboard;
    @BindView(R.id.rb_select_registration)
    RadioButton mRbSelectRegistration;
    @BindView(R.id.rg_Change_root)
    RadioGroup mRgChangeRoot;
    /**
     * Not bound by ButterKnife. It is set to the input row's EditText when that row binds, and
     * reset to null whenever a herb row binds. It therefore reflects whichever row was bound last.
     */
    private EditText mEtSearchInput;
    @BindView(R.id.cl_registration)
    ConstraintLayout mClRegistration;
    @BindView(R.id.et_registration_input)
    EditText mEtRegistrationInput;
    @BindView(R.id.tv_send_registration_request)
    TextView mTvSendRegistrationRequest;
    @BindView(R.id.mLlScreenRoot)
    LinearLayout mLlScreenRoot;
    @BindView(R.id.mTvScreen)
    TextView mTvScreen;
    @BindView(R.id.tv_pharmacy_name)
    TextView mTvPharmacyName;

    private BMTCMAddHerbsComponent mComponent;
    private View view;
    private PopupWindow popupWindow;
    private ScreenAdapter popupAdapter;
    private RecyclerView popupRecyclerView;
    @Inject
    BMTCMAddHerbsPresenter mPresenter;
    @Inject
    BMUserStorage mUserStorage;

    /**
     * Stays -1 when the caller passes no patient; it is only forwarded to the template screen.
     */
    private Integer patientId;//病人ID

    /**
     * Matched by name against the pharmacy's dosage forms in bm_onPharmacyMethodListSuccess; when
     * empty, it is replaced by the first form's name.
     */
    private String pharmacyType;//选择的剂型名称

    /**
     * When true, confirming sends the herbs to the presenter's excess/opposite check instead of
     * returning them at once.
     */
    private boolean isNeedCheckExcess;//是否需要审方

    /**
     * Set to true only when a pharmacyInfo extra arrives. It controls prices, the decoction button
     * and the template row, and it makes the weight field show inputQty instead of amount.
     */
    private boolean isPrescribing = false;//是否是开方

    private CommonAdapter<HisTcmPrescriptionTemplateDetails> mCommonAdapter;

    /**
     * While the screen is editing, the last element is the single item-type-0 input row. Code that
     * counts herbs as size minus one, or inserts at size minus one, relies on that.
     */
    private List<HisTcmPrescriptionTemplateDetails> mData = new ArrayList<>();


    /**
     * Search results with one extra feedback row always appended last by
     * bm_onSearchMedicineSuccess.
     */
    private final List<SearchChineseMedicineBean.Rows> mResultData = new ArrayList<>();
    private CommonAdapter<SearchChineseMedicineBean.Rows> mResultAdapter;


    /**
     * Null until the used-drugs tab is selected for the first time; a new wrapper around
     * mUserAdapter is built on every selection of that tab.
     */
    private LoadMoreWrapper<UseChineseMedicineBean.Rows> mLoadMoreWrapper;

    /**
     * Accumulates used-drug pages. Each entry's check flag marks a name that is already present in
     * mData, which greys it out and blocks adding it again.
     */
    private final List<UseChineseMedicineBean.Rows> mUseData = new ArrayList<>();
    private CommonAdapter<UseChineseMedicineBean.Rows> mUserAdapter;


    private String orderNote;//医嘱说明

    private String orderTime;//煎药时间

    private String orderAdded;//医嘱附加

    private String exhort;//特殊勉强


    private PharmacyInfoBean pharmacyInfoBean;//药房信息

    /**
     * Filled from a chosen template. When it is non-null, the four order text fields are returned
     * alongside it.
     */
    private ChineseMedicineTemplateBBean.Rows.HisTcmPrescriptionTemplateUsageDosage usageDosage;//保存用法用量信息

    /**
     * The selected dosage form. While a pharmacy is set and this is still null, confirming only
     * shows a toast.
     */
    private PharmacyInfoBean.ProcessMethods methods = null;//当前药房剂型

    BMHerbsConfirmDialog bmHerbsConfirmDialog = null;//审方提示

    /**
     * A single instance, so that the input row's focus listener can add and remove the same
     * watcher.
     */
    private final InputEditCustomEditListener listener = new InputEditCustomEditListener();//药材搜索输入监听

    /**
     * True when the selected dosage form's type is 6 or 7. It drives the standard badges and the
     * argument passed to calculationConvertGrams.
     */
    private boolean showStandard = false;

    /**
     * Recomputed on every updateHerbsTotalInfo call and returned in the result bundle.
     */
    private double totalPrice = 0;

    /**
     * Created lazily on the first decoction request and reused afterwards.
     */
    private ChooseDecoctionDialog chooseDecoctionDialog;//选择煎药方式弹窗

    /**
     * mPresenter and mUserStorage stay null until this component injects them.
     */
    @Override
    protected void bm_initInjector() {
        mComponent = DaggerBMTCMAddHerbsComponent
                .builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build();
        mComponent.bm_inject(this);
    }

    @Override
    public int bm_initContentView() {
        return R.layout.activity_tcm_add_herbs;
    }


    /**
     * Reads the intent extras, wires all click and tab listeners, builds the three adapters once,
     * appends the input row, and finishes in keyboard-search mode.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    protected void bm_initUiAndListener() {
        mPresenter.attachView(this);
        patientId = getIntent().getIntExtra("patientId", -1);
        pharmacyType = getIntent().getStringExtra("pharmacyType");
        isNeedCheckExcess = getIntent().getBooleanExtra("isNeedCheckExcess", false);
        // Incoming herbs whose inputQty is 0 take their amount, so in prescribing mode the weight
        // field shows the stored dose. mData is replaced only by a non-empty list.
        if (getIntent().getSerializableExtra("herbsList") != null) {
            List<HisTcmPrescriptionTemplateDetails> data = (List<HisTcmPrescriptionTemplateDetails>) getIntent().getSerializableExtra("herbsList");
            if (data != null && data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    HisTcmPrescriptionTemplateDetails details = data.get(i);
                    if (details.getInputQty() == 0) {
                        details.setInputQty(details.getAmount());
                    }
                }
                mData = data;
            }
        }

        // A pharmacy extra switches the screen to prescribing mode. The vendor's dosage forms are
        // requested here and arrive in bm_onPharmacyMethodListSuccess.
        if (getIntent().getSerializableExtra("pharmacyInfo") != null) {
            mTvHerbsTotalInfo.setVisibility(View.VISIBLE);
            isPrescribing = true;
            pharmacyInfoBean = (PharmacyInfoBean) getIntent().getSerializableExtra("pharmacyInfo");
            mPresenter.setPhamVendorId(pharmacyInfoBean.getTcmPharmacyVendor().getId());
            mPresenter.bm_getPharmacyProcessingMethod(pharmacyInfoBean.getTcmPharmacyVendor().getId());
            mLlScreenRoot.setVisibility(View.VISIBLE);
            mTvPharmacyName.setText(pharmacyInfoBean.getTcmPharmacyVendor().getPlatformVendorName());
            // getProcessMethods() is read at click time, so the popup sees the list that
            // bm_onPharmacyMethodListSuccess has already filtered.
            mTvScreen.setOnClickListener(view -> showPopupWindow(pharmacyInfoBean.getProcessMethods()));
        }

        mTvRight.setOnClickListener(view -> {
            // In prescribing mode a dosage form must be chosen before anything else is checked.
            if (pharmacyInfoBean != null && methods == null) {
                ToastUtil.showToast("请选择剂型");
                return;
            }
            // A size of one or less means only the input row is present; for example, [input] has
            // size 1.
            if (mData.size() <= 1) {
                ToastUtil.showToast("请添加药材");
                return;
            }
            // Totals are refreshed without moving focus while the input row is still in the list,
            // so the herb count of size minus one stays correct.
            updateHerbsTotalInfo(false);
            // size is captured once; the extra bounds check stops the loop after a removal
            // shortens the list. Trace with [A, B, input]: i=0 and i=1 pass the dose check, i=2
            // removes the input row and drops i to 1, the next pass has i=2, which is at least the
            // new size 2, so the loop breaks.
            int size = mData.size();
            for (int i = 0; i < size; i++) {
                if (i >= mData.size()) {
                    break;
                }
                HisTcmPrescriptionTemplateDetails details = mData.get(i);
                // A herb with a null or non-positive dose aborts the confirm. Since the input row
                // is last, this happens before it is stripped, and the list is left intact.
                if (details.getItemType() == 1 && (details.getAmount() == null || details.getAmount() <= 0)) {
                    ToastUtil.showToast("药材剂量需要高于0克");
                    return;
                }
                if (details.getItemType() == 0) {
                    mData.remove(i);
                    i--;
                }
            }
            // Dosage form type 4 is sent as 17; every other type is sent unchanged. Without a
            // dosage form, the input row is restored and nothing is returned.
            if (isNeedCheckExcess) {
                if (methods != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("hisTcmPrescriptionDetails", mData);
                    int type = methods.getType() == 4 ? 17 : methods.getType();
                    map.put("processMethod", type);
                    mPresenter.bm_getPharmacyExcessOrOpposite(map);
                } else {
                    restoreEditItemView();
                }
            } else {
                // The result uses the same bundle keys as confirmPrescription, so the caller reads
                // both paths alike.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("herbsList", (Serializable) mData);
                if (pharmacyInfoBean != null) {
                    bundle.putSerializable("pharmacyInfo", pharmacyInfoBean);
                    bundle.putSerializable("ProcessMethods", methods);
                }
                if (usageDosage != null) {
                    bundle.putSerializable("useBean", usageDosage);
                    bundle.putString("orderNote", orderNote);
                    bundle.putString("orderTime", orderTime);
                    bundle.putString("orderAdded", orderAdded);
                    bundle.putString("exhort", exhort);
                }
                bundle.putDouble("totalPrice", totalPrice);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        findViewById(R.id.imgBack).setOnClickListener(view -> finish());

        mLlUseTemplateRoot.setVisibility(isPrescribing ? View.VISIBLE : View.GONE);
        // Request code 1000 is handled in onActivityResult. The vendor id is read from
        // pharmacyInfoBean, which is set in prescribing mode, the only mode in which this row is
        // visible.
        findViewById(R.id.tv_use_template).setOnClickListener(view -> {
            Intent intent = new Intent(getViewContext(), BMTCMTemplateActivity.class);
            intent.putExtra("patientId", patientId);
            intent.putExtra("phamVendorId", pharmacyInfoBean.getTcmPharmacyVendor().getId());
            startActivityForResult(intent, 1000);
        });

        mTvSendRegistrationRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(mEtRegistrationInput.getText().toString().trim())) {
                    ToastUtil.showToast("请输入药材名称");
                    return;
                }
                // Sends the trimmed herb name with the vendor id; the outcome arrives in
                // bm_onSendRegistrationSuccess.
                mPresenter.bm_onSendRegistrationRequest(mEtRegistrationInput.getText().toString().trim(), pharmacyInfoBean.getTcmPharmacyVendor().getId());
            }
        });

        // Switches the lower panel between three modes: the paged used-drugs grid, the horizontal
        // keyboard-search results, and the registration form.
        mRgChangeRoot.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                if (checkId == mRbSelectUsedDrugs.getId()) {
                    mClRegistration.setVisibility(View.GONE);
                    mEtRegistrationInput.setText("");
                    mEtRegistrationInput.clearFocus();
                    mRlvInputResult.setVisibility(View.VISIBLE);
                    mTvNoResult.setVisibility(View.GONE);

                    // The panel height is two thirds of the display width, with integer division
                    // done first. A width of 1080 gives 1080/3 = 360, then 360*2 = 720.
                    ViewGroup.LayoutParams layoutParams = mRlInputResult.getLayoutParams();
                    layoutParams.height = getWindowManager().getDefaultDisplay().getWidth() / 3 * 2;
                    mRlInputResult.setLayoutParams(layoutParams);

                    KeyboardUtils.hideSoftInput(getViewContext());
                    // A wrapping flexbox lays out the used-drug names as chips across rows.
                    FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getViewContext(), FlexDirection.ROW, FlexWrap.WRAP) {
                        @Override
                        public boolean canScrollVertically() {
                            return super.canScrollVertically();
                        }
                    };
                    mRlvInputResult.setLayoutManager(flexboxLayoutManager);
                    // A fresh wrapper is created each time this tab is selected. Scrolling to its
                    // end calls the presenter's bm_onLoadMore, and bm_onLoadCompleted later
                    // reports whether every page has arrived.
                    mLoadMoreWrapper = new LoadMoreWrapper<>(mUserAdapter);
                    mLoadMoreWrapper.setLoadMoreView(LayoutInflater.from(getViewContext()).inflate(R.layout.footer_view_load_more, mRlvInputResult, false));
                    mLoadMoreWrapper.setOnLoadMoreListener(() -> mPresenter.bm_onLoadMore());
                    mRlvInputResult.setAdapter(mLoadMoreWrapper);
                    mPresenter.setPage();
                    mRlvHerbs.scrollToPosition(mData.size() - 1);
                } else if (checkId == mRbSelectKeyboard.getId()) {
                    mClRegistration.setVisibility(View.GONE);
                    mEtRegistrationInput.setText("");
                    mEtRegistrationInput.clearFocus();
                    showKeyboardResultView();
                } else if (checkId == mRbSelectRegistration.getId()) {
                    mClRegistration.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams layoutParams = mClRegistration.getLayoutParams();
                    layoutParams.height = getWindowManager().getDefaultDisplay().getWidth() / 3 * 2;
                    mClRegistration.setLayoutParams(layoutParams);
                    mEtRegistrationInput.setText("");
                    // Focus is requested 200 ms later, after the registration form has become
                    // visible.
                    mEtRegistrationInput.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mEtRegistrationInput.requestFocus();
                        }
                    }, 200);
                    mRlvInputResult.setVisibility(View.GONE);
                    mTvNoResult.setVisibility(View.GONE);
                }
            }
        });

        // Herb rows are shown two per line.
        mRlvHerbs.setLayoutManager(new GridLayoutManager(getViewContext(), 2));
        // The adapter is built only once. Later calls only notify it, and while the list is
        // scrolling they skip the notify if a layout pass is running.
        if (mCommonAdapter == null) {
            mCommonAdapter = new CommonAdapter<HisTcmPrescriptionTemplateDetails>(getViewContext(), R.layout.recycler_item_add_herbs, mData) {
                @SuppressLint({"NotifyDataSetChanged", "SetTextI18n"})
                @Override
                protected void convert(ViewHolder holder, HisTcmPrescriptionTemplateDetails details, int position1) {
                    // The grams conversion for the current standard mode is recomputed before
                    // every bind.
                    details.calculationConvertGrams(showStandard);
                    ConstraintLayout rlvHerbsInfo = holder.getView(R.id.rlv_herbs_info);
                    ConstraintLayout rlvHerbsInput = holder.getView(R.id.rlv_herbs_input);
                    TextView tvMedicineName = holder.getView(R.id.tv_medicine_name);
                    TextView tv_unit = holder.getView(R.id.tv_unit);
                    tv_unit.setText(details.getUnits());
                    tvMedicineName.setText(details.getPhamName());
                    EditText etHerbsInput = holder.getView(R.id.et_herbs_input);
                    TextView tvMechanismType = holder.getView(R.id.tv_mechanism_type);
                    // The input row binds here. Gaining focus attaches the search watcher and
                    // switches the panel to keyboard mode; losing focus detaches the watcher, so
                    // searches run only while this row is focused.
                    if (details.getItemType() == 0) {
                        mEtSearchInput = etHerbsInput;
                        tvMechanismType.setVisibility(View.INVISIBLE);
                        rlvHerbsInfo.setVisibility(View.GONE);
                        rlvHerbsInput.setVisibility(View.VISIBLE);
                        etHerbsInput.setEnabled(true);
                        etHerbsInput.setText("");
                        etHerbsInput.setOnFocusChangeListener((v, hasFocus) -> {
                            EditText editText1 = (EditText) v;
                            if (hasFocus) {
                                editText1.addTextChangedListener(listener);
                                mRbSelectKeyboard.setChecked(true);
                            } else {
                                editText1.removeTextChangedListener(listener);
                            }
                        });
                    } else {
                        mEtSearchInput = null;
                        rlvHerbsInfo.setVisibility(View.VISIBLE);
                        rlvHerbsInput.setVisibility(View.GONE);
                        etHerbsInput.setEnabled(false);

                        EditText etHerbsWeight = holder.getView(R.id.et_herbs_weight);
                        TextView tvState = holder.getView(R.id.tv_state);
                        TextView tvNewStandard = holder.getView(R.id.tv_new_standard);
                        TextView tvDecoctionMethod = holder.getView(R.id.tv_decoction_method);
                        tvDecoctionMethod.setVisibility(isPrescribing ? View.VISIBLE : View.GONE);
                        tvState.setVisibility(details.getPhamEnableFlag() == 0 ? View.VISIBLE : View.GONE);
                        MyEditCustomOnEditorActionListener editCustomOnEditorActionListener = new MyEditCustomOnEditorActionListener();
                        MyEditCustomEditListener myEditCustomEditListener1 = new MyEditCustomEditListener();
                        // The adapter position is re-read when focus is gained, because inserts
                        // and deletes shift rows after they are bound.
                        myEditCustomEditListener1.setPosition(holder.getBindingAdapterPosition());
                        // While the field is focused, each keystroke writes inputQty through the
                        // watcher. Losing focus removes the watcher. If the field is not empty, a
                        // full refresh and a total update are posted to run after the current
                        // focus change.
                        etHerbsWeight.setOnFocusChangeListener((v, hasFocus) -> {
                            EditText editText1 = (EditText) v;
                            if (hasFocus) {
                                myEditCustomEditListener1.setPosition(holder.getBindingAdapterPosition());
                                editText1.addTextChangedListener(myEditCustomEditListener1);
                                editText1.setOnEditorActionListener(editCustomOnEditorActionListener);
                            } else {
                                editText1.removeTextChangedListener(myEditCustomEditListener1);
                                mRlvHerbs.post(() -> {
                                    if (!TextUtils.isEmpty(editText1.getText().toString().trim())) {
                                        notifyDataSetChanged();
                                        updateHerbsTotalInfo(true);
                                    }
                                });
                            }
                        });

                        // In prescribing mode the field shows inputQty, otherwise amount; a value
                        // of 0 shows an empty field, so findFirstEmptyEditText will target it.
                        if (isPrescribing) {
                            Integer d = mData.get(holder.getBindingAdapterPosition()).getInputQty();
                            if (d == 0) {
                                etHerbsWeight.setText("");
                            } else {
                                etHerbsWeight.setText(String.valueOf(d));
                            }
                        } else {
                            Integer d = mData.get(holder.getBindingAdapterPosition()).getAmount();
                            if (d == 0) {
                                etHerbsWeight.setText("");
                            } else {
                                etHerbsWeight.setText(String.valueOf(d));
                            }
                        }

                        if (TextUtils.isEmpty(etHerbsWeight.getText().toString().trim())) {
                            if (mEtSearchInput != null) {
                                mEtSearchInput.hasFocus();
                            }
                        }

                        // Shows a placeholder label until a decoction method is chosen.
                        if (details.getDecoctingMethod() == null) {
                            tvDecoctionMethod.setText("煎法");
                        } else {
                            tvDecoctionMethod.setText(details.getDecoctingMethod().getName());
                        }
                        // The presenter fetches the decoction types and returns them, with this
                        // position, to bm_onDecocotionTypeSuccess.
                        tvDecoctionMethod.setOnClickListener(view -> {
                            mPresenter.bm_getDecoctionType(holder.getBindingAdapterPosition());
                        });
                        // Standard label codes "1", "2" and "3" map to short badge characters; any
                        // other code leaves the badge blank.
                        switch (details.getImplementStandardLabel()) {
                            case "1":
                                tvMechanismType.setText("国");
                                break;
                            case "2":
                                tvMechanismType.setText("省");
                                break;
                            case "3":
                                tvMechanismType.setText("企");
                                break;
                            default:
                                tvMechanismType.setText("");
                                break;
                        }
                        // In standard mode only rows with label "1" show the badge and the
                        // converted gram line. All other rows, and every row outside standard
                        // mode, hide both.
                        if (showStandard) {
                            if (details.getImplementStandardLabel().equals("1")) {
                                if (tvMechanismType.getText().toString().isEmpty()) {
                                    tvMechanismType.setVisibility(View.INVISIBLE);
                                } else {
                                    tvMechanismType.setVisibility(View.VISIBLE);
                                }
                                tvNewStandard.setVisibility(View.VISIBLE);
                                if (details.getAmount() == 0) {
                                    tvNewStandard.setText("转国标 " + 0 + "g");
                                } else {
                                    tvNewStandard.setText("转国标 " + details.getAmount() + "g");
                                }
                            } else {
                                tvMechanismType.setVisibility(View.INVISIBLE);
                                tvNewStandard.setVisibility(View.GONE);
                            }
                        } else {
                            tvMechanismType.setVisibility(View.INVISIBLE);
                            tvNewStandard.setVisibility(View.GONE);
                        }
                    }
                    // Deleting a row first unticks the used-drug entry with the same name, so that
                    // entry can be added again. It then removes the element at the bind-time
                    // position and recomputes the totals. The early return at an unbound position
                    // (-1) is reached only when mUseData is not empty.
                    holder.getView(R.id.img_delete).setOnClickListener(view -> {
                        for (int i = 0; i < mUseData.size(); i++) {
                            if (holder.getBindingAdapterPosition() == -1) {
                                return;
                            }
                            if (mData.get(holder.getBindingAdapterPosition()).getPhamName().equals(mUseData.get(i).getPhamName())) {
                                mUseData.get(i).setCheck(false);
                                break;
                            }
                        }
                        if (mLoadMoreWrapper != null) {
                            mLoadMoreWrapper.notifyDataSetChanged();
                        }
                        mData.remove(position1);
                        if (mCommonAdapter != null) {
                            mCommonAdapter.notifyDataSetChanged();
                        }
                        updateHerbsTotalInfo(true);
                    });
                }
            };
            mRlvHerbs.setAdapter(mCommonAdapter);
            // A change duration of 0 stops every row from flashing on each full notify.
            RecyclerView.ItemAnimator animator = Objects.requireNonNull(mRlvHerbs.getItemAnimator());
            //关闭刷新时每个item的闪烁效果
            animator.setChangeDuration(0);
        } else {
            if (mRlvHerbs.getScrollState() != 0) {
                if (!mRlvHerbs.isComputingLayout()) {
                    mCommonAdapter.notifyDataSetChanged();
                }
            } else {
                mCommonAdapter.notifyDataSetChanged();
            }
        }

        // The input row is appended after the adapter is set up, keeping it as the last element,
        // including when a herb list was passed in.
        addEditItemView();

        if (mResultAdapter == null) {
            mResultAdapter = new CommonAdapter<SearchChineseMedicineBean.Rows>(getViewContext(), R.layout.recycler_item_herbs_search_result, mResultData) {
                @SuppressLint("NotifyDataSetChanged")
                @Override
                protected void convert(ViewHolder holder, SearchChineseMedicineBean.Rows bean, int position) {
                    ConstraintLayout showMedicineLl = holder.getView(R.id.ll_show_medicine);
                    LinearLayout showFeedBackLl = holder.getView(R.id.ll_show_feed_back);
                    TextView mechanismType = holder.getView(R.id.tv_mechanism_type);
                    // The trailing feedback row opens the feedback screen for the current vendor
                    // instead of showing a herb.
                    if (bean.getFeedBack()) {
                        mechanismType.setVisibility(View.INVISIBLE);
                        showFeedBackLl.setVisibility(View.VISIBLE);
                        showMedicineLl.setVisibility(View.GONE);
                        TextView clickFeedTip = holder.getView(R.id.tv_click_feed);
                        clickFeedTip.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(getViewContext(), BMTCMFeedBackActivity.class);
                                intent.putExtra("phamVendorId", pharmacyInfoBean.getTcmPharmacyVendor().getId());
                                startActivity(intent);
                            }
                        });
                    } else {
                        showFeedBackLl.setVisibility(View.GONE);
                        showMedicineLl.setVisibility(View.VISIBLE);
                        TextView medicineName = holder.getView(R.id.tv_medicine_name);
                        TextView price = holder.getView(R.id.tv_medicine_price);
                        if (isPrescribing) {
                            price.setVisibility(View.VISIBLE);
                        } else {
                            price.setVisibility(View.GONE);
                        }
                        medicineName.setText(bean.getPhamName());
                        // Prices are shown per gram and only in prescribing mode.
                        price.setText(String.format("%s元/g", bean.getRetailPrice()));
                        switch (bean.getImplementStandardLabel()) {
                            case "1":
                                mechanismType.setText("国");
                                break;
                            case "2":
                                mechanismType.setText("省");
                                break;
                            case "3":
                                mechanismType.setText("企");
                                break;
                            default:
                                mechanismType.setText("");
                                break;
                        }
                        // Badges are visible only in standard mode and only for labels that map to
                        // a character.
                        if (showStandard) {
                            if (mechanismType.getText().toString().isEmpty()) {
                                mechanismType.setVisibility(View.INVISIBLE);
                            } else {
                                mechanismType.setVisibility(View.VISIBLE);
                            }
                        } else {
                            mechanismType.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            };
            mResultAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // A tap on the feedback row does nothing here; its own text view handles the
                    // click.
                    if (mResultData.get(position).getFeedBack()) {

                    } else {
                        // Builds a herb row from the search result and hands it to the toxicity
                        // check. It does not add the row directly, and the results are cleared
                        // whether or not the herb ends up added.
                        HisTcmPrescriptionTemplateDetails details = new HisTcmPrescriptionTemplateDetails();
                        SearchChineseMedicineBean.Rows rows = mResultData.get(position);
                        details.setPhamId(rows.getId());
                        details.setItemType(1);
                        details.setPhamName(rows.getPhamName());
                        details.setPhamSpec(rows.getPhamSpec());
                        details.setUnits(rows.getUnitNameAlias());
                        details.setPhamEnableFlag(rows.getEnableFlag());
                        details.setRetailPrice(rows.getRetailPrice());
                        details.setCostPrice(rows.getCostPrice());
                        details.setImplementStandardLabel(rows.getImplementStandardLabel());
                        details.setGramConverRatio(rows.getGramConverRatio());
                        checkMedicineIsAdd(details);
                        mResultData.clear();
                        mResultAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
            mRlvInputResult.setAdapter(mResultAdapter);
        } else {
            if (mRlvInputResult.getScrollState() != 0) {
                if (!mRlvInputResult.isComputingLayout()) {
                    mResultAdapter.notifyDataSetChanged();
                }
            } else {
                mResultAdapter.notifyDataSetChanged();
            }
        }

        if (mUserAdapter == null) {
            // Entries that are sold out (enable flag 0) or already ticked use the unselected
            // drawable; available, unticked entries use the selected drawable.
            mUserAdapter = new CommonAdapter<UseChineseMedicineBean.Rows>(getViewContext(), R.layout.recycler_item_herbs_use_result, mUseData) {
                @SuppressLint("NotifyDataSetChanged")
                @Override
                protected void convert(ViewHolder holder, UseChineseMedicineBean.Rows bean, int position) {
                    TextView checkBoxMedicine = holder.getView(R.id.checkbox_medicine);
                    TextView tv_sell_out_tip = holder.getView(R.id.tv_sell_out_tip);
                    checkBoxMedicine.setText(bean.getPhamName());
                    if (bean.getEnableFlag() == 0) {
                        checkBoxMedicine.setBackgroundResource(R.drawable.bg_add_use_medicine_unselected);
                        checkBoxMedicine.setTextColor(Color.parseColor("#999999"));
                        tv_sell_out_tip.setVisibility(View.VISIBLE);
                    } else {
                        tv_sell_out_tip.setVisibility(View.INVISIBLE);
                        if (bean.isCheck()) {
                            checkBoxMedicine.setBackgroundResource(R.drawable.bg_add_use_medicine_unselected);
                            checkBoxMedicine.setTextColor(Color.parseColor("#999999"));
                        } else {
                            checkBoxMedicine.setBackgroundResource(R.drawable.bg_add_use_medicine_selected);
                            checkBoxMedicine.setTextColor(Color.parseColor("#1982F5"));
                        }
                    }
                    // Only enabled, unticked entries can be added. The entry is ticked and redrawn
                    // before the toxicity check result arrives.
                    checkBoxMedicine.setOnClickListener(view -> {
                        if (bean.getEnableFlag() == 0) {

                        } else {
                            if (bean.isCheck()) {

                            } else {
                                //添加：
                                HisTcmPrescriptionTemplateDetails details = new HisTcmPrescriptionTemplateDetails();
                                details.setPhamId(bean.getPhamId());
                                details.setItemType(1);
                                details.setPhamName(bean.getPhamName());
                                details.setPhamSpec(bean.getPhamSpec());
                                details.setUnits(bean.getPhamUnitNameAlias());
                                details.setPhamEnableFlag(bean.getEnableFlag());
                                details.setRetailPrice(bean.getPhamRetailPrice());
                                details.setCostPrice(bean.getCostPrice());
                                details.setImplementStandardLabel(bean.getImplementStandardLabel());
                                details.setGramConverRatio(bean.getGramConverRatio());

                                mUseData.get(holder.getBindingAdapterPosition()).setCheck(true);
                                mLoadMoreWrapper.notifyItemChanged(holder.getBindingAdapterPosition());
                                checkMedicineIsAdd(details);
                            }
                        }
                    });
                }
            };
        } else {
            if (mRlvInputResult.getScrollState() != 0) {
                if (!mRlvInputResult.isComputingLayout()) {
                    mUserAdapter.notifyDataSetChanged();
                }
            } else {
                mUserAdapter.notifyDataSetChanged();
            }
        }
        // The screen always starts in keyboard-search mode, which also computes the first totals
        // and moves focus.
        showKeyboardResultView();
    }

    /**
     * Scans only the rows currently attached to the RecyclerView, in layout order. It returns the
     * first herb row whose weight is empty, or else the input row's field, whichever comes first.
     * Falls back to mEtSearchInput when no attached row qualifies.
     */
    public EditText findFirstEmptyEditText() {
        for (int i = 0; i < mRlvHerbs.getChildCount(); i++) {
            View itemView = mRlvHerbs.getChildAt(i);
            ViewHolder viewHolder = (ViewHolder) mRlvHerbs.getChildViewHolder(itemView);
            EditText etHerbsWeight = viewHolder.getView(R.id.et_herbs_weight);
            ConstraintLayout rlvHerbsInfo = viewHolder.getView(R.id.rlv_herbs_info);
            if (etHerbsWeight != null && rlvHerbsInfo != null) {
                if (rlvHerbsInfo.getVisibility() == View.VISIBLE) {
                    String weight = etHerbsWeight.getText().toString().trim();
                    if (TextUtils.isEmpty(weight)) {
                        return etHerbsWeight;
                    }
                }
            }
            EditText etHerbsInput = viewHolder.getView(R.id.et_herbs_input);
            if (etHerbsInput != null && rlvHerbsInfo != null) {
                if (rlvHerbsInfo.getVisibility() == View.GONE) {
                    return etHerbsInput;
                }
            }
        }
        return mEtSearchInput;
    }

    /**
     * Appends an input row and scrolls to it without notifying the adapter; callers notify when
     * they need a redraw.
     */
    private void addEditItemView() {
        HisTcmPrescriptionTemplateDetails details1 = new HisTcmPrescriptionTemplateDetails();
        details1.setItemType(0);
        mData.add(details1);
        mRlvHerbs.scrollToPosition(mData.size() - 1);
    }

    /**
     * Adds the input row back if it is missing and refreshes the list.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void restoreEditItemView() {
        // Before the adapter exists there is nothing to refresh. This path runs after a confirm
        // stripped the input row but then returned no result.
        if (mCommonAdapter == null) {
            return;
        }
        // Any existing input row stops the method, so the list never gets a second one.
        for (HisTcmPrescriptionTemplateDetails d : mData) {
            if (d.getItemType() == 0) {
                return;
            }
        }
        addEditItemView();
        mCommonAdapter.notifyDataSetChanged();
        updateHerbsTotalInfo(true);
    }

    /**
     * Keyboard mode shows the search results as a single horizontal strip with wrap-content
     * height.
     */
    private void showKeyboardResultView() {
        ViewGroup.LayoutParams layoutParams = mRlInputResult.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mRlInputResult.setLayoutParams(layoutParams);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getViewContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRlvInputResult.setLayoutManager(linearLayoutManager);
        mRlvInputResult.setVisibility(View.VISIBLE);
        mRlvInputResult.setAdapter(mResultAdapter);
        mRlvHerbs.scrollToPosition(mData.size() - 1);
        updateHerbsTotalInfo(true);
        updateInputResultViewState();
    }

    @SuppressLint("SetTextI18n")
    public void updateHerbsTotalInfo(boolean isNeedFocus) {
        // The count assumes exactly one input row. Example: three herbs of 10 g, 15 g and 5 g
        // priced 0.2, 0.5 and 1.0 give count 3, weight 30 and price 2 + 7.5 + 5 = 14.5.
        int count = mData.size() - 1;
        totalPrice = 0;
        int herbsNum = 0;
        for (int i = 0; i < mData.size(); i++) {
            HisTcmPrescriptionTemplateDetails details = mData.get(i);
            // The conversion runs before amount is read, so the totals follow the current standard
            // mode.
            details.calculationConvertGrams(showStandard);
            if (details.getItemType() == 1) {
                if (details.getAmount() != 0) {
                    herbsNum += details.getAmount();
                }
                if (details.getRetailPrice() != null) {
                    if (details.getAmount() != 0) {
                        totalPrice += details.getRetailPrice() * (double) details.getAmount();
                    }
                }
            }
        }
        // The price is rounded half-up to two decimals and then turned back into a double, which
        // drops trailing zeros: 14.50 is shown as 14.5. MessageFormat also groups large numbers by
        // locale.
        mTvHerbsTotalInfo.setText(MessageFormat.format("共 {0}味，{1}g，￥ {2}元", count, herbsNum, new BigDecimal(totalPrice).setScale(2, RoundingMode.HALF_UP).doubleValue()));
        if (!isNeedFocus) {
            return;
        }
        // Posted so that the search runs after the list has laid out the new rows. The 25 ms delay
        // lets focus settle before the soft keyboard opens.
        mRlvHerbs.post(new Runnable() {
            @Override
            public void run() {
                EditText editText = findFirstEmptyEditText();
                if (editText != null) {
                    editText.requestFocus();
                    editText.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Show the soft input method
                            KeyboardUtils.showSoftInput(editText);
                        }
                    }, 25);//延迟25ms后弹出软键盘
                } else {
                    if (mEtSearchInput != null) {
                        mEtSearchInput.requestFocus();
                        KeyboardUtils.showSoftInput(mEtSearchInput);
                    }
                }
            }
        });
    }

    /**
     * Called when the keyboard's done or enter key is pressed. It scrolls to the end of the list
     * and moves focus to the next empty field.
     */
    public void changeInput() {
        mRlvHerbs.scrollToPosition(mData.size());
        updateHerbsTotalInfo(true);
    }

    /**
     * A failed request may leave the input row stripped after a confirm, so it is put back here.
     */
    @Override
    public void bm_onError(Throwable e) {
        bm_loadError(e);
        restoreEditItemView();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK && data != null) {
                int chooseType = data.getIntExtra("chooseType", -1);
                if (chooseType == 1) {
                    int prescriptionId = data.getIntExtra("prescriptionId", -1);
                    mPresenter.bm_checkPharmacyState(pharmacyInfoBean != null ? pharmacyInfoBean.getTcmPharmacyVendor().getId() : -1, prescriptionId);
                    usageDosage = (ChineseMedicineTemplateBBean.Rows.HisTcmPrescriptionTemplateUsageDosage) data.getSerializableExtra("useBean");
                    orderNote = data.getStringExtra("orderNote");
                    orderTime = data.getStringExtra("orderTime");
                    orderAdded = data.getStringExtra("orderAdded");
                    exhort = data.getStringExtra("exhort");
                } else if (chooseType == 2) {
                    // Names of sold-out herbs (enable flag 0) are joined with "、"; each herb's
                    // inputQty is then set to its amount, so the weight fields show the template
                    // dose.
                    List<HisTcmPrescriptionTemplateDetails> list = (List<HisTcmPrescriptionTemplateDetails>) data.getSerializableExtra("herbsList");
                    LogUtils.d("常用处方："+list.toString());
                    StringBuilder tips = new StringBuilder();
                    int size = list != null ? list.size() : 0;
                    for (int i = 0; i < size; i++) {
                        HisTcmPrescriptionTemplateDetails details = list.get(i);
                        if (details.getPhamEnableFlag() == 0) {
                            tips.append(details.getPhamName()).append("、");
                        }
                        details.setInputQty(details.getAmount());
                    }
                    if (!TextUtils.isEmpty(tips.toString())) {
                        // Drops the trailing separator, so "A、B、" becomes "A、B".
                        ToastUtil.showToast(tips.substring(0, tips.length() - 1) + " 商家已售罄,请调整方案");
                    }
                    // mData is replaced as a whole, and a new input row is appended to keep it
                    // last.
                    mData.clear();
                    mData.addAll(list);
                    HisTcmPrescriptionTemplateDetails details1 = new HisTcmPrescriptionTemplateDetails();
                    details1.setItemType(0);
                    mData.add(details1);
                    updateHerbsTotalInfo(true);
                    // Already-added names are ticked in the used-drugs list only when both lists
                    // have content.
                    if (mData.size() > 1 && mUseData.size() > 0) {
                        checkCommonlyHerbsIsAdd();
                    }
                    mCommonAdapter.notifyDataSetChanged();
                    usageDosage = (ChineseMedicineTemplateBBean.Rows.HisTcmPrescriptionTemplateUsageDosage) data.getSerializableExtra("useBean");
                    orderNote = data.getStringExtra("orderNote");
                    orderTime = data.getStringExtra("orderTime");
                    orderAdded = data.getStringExtra("orderAdded");
                    exhort = data.getStringExtra("exhort");
                } else if (chooseType == 3) {
                    ClassicTemplateBean.RowsDTO rowsDTO = (ClassicTemplateBean.RowsDTO) data.getSerializableExtra("classicsTemplate");
                    mPresenter.bm_checkClassicPharmacyByVendorId(rowsDTO.getId(), pharmacyInfoBean != null ? pharmacyInfoBean.getTcmPharmacyVendor().getId() : -1);
                }
            }
        }
    }

    @Override
    public void bm_onDecocotionTypeSuccess(List<BMDecoctingMethodBean> list, int adapterPosition) {
        if (chooseDecoctionDialog == null) {
            chooseDecoctionDialog = new ChooseDecoctionDialog(getViewContext());
            chooseDecoctionDialog.setOnDecoctionConfirmListener((bean, index) -> {
                mData.get(index).setDecoctingMethod(bean);
                mCommonAdapter.notifyItemChanged(index);
            });
        }
        chooseDecoctionDialog.setListData(list, mData.get(adapterPosition).getDecoctingMethod(), adapterPosition);
        if (!chooseDecoctionDialog.isShowing()) {
            chooseDecoctionDialog.show();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void bm_onMedicineListSuccess(List<UseChineseMedicineBean.Rows> list) {
        if (mData.size() > 1) {
            for (int j = 0; j < list.size(); j++) {
                for (int i = 0; i < mData.size(); i++) {
                    HisTcmPrescriptionTemplateDetails details = mData.get(i);
                    if (details.getPhamName() != null && details.getPhamName().equals(list.get(j).getPhamName())) {
                        list.get(j).setCheck(true);
                    }
                }
            }
        }
        if (mPresenter.getPage() == 1) {
            mUseData.clear();
        }
        mUseData.addAll(list);
        mUserAdapter.setDatas(mUseData);
        mLoadMoreWrapper.notifyDataSetChanged();
        updateInputResultViewState();
    }

    /**
     * The "no result" text is shown only in used-drugs mode with an empty list. The other modes
     * always hide it.
     */
    public void updateInputResultViewState() {
        if (mRbSelectUsedDrugs.isChecked()) {
            if (mUseData.size() == 0) {
                mRlvInputResult.setVisibility(View.GONE);
                mTvNoResult.setVisibility(View.VISIBLE);
            } else {
                mRlvInputResult.setVisibility(View.VISIBLE);
                mTvNoResult.setVisibility(View.GONE);
            }
        } else {
            mTvNoResult.setVisibility(View.GONE);
        }
    }

    @Override
    public void bm_onLoadCompleted(boolean isLoadAll) {
        mLoadMoreWrapper.setLoadAll(isLoadAll);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void bm_onSearchMedicineSuccess(boolean isClickOpen, List<SearchChineseMedicineBean.Rows> list) {
        mResultData.clear();
        SearchChineseMedicineBean.Rows rows = new SearchChineseMedicineBean.Rows();
        rows.setFeedBack(true);
        list.add(rows);
        mResultData.addAll(list);
        mResultAdapter.notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void checkCommonlyHerbsIsAdd() {
        for (int i = 0; i < mUseData.size(); i++) {
            for (int j = 0; j < mData.size(); j++) {
                HisTcmPrescriptionTemplateDetails details = mData.get(j);
                if (details.getPhamName() != null && details.getPhamName().equals(mUseData.get(i).getPhamName())) {
                    mUseData.get(i).setCheck(true);
                }
            }
        }
        mLoadMoreWrapper.notifyDataSetChanged();
    }

    /**
     * Entry point for every addition: the presenter checks toxicity and replies through
     * bm_onDrugToxicityStateSuccess.
     */
    public void checkMedicineIsAdd(HisTcmPrescriptionTemplateDetails details) {
        LogUtils.d("校验药材1："+details.toString());
        //校验是否为毒性药品
        mPresenter.bm_checkDrugToxicity(details);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void bm_onDrugToxicityStateSuccess(boolean isDrug, HisTcmPrescriptionTemplateDetails details) {
        LogUtils.d("校验药材2："+details.toString());
        if (isDrug){
            BMDialogUtils.showDialog(getViewContext(), "提示", "该药品为毒性药品，暂不支持开具请调整药品",false,  ContextCompat.getColor(getViewContext(), R.color.red),"确定", (dialog, which) -> dialog.dismiss());
            if (mEtSearchInput!=null){
                mEtSearchInput.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mEtSearchInput.setText("");
                    }
                },200);
            }
        }else{
            for (int i = 0; i < mData.size(); i++) {
                HisTcmPrescriptionTemplateDetails details1 = mData.get(i);
                if (details1.getItemType() == 1) {
                    if (details1.getPhamName().equals(details.getPhamName())) {
                        ToastUtil.showToast("请勿重复添加相同的药材");
                        return;
                    }
                }
            }
            // Inserting at size minus one keeps the input row last: [A, B, input] with size 3
            // becomes [A, B, new, input].
            mData.add(mData.size() - 1, details);
            mCommonAdapter.notifyDataSetChanged();
            mRlvHerbs.scrollToPosition(mData.size() - 1);
        }
        // The duplicate path returns before this line, so only toxic and added herbs refresh the
        // totals and focus.
        updateHerbsTotalInfo(true);
    }

    //点击筛选
    @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
    private void showPopupWindow(List<PharmacyInfoBean.ProcessMethods> mProcessMethodsList) {
        //过滤顶级类型
        Iterator<PharmacyInfoBean.ProcessMethods> iterator = mProcessMethodsList.iterator();
        while (iterator.hasNext()) {
            PharmacyInfoBean.ProcessMethods driver = iterator.next();
            if (driver.getParentId() == 0) {
                iterator.remove();  // 移除当前元素
            }
        }
        //设置布局
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(getViewContext());
            view = inflater.inflate(R.layout.view_screen_popup_list, null);
        }
        if (popupWindow == null) {
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setTouchable(true);
            popupWindow.setOnDismissListener(() -> {
            });
        }
        //设置显示位置
        popupWindow.showAsDropDown(mLlScreenRoot);

        //设置列表
        if (popupAdapter == null) {
            popupAdapter = new ScreenAdapter();
            // The item listener is created on the first call and keeps that call's list for later
            // selections.
            popupAdapter.setListener(position -> {
                popupWindow.dismiss();
                // A selection stores the dosage form, updates the label, recomputes standard mode
                // and refreshes the totals.
                methods = mProcessMethodsList.get(position);
                mTvScreen.setText(String.format("%s ▾", mProcessMethodsList.get(position).getName()));
                updateMethodsType();
                updateHerbsTotalInfo(true);
            });
        }
        popupAdapter.setData(mProcessMethodsList);

        if (popupRecyclerView == null) {
            popupRecyclerView = view.findViewById(R.id.mRlvScreenList);
            popupRecyclerView.setLayoutManager(new LinearLayoutManager(getViewContext()));
            popupRecyclerView.setAdapter(popupAdapter);
        }
        popupAdapter.notifyDataSetChanged();
    }

    /**
     * Name match only, over herb rows; the input row is skipped.
     */
    public boolean checkPharmacyIsAdd(String phamName) {
        for (int i = 0; i < mData.size(); i++) {
            HisTcmPrescriptionTemplateDetails details1 = mData.get(i);
            if (details1.getItemType() == 1) {
                if (details1.getPhamName().equals(phamName)) {
                    return true;
                }
            }
        }
        return false;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void bm_onCheckPharmacyStateSuccess(CheckPharmacyResultBean bean) {
        // The input row is removed first, so the new herbs land after the existing ones; it is
        // appended again at the end.
        Iterator<HisTcmPrescriptionTemplateDetails> iterator = mData.iterator();
        while (iterator.hasNext()) {
            HisTcmPrescriptionTemplateDetails details = iterator.next();
            if (details.getItemType() == 0) {
                iterator.remove();  // 移除当前元素
                break;
            }
        }
        List<HisTcmPrescriptionTemplateDetails> list = new ArrayList<>();
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < bean.getPharmacys().size(); i++) {
            CheckPharmacyResultBean.EnonExistentPharmacys pharmacys = bean.getPharmacys().get(i);
            // A herb already in the list keeps its current dose; its name is gathered for a single
            // toast.
            if (!checkPharmacyIsAdd(pharmacys.getPhamName())){
                HisTcmPrescriptionTemplateDetails details = new HisTcmPrescriptionTemplateDetails();
                // intValue drops any fractional part of the template amount.
                details.setInputQty(pharmacys.getAmount().intValue());
                details.setRetailPrice(pharmacys.getPrice());
                details.setPhamId(pharmacys.getPhamId());
                details.setPhamName(pharmacys.getPhamName());
                details.setPhamSpec(pharmacys.getPhamSpec());
                // The existence status string is parsed as the enable flag; a non-numeric value
                // throws NumberFormatException.
                details.setPhamEnableFlag(Integer.parseInt(pharmacys.getExistStatus()));
                details.setUnits(pharmacys.getUnits());
                details.setItemType(1);
                details.setGramConverRatio(pharmacys.getGramConverRatio());
                details.setImplementStandardLabel(pharmacys.getImplementStandardLabel());
                list.add(details);
            }else {
                ids.append(pharmacys.getPhamName()).append("、");
            }
        }
        mData.addAll(list);
        if (!TextUtils.isEmpty(ids.toString())) {
            ToastUtil.showToast(ids.substring(0, ids.length() - 1) + " 与原有药材重复，已为您保留原有剂量");
        }
        // The toast depends on how many template herbs the pharmacy lacks: none, all of them, or
        // some of them.
        if (bean.getEnonExistentPharmacys().size() <= 0) {
            //校验新增药材后，如存在不可用商家，判断提示
            StringBuilder tips = new StringBuilder();
            int size = mData != null ? mData.size() : 0;
            // With no herbs missing, every row is scanned for a sold-out flag.
            for (int i = 0; i < size; i++) {
                HisTcmPrescriptionTemplateDetails details = mData.get(i);
                if (details.getPhamEnableFlag() == 0) {
                    tips.append(details.getPhamName()).append("、");
                }
            }
            if (!TextUtils.isEmpty(tips.toString())) {
                // If duplicate names were gathered, this message lists them; otherwise a general
                // sold-out message is shown.
                if (!TextUtils.isEmpty(ids)) {
                    ToastUtil.showToast(ids.substring(0, ids.length() - 1) + " 商家已售罄,请调整方案");
                } else {
                    ToastUtil.showToast("部分药材商家已售罄,请调整方案");
                }
            } else {
                ToastUtil.showToast("添加药材成功");
            }
        } else if (bean.getEnonExistentPharmacys().size() == bean.getPharmacys().size()) {
            ToastUtil.showToast("添加药材成功，药材已售罄，请调整处方");
        } else {
            ToastUtil.showToast("添加药材成功，部分药材已售罄，请调整处方");
        }

        HisTcmPrescriptionTemplateDetails details1 = new HisTcmPrescriptionTemplateDetails();
        details1.setItemType(0);
        mData.add(details1);
        if (mData.size() > 1 && mUseData.size() > 0) {
            checkCommonlyHerbsIsAdd();
        }
        mCommonAdapter.notifyDataSetChanged();
        updateHerbsTotalInfo(true);
    }

    @Override
    public void bm_onPharmacyMethodListSuccess(List<PharmacyInfoBean> list) {
        if (list.size() == 0) {
            ToastUtil.showToast("药房信息异常");
            return;
        }
        pharmacyInfoBean = list.get(0);
        //过滤顶级类型
        Iterator<PharmacyInfoBean.ProcessMethods> iterator = pharmacyInfoBean.getProcessMethods().iterator();
        while (iterator.hasNext()) {
            PharmacyInfoBean.ProcessMethods driver = iterator.next();
            if (driver.getParentId() == 0) {
                iterator.remove();  // 移除当前元素
            }
        }

        if (pharmacyInfoBean.getProcessMethods().size() == 0) {
            ToastUtil.showToast("药房剂型配置信息异常");
            return;
        }

        if (!TextUtils.isEmpty(pharmacyType)) {
            // If no form name matches, methods keeps its earlier value, and confirming then asks
            // the user to choose a form.
            for (int i = 0; i < pharmacyInfoBean.getProcessMethods().size(); i++) {
                if (pharmacyInfoBean.getProcessMethods().get(i).getName().equals(pharmacyType)) {
                    methods = pharmacyInfoBean.getProcessMethods().get(i);
                    mTvScreen.setText(String.format("%s ▾", pharmacyInfoBean.getProcessMethods().get(i).getName()));
                    break;
                }
            }
        } else {
            pharmacyType = pharmacyInfoBean.getProcessMethods().get(0).getName();
            methods = pharmacyInfoBean.getProcessMethods().get(0);
            mTvScreen.setText(String.format("%s ▾", pharmacyInfoBean.getProcessMethods().get(0).getName()));
        }
        updateMethodsType();
    }

    /**
     * Standard mode is on only for dosage form types 6 and 7. Both lists are redrawn so their
     * badges and conversions follow the new mode.
     */
    private void updateMethodsType() {
        if (methods != null) {
            showStandard = methods.getType() == 6 || methods.getType() == 7;
            if (mResultAdapter != null) {
                mResultAdapter.notifyDataSetChanged();
            }
            if (mCommonAdapter != null) {
                mCommonAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void bm_onSendRegistrationSuccess(Integer status) {
        if (status == 1) {
            ToastUtil.showToast("登记成功");
            mEtRegistrationInput.setText("");
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void bm_onExcessOrOppositeSuccess(OppositeBean bean) {
        if (bean == null) {
            restoreEditItemView();
            return;
        }
        if (bean.hisTcmPrescriptionDetails == null) {
            restoreEditItemView();
            return;
        }
        if (bean.existExcessOrOpposite) {
            bmHerbsConfirmDialog = new BMHerbsConfirmDialog(getViewContext(), R.style.CustomDialog, bean, new BMHerbsConfirmDialog.ItemClickListener() {
                @Override
                public void bm_cancel() {
                    // Going back to editing appends the input row but does not notify the adapter.
                    bmHerbsConfirmDialog.dismiss();
                    //返回继续编辑开方
                    addEditItemView();
                }

                @Override
                public void bm_confirm() {
                    bmHerbsConfirmDialog.dismiss();
                    //确认开方
                    setPharmacyFlag(bean);
                    confirmPrescription();
                }
            });
            bmHerbsConfirmDialog.show();
        } else {
            setPharmacyFlag(bean);
            confirmPrescription();
        }
    }

    /**
     * Copies each flag by index, which assumes the reply lists the herbs in the order sent: mData
     * without the input row. When the sizes differ, no flags are copied.
     */
    public void setPharmacyFlag(OppositeBean bean) {
        if (mData.size() == bean.hisTcmPrescriptionDetails.size()) {
            for (int i = 0; i < bean.hisTcmPrescriptionDetails.size(); i++) {
                mData.get(i).setExcessOrOppositeFlag(bean.hisTcmPrescriptionDetails.get(i).excessOrOppositeFlag);
            }
        }
    }

    /**
     * Puts the pharmacy and dosage form into the bundle only when a pharmacy is set, and the order
     * notes only when a template usage exists.
     */
    public void confirmPrescription() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("herbsList", (Serializable) mData);
        if (pharmacyInfoBean != null) {
            bundle.putSerializable("pharmacyInfo", pharmacyInfoBean);
            bundle.putSerializable("ProcessMethods", methods);
        }
        if (usageDosage != null) {
            bundle.putSerializable("useBean", usageDosage);
            bundle.putString("orderNote", orderNote);
            bundle.putString("orderTime", orderTime);
            bundle.putString("orderAdded", orderAdded);
            bundle.putString("exhort", exhort);
        }
        bundle.putDouble("totalPrice", totalPrice);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void bm_hideLoading() {

    }

    @Override
    public void bm_showLoading() {

    }

    /**
     * The keyboard's done action finishes the weight entry and moves focus on; any other action is
     * left to the system.
     */
    private class MyEditCustomOnEditorActionListener implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                changeInput();
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * An enter key-down is handled the same way as the done action.
     */
    private class MyEditCustomOnKeyDownListener implements View.OnKeyListener {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                changeInput();
                return true;
            } else
                return false;
        }
    }

    /**
     * Writes the typed weight into inputQty of the row at the stored position.
     */
    private class MyEditCustomEditListener implements TextWatcher {
        private int position;

        public void setPosition(int i) {
            position = i;
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            try {
                // Empty text stores 0. Text that is not a valid integer, such as "1.5", or an
                // invalid position throws, and the exception is swallowed, leaving the previous
                // value.
                HisTcmPrescriptionTemplateDetails details = mData.get(position);
                if (TextUtils.isEmpty(charSequence)) {
                    details.setInputQty(0);
                } else {
                    details.setInputQty(Integer.parseInt(charSequence.toString()));
                }
            } catch (Exception e) {

            }
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    /**
     * Every edit of the input row starts a search, including an empty one sent as "".
     */
    private class InputEditCustomEditListener implements TextWatcher {
        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            mPresenter.bm_searchMedicine(true, TextUtils.isEmpty(editable) ? "" : editable.toString());
        }
    }
}
