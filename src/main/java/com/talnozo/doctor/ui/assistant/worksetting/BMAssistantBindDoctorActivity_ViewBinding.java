/*
 * ButterKnife binding that finds the title TextView and the list RecyclerView in the view tree and
 * assigns them to the activity, and that nulls both again on unbind.
 */
package com.talnozo.doctor.ui.assistant.worksetting;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;

public class BMAssistantBindDoctorActivity_ViewBinding implements Unbinder {
  private BMAssistantBindDoctorActivity target;

  public BMAssistantBindDoctorActivity_ViewBinding(BMAssistantBindDoctorActivity target) {
    // With only the activity given, the window's decor view is the root searched for the views.
    this(target, target.getWindow().getDecorView());
  }

  public BMAssistantBindDoctorActivity_ViewBinding(BMAssistantBindDoctorActivity target,
      View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type; the quoted field name only feeds
    // the error message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'mTvTitle'", TextView.class);
    target.mRlvBindDoctorList = Utils.findRequiredViewAsType(source, R.id.rlv_reply_list, "field 'mRlvBindDoctorList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BMAssistantBindDoctorActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRlvBindDoctorList = null;
  }
}
