/*
 * Looks up the title bar, the empty-state layout and the image list RecyclerView in a view tree
 * and stores them in the activity's fields, then clears those fields again on unbind. Each lookup
 * is required, so a missing view or one of the wrong type makes construction fail.
 */
package com.talnozo.doctor.ui.doctor.patient.record.detail.image;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMHistoryRecordImageActivity_ViewBinding implements Unbinder {
  private BMHistoryRecordImageActivity target;

  public BMHistoryRecordImageActivity_ViewBinding(BMHistoryRecordImageActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BMHistoryRecordImageActivity_ViewBinding(BMHistoryRecordImageActivity target, View source) {
    this.target = target;

    target.uniteTitle = Utils.findRequiredViewAsType(source, R.id.uniteTitle, "field 'uniteTitle'", UniteTitle.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
    target.mRlvImageList = Utils.findRequiredViewAsType(source, R.id.rlv_image_list, "field 'mRlvImageList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BMHistoryRecordImageActivity target = this.target;
    // A second unbind fails here instead of silently nulling fields that may already belong to a
    // newer binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uniteTitle = null;
    target.mRlNoData = null;
    target.mRlvImageList = null;
  }
}
