/*
 * Binds a physiotherapy-list activity's view fields to views found by resource id, and releases
 * them again. The one-argument constructor searches the activity's whole window, while the
 * two-argument one searches any given root. Every lookup is required, so a layout missing an id,
 * or holding a view of another type, fails at bind time rather than later. unbind() nulls each
 * bound field once and refuses a second call.
 */
package com.talnozo.doctor.ui.doctor.offline;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;

public class BMOfflinePhysiotherapyActivity_ViewBinding implements Unbinder {
  private BMOfflinePhysiotherapyActivity target;

  public BMOfflinePhysiotherapyActivity_ViewBinding(BMOfflinePhysiotherapyActivity target) {
    // The decor view is the window's top-level view, so ids anywhere in the activity's content
    // layout are found.
    this(target, target.getWindow().getDecorView());
  }

  public BMOfflinePhysiotherapyActivity_ViewBinding(BMOfflinePhysiotherapyActivity target,
      View source) {
    this.target = target;

    // findRequiredView throws if the id is absent, and the string names the field in that
    // exception's message. mVBar and the two selection indicators are kept as plain View, so no
    // cast happens for them.
    target.mVBar = Utils.findRequiredView(source, R.id.vBar, "field 'mVBar'");
    // findRequiredViewAsType also casts the view, throwing when the found view is not the given
    // class.
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
    target.mClShopCarRoot = Utils.findRequiredViewAsType(source, R.id.cl_shop_car_root, "field 'mClShopCarRoot'", ConstraintLayout.class);
    target.mRlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'mRlvList'", RecyclerView.class);
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", MyPtrClassicFrameLayout.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
    target.mTvCarSize = Utils.findRequiredViewAsType(source, R.id.tv_car_size, "field 'mTvCarSize'", TextView.class);
    target.mTvCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_car_price, "field 'mTvCarPrice'", TextView.class);
    target.mTvDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tv_discount_amount, "field 'mTvDiscountAmount'", TextView.class);
    target.mTvBuildPhysiotherapy = Utils.findRequiredViewAsType(source, R.id.tv_build_physiotherapy, "field 'mTvBuildPhysiotherapy'", TextView.class);
    target.mTvClassGynaecology = Utils.findRequiredViewAsType(source, R.id.tv_class_gynaecology, "field 'mTvClassGynaecology'", TextView.class);
    target.mTvClassChineseMedicine = Utils.findRequiredViewAsType(source, R.id.tv_class_chinese_medicine, "field 'mTvClassChineseMedicine'", TextView.class);
    target.vGynaecologySelected = Utils.findRequiredView(source, R.id.v_gynaecology_selected, "field 'vGynaecologySelected'");
    target.vChineseMedicineSelected = Utils.findRequiredView(source, R.id.v_chinese_medicine_selected, "field 'vChineseMedicineSelected'");
  }

  @Override
  public void unbind() {
    BMOfflinePhysiotherapyActivity target = this.target;
    // A second unbind() ends here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from keeping its views reachable after unbinding.
    target.mVBar = null;
    target.tvPageTitle = null;
    target.mClShopCarRoot = null;
    target.mRlvList = null;
    target.mPtrLayout = null;
    target.mRlNoData = null;
    target.mTvCarSize = null;
    target.mTvCarPrice = null;
    target.mTvDiscountAmount = null;
    target.mTvBuildPhysiotherapy = null;
    target.mTvClassGynaecology = null;
    target.mTvClassChineseMedicine = null;
    target.vGynaecologySelected = null;
    target.vChineseMedicineSelected = null;
  }
}
