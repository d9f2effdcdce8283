/*
 * Wraps one DataBean of an int id, a title and an answer string, moved in and out by plain getters
 * and setters.
 */
package com.dalsalor.compat_component.mvp.model.entity;

/**
 * One common problem (help entry): its title and its answer, an HTML fragment the help page
 * shows.
 */
public class CommonProblemResult extends BaseResult {

    /**
     * data is null until set, so check it before reading the entry.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        private String title;
        /**
         * answer is stored as given; nothing in this class escapes or parses it.
         */
        private String answer;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }
    }
}
