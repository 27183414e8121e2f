package com.talnozo.doctor.ui.doctor.train;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;
import com.talnozo.doctor.view.title.UniteTitle;

/**
 * Finds the class-list page's title bar, pull-to-refresh layout and RecyclerView by id and assigns
 * them to the activity's fields, then clears those fields on unbind. All lookups happen once in
 * the constructor, and unbind works only once.
 */
public class BMTrainClassListPageActivity_ViewBinding implements Unbinder {
  private BMTrainClassListPageActivity target;

  public BMTrainClassListPageActivity_ViewBinding(BMTrainClassListPageActivity target) {
    // With only the activity supplied, the window's decor view serves as the root for the id
    // lookups.
    this(target, target.getWindow().getDecorView());
  }

  public BMTrainClassListPageActivity_ViewBinding(BMTrainClassListPageActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted field name appears in that error message.
    target.uniteTitle = Utils.findRequiredViewAsType(source, R.id.uniteTitle, "field 'uniteTitle'", UniteTitle.class);
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", MyPtrClassicFrameLayout.class);
    target.mRvClassList = Utils.findRequiredViewAsType(source, R.id.rv_class_list, "field 'mRvClassList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BMTrainClassListPageActivity target = this.target;
    // A null target means unbind has already run, so a second call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uniteTitle = null;
    target.mPtrLayout = null;
    target.mRvClassList = null;
  }
}
