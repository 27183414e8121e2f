/*
 * Shows the students bound as assistants to the logged-in doctor in a list, opens a screen to add
 * one, and deletes one after the user confirms in a dialog. Dependencies are injected in
 * bm_initInjector, which must run before bm_initUiAndListener attaches the presenter. Each
 * onResume asks the presenter to load the list by the doctor's id, and the presenter answers
 * through bm_onAssistantListSuccess or bm_onError. A delete also goes through the presenter, which
 * reloads the list when it succeeds.
 */
package com.talnozo.doctor.ui.doctor.assistant;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMDoctorBindAssistantInfoBean;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.library.adapter.CommonAdapter;
import com.talnozo.doctor.library.adapter.base.ViewHolder;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.assistant.add.BMStudentAssistantAddActivity;
import com.talnozo.doctor.util.BMDialogUtils;
import com.talnozo.doctor.view.title.UniteTitle;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BMStudentAssistantActivity extends BaseActivity implements BMStudentAssistantContract.View {

    @Inject
    BMStudentAssistantPresenter mPresenter;
    @Inject
    BMUserStorage mUserStorage;
    @BindView(R.id.title)
    UniteTitle uniteTitle;
    @BindView(R.id.rl_student_list)
    RecyclerView mRlStudentList;
    @BindView(R.id.tv_add_new_student)
    TextView mTvAddNewStudent;

    private CommonAdapter<BMDoctorBindAssistantInfoBean> mCommonAdapter;
    /**
     * The adapter keeps a reference to this list, so each load clears and refills it in place
     * rather than assigning a new list.
     */
    private List<BMDoctorBindAssistantInfoBean> mData = new ArrayList<>();

    @Override
    protected void bm_initInjector() {
        DaggerBMStudentAssistantComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule()).build()
                .bm_inject(this);
    }

    @Override
    protected void bm_initUiAndListener() {
        // The presenter sends its callbacks to the view set here, so it must be attached before
        // any load or delete starts.
        mPresenter.attachView(this);
        uniteTitle.setBackListener(-1, view -> finish());
        mRlStudentList.setLayoutManager(new LinearLayoutManager(getViewContext()));
        mTvAddNewStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The add screen is started without waiting for a result; coming back from it runs
                // onResume, which reloads the list.
                startActivity(new Intent(getViewContext(), BMStudentAssistantAddActivity.class));
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, both when the screen first shows and when it is returned to, so
        // the list is fetched again each time.
        mPresenter.bm_loadData(mUserStorage.getDoctorInfo().getId());
    }

    @Override
    public int bm_initContentView() {
        return R.layout.activity_student_assistant_manger;
    }

    @Override
    public void bm_onError(Throwable e) {
        bm_loadError(e);
    }

    @Override
    public void bm_onAssistantListSuccess(List<BMDoctorBindAssistantInfoBean> list) {
        mData.clear();
        mData.addAll(list);
        // The adapter is built and set only on the first successful load, even when that list is
        // empty; later loads reuse it and only notify it of the changed data.
        if (mCommonAdapter == null) {
            mCommonAdapter = new CommonAdapter<BMDoctorBindAssistantInfoBean>(getViewContext(), R.layout.recycler_item_student_manger, mData) {
                @Override
                protected void convert(ViewHolder holder, BMDoctorBindAssistantInfoBean bean, int position) {
                    TextView tv_student_name = (TextView) holder.getView(R.id.tv_student_name);
                    TextView tv_student_phone = (TextView) holder.getView(R.id.tv_student_phone);
                    TextView tv_delete = (TextView) holder.getView(R.id.tv_delete);
                    tv_student_name.setText(bean.getName());
                    // Masks the middle four of the first run of eleven digits, so 12345678901
                    // becomes 123****8901; a number without eleven digits in a row is shown
                    // unchanged.
                    tv_student_phone.setText(bean.getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})",
                            "$1****$2"));
                    // The listener is set again on each bind because rows are recycled, and it
                    // captures this row's bean so the delete targets the shown assistant.
                    tv_delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BMDialogUtils.showDialog(getViewContext(),
                                    "温馨提示", "删除后将无法帮您处理问诊，确定删除学生账号？", false,
                                    "确认", (dialog, which) -> {
                                        dialog.cancel();
                                        // Removes the row on the server only; the list on screen
                                        // changes after the presenter's follow-up load.
                                        mPresenter.bm_delete(mUserStorage.getDoctorInfo().getId(), bean.getId());
                                    },
                                    "取消", (dialog, which) -> {
                                        dialog.cancel();
                                    }
                            );
                        }
                    });
                }
            };
            mRlStudentList.setAdapter(mCommonAdapter);
        }
        mCommonAdapter.notifyDataSetChanged();
    }
}
