/*
 * Looks up the five layout views the activity uses by id, assigns them to its fields, and nulls
 * those fields again on unbind. The one-argument constructor binds against the window's decor
 * view, so it must run after the content view is set, or the required-view lookups fail.
 */
package com.talnozo.doctor.ui.doctor.prescription.template.add;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;
import com.talnozo.doctor.view.title.UniteTitle;

/**
 * Binds layout views to the activity fields and clears them again on unbind.
 */
public class BMTemplateAddDrugsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between binding and unbind; the null check in unbind catches a second call.
   */
  private BMTemplateAddDrugsActivity target;

  public BMTemplateAddDrugsActivity_ViewBinding(BMTemplateAddDrugsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BMTemplateAddDrugsActivity_ViewBinding(BMTemplateAddDrugsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or its view has another type; the quoted text names
    // the field in that error.
    target.uniteTitle = Utils.findRequiredViewAsType(source, R.id.uniteTitle, "field 'uniteTitle'", UniteTitle.class);
    target.editTextSearch = Utils.findRequiredViewAsType(source, R.id.editTextSearch, "field 'editTextSearch'", EditText.class);
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", MyPtrClassicFrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.missTu = Utils.findRequiredViewAsType(source, R.id.miss_tu, "field 'missTu'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BMTemplateAddDrugsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind fails at the check above.
    this.target = null;

    target.uniteTitle = null;
    target.editTextSearch = null;
    target.mPtrLayout = null;
    target.mRecyclerView = null;
    target.missTu = null;
  }
}
