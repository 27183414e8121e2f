/*
 * Finds each view the offline treatment screen needs by resource id and stores it on the
 * activity's fields, then clears those fields again on unbind. Lookups use the required-view
 * helpers, which fail with the quoted field name when an id is missing from the layout or the view
 * has another type. The layout and these ids must therefore change together.
 */
package com.talnozo.doctor.ui.doctor.offline.treatment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.qcloud.tim.uikit.component.CircleImageView;
import com.talnozo.doctor.R;

public class BMOfflineTreatmentActivity_ViewBinding implements Unbinder {
  private BMOfflineTreatmentActivity target;

  public BMOfflineTreatmentActivity_ViewBinding(BMOfflineTreatmentActivity target) {
    // With no explicit root it searches the activity's whole window decor view, so the content
    // view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BMOfflineTreatmentActivity_ViewBinding(BMOfflineTreatmentActivity target, View source) {
    this.target = target;

    // Bound as a plain View with no type check, so any view type with this id is accepted.
    target.mVBar = Utils.findRequiredView(source, R.id.vBar, "field 'mVBar'");
    target.imgGoBack = Utils.findRequiredViewAsType(source, R.id.img_go_back, "field 'imgGoBack'", ImageView.class);
    target.imgDataSearch = Utils.findRequiredViewAsType(source, R.id.img_data_search, "field 'imgDataSearch'", ImageView.class);
    target.imgDataRefresh = Utils.findRequiredViewAsType(source, R.id.img_data_refresh, "field 'imgDataRefresh'", ImageView.class);
    target.imgDataHistory = Utils.findRequiredViewAsType(source, R.id.img_data_history, "field 'imgDataHistory'", ImageView.class);
    target.mTvAddNewPatient = Utils.findRequiredViewAsType(source, R.id.tv_add_new_patient, "field 'mTvAddNewPatient'", TextView.class);
    target.mRvPatientList = Utils.findRequiredViewAsType(source, R.id.rv_patient_list, "field 'mRvPatientList'", RecyclerView.class);
    target.mRlNoHistory = Utils.findRequiredViewAsType(source, R.id.rl_no_history, "field 'mRlNoHistory'", ConstraintLayout.class);
    target.mLlShowHistory = Utils.findRequiredViewAsType(source, R.id.ll_show_history, "field 'mLlShowHistory'", LinearLayout.class);
    target.mImgQrCode = Utils.findRequiredViewAsType(source, R.id.img_qr_code, "field 'mImgQrCode'", ImageView.class);
    target.mImgNoDataRefresh = Utils.findRequiredViewAsType(source, R.id.img_no_data_refresh, "field 'mImgNoDataRefresh'", ImageView.class);
    // The avatar field uses the chat UI kit's circle image class, so the layout must place that
    // same class at this id.
    target.mImgFirstItemHead = Utils.findRequiredViewAsType(source, R.id.img_first_item_head, "field 'mImgFirstItemHead'", CircleImageView.class);
    target.mTvFirstItemTime = Utils.findRequiredViewAsType(source, R.id.tv_first_item_time, "field 'mTvFirstItemTime'", TextView.class);
    target.mTvFirstItemNickName = Utils.findRequiredViewAsType(source, R.id.tv_first_item_nick_name, "field 'mTvFirstItemNickName'", TextView.class);
    // The field is declared as ConstraintLayout although its id begins with rl, so the layout
    // element at this id must be a ConstraintLayout or binding fails.
    target.mClOnlyNoHistory = Utils.findRequiredViewAsType(source, R.id.rl_only_no_history, "field 'mClOnlyNoHistory'", ConstraintLayout.class);
    target.mClFirstPatientInfoRoot = Utils.findRequiredViewAsType(source, R.id.cl_first_patient_info_root, "field 'mClFirstPatientInfoRoot'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    BMOfflineTreatmentActivity target = this.target;
    // A second unbind finds target already null and throws, so unbind runs at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views, and any code that reads
    // these fields afterwards gets null.
    target.mVBar = null;
    target.imgGoBack = null;
    target.imgDataSearch = null;
    target.imgDataRefresh = null;
    target.imgDataHistory = null;
    target.mTvAddNewPatient = null;
    target.mRvPatientList = null;
    target.mRlNoHistory = null;
    target.mLlShowHistory = null;
    target.mImgQrCode = null;
    target.mImgNoDataRefresh = null;
    target.mImgFirstItemHead = null;
    target.mTvFirstItemTime = null;
    target.mTvFirstItemNickName = null;
    target.mClOnlyNoHistory = null;
    target.mClFirstPatientInfoRoot = null;
  }
}
