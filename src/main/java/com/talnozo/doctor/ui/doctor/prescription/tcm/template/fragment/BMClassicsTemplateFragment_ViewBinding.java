/*
 * Connects the fragment's annotated fields to views in the inflated layout and later clears them.
 * The constructor looks up each of the seven ids in source and assigns the view, cast to the
 * field's type; unbind nulls the same fields so the fragment keeps no views once its layout is
 * gone.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.template.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;

public class BMClassicsTemplateFragment_ViewBinding implements Unbinder {
  private BMClassicsTemplateFragment target;

  public BMClassicsTemplateFragment_ViewBinding(BMClassicsTemplateFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or the view has another
    // type, naming the field in the message.
    target.mEtSearchTemplate = Utils.findRequiredViewAsType(source, R.id.tv_search_template, "field 'mEtSearchTemplate'", EditText.class);
    target.mLlGroupRoot = Utils.findRequiredViewAsType(source, R.id.ll_group_root, "field 'mLlGroupRoot'", LinearLayout.class);
    target.mRlvTypeGroup = Utils.findRequiredViewAsType(source, R.id.rlv_type_group, "field 'mRlvTypeGroup'", RecyclerView.class);
    target.mRlvTemplateInfo = Utils.findRequiredViewAsType(source, R.id.rlv_supplier_info, "field 'mRlvTemplateInfo'", RecyclerView.class);
    target.mLlSearchRoot = Utils.findRequiredViewAsType(source, R.id.rl_search_root, "field 'mLlSearchRoot'", RelativeLayout.class);
    target.mRvSearchTemplate = Utils.findRequiredViewAsType(source, R.id.rlv_search_template, "field 'mRvSearchTemplate'", RecyclerView.class);
    target.mTvSearchNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvSearchNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    BMClassicsTemplateFragment target = this.target;
    // Nulling target makes a second unbind fail fast with this exception instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearchTemplate = null;
    target.mLlGroupRoot = null;
    target.mRlvTypeGroup = null;
    target.mRlvTemplateInfo = null;
    target.mLlSearchRoot = null;
    target.mRvSearchTemplate = null;
    target.mTvSearchNoData = null;
  }
}
