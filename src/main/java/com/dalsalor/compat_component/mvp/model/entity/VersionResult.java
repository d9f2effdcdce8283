package com.dalsalor.compat_component.mvp.model.entity;

/**
 * The update check: data is the newest version when there is one to install; openIncome 1 shows
 * the income entry.
 */
public class VersionResult extends BaseResult {

    private Version data;
    private int openIncome;

    public Version getData() {
        return data;
    }

    public void setData(Version data) {
        this.data = data;
    }

    public int getOpenIncome() {
        return openIncome;
    }

    public void setOpenIncome(int openIncome) {
        this.openIncome = openIncome;
    }

    /**
     * One app version: its name and code, the download url, the notes, and must = 1 when the
     * update is forced.
     */
    public static class Version {

        private int versionCode;
        private String versionName;
        private String url;
        private String desc;
        private int must;
        private String text;

        public int getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getMust() {
            return must;
        }

        public void setMust(int must) {
            this.must = must;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
