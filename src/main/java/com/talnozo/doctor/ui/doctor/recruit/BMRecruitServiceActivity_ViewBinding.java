/*
 * Connects the activity's view fields to the inflated layout and clears them again. The
 * one-argument constructor searches the window's decor view. Each lookup fetches a view by id and
 * casts it, failing with an exception that names the field if the view is absent or of another
 * type. unbind nulls every field that was set and can succeed only once.
 */
package com.talnozo.doctor.ui.doctor.recruit;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMRecruitServiceActivity_ViewBinding implements Unbinder {
  private BMRecruitServiceActivity target;

  public BMRecruitServiceActivity_ViewBinding(BMRecruitServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view containing all twelve ids, and the activity constructor passes the
   * decor view.
   */
  public BMRecruitServiceActivity_ViewBinding(BMRecruitServiceActivity target, View source) {
    this.target = target;

    target.uniteTitle = Utils.findRequiredViewAsType(source, R.id.uniteTitle, "field 'uniteTitle'", UniteTitle.class);
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", MyPtrClassicFrameLayout.class);
    target.mRvRecruitList = Utils.findRequiredViewAsType(source, R.id.rv_recruit_list, "field 'mRvRecruitList'", RecyclerView.class);
    target.mLlConditionLocation = Utils.findRequiredViewAsType(source, R.id.ll_condition_location, "field 'mLlConditionLocation'", LinearLayout.class);
    target.mLlConditionWorkYear = Utils.findRequiredViewAsType(source, R.id.ll_condition_work_year, "field 'mLlConditionWorkYear'", LinearLayout.class);
    target.mLlConditionEducation = Utils.findRequiredViewAsType(source, R.id.ll_condition_education, "field 'mLlConditionEducation'", LinearLayout.class);
    target.mTvConditionLocation = Utils.findRequiredViewAsType(source, R.id.tv_condition_location, "field 'mTvConditionLocation'", TextView.class);
    target.mTvConditionWorkYear = Utils.findRequiredViewAsType(source, R.id.tv_condition_work_year, "field 'mTvConditionWorkYear'", TextView.class);
    target.mTvConditionEducation = Utils.findRequiredViewAsType(source, R.id.tv_condition_education, "field 'mTvConditionEducation'", TextView.class);
    target.mIvConditionLocation = Utils.findRequiredViewAsType(source, R.id.iv_condition_location, "field 'mIvConditionLocation'", ImageView.class);
    // The id here is iv_tv_condition_work_year, matching the activity's annotation, not a plain
    // iv_condition_work_year.
    target.mIvConditionWorkYear = Utils.findRequiredViewAsType(source, R.id.iv_tv_condition_work_year, "field 'mIvConditionWorkYear'", ImageView.class);
    target.mIvConditionEducation = Utils.findRequiredViewAsType(source, R.id.iv_condition_education, "field 'mIvConditionEducation'", ImageView.class);
  }

  @Override
  public void unbind() {
    BMRecruitServiceActivity target = this.target;
    // Because the target is cleared before the fields, a second unbind fails fast with this
    // exception instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null, so its callbacks must not touch views once
    // unbound.
    target.uniteTitle = null;
    target.mPtrLayout = null;
    target.mRvRecruitList = null;
    target.mLlConditionLocation = null;
    target.mLlConditionWorkYear = null;
    target.mLlConditionEducation = null;
    target.mTvConditionLocation = null;
    target.mTvConditionWorkYear = null;
    target.mTvConditionEducation = null;
    target.mIvConditionLocation = null;
    target.mIvConditionWorkYear = null;
    target.mIvConditionEducation = null;
  }
}
