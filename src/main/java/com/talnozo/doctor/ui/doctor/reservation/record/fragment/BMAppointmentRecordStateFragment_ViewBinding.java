/*
 * ButterKnife binding that looks up the three views by id in the inflated layout and assigns them
 * to the fragment. A missing view or one of another type throws. unbind sets the fields back to
 * null.
 */
package com.talnozo.doctor.ui.doctor.reservation.record.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;

public class BMAppointmentRecordStateFragment_ViewBinding implements Unbinder {
  private BMAppointmentRecordStateFragment target;

  public BMAppointmentRecordStateFragment_ViewBinding(BMAppointmentRecordStateFragment target,
      View source) {
    this.target = target;

    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", MyPtrClassicFrameLayout.class);
    target.mRvData = Utils.findRequiredViewAsType(source, R.id.rv_date, "field 'mRvData'", RecyclerView.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BMAppointmentRecordStateFragment target = this.target;
    // A second unbind throws, since the target reference is dropped after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPtrLayout = null;
    target.mRvData = null;
    target.mRlNoData = null;
  }
}
