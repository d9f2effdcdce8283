/*
 * Holds one push message as a mutable bean: four text fields, four integer settings, a key, and a
 * nested block of counts. The @SerializedName annotations in CountsBean show that Gson maps it
 * from JSON, and unannotated fields bind under their own names. Every method only gets or sets a
 * single field.
 */
package com.dalsalor.buff.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class PushMessageResult {

    private String title;
    private String type;
    private String ver;
    private String content;
    private CountsBean counts;
    private String key;
    /**
     * These four ints start at 0 when never set or absent from the parsed JSON.
     */
    private int notice;
    private int sound;
    private int harry;
    private int shake;


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public CountsBean getCounts() {
        return counts;
    }

    public void setCounts(CountsBean counts) {
        this.counts = counts;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getNotice() {
        return notice;
    }

    public void setNotice(int notice) {
        this.notice = notice;
    }

    public int getSound() {
        return sound;
    }

    public void setSound(int sound) {
        this.sound = sound;
    }

    public int getHarry() {
        return harry;
    }

    public void setHarry(int harry) {
        this.harry = harry;
    }

    public int getShake() {
        return shake;
    }

    public void setShake(int shake) {
        this.shake = shake;
    }

    /**
     * Counts arrive as a JSON object whose property names are the numbers "1", "2", "3", "4" and
     * "100", which are not valid Java identifiers.
     */
    public static class CountsBean {

        /**
         * Gson reads and writes this field under the key "1". Renaming the Java field keeps the
         * mapping, but changing the annotation value breaks it.
         */
        @SerializedName("1")
        private int count1;
        /**
         * Gson matches fields by key name, not declaration order, so "100" sitting between "1" and
         * "2" has no effect.
         */
        @SerializedName("100")
        private int count100;
        @SerializedName("2")
        private int count2;
        @SerializedName("3")
        private int count3;
        @SerializedName("4")
        private int count4;

        public int getCount1() {
            return count1;
        }

        public void setCount1(int count1) {
            this.count1 = count1;
        }

        public int getCount100() {
            return count100;
        }

        public void setCount100(int count100) {
            this.count100 = count100;
        }

        public int getCount2() {
            return count2;
        }

        public void setCount2(int count2) {
            this.count2 = count2;
        }

        public int getCount3() {
            return count3;
        }

        public void setCount3(int count3) {
            this.count3 = count3;
        }

        public int getCount4() {
            return count4;
        }

        public void setCount4(int count4) {
            this.count4 = count4;
        }
    }
}
