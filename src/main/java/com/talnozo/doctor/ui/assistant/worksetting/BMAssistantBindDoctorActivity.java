/*
 * Shows the doctors bound to the current assistant in a RecyclerView, with the list fetched by the
 * injected presenter. bm_initInjector builds the Dagger component that fills mPresenter, which
 * bm_initUiAndListener then uses. bm_initUiAndListener attaches this view to the presenter, sets
 * up the adapter and requests the list. The presenter answers through bm_onBindDoctorInfoBack or
 * bm_onError. The boolean "isBindDoctor" intent extra picks the title and is also handed to the
 * adapter, and tapping a row's setting opens BMWorkSettingActivity for that doctor.
 */
package com.talnozo.doctor.ui.assistant.worksetting;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.assistant.main.fragment.home.BMBindHisDoctorBean;
import com.talnozo.doctor.ui.assistant.worksetting.adapter.BindDoctorListAdapter;
import com.talnozo.doctor.ui.doctor.worksetting.BMWorkSettingActivity;

import java.util.List;

import javax.inject.Inject;

public class BMAssistantBindDoctorActivity extends BaseActivity implements BMAssistantBindDoctorContract.View {

    @Inject
    BMAssistantBindDoctorPresenter mPresenter;

    @BindView(R.id.textTitle)
    TextView mTvTitle;
    @BindView(R.id.rlv_reply_list)
    RecyclerView mRlvBindDoctorList;

    private BindDoctorListAdapter mAdapter;

    @Override
    protected void bm_initInjector() {
        DaggerBMAssistantBindDoctorComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build()
                .bm_inject(this);
    }

    @Override
    protected void bm_initUiAndListener() {
        // A missing "isBindDoctor" extra counts as false, so the second title is shown.
        mTvTitle.setText( getIntent().getBooleanExtra("isBindDoctor",false)?"工作室设置":"关联医生");
        // Attaching must happen before bm_getBindDoctor below, because the presenter's callbacks
        // call methods on the attached view.
        mPresenter.attachView(this);

        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BMAssistantBindDoctorActivity.this.finish();
            }
        });

        mRlvBindDoctorList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built only once; if this method runs again, the existing adapter and its
        // data are kept and only re-set on the list.
        if (mAdapter ==null){
            mAdapter = new BindDoctorListAdapter(getViewContext(),
                    getIntent().getBooleanExtra("isBindDoctor",false));
            mAdapter.setOnDoctorSettingClickListener(new BindDoctorListAdapter.onDoctorSettingClickListener() {
                @Override
                public void onSettingClick(BMBindHisDoctorBean bean) {
                    Intent intent = new Intent(getViewContext(), BMWorkSettingActivity.class);
                    // The bean id travels as the "doctorId" extra that the settings screen reads.
                    intent.putExtra("doctorId",bean.getId());
                    startActivity(intent);
                }
            });
        }

        mRlvBindDoctorList.setAdapter(mAdapter);

        //获取已绑定医生列表
        mPresenter.bm_getBindDoctor();
    }

    @Override
    public void bm_onError(Throwable e) {
        bm_loadError(e);
    }

    @Override
    public void bm_onBindDoctorInfoBack(List<BMBindHisDoctorBean> doctorList) {
        // Replaces the adapter's rows with the list the presenter delivered on the main thread.
        mAdapter.setData(doctorList);
    }

    @Override
    public int bm_initContentView() {
        return R.layout.activity_assistant_bind_doctor;
    }
}
