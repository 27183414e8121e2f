/*
 * Wraps a public list of dialectical search results. The constructor keeps the given list itself,
 * so the event serializes only if that list and its elements are serializable.
 */
package com.talnozo.doctor.eventbus;

import com.talnozo.doctor.bean.BMDialecticalSearchResultBean;

import java.io.Serializable;
import java.util.List;

/**
 * 选中的辨证列表；会放进 Bundle 传给搜索页，所以是 Serializable。
 */
public class BMChangeSelectDialecticalEvent implements Serializable {

    public List<BMDialecticalSearchResultBean> selectResultList;

    public BMChangeSelectDialecticalEvent(List<BMDialecticalSearchResultBean> selectResultList) {
        this.selectResultList = selectResultList;
    }
}
