/*
 * Binds a prescription-order fragment's list, time and amount text views and its pull-to-refresh
 * layout from the fragment's view, then clears those fields on unbind. The constructor fills all
 * four fields at once. unbind may run only once, because a second call finds target null and
 * throws.
 */
package com.talnozo.doctor.ui.doctor.myorder.prescription;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;

public class BMPrescriptionOrderFragment_ViewBinding implements Unbinder {
  private BMPrescriptionOrderFragment target;

  public BMPrescriptionOrderFragment_ViewBinding(BMPrescriptionOrderFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the requested
    // class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.textTime, "field 'textTime'", TextView.class);
    target.textAmount = Utils.findRequiredViewAsType(source, R.id.textAmount, "field 'textAmount'", TextView.class);
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", MyPtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    BMPrescriptionOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.textTime = null;
    target.textAmount = null;
    target.mPtrLayout = null;
  }
}
