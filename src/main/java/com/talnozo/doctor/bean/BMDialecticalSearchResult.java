/*
 * Wraps the list of syndromes a search matched; rows stays null if the response carries none.
 */
package com.talnozo.doctor.bean;

import java.util.List;

/**
 * 辨证搜索结果。
 */
public class BMDialecticalSearchResult {
    private List<BMDialecticalSearchResultBean> rows;

    public List<BMDialecticalSearchResultBean> getRows() {
        return rows;
    }
}
