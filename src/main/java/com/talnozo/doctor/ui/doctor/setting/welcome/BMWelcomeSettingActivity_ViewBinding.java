/*
 * Looks up the four bound views of the welcome-setting activity by id and assigns them to its
 * fields, then clears them again on unbind. The one-argument constructor searches from the
 * window's decor view. findRequiredViewAsType fails if a view is missing or has another type.
 */
package com.talnozo.doctor.ui.doctor.setting.welcome;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMWelcomeSettingActivity_ViewBinding implements Unbinder {
  private BMWelcomeSettingActivity target;

  public BMWelcomeSettingActivity_ViewBinding(BMWelcomeSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BMWelcomeSettingActivity_ViewBinding(BMWelcomeSettingActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", UniteTitle.class);
    target.mSwitchState = Utils.findRequiredViewAsType(source, R.id.switchState, "field 'mSwitchState'", SwitchCompat.class);
    target.mEtWelcomeInput = Utils.findRequiredViewAsType(source, R.id.et_welcome_input, "field 'mEtWelcomeInput'", EditText.class);
    target.mTvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
  }

  @Override
  public void unbind() {
    BMWelcomeSettingActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mSwitchState = null;
    target.mEtWelcomeInput = null;
    target.mTvEdit = null;
  }
}
