/*
 * Binds the title bar, root layout, text view and scroll view of a PDF reader activity from a view
 * tree, and unbind releases those references. Each lookup fails at construction if the id is
 * missing or the view has another type.
 */
package com.talnozo.doctor.ui.doctor.pdf;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.view.title.UniteTitle;

public class PDFReaderActivity_ViewBinding implements Unbinder {
  private PDFReaderActivity target;

  public PDFReaderActivity_ViewBinding(PDFReaderActivity target) {
    // Uses the window's decor view so the lookups cover the whole inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public PDFReaderActivity_ViewBinding(PDFReaderActivity target, View source) {
    this.target = target;

    target.uniteTitle = Utils.findRequiredViewAsType(source, R.id.uniteTitle, "field 'uniteTitle'", UniteTitle.class);
    target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rlRoot, "field 'mRlRoot'", RelativeLayout.class);
    target.mTvPDFText = Utils.findRequiredViewAsType(source, R.id.tv_pdf_text, "field 'mTvPDFText'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    PDFReaderActivity target = this.target;
    // A second unbind call is rejected instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uniteTitle = null;
    target.mRlRoot = null;
    target.mTvPDFText = null;
    target.scrollView = null;
  }
}
