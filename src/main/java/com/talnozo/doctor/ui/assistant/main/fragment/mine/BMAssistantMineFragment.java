/*
 * Shows the assistant stored in BMUserStorage and opens the settings screen. The component injects
 * the storage and presenter, and the bound views are filled by the matching _ViewBinding.
 * bm_initUI then reads the stored assistant and wires the settings row.
 */
package com.talnozo.doctor.ui.assistant.main.fragment.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMHisAssistantBean;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseFragment;
import com.talnozo.doctor.ui.assistant.main.BMAssistantMainComponent;
import com.talnozo.doctor.ui.doctor.setting.BMSettingActivity;

import javax.inject.Inject;

public class BMAssistantMineFragment extends BaseFragment
        implements BMAssistantMineContract.View {

    public static BaseFragment newInstance() {
        return new BMAssistantMineFragment();
    }

    @Override
    public void bm_initInjector() {
        getComponent(BMAssistantMainComponent.class).bm_inject(this);
    }

    @Override
    public void bm_initUI(View view) {
        // Needs mUserStorage to be injected before this runs.
        assistantBean = mUserStorage.getAssistantInfo();
        // With no stored assistant, both texts keep their layout defaults.
        if (assistantBean != null) {
            mTvAssistantName.setText(assistantBean.getName());
            // A fixed label, not taken from the bean.
            mTvHospital.setText("医生助理");
        }
        mClSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), BMSettingActivity.class);
                // The settings screen gets isDoctor false as an extra.
                intent.putExtra("isDoctor", false);
                startActivity(intent);
            }
        });
    }

    /**
     * Nothing is loaded here; all data comes from storage in bm_initUI.
     */
    @Override
    public void bm_initData() {

    }

    @Override
    public void bm_onError(Throwable throwable) {
        bm_loadError(throwable);
    }

    @Override
    public int bm_initContentView() {
        return R.layout.fragment_assistant_mine;
    }

    @Override
    public void getBundle(Bundle bundle) {

    }

    @BindView(R.id.textName)
    TextView mTvAssistantName;
    @BindView(R.id.textHospitalName)
    TextView mTvHospital;
    @BindView(R.id.constraintLayoutSetting)
    ConstraintLayout mClSetting;
    /**
     * The injector sets this field from its own provider, separately from the storage it hands to
     * BaseFragment.
     */
    @Inject
    BMUserStorage mUserStorage;

    private BMHisAssistantBean assistantBean;
    @Inject
    BMAssistantMinePresenter mPresenter;
}
