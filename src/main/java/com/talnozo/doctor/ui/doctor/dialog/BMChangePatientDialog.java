/*
 * Lets the doctor pick another of today's patients from a bottom-sheet list and hand that choice
 * to a listener. The constructor inflates the layout and builds the adapter at once, so
 * setPatientList can be called before the sheet is shown. Confirm checks the adapter's selection
 * and warns by toast when none is chosen; otherwise it reports the chosen row and closes.
 */
package com.talnozo.doctor.ui.doctor.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMOtherPatientInfoTodayBean;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.ui.doctor.adapter.BMChangePatientAdapter;

import java.util.List;

public class BMChangePatientDialog extends BottomSheetDialog {

    private Context context;

    private BMChangePatientAdapter mAdapter;
    private onChangePatientListener mOnChangePatientListener;

    public void setOnChangePatientListener(onChangePatientListener onChangePatientListener) {
        this.mOnChangePatientListener = onChangePatientListener;
    }

    /**
     * Passes the rows and the consultation id to the adapter, which exists from construction
     * onward because the constructor runs initView.
     */
    public void setPatientList(List<BMOtherPatientInfoTodayBean.RowsDTO> data, int consultationId) {
        if (mAdapter!=null) {
            this.mAdapter.setList(data);
            this.mAdapter.setConsultationId(consultationId);
        }
    }

    public BMChangePatientDialog(Context context) {
        super(context);
        this.context = context;
        setContentView(R.layout.dialog_change_other_patient);
        initView();
    }

    private void initView() {
        findViewById(R.id.img_close).setOnClickListener(view -> {
            dismiss();
        });

        findViewById(R.id.btn_confirm_change).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A current position of -1 means no row is selected, so the sheet stays open and
                // shows a prompt.
                if (mAdapter.getCurrentPosition() == -1) {
                    ToastUtil.showToast("请选择下一个进行问诊的患者");
                    return;
                }
                // Without a listener the choice is dropped and the sheet stays open.
                if (mOnChangePatientListener != null) {
                    mOnChangePatientListener.onChangePatient(mAdapter.getCurrentPatient());
                    dismiss();
                }
            }
        });

        RecyclerView recyclerView = findViewById(R.id.rv_change_patient_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        if (mAdapter == null) {
            mAdapter = new BMChangePatientAdapter();
        }
        recyclerView.setAdapter(mAdapter);
    }

    public interface onChangePatientListener {
        public void onChangePatient(BMOtherPatientInfoTodayBean.RowsDTO rowsDTO);
    }

}
