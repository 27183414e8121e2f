/*
 * Binds by id the four views the treatment sheet list screen needs and clears them again on
 * unbind. The one-argument constructor searches the activity's decor view, so it only works after
 * the content view is set. A missing id or a view of the wrong type makes findRequiredViewAsType
 * throw.
 */
package com.talnozo.doctor.ui.doctor.my_treatment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMMyTreatmentSheetActivity_ViewBinding implements Unbinder {
  private BMMyTreatmentSheetActivity target;

  public BMMyTreatmentSheetActivity_ViewBinding(BMMyTreatmentSheetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BMMyTreatmentSheetActivity_ViewBinding(BMMyTreatmentSheetActivity target, View source) {
    this.target = target;

    target.mUniteTitle = Utils.findRequiredViewAsType(source, R.id.uniteTitle, "field 'mUniteTitle'", UniteTitle.class);
    target.mRlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'mRlvList'", RecyclerView.class);
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", MyPtrClassicFrameLayout.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BMMyTreatmentSheetActivity target = this.target;
    // target is cleared on the first unbind, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUniteTitle = null;
    target.mRlvList = null;
    target.mPtrLayout = null;
    target.mRlNoData = null;
  }
}
