/*
 * Holds no state, and toString always returns the same fixed text.
 */
package com.talnozo.doctor.bean.history;

/**
 * 虚拟 DOM 中的文本。
 */
public class BMTextBean {
    @Override
    public String toString() {
        return "BMTextBean{}";
    }
}
