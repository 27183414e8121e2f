/*
 * Receives the selected wheel indices when a picker's confirm button is tapped.
 */
package com.talnozo.doctor.view.pickview.listener;

import android.view.View;

/**
 * 选项选择器点"确定"后的回调，返回各级选中的下标（没有该级时为0）
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
