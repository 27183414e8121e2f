/*
 * Nests the card's types two levels deep: Content groups ReportList and Norm, and neither outer
 * class holds fields of its own.
 */
package com.talnozo.doctor.bean;

/**
 * 会话中的健康报告卡片。
 */
public class BMChatHealthReportBean {
    public static class Content {
        /**
         * 报告里的一项。
         */
        public static class ReportList {
            private String name;
            private String reportNmae;
            /**
             * The examination id is kept as a string, so two ids must be compared with equals, not
             * ==.
             */
            private String physicalExaminationId;

            public String getName() {
                return name;
            }

            public String getReportNmae() {
                return reportNmae;
            }

            public String getPhysicalExaminationId() {
                return physicalExaminationId;
            }
        }

        /**
         * 报告的指标项，意见反馈时回传。
         */
        public static class Norm {
        }
    }
}
