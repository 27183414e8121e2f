/*
 * Binds every @BindView field of BMSettingActivity to its view by id, and clears them again in
 * unbind. The one-argument constructor searches the window's decor view, so it only works once the
 * content view has been set. Each lookup throws if the id is absent or the view has another type,
 * and the error message names the field.
 */
package com.talnozo.doctor.ui.doctor.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMSettingActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private BMSettingActivity target;

  @UiThread
  public BMSettingActivity_ViewBinding(BMSettingActivity target) {
    // Uses the decor view as the search root, so views anywhere in the window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BMSettingActivity_ViewBinding(BMSettingActivity target, View source) {
    this.target = target;

    // The quoted field text is used only in the exception message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", UniteTitle.class);
    target.tvTu = Utils.findRequiredViewAsType(source, R.id.tv_tu, "field 'tvTu'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.rlTu = Utils.findRequiredViewAsType(source, R.id.rl_tu, "field 'rlTu'", RelativeLayout.class);
    target.rlAbout = Utils.findRequiredViewAsType(source, R.id.rl_about, "field 'rlAbout'", RelativeLayout.class);
    target.rlAccountCancel = Utils.findRequiredViewAsType(source, R.id.rl_account_cancel, "field 'rlAccountCancel'", RelativeLayout.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.btnExit = Utils.findRequiredViewAsType(source, R.id.btn_exit, "field 'btnExit'", TextView.class);
    target.mRlUpdateRoot = Utils.findRequiredViewAsType(source, R.id.rl_update_root, "field 'mRlUpdateRoot'", RelativeLayout.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    target.mRlPhoneRoot = Utils.findRequiredViewAsType(source, R.id.rl_phone_root, "field 'mRlPhoneRoot'", RelativeLayout.class);
    // Every listed id is required, so the window must contain all thirteen views, including the
    // protection row and its switch.
    target.mRlProtectionRoot = Utils.findRequiredViewAsType(source, R.id.rl_prescription_protection_root, "field 'mRlProtectionRoot'", RelativeLayout.class);
    target.mSwitchState = Utils.findRequiredViewAsType(source, R.id.switchState, "field 'mSwitchState'", SwitchCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BMSettingActivity target = this.target;
    // A second call throws IllegalStateException because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views.
    target.title = null;
    target.tvTu = null;
    target.tvPhone = null;
    target.rlTu = null;
    target.rlAbout = null;
    target.rlAccountCancel = null;
    target.tvText = null;
    target.btnExit = null;
    target.mRlUpdateRoot = null;
    target.mTvVersion = null;
    target.mRlPhoneRoot = null;
    target.mRlProtectionRoot = null;
    target.mSwitchState = null;
  }
}
