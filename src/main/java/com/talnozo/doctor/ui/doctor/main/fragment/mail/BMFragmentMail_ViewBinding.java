/*
 * Binds BMFragmentMail's view fields to views looked up by id under the inflated root, and clears
 * them on unbind. findRequiredViewAsType also checks the view's type. The text argument names the
 * field in the error raised when a view is missing. unbind may succeed only once: it nulls target
 * first, so a second call throws IllegalStateException, and then it drops every view reference.
 */
package com.talnozo.doctor.ui.doctor.main.fragment.mail;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;

public class BMFragmentMail_ViewBinding implements Unbinder {
  private BMFragmentMail target;

  public BMFragmentMail_ViewBinding(BMFragmentMail target, View source) {
    this.target = target;

    // viewStateBar is bound as a plain View with no type check, so any view with that id is
    // accepted.
    target.viewStateBar = Utils.findRequiredView(source, R.id.view_state_bar, "field 'viewStateBar'");
    target.mTvActionBar = Utils.findRequiredViewAsType(source, R.id.tv_action_bar, "field 'mTvActionBar'", TextView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mRlvData = Utils.findRequiredViewAsType(source, R.id.rlv_data, "field 'mRlvData'", RecyclerView.class);
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", MyPtrClassicFrameLayout.class);
    target.missTu = Utils.findRequiredViewAsType(source, R.id.miss_tu, "field 'missTu'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BMFragmentMail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStateBar = null;
    target.mTvActionBar = null;
    target.mEtSearch = null;
    target.mRlvData = null;
    target.mPtrLayout = null;
    target.missTu = null;
  }
}
