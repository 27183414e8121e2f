package com.talnozo.doctor.inter;

import android.view.View;

/**
 * A single-method callback that receives the clicked view and its position, so a lambda can
 * implement it.
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
