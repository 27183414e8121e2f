/*
 * Binds the three views of the screen by resource id into the activity's fields, searching the
 * window's decor view when no root view is given. Each lookup fails with an error that names the
 * field if the view is missing or has another type. unbind sets those fields back to null.
 */
package com.talnozo.doctor.ui.doctor.assistant;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMStudentAssistantActivity_ViewBinding implements Unbinder {
  private BMStudentAssistantActivity target;

  public BMStudentAssistantActivity_ViewBinding(BMStudentAssistantActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BMStudentAssistantActivity_ViewBinding(BMStudentAssistantActivity target, View source) {
    this.target = target;

    target.uniteTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'uniteTitle'", UniteTitle.class);
    target.mRlStudentList = Utils.findRequiredViewAsType(source, R.id.rl_student_list, "field 'mRlStudentList'", RecyclerView.class);
    target.mTvAddNewStudent = Utils.findRequiredViewAsType(source, R.id.tv_add_new_student, "field 'mTvAddNewStudent'", TextView.class);
  }

  @Override
  public void unbind() {
    BMStudentAssistantActivity target = this.target;
    // A second unbind throws, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uniteTitle = null;
    target.mRlStudentList = null;
    target.mTvAddNewStudent = null;
  }
}
