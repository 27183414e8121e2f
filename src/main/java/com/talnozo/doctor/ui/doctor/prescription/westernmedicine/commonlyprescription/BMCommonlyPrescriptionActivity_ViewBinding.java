/*
 * Looks up four required views by id and stores them in the activity's fields, then sets those
 * fields back to null on unbind. The binding holds the activity until unbind, which can run only
 * once.
 */
package com.talnozo.doctor.ui.doctor.prescription.westernmedicine.commonlyprescription;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMCommonlyPrescriptionActivity_ViewBinding implements Unbinder {
  private BMCommonlyPrescriptionActivity target;

  public BMCommonlyPrescriptionActivity_ViewBinding(BMCommonlyPrescriptionActivity target) {
    // This searches the whole window's decor view, so the activity's content view must already be
    // set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public BMCommonlyPrescriptionActivity_ViewBinding(BMCommonlyPrescriptionActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The quoted field name
    // is used only in that error message.
    target.uniteTitle = Utils.findRequiredViewAsType(source, R.id.uniteTitle, "field 'uniteTitle'", UniteTitle.class);
    target.missTu = Utils.findRequiredViewAsType(source, R.id.miss_tu, "field 'missTu'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", MyPtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    BMCommonlyPrescriptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a second unbind hits the null check above and
    // throws.
    this.target = null;

    target.uniteTitle = null;
    target.missTu = null;
    target.mRecyclerView = null;
    target.mPtrLayout = null;
  }
}
