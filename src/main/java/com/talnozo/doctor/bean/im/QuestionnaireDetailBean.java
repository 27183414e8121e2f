/*
 * Holds an ordered list of question entries, each pairing the question text and a type string with
 * a list of answer strings, so one question can carry several answers.
 */
package com.talnozo.doctor.bean.im;

import java.util.List;

/**
 * A filled-in questionnaire: each entry is one question with the patient's answers.
 */
public class QuestionnaireDetailBean {
    private List<Content> content;

    public List<Content> getContent() {
        return content;
    }

    public void setContent(List<Content> content) {
        this.content = content;
    }

    public static class Content {
        private String question;
        private String questionType;
        /**
         * The getter returns this stored list itself, not a copy, and it is null when never set,
         * so check it before iterating.
         */
        private List<String> answers;

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public String getQuestionType() {
            return questionType;
        }

        public void setQuestionType(String questionType) {
            this.questionType = questionType;
        }

        public List<String> getAnswers() {
            return answers;
        }

        public void setAnswers(List<String> answers) {
            this.answers = answers;
        }
    }
}
