/*
 * Bottom popup listing education options from the given list. The constructor stores the list, and
 * initView inflates the layout, sets a half-transparent background, and attaches one
 * RecruitEducationAdapter filled with that list. A row tap closes the popup first and then passes
 * the BMEducationConfigBean at that position to the listener. A tap on the background closes it
 * with no choice.
 */
package com.talnozo.doctor.ui.doctor.recruit.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMEducationConfigBean;
import com.talnozo.doctor.ui.doctor.adapter.RecruitEducationAdapter;

import java.util.List;

public class EducationPopupWindow extends PopupWindow {
    private final Context mContext;
    private final List<BMEducationConfigBean> mData;
    private onPopItemClickListener mListener;

    public void setListener(onPopItemClickListener mListener) {
        this.mListener = mListener;
    }

    private RecruitEducationAdapter popupAdapter;

    /**
     * data must not be null. It is passed to the adapter, and a row index p is looked up in it.
     */
    public EducationPopupWindow(Context context, List<BMEducationConfigBean> data) {
        super(context);
        this.mContext = context;
        this.mData = data;
        initView();
    }

    private void initView() {
        // 加载布局
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.view_eduction_popup_list, null);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setContentView(contentView);
        // 半透明黑色背景
        setBackgroundDrawable(new ColorDrawable(0x80000000));
        // Focusable plus outside-touchable lets a touch outside the window or the back key close
        // the popup.
        setFocusable(true);
        setOutsideTouchable(true);


        // initView is only called from the constructor, where the field is still null, so a new
        // adapter is always made here.
        if (popupAdapter == null) {
            popupAdapter = new RecruitEducationAdapter();
            // The popup is dismissed even when no listener is set. Position p maps straight into
            // mData, so the adapter rows must be in the same order as the list.
            popupAdapter.setListener(p -> {
                dismiss();
                if (mListener != null) {
                    mListener.onItemClick(mData.get(p));
                }
            });
        }
        contentView.findViewById(R.id.v_bg).setOnClickListener(v -> dismiss());
        RecyclerView rvBottomList = contentView.findViewById(R.id.mRlvScreenList);
        rvBottomList.setLayoutManager(new LinearLayoutManager(mContext));
        rvBottomList.setAdapter(popupAdapter);

        // The data is set after the adapter is attached, so the first layout already shows every
        // option.
        popupAdapter.setData(mData);
    }


    // 定义接口
    public interface onPopItemClickListener {
        /**
         * Receives the chosen option, the same object held in the constructor's list.
         */
        void onItemClick(BMEducationConfigBean item);
    }

}
