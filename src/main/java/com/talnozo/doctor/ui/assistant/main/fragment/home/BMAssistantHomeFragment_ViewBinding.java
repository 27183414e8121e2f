/*
 * Looks up six views of the home fragment's layout by id and assigns them to the fragment's
 * fields, then clears those fields again when unbind is called so the fragment stops holding the
 * views.
 */
package com.talnozo.doctor.ui.assistant.main.fragment.home;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;

public class BMAssistantHomeFragment_ViewBinding implements Unbinder {
  private BMAssistantHomeFragment target;

  public BMAssistantHomeFragment_ViewBinding(BMAssistantHomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or its view is not of the given type; the
    // quoted field name appears in that error message.
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", MyPtrClassicFrameLayout.class);
    target.mNestedSc = Utils.findRequiredViewAsType(source, R.id.nestedSc, "field 'mNestedSc'", NestedScrollView.class);
    target.mRlvMenu = Utils.findRequiredViewAsType(source, R.id.rlv_menu, "field 'mRlvMenu'", RecyclerView.class);
    target.mRlvDoctorGroup = Utils.findRequiredViewAsType(source, R.id.rlv_doctor_group, "field 'mRlvDoctorGroup'", RecyclerView.class);
    target.mRlvPatient = Utils.findRequiredViewAsType(source, R.id.rlv_patient, "field 'mRlvPatient'", RecyclerView.class);
    target.mTvAssistantName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'mTvAssistantName'", TextView.class);
  }

  @Override
  public void unbind() {
    BMAssistantHomeFragment target = this.target;
    // A second unbind, or one after target was cleared, fails fast instead of silently nulling
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPtrLayout = null;
    target.mNestedSc = null;
    target.mRlvMenu = null;
    target.mRlvDoctorGroup = null;
    target.mRlvPatient = null;
    target.mTvAssistantName = null;
  }
}
