/*
 * Binds the activity's four view fields by looking up their ids in a root view, and unbind sets
 * those fields back to null. A missing id or a view of the wrong type makes findRequiredViewAsType
 * throw while binding.
 */
package com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.dialectical;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMSearchDialecticalActivity_ViewBinding implements Unbinder {
  private BMSearchDialecticalActivity target;

  public BMSearchDialecticalActivity_ViewBinding(BMSearchDialecticalActivity target) {
    // Without an explicit root, the window's decor view is searched, so the ids may sit anywhere
    // in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public BMSearchDialecticalActivity_ViewBinding(BMSearchDialecticalActivity target, View source) {
    this.target = target;

    target.uniteTitle = Utils.findRequiredViewAsType(source, R.id.uniteTitle, "field 'uniteTitle'", UniteTitle.class);
    target.mRlSelectResult = Utils.findRequiredViewAsType(source, R.id.rl_select_result, "field 'mRlSelectResult'", RecyclerView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mRlSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'mRlSearchResult'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BMSearchDialecticalActivity target = this.target;
    // Unbinding is allowed only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uniteTitle = null;
    target.mRlSelectResult = null;
    target.mEtSearch = null;
    target.mRlSearchResult = null;
  }
}
