/*
 * Binds the service-note screen's title bar, a button and three text views into a
 * BMServiceNoteActivity; unbind nulls the same five fields, once per binding.
 */
package com.talnozo.doctor.ui.doctor.worksetting.servicenote;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMServiceNoteActivity_ViewBinding implements Unbinder {
  private BMServiceNoteActivity target;

  /**
   * Searches the whole window's decor view, so the content view must be set first.
   */
  public BMServiceNoteActivity_ViewBinding(BMServiceNoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id, or a view of another class, throws IllegalStateException naming the field at
   * bind time.
   */
  public BMServiceNoteActivity_ViewBinding(BMServiceNoteActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", UniteTitle.class);
    target.btnOpen = Utils.findRequiredViewAsType(source, R.id.btn_open, "field 'btnOpen'", Button.class);
    target.textOne = Utils.findRequiredViewAsType(source, R.id.textOne, "field 'textOne'", TextView.class);
    target.textTwo = Utils.findRequiredViewAsType(source, R.id.textTwo, "field 'textTwo'", TextView.class);
    target.textThree = Utils.findRequiredViewAsType(source, R.id.textThree, "field 'textThree'", TextView.class);
  }

  @Override
  public void unbind() {
    BMServiceNoteActivity target = this.target;
    // A second unbind throws, because target is cleared before the views are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.btnOpen = null;
    target.textOne = null;
    target.textTwo = null;
    target.textThree = null;
  }
}
