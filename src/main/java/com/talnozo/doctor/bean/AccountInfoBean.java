/*
 * Holds the account screen's data as three layers: a balance, then a page wrapper, then the list
 * of income and expense entries. Every class here has only getters, so callers read the values but
 * never change them.
 */
package com.talnozo.doctor.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 我的账户：余额和收支明细（分页）。
 */
public class AccountInfoBean {
    /**
     * The balance is a double, while each entry's amount is a BigDecimal, so comparing the two
     * needs a conversion. Sums of doubles can drift: for example, 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double accountBalance;
    private DetailsPageInfo detailsPageInfo;

    public double getAccountBalance() {
        return accountBalance;
    }

    public DetailsPageInfo getDetailsPageInfo() {
        return detailsPageInfo;
    }

    public static class DetailsPageInfo {
        private int pages;
        private List<DetailList> list;

        public int getPages() {
            return pages;
        }

        public List<DetailList> getList() {
            return list;
        }

        /**
         * 一条收支明细，type 为 "1" 时是收入。
         */
        public static class DetailList {
            private String name;
            private String importTime;
            private String type;
            private BigDecimal amount;

            public String getName() {
                return name;
            }

            public String getImportTime() {
                return importTime;
            }

            public String getType() {
                return type;
            }

            public BigDecimal getAmount() {
                return amount;
            }
        }
    }
}
