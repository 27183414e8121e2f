/*
 * ButterKnife binding that finds the activity's record list, its pull-to-refresh layout and its
 * empty-state layout by id and stores them in its fields. unbind drops all three so the views are
 * no longer held.
 */
package com.talnozo.doctor.ui.doctor.graphicinquiry.history;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;

/**
 * Binds the activity's @BindView fields to layout views by id and clears them again on unbind.
 */
public class BMChatHistoryRecordsActivity_ViewBinding implements Unbinder {
  private BMChatHistoryRecordsActivity target;

  public BMChatHistoryRecordsActivity_ViewBinding(BMChatHistoryRecordsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BMChatHistoryRecordsActivity_ViewBinding(BMChatHistoryRecordsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different class.
    target.mRlvChatRecordList = Utils.findRequiredViewAsType(source, R.id.rlv_chat_list, "field 'mRlvChatRecordList'", RecyclerView.class);
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", MyPtrClassicFrameLayout.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BMChatHistoryRecordsActivity target = this.target;
    // Calling unbind a second time fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlvChatRecordList = null;
    target.mPtrLayout = null;
    target.mRlNoData = null;
  }
}
