/*
 * Looks up four views by resource id and stores them in the activity's fields: the title bar, the
 * recycler view, the pull-to-refresh layout and a linear layout. unbind clears those same fields.
 */
package com.talnozo.doctor.ui.doctor.followup;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMFollowUpManageActivity_ViewBinding implements Unbinder {
  private BMFollowUpManageActivity target;

  public BMFollowUpManageActivity_ViewBinding(BMFollowUpManageActivity target) {
    // With no explicit root, the window's decor view is searched, so the content view must already
    // be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public BMFollowUpManageActivity_ViewBinding(BMFollowUpManageActivity target, View source) {
    this.target = target;

    target.uniteTitle = Utils.findRequiredViewAsType(source, R.id.uniteTitle, "field 'uniteTitle'", UniteTitle.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", MyPtrClassicFrameLayout.class);
    target.missTu = Utils.findRequiredViewAsType(source, R.id.miss_tu, "field 'missTu'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BMFollowUpManageActivity target = this.target;
    // A second unbind throws instead of passing quietly, because the first call sets target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uniteTitle = null;
    target.mRecyclerView = null;
    target.mPtrLayout = null;
    target.missTu = null;
  }
}
