/*
 * Shows a two-level picker: processing methods from the presenter, and the pharmacies that support
 * the chosen method. On start the activity attaches to the presenter and asks for processing
 * methods. The success callback preselects the first child method and calls getPharmacy, which
 * records its id and requests that method's pharmacies. bm_onPharmacySuccess then refills the
 * shared mData list that the pharmacy adapter draws. Tapping a pharmacy either returns it straight
 * to the caller, or opens the herb screen with request code 1002, whose OK result is passed back
 * to this activity's own caller.
 */
package com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.pharmacy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.PharmacyInfoBean;
import com.talnozo.doctor.bean.ProcessingMode;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.library.adapter.CommonAdapter;
import com.talnozo.doctor.library.adapter.MultiItemTypeAdapter;
import com.talnozo.doctor.library.adapter.base.ViewHolder;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.pharmacy.adapter.MachineTypeAdapter;
import com.talnozo.doctor.ui.doctor.prescription.tcm.add.herbs.BMTCMAddHerbsActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class BMPharmacySelectionActivity extends BaseActivity implements BMPharmacySelectionContract.View {

    @Inject
    BMPharmacySelectionPresenter mPresenter;

    @BindView(R.id.rlv_type_group)
    RecyclerView mRlvTypeGroup;

    @BindView(R.id.rlv_supplier_info)
    RecyclerView mRlvSupplierInfo;

    @BindView(R.id.tv_no_data)
    TextView mTvNoData;

    @Inject
    BMUserStorage mUserStorage;

    /**
     * Backing list handed to pharmacyAdapter once; it is only cleared and refilled in place, never
     * reassigned, so row positions in click handlers index the same data the adapter shows.
     */
    private final List<PharmacyInfoBean> mData = new ArrayList<>();
    private CommonAdapter<PharmacyInfoBean> pharmacyAdapter;
    private MachineTypeAdapter typeAdapter;
    /**
     * Id of the processing method whose pharmacies were last requested, or -1 before the first
     * request; convert reads it when rows bind, so row layout follows the method chosen at request
     * time.
     */
    private int selectPharmacyTypeId = -1;
    /**
     * Name of the chosen processing method, forwarded as the "pharmacyType" extra; it stays null
     * if the first method group has no children and the user has not tapped a method.
     */
    private String selectPharmacyType;
    /**
     * Read once from the launching intent: true returns the tapped pharmacy to the caller, false
     * opens the herb screen instead.
     */
    private boolean isSelectForResult = false;

    /**
     * Builds the per-activity component from the application component and fills mPresenter,
     * mUserStorage and the BaseActivity fields; mPresenter is null until this has run.
     */
    @Override
    protected void bm_initInjector() {
        DaggerBMPharmacySelectionComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build()
                .bm_inject(this);
    }

    @Override
    protected void bm_initUiAndListener() {
        mPresenter.attachView(this);
        isSelectForResult = getIntent().getBooleanExtra("isSelectForResult", false);
        findViewById(R.id.imgBack).setOnClickListener(view -> finish());
        mRlvTypeGroup.setLayoutManager(new LinearLayoutManager(this));
        if (typeAdapter == null) {
            typeAdapter = new MachineTypeAdapter();
            // Tapping a method records its name for the herb screen and loads its pharmacies;
            // getPharmacy stores the id.
            typeAdapter.setOnItemClickListener(list -> {
                selectPharmacyType = list.getName();
                getPharmacy(list.getId());
            });
        }
        mRlvTypeGroup.setAdapter(typeAdapter);
        mRlvSupplierInfo.setLayoutManager(new LinearLayoutManager(this));
        if (pharmacyAdapter == null) {
            pharmacyAdapter = new CommonAdapter<PharmacyInfoBean>(this, R.layout.recycler_item_pharmacy, mData) {

                @Override
                protected void convert(ViewHolder holder, PharmacyInfoBean data, int position) {
                    holder.<TextView>getView(R.id.tv_pharmacy_name).setText(data.getTcmPharmacyVendor().getPlatformVendorName());
                    TextView tv_pharmacy_activity = holder.getView(R.id.tv_pharmacy_activity);
                    TextView tv_show_support_fry_medicine = holder.getView(R.id.tv_show_support_fry_medicine);
                    TextView tv_show_fry_medicine_price = holder.getView(R.id.tv_show_fry_medicine_price);
                    if (data.getTcmPharmacyVendor().getFeesDto() != null) {
                        // Both postage amounts are cut to whole numbers with intValue; the first
                        // two placeholders take the full-postage amount and the third the basic
                        // one, e.g. full 99.5 and basic 8 fill in 99, 99 and 8; if either amount
                        // is missing, a fixed text is shown instead.
                        if (data.getTcmPharmacyVendor().getFeesDto().getFullPostageAmount() != null && data.getTcmPharmacyVendor().getFeesDto().getBasicPostageAmount() != null) {
                            tv_pharmacy_activity.setText(String.format("满%s包邮，不满%s邮费%s元", data.getTcmPharmacyVendor().getFeesDto().getFullPostageAmount().intValue(), data.getTcmPharmacyVendor().getFeesDto().getFullPostageAmount().intValue(), data.getTcmPharmacyVendor().getFeesDto().getBasicPostageAmount().intValue()));
                        } else {
                            tv_pharmacy_activity.setText("无门槛包邮");
                        }
                        // Decoction info is only shown for processing types 8 and 9
                        if (selectPharmacyTypeId == 8 || selectPharmacyTypeId == 9) {
                            tv_show_support_fry_medicine.setVisibility(View.VISIBLE);
                            // A decSetStatus of 1 gives the supported style (white text, blue
                            // background) and shows the decoction fee when present; any other
                            // value gives the grey style and hides the fee.
                            if (data.getTcmPharmacyVendor().getFeesDto().getDecSetStatus() == 1) {
                                tv_show_support_fry_medicine.setText("支持代煎");
                                tv_show_support_fry_medicine.setTextColor(ContextCompat.getColor(getViewContext(), R.color.white));
                                tv_show_support_fry_medicine.setBackgroundResource(R.drawable.blue_btn_bg_pharmacy);
                                if (data.getTcmPharmacyVendor().getFeesDto().getDecoctingFee() != null) {
                                    tv_show_fry_medicine_price.setVisibility(View.VISIBLE);
                                    tv_show_fry_medicine_price.setText(String.format("代煎费：%s元/剂", data.getTcmPharmacyVendor().getFeesDto().getDecoctingFee()));
                                } else {
                                    tv_show_fry_medicine_price.setVisibility(View.GONE);
                                    tv_show_fry_medicine_price.setText("");
                                }
                            } else {
                                tv_show_fry_medicine_price.setVisibility(View.GONE);
                                tv_show_fry_medicine_price.setText("");
                                tv_show_support_fry_medicine.setText("不支持代煎");
                                tv_show_support_fry_medicine.setTextColor(ContextCompat.getColor(getViewContext(), R.color.sanSanBlack));
                                tv_show_support_fry_medicine.setBackgroundResource(R.drawable.btn_bg_pharmacy_gray);
                            }
                        } else {
                            tv_show_fry_medicine_price.setVisibility(View.GONE);
                            tv_show_support_fry_medicine.setVisibility(View.GONE);
                        }
                    } else {
                        tv_pharmacy_activity.setText("");
                        tv_show_fry_medicine_price.setVisibility(View.GONE);
                        tv_show_support_fry_medicine.setVisibility(View.GONE);
                    }
                }
            };
            pharmacyAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // In result mode the chosen bean is returned and the screen closes; no herb
                    // screen is opened.
                    if (isSelectForResult) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("pharmacyInfo", mData.get(position));
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        Intent intent = new Intent(getViewContext(), BMTCMAddHerbsActivity.class);
                        // The pharmacy the caller had chosen before, if any; it may be null on a
                        // first selection.
                        PharmacyInfoBean pharmacyInfo = (PharmacyInfoBean) getIntent().getSerializableExtra("pharmacyInfo");
                        Bundle bundle = new Bundle();
                        // patientId is passed through unchanged, defaulting to -1 when the
                        // launching intent lacks it.
                        bundle.putInt("patientId", getIntent().getIntExtra("patientId", -1));
                        bundle.putBoolean("isNeedCheckExcess", true);
                        // Carry over the herbs only when the same vendor is picked again
                        if (pharmacyInfo != null && Objects.equals(pharmacyInfo.getTcmPharmacyVendor().getId(), mData.get(position).getTcmPharmacyVendor().getId())) {
                            bundle.putSerializable("herbsList", getIntent().getSerializableExtra("herbsList"));
                        }
                        bundle.putSerializable("pharmacyInfo", mData.get(position));
                        bundle.putString("pharmacyType", selectPharmacyType);
                        intent.putExtras(bundle);
                        // Request code 1002 is the one onActivityResult checks before passing the
                        // result back.
                        startActivityForResult(intent, 1002);
                    }
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
        } else if (mRlvSupplierInfo.getScrollState() == RecyclerView.SCROLL_STATE_IDLE || !mRlvSupplierInfo.isComputingLayout()) {
            pharmacyAdapter.notifyDataSetChanged();
        }
        mRlvSupplierInfo.setAdapter(pharmacyAdapter);
        // The reply arrives later through bm_onProcessMethodSuccess or bm_onError.
        mPresenter.bm_getProcessMethod();
    }

    @Override
    public void bm_onError(Throwable e) {
        bm_loadError(e);
    }

    @Override
    public void bm_onProcessMethodSuccess(List<ProcessingMode> list) {
        if (list.size() > 0) {
            mTvNoData.setVisibility(View.GONE);
            mRlvSupplierInfo.setVisibility(View.VISIBLE);
            list.get(0).setSelect(true);
            if (list.get(0).getChildList().size() > 0) {
                list.get(0).getChildList().get(0).setSelect(true);
                getPharmacy(list.get(0).getChildList().get(0).getId());
                selectPharmacyType = list.get(0).getChildList().get(0).getName();
            }
        } else {
            mTvNoData.setVisibility(View.VISIBLE);
            mRlvSupplierInfo.setVisibility(View.GONE);
        }
        typeAdapter.setList(list);
    }


    /**
     * Stores the id before requesting, so rows bound from the response use the matching display
     * rules.
     */
    public void getPharmacy(int processMethodId) {
        selectPharmacyTypeId = processMethodId;
        mPresenter.bm_getPharmacyByProcessId(processMethodId);
    }

    @Override
    public void bm_onPharmacySuccess(List<PharmacyInfoBean> list) {
        if (list.size() > 0) {
            mTvNoData.setVisibility(View.GONE);
            mRlvSupplierInfo.setVisibility(View.VISIBLE);
        } else {
            mTvNoData.setVisibility(View.VISIBLE);
            mRlvSupplierInfo.setVisibility(View.GONE);
        }
        mData.clear();
        mData.addAll(list);
        pharmacyAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1002 && resultCode == RESULT_OK && data != null) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public int bm_initContentView() {
        return R.layout.activity_pharmacy_selection;
    }
}
