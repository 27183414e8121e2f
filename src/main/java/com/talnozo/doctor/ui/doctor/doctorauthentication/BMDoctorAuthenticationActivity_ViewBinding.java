/*
 * Looks up the activity's four views by id, stores them in its @BindView fields, and clears them
 * again on unbind.
 */
package com.talnozo.doctor.ui.doctor.doctorauthentication;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMDoctorAuthenticationActivity_ViewBinding implements Unbinder {
  private BMDoctorAuthenticationActivity target;

  @UiThread
  public BMDoctorAuthenticationActivity_ViewBinding(BMDoctorAuthenticationActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BMDoctorAuthenticationActivity_ViewBinding(BMDoctorAuthenticationActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted field name appears in that error message.
    target.uniteTitle = Utils.findRequiredViewAsType(source, R.id.uniteTitle, "field 'uniteTitle'", UniteTitle.class);
    target.basicInfo = Utils.findRequiredViewAsType(source, R.id.basicInfo, "field 'basicInfo'", TextView.class);
    target.authorizationInfo = Utils.findRequiredViewAsType(source, R.id.authorizationInfo, "field 'authorizationInfo'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BMDoctorAuthenticationActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uniteTitle = null;
    target.basicInfo = null;
    target.authorizationInfo = null;
    target.viewpager = null;
  }
}
