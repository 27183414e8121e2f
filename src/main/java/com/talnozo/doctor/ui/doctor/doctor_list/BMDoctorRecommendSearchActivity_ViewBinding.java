/*
 * Connects the search activity's four view fields to the views with matching ids and clears them
 * again. The one-argument constructor searches the window's decor view; findRequiredViewAsType
 * fails when an id is missing or has the wrong type, naming the field in the message. unbind works
 * once: a second call throws IllegalStateException because the target reference is already null.
 */
package com.talnozo.doctor.ui.doctor.doctor_list;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;

public class BMDoctorRecommendSearchActivity_ViewBinding implements Unbinder {
  private BMDoctorRecommendSearchActivity target;

  public BMDoctorRecommendSearchActivity_ViewBinding(BMDoctorRecommendSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BMDoctorRecommendSearchActivity_ViewBinding(BMDoctorRecommendSearchActivity target,
      View source) {
    this.target = target;

    target.mEtSearchDoctor = Utils.findRequiredViewAsType(source, R.id.et_search_doctor, "field 'mEtSearchDoctor'", EditText.class);
    target.mLLSearchRoot = Utils.findRequiredViewAsType(source, R.id.ll_search_root, "field 'mLLSearchRoot'", LinearLayout.class);
    target.mRlvHistorySearchInfo = Utils.findRequiredViewAsType(source, R.id.rlv_history_search_info, "field 'mRlvHistorySearchInfo'", RecyclerView.class);
    target.mRlvDoctorInfo = Utils.findRequiredViewAsType(source, R.id.rlv_doctor_info, "field 'mRlvDoctorInfo'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BMDoctorRecommendSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearchDoctor = null;
    target.mLLSearchRoot = null;
    target.mRlvHistorySearchInfo = null;
    target.mRlvDoctorInfo = null;
  }
}
