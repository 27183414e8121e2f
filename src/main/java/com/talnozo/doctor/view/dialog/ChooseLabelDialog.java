/*
 * Shows a full-screen label picker whose choices come from DialecticalTopBean entries, laid out as
 * wrapping chips, and hands the checked labels to a listener on confirm. Views and the adapter
 * exist only after onCreate, so setCheckData, setDialogTitle and clearCheck do nothing if called
 * before the dialog is first shown. The order is: show, then setCheckData, then the user confirms,
 * and the callback receives the adapter's checked labels.
 */
package com.talnozo.doctor.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.DialecticalTopBean;
import com.talnozo.doctor.bean.template.MultipleLabelCheckBean;
import com.talnozo.doctor.ui.doctor.prescription.tcm.adapter.MultipleLabelRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 模板标签选择弹窗
 */

public class ChooseLabelDialog extends Dialog {
    /**
     * Rebuilt on each setCheckData call; this same list instance is passed to the adapter when it
     * is created in onCreate.
     */
    private final List<MultipleLabelCheckBean> mLabelList = new ArrayList<>();
    private final Context mContext;
    private TextView mTvNoData;
    private TextView mTvTitle;
    private RecyclerView mRlvData;
    private MultipleLabelRecyclerAdapter mAdapter;
    /**
     * When null, the confirm button does nothing at all, not even dismiss.
     */
    private OnLabelSelectListener mOnLabelSelectListener;

    public void setOnLabelSelectListener(OnLabelSelectListener onLabelSelectListener) {
        mOnLabelSelectListener = onLabelSelectListener;
    }

    public ChooseLabelDialog(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Before onCreate mTvTitle is null and the title is silently dropped.
     */
    public void setDialogTitle(String title) {
        if (mTvTitle != null) {
            mTvTitle.setText(title);
        }
    }

    /**
     * Returns early before onCreate because mAdapter is still null. For example, three beans give
     * three MultipleLabelCheckBean entries, each labelled with its ICD standard disease name; a
     * null or empty argument leaves the list empty and shows the no-data text instead.
     */
    public void setCheckData(List<DialecticalTopBean> checkLabelList) {
        if (mAdapter == null) {
            return;
        }
        mLabelList.clear();
        if (checkLabelList != null) {
            for (int i = 0; i < checkLabelList.size(); i++) {
                mLabelList.add(new MultipleLabelCheckBean(checkLabelList.get(i).getIcdStandardDiseaseName(), checkLabelList.get(i)));
            }
        }
        // Called after the refill so the adapter redraws from the new contents.
        mAdapter.notifyDataSetChanged();
        // Toggles the list and the no-data text so exactly one of them is visible.
        if (mLabelList.size() == 0) {
            mRlvData.setVisibility(View.GONE);
            mTvNoData.setVisibility(View.VISIBLE);
        } else {
            mRlvData.setVisibility(View.VISIBLE);
            mTvNoData.setVisibility(View.GONE);
        }
    }

    /**
     * Before onCreate the adapter does not exist yet, so nothing is cleared.
     */
    public void clearCheck() {
        if (mAdapter != null) {
            mAdapter.clearCheck();
        }
    }

    public void setSelectCheckData(List<MultipleLabelCheckBean> checkLabelList) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        if (window != null) {
            // Dimming is removed and replaced by the translucent window background, which covers
            // the whole screen because width and height are both MATCH_PARENT.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawableResource(R.color.transparent_40);
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.width = WindowManager.LayoutParams.MATCH_PARENT;
            attrs.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(attrs);
        }
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_choose_label);

        mTvTitle = findViewById(R.id.tv_dialog_title);

        // The layout's outside area fills the rest of the full-screen window, so tapping it closes
        // the dialog.
        findViewById(R.id.v_out_side).setOnClickListener(v -> dismiss());

        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            if (mOnLabelSelectListener != null) {
                // With no labels loaded the listener is skipped, but the dialog is still
                // dismissed.
                if (mLabelList.size() != 0) {
                    List<MultipleLabelCheckBean> checkLabel = mAdapter.getCheckLabel();
                    mOnLabelSelectListener.onLabelSelect(checkLabel);
                }
                dismiss();
            }
        });

        findViewById(R.id.img_dialog_close).setOnClickListener(v -> dismiss());

        mTvNoData = findViewById(R.id.tv_dialog_no_data);
        mRlvData = findViewById(R.id.rv_label_list);
        // Chips flow left to right and wrap onto new rows; vertical scrolling is turned off.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRlvData.setLayoutManager(flexboxLayoutManager);
        // Keeps an existing adapter if onCreate runs again, so it stays in step with mLabelList.
        if (mAdapter == null) {
            mAdapter = new MultipleLabelRecyclerAdapter(mContext, mLabelList);
        }
        mRlvData.setAdapter(mAdapter);
    }

    public interface OnLabelSelectListener {
        void onLabelSelect(List<MultipleLabelCheckBean> checkedLabelList);
    }

}
