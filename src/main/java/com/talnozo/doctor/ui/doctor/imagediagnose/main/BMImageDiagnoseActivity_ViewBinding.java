/*
 * Binds eight views of BMImageDiagnoseActivity to its fields by resource id and clears them again
 * on unbind. The one-argument constructor searches the window's decor view, so the activity's
 * content view must already be set. The two-argument constructor searches any root view it is
 * given.
 */
package com.talnozo.doctor.ui.doctor.imagediagnose.main;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMImageDiagnoseActivity_ViewBinding implements Unbinder {
  private BMImageDiagnoseActivity target;

  public BMImageDiagnoseActivity_ViewBinding(BMImageDiagnoseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BMImageDiagnoseActivity_ViewBinding(BMImageDiagnoseActivity target, View source) {
    this.target = target;

    // Each lookup is required: if the id is missing or the view has another type, Utils throws at
    // once and names the field in the message. The activity therefore never receives a null or
    // wrongly typed view from this constructor.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", UniteTitle.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvDai = Utils.findRequiredViewAsType(source, R.id.tv_dai, "field 'tvDai'", TextView.class);
    target.tvIng = Utils.findRequiredViewAsType(source, R.id.tv_ing, "field 'tvIng'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.mRlSearchRoot = Utils.findRequiredViewAsType(source, R.id.rl_search_root, "field 'mRlSearchRoot'", RelativeLayout.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mRlvDoctorGroup = Utils.findRequiredViewAsType(source, R.id.rlv_doctor_group, "field 'mRlvDoctorGroup'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BMImageDiagnoseActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is set to null before the
    // fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.viewpager = null;
    target.tvDai = null;
    target.tvIng = null;
    target.tvEnd = null;
    target.mRlSearchRoot = null;
    target.mEtSearch = null;
    target.mRlvDoctorGroup = null;
  }
}
