/*
 * Pairs a decoction method name with its selected state in the chooser.
 */
package com.talnozo.doctor.bean;

import java.io.Serializable;

/**
 * 中药的煎法（先煎、后下等）；随药品明细一起放进 Intent，所以是 Serializable。
 */
public class BMDecoctingMethodBean implements Serializable {
    private String name;
    /**
     * Only select can be set, so the name stays as received while the choice toggles.
     */
    private boolean select; // 选择框中是否选中

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
