/*
 * Butter Knife binding for the wait-video activity: the constructor finds the list, the
 * pull-to-refresh layout and the empty view by id and assigns them to the activity, and unbind
 * sets them back to null.
 */
package com.talnozo.doctor.ui.doctor.graphicinquiry.video;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;

public class BMWaitVideoListActivity_ViewBinding implements Unbinder {
  private BMWaitVideoListActivity target;

  public BMWaitVideoListActivity_ViewBinding(BMWaitVideoListActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BMWaitVideoListActivity_ViewBinding(BMWaitVideoListActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, naming the field in the message.
    target.mRlvData = Utils.findRequiredViewAsType(source, R.id.rlv_wait_video_list, "field 'mRlvData'", RecyclerView.class);
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", MyPtrClassicFrameLayout.class);
    target.missTu = Utils.findRequiredViewAsType(source, R.id.miss_tu, "field 'missTu'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BMWaitVideoListActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlvData = null;
    target.mPtrLayout = null;
    target.missTu = null;
  }
}
