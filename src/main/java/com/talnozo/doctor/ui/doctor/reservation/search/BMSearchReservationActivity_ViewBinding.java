/*
 * Finds the search activity's four views by id under a root view, assigns them to its fields, and
 * clears the fields again on unbind.
 */
package com.talnozo.doctor.ui.doctor.reservation.search;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMSearchReservationActivity_ViewBinding implements Unbinder {
  private BMSearchReservationActivity target;

  public BMSearchReservationActivity_ViewBinding(BMSearchReservationActivity target) {
    // The root is the window's decor view, so the content layout must already be set or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public BMSearchReservationActivity_ViewBinding(BMSearchReservationActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing view, or one of the wrong type, fails with the quoted
    // field name in the message.
    target.uniteTitle = Utils.findRequiredViewAsType(source, R.id.uniteTitle, "field 'uniteTitle'", UniteTitle.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BMSearchReservationActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uniteTitle = null;
    target.mEtSearch = null;
    target.mRlNoData = null;
    target.mRvList = null;
  }
}
