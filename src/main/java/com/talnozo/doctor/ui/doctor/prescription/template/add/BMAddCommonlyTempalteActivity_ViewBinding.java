/*
 * Binds six view fields of an add-template activity to views found by id, and clears them again on
 * unbind. The constructor that takes only the activity searches the window's decor view, while the
 * two-argument one searches any given root view. Either way, the matching layout must already be
 * set before binding.
 */
package com.talnozo.doctor.ui.doctor.prescription.template.add;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMAddCommonlyTempalteActivity_ViewBinding implements Unbinder {
  private BMAddCommonlyTempalteActivity target;

  public BMAddCommonlyTempalteActivity_ViewBinding(BMAddCommonlyTempalteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BMAddCommonlyTempalteActivity_ViewBinding(BMAddCommonlyTempalteActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the quoted
    // text names the field in that error.
    target.uniteTitle = Utils.findRequiredViewAsType(source, R.id.uniteTitle, "field 'uniteTitle'", UniteTitle.class);
    target.editTextResult = Utils.findRequiredViewAsType(source, R.id.editTextResult, "field 'editTextResult'", EditText.class);
    target.textViewPatientTitle = Utils.findRequiredViewAsType(source, R.id.textViewPatientTitle, "field 'textViewPatientTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.relativeLayoutAddDrugs = Utils.findRequiredViewAsType(source, R.id.relativeLayoutAddDrugs, "field 'relativeLayoutAddDrugs'", RelativeLayout.class);
    target.buttonSave = Utils.findRequiredViewAsType(source, R.id.buttonSave, "field 'buttonSave'", Button.class);
  }

  @Override
  public void unbind() {
    BMAddCommonlyTempalteActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uniteTitle = null;
    target.editTextResult = null;
    target.textViewPatientTitle = null;
    target.mRecyclerView = null;
    target.relativeLayoutAddDrugs = null;
    target.buttonSave = null;
  }
}
