/*
 * Parses the extras attached to a push notification, nested as n_extras then extraBean, where the
 * message type and business id live.
 */
package com.talnozo.doctor.bean;

/**
 * 极光推送通知带的附加数据。
 */
public class BMJPushMessageExtra {
    private NExtrasBean n_extras;

    public NExtrasBean getN_extras() {
        return n_extras;
    }

    public static class NExtrasBean {
        private ExtraBeanBean extraBean;

        public ExtraBeanBean getExtraBean() {
            return extraBean;
        }

        public static class ExtraBeanBean {
            private int msgType;
            /**
             * Boxed, so it is null when the push has no business id, while msgType reads 0 when
             * omitted.
             */
            private Integer bussinessId;

            public int getMsgType() {
                return msgType;
            }

            public Integer getBussinessId() {
                return bussinessId;
            }
        }
    }
}
