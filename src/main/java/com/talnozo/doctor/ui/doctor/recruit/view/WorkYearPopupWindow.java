/*
 * Bottom popup listing work-experience options from the given list, using the same layout as the
 * education popup. The constructor stores the list, and initView sets a full-width, wrap-height
 * window on a half-transparent background and attaches a RecruitWorkYearAdapter filled with that
 * list. A row tap closes the popup first and then hands the BMWorkYearConfigBean at that position
 * to the listener. A tap on the background closes it with no choice.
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
import com.talnozo.doctor.bean.BMWorkYearConfigBean;
import com.talnozo.doctor.ui.doctor.adapter.RecruitWorkYearAdapter;

import java.util.List;

//工作经验选择弹窗
public class WorkYearPopupWindow extends PopupWindow {
    private final Context mContext;
    private final List<BMWorkYearConfigBean> mData;
    private onPopItemClickListener mListener;

    public void setListener(onPopItemClickListener mListener) {
        this.mListener = mListener;
    }


    private RecruitWorkYearAdapter popupAdapter;

    /**
     * data must not be null. It is given to the adapter and indexed by the tapped row.
     */
    public WorkYearPopupWindow(Context context, List<BMWorkYearConfigBean> data) {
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
        setFocusable(true);
        setOutsideTouchable(true);


        // initView is only called from the constructor, where the field is still null, so a new
        // adapter is always made here.
        if (popupAdapter == null) {
            popupAdapter = new RecruitWorkYearAdapter();
            // The popup closes even without a listener. Row p is read from mData, so adapter order
            // must match list order, and tapping row 0 returns mData.get(0).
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

        // The data is set after the adapter is attached, so the first layout shows every option.
        popupAdapter.setData(mData);
    }


    // 定义接口
    public interface onPopItemClickListener {
        /**
         * Receives the chosen option, the same object held in the constructor's list.
         */
        void onItemClick(BMWorkYearConfigBean item);
    }

}
