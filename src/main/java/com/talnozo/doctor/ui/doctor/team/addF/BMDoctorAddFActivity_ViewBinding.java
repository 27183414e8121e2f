/*
 * Links the activity's title bar, search box, cancel label, list and pull-to-refresh layout to
 * their views in a layout tree, and nulls them again on unbind.
 */
package com.talnozo.doctor.ui.doctor.team.addF;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMDoctorAddFActivity_ViewBinding implements Unbinder {
  private BMDoctorAddFActivity target;

  public BMDoctorAddFActivity_ViewBinding(BMDoctorAddFActivity target) {
    // Uses the window's decor view as the search root, so this must run after the activity's
    // content view is in place.
    this(target, target.getWindow().getDecorView());
  }

  public BMDoctorAddFActivity_ViewBinding(BMDoctorAddFActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source. The quoted field name only appears
    // in that error message.
    target.uniteTitle = Utils.findRequiredViewAsType(source, R.id.uniteTitle, "field 'uniteTitle'", UniteTitle.class);
    target.editTextSearch = Utils.findRequiredViewAsType(source, R.id.editTextSearch, "field 'editTextSearch'", EditText.class);
    target.textCancel = Utils.findRequiredViewAsType(source, R.id.textCancel, "field 'textCancel'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", MyPtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    BMDoctorAddFActivity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means this binding no longer holds the activity, even if a
    // later line fails.
    this.target = null;

    target.uniteTitle = null;
    target.editTextSearch = null;
    target.textCancel = null;
    target.mRecyclerView = null;
    target.mPtrLayout = null;
  }
}
