/*
 * Parsed ID card recognition result: a number type code plus the recognized text of the ID number
 * and the name, each wrapped in its own words object.
 */
package com.talnozo.doctor.bean;

/**
 * 百度身份证识别的结果。
 */
public class BMIdcardEntity {
    /**
     * Boxed, so a missing type reads null; check for null as well as 0 and -1 before relying on
     * the words.
     */
    private Integer idcard_number_type; // 身份证号类型，0 和 -1 表示识别失败
    private Words_resultBean words_result;

    public Integer getIdcard_number_type() {
        return idcard_number_type;
    }

    public Words_resultBean getWords_result() {
        return words_result;
    }

    public static class Words_resultBean {
        /**
         * Either item may be absent from the response and then reads null, so reach words through
         * null checks at each level.
         */
        private 公民身份号码Bean 公民身份号码;
        private 姓名Bean 姓名;

        public 公民身份号码Bean get公民身份号码() {
            return 公民身份号码;
        }

        public 姓名Bean get姓名() {
            return 姓名;
        }

        public static class 公民身份号码Bean {
            private String words;

            public String getWords() {
                return words;
            }
        }

        public static class 姓名Bean {
            private String words;

            public String getWords() {
                return words;
            }
        }
    }
}
