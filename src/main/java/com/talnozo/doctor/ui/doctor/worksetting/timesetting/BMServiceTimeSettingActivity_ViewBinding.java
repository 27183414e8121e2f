/*
 * Binds the time-setting activity's view fields to widgets looked up by id under a root view, and
 * releases them again in unbind. The one-argument constructor takes the window's decor view as
 * that root and hands off to the two-argument constructor, which does all the lookups. Each lookup
 * is required, so a layout missing any of the thirteen ids, or holding one with an incompatible
 * type, fails during construction. A binding can be unbound only once.
 */
package com.talnozo.doctor.ui.doctor.worksetting.timesetting;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.talnozo.doctor.R;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMServiceTimeSettingActivity_ViewBinding implements Unbinder {
  private BMServiceTimeSettingActivity target;

  public BMServiceTimeSettingActivity_ViewBinding(BMServiceTimeSettingActivity target) {
    // The decor view is the root, so the activity's content view must already be set when this
    // runs, or the lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  public BMServiceTimeSettingActivity_ViewBinding(BMServiceTimeSettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view cannot be cast, and the quoted
    // field text is what names the culprit in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", UniteTitle.class);
    target.imgPre = Utils.findRequiredViewAsType(source, R.id.img_pre, "field 'imgPre'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imgNext = Utils.findRequiredViewAsType(source, R.id.img_next, "field 'imgNext'", ImageView.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecyclerView'", RecyclerView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.btnCopy = Utils.findRequiredViewAsType(source, R.id.btn_copy, "field 'btnCopy'", Button.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", Button.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BMServiceTimeSettingActivity target = this.target;
    // A second unbind call lands here because the line below has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field keeps the activity from using views after unbinding.
    target.title = null;
    target.imgPre = null;
    target.tvTime = null;
    target.imgNext = null;
    target.mCalendarView = null;
    target.tvWeek = null;
    target.tvEdit = null;
    target.mRecyclerView = null;
    target.tvHint = null;
    target.btnCopy = null;
    target.btnAdd = null;
    target.tvDate = null;
    target.llBottom = null;
  }
}
