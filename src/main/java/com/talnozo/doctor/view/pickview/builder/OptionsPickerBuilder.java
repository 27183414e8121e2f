/*
 * Collects the options picker's title, cancel label, divider colour and option text size; build
 * then creates a new picker with them. Each setter returns the builder for chaining, and the
 * element type is chosen per build call, so one builder can make pickers of different types.
 */
package com.talnozo.doctor.view.pickview.builder;

import android.content.Context;

import com.talnozo.doctor.view.pickview.listener.OnOptionsSelectListener;
import com.talnozo.doctor.view.pickview.view.OptionsPickerView;

/**
 * 选项选择器的构建器
 */
public class OptionsPickerBuilder {

    private final Context context;
    private final OnOptionsSelectListener optionsSelectListener;
    private String titleText = "";
    private String cancelText = "取消";
    /**
     * Stays null unless set, which makes the picker fall back to its light grey default divider.
     */
    private Integer dividerColor;
    private int contentTextSize = 18;

    /**
     * @param listener 点"确定"后回调选中的下标
     */
    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.optionsSelectListener = listener;
    }

    /** 标题文字 */
    public OptionsPickerBuilder setTitleText(String text) {
        this.titleText = text;
        return this;
    }

    /** 取消按钮文字 */
    public OptionsPickerBuilder setCancelText(String text) {
        this.cancelText = text;
        return this;
    }

    /** 选中项上下分割线的颜色 */
    public OptionsPickerBuilder setDividerColor(int color) {
        this.dividerColor = color;
        return this;
    }

    /** 选项文字大小（sp） */
    public OptionsPickerBuilder setContentTextSize(int size) {
        this.contentTextSize = size;
        return this;
    }

    /**
     * Each call returns a separate picker; options are supplied to it afterwards through
     * setPicker.
     */
    public <T> OptionsPickerView<T> build() {
        OptionsPickerView<T> pickerView = new OptionsPickerView<>(context, optionsSelectListener, contentTextSize, dividerColor);
        pickerView.setTitleText(titleText);
        pickerView.setCancelText(cancelText);
        return pickerView;
    }
}
