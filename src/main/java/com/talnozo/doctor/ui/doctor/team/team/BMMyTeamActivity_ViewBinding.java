/*
 * Looks up six views of a BMMyTeamActivity by resource id and assigns them to its fields, then
 * clears them again on unbind. The one-argument constructor searches the window's decor view, so
 * it only works once the activity's content view is set. Each lookup throws at once, with a
 * message naming the field, when the id is absent or the view has another type.
 */
package com.talnozo.doctor.ui.doctor.team.team;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMMyTeamActivity_ViewBinding implements Unbinder {
  private BMMyTeamActivity target;

  public BMMyTeamActivity_ViewBinding(BMMyTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BMMyTeamActivity_ViewBinding(BMMyTeamActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", UniteTitle.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.btnFound = Utils.findRequiredViewAsType(source, R.id.btnFound, "field 'btnFound'", Button.class);
    target.llFound = Utils.findRequiredViewAsType(source, R.id.llFound, "field 'llFound'", LinearLayout.class);
    target.missTu = Utils.findRequiredViewAsType(source, R.id.miss_tu, "field 'missTu'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    BMMyTeamActivity target = this.target;
    // A second unbind() throws because the first one nulled target; nulling the fields means the
    // activity keeps no view references after unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mRecyclerView = null;
    target.btnFound = null;
    target.llFound = null;
    target.missTu = null;
    target.scrollView = null;
  }
}
