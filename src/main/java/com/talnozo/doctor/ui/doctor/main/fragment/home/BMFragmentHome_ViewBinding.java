/*
 * Binds each view field of BMFragmentHome to its view in the inflated layout by resource id, and
 * clears those fields again on unbind. The constructor looks every id up in the given root view
 * and casts it where the field has a narrower type. Unbind sets every field back to null and drops
 * the target reference, so the two must be called in that order and unbind only once. The
 * constructor and unbind cover the same set of fields, so a field added to one list needs adding
 * to the other.
 */
package com.talnozo.doctor.ui.doctor.main.fragment.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;
import com.talnozo.doctor.view.BannerIndicatorView;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

public class BMFragmentHome_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the bindings as cleared.
   */
  private BMFragmentHome target;

  /**
   * Every lookup is required: a missing id makes ButterKnife throw with the quoted field name in
   * its message, so the source view must contain all of these ids.
   */
  public BMFragmentHome_ViewBinding(BMFragmentHome target, View source) {
    this.target = target;

    // Plain View fields such as this bar use findRequiredView without a cast; the typed lookups
    // below also check that the found view is of the named class, and fail if it is not.
    target.mVBar = Utils.findRequiredView(source, R.id.vBar, "field 'mVBar'");
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", MyPtrClassicFrameLayout.class);
    target.mNestedSc = Utils.findRequiredViewAsType(source, R.id.nestedSc, "field 'mNestedSc'", NestedScrollView.class);
    target.mImageDoctorHead = Utils.findRequiredViewAsType(source, R.id.img_doctor_head, "field 'mImageDoctorHead'", CircleImageView.class);
    target.mRlDoctorInfoStateAuthentication = Utils.findRequiredViewAsType(source, R.id.rl_doctor_info_state_authentication, "field 'mRlDoctorInfoStateAuthentication'", RelativeLayout.class);
    target.mTvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'mTvDoctorName'", TextView.class);
    target.mRlDoctorInfoStateNotCertified = Utils.findRequiredViewAsType(source, R.id.rl_doctor_info_state_not_certified, "field 'mRlDoctorInfoStateNotCertified'", RelativeLayout.class);
    target.mTvTipNotCertified = Utils.findRequiredViewAsType(source, R.id.tv_tip_not_certified, "field 'mTvTipNotCertified'", TextView.class);
    target.mRlDoctorInfoStateNotLogin = Utils.findRequiredViewAsType(source, R.id.rl_doctor_info_state_not_login, "field 'mRlDoctorInfoStateNotLogin'", RelativeLayout.class);
    target.mTvClickLogin = Utils.findRequiredViewAsType(source, R.id.tv_click_login, "field 'mTvClickLogin'", TextView.class);
    target.mTvPatientQty = Utils.findRequiredViewAsType(source, R.id.tv_patient_qty, "field 'mTvPatientQty'", TextView.class);
    target.mTvPrescriptionQty = Utils.findRequiredViewAsType(source, R.id.tv_prescription_qty, "field 'mTvPrescriptionQty'", TextView.class);
    target.mTvCommentQty = Utils.findRequiredViewAsType(source, R.id.tv_comment_qty, "field 'mTvCommentQty'", TextView.class);
    target.mTvAnonymousPatientQty = Utils.findRequiredViewAsType(source, R.id.tv_anonymous_patient_qty, "field 'mTvAnonymousPatientQty'", TextView.class);
    target.mRvHomeMenu = Utils.findRequiredViewAsType(source, R.id.rv_home_menu, "field 'mRvHomeMenu'", RecyclerView.class);
    target.mRvGuide = Utils.findRequiredViewAsType(source, R.id.rv_guide, "field 'mRvGuide'", RecyclerView.class);
    target.mRvHomeSettingMenu = Utils.findRequiredViewAsType(source, R.id.rv_home_setting_menu, "field 'mRvHomeSettingMenu'", RecyclerView.class);
    target.mRlPatientQty = Utils.findRequiredViewAsType(source, R.id.rl_patient_qty, "field 'mRlPatientQty'", RelativeLayout.class);
    target.mRlAnonymousPatientQty = Utils.findRequiredViewAsType(source, R.id.rl_anonymous_patient_qty, "field 'mRlAnonymousPatientQty'", RelativeLayout.class);
    target.mRlPrescriptionQty = Utils.findRequiredViewAsType(source, R.id.rl_prescription_qty, "field 'mRlPrescriptionQty'", RelativeLayout.class);
    target.mRlCommentQty = Utils.findRequiredViewAsType(source, R.id.rl_comment_qty, "field 'mRlCommentQty'", RelativeLayout.class);
    // The two dot markers are typed as plain View, so they need no class check.
    target.mVDotAnonymousNamePatient = Utils.findRequiredView(source, R.id.v_dot_anonymous_name_patient, "field 'mVDotAnonymousNamePatient'");
    target.mVDotNamePatient = Utils.findRequiredView(source, R.id.v_dot_name_patient, "field 'mVDotNamePatient'");
    target.mRlWaitDealRoot = Utils.findRequiredViewAsType(source, R.id.rl_wait_deal_root, "field 'mRlWaitDealRoot'", ConstraintLayout.class);
    target.mTvWaitTime = Utils.findRequiredViewAsType(source, R.id.tv_wait_time, "field 'mTvWaitTime'", TextView.class);
    target.mTvMoreWait = Utils.findRequiredViewAsType(source, R.id.tv_more_wait, "field 'mTvMoreWait'", TextView.class);
    target.mImgWaitPatientHead = Utils.findRequiredViewAsType(source, R.id.img_wait_patient_head, "field 'mImgWaitPatientHead'", CircleImageView.class);
    target.mTvWaitPatientName = Utils.findRequiredViewAsType(source, R.id.tv_wait_patient_name, "field 'mTvWaitPatientName'", TextView.class);
    target.mTvWaitPatientAge = Utils.findRequiredViewAsType(source, R.id.tv_wait_patient_age, "field 'mTvWaitPatientAge'", TextView.class);
    target.mTvGoVideo = Utils.findRequiredViewAsType(source, R.id.tv_go_video, "field 'mTvGoVideo'", TextView.class);
    target.mRvSecondMenu = Utils.findRequiredViewAsType(source, R.id.rv_second_menu, "field 'mRvSecondMenu'", RecyclerView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mBannerIndicatorView = Utils.findRequiredViewAsType(source, R.id.banner_indicator, "field 'mBannerIndicatorView'", BannerIndicatorView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local first so the field can be nulled before the views are released.
    BMFragmentHome target = this.target;
    // A second unbind finds target already null and fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means the fragment no longer references these views after unbind.
    target.mVBar = null;
    target.mPtrLayout = null;
    target.mNestedSc = null;
    target.mImageDoctorHead = null;
    target.mRlDoctorInfoStateAuthentication = null;
    target.mTvDoctorName = null;
    target.mRlDoctorInfoStateNotCertified = null;
    target.mTvTipNotCertified = null;
    target.mRlDoctorInfoStateNotLogin = null;
    target.mTvClickLogin = null;
    target.mTvPatientQty = null;
    target.mTvPrescriptionQty = null;
    target.mTvCommentQty = null;
    target.mTvAnonymousPatientQty = null;
    target.mRvHomeMenu = null;
    target.mRvGuide = null;
    target.mRvHomeSettingMenu = null;
    target.mRlPatientQty = null;
    target.mRlAnonymousPatientQty = null;
    target.mRlPrescriptionQty = null;
    target.mRlCommentQty = null;
    target.mVDotAnonymousNamePatient = null;
    target.mVDotNamePatient = null;
    target.mRlWaitDealRoot = null;
    target.mTvWaitTime = null;
    target.mTvMoreWait = null;
    target.mImgWaitPatientHead = null;
    target.mTvWaitPatientName = null;
    target.mTvWaitPatientAge = null;
    target.mTvGoVideo = null;
    target.mRvSecondMenu = null;
    target.mBanner = null;
    target.mBannerIndicatorView = null;
  }
}
