/*
 * Holds one subject: a DataBean with title, description, picture, video path and several int
 * flags. It also holds a list of content items typed as NewSubjectResult and a list of linked
 * welfare entries typed as SubjectRelWelfareList. Either list may be null when absent, and each
 * getter returns the stored list itself.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import java.util.List;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class XjhuiSubjectResult extends BaseResult {

    /**
     * Null until set, so every read of the subject needs a check on getData() first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One linked welfare entry: its int id plus content text and activity name.
     */
    public static class SubjectRelWelfareList {

        private String welfareContent;
        private String activityName;
        /**
         * welfareId reads 0 when absent.
         */
        private int welfareId;

        public int getWelfareId() {
            return welfareId;
        }

        public void setWelfareId(int welfareId) {
            this.welfareId = welfareId;
        }

        public String getWelfareContent() {
            return welfareContent;
        }

        public void setWelfareContent(String welfareContent) {
            this.welfareContent = welfareContent;
        }

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }
    }

    public static class DataBean {

        /**
         * isDelete is an int, not a boolean, so callers test it against a number, and an unset
         * value reads 0.
         */
        private int isDelete;
        private String id;
        private String title;
        /**
         * Items use NewSubjectResult, so a change to that class changes what this list holds.
         */
        private List<NewSubjectResult> contentList;
        private String descbe;
        private String createTime;
        /**
         * videoPath and pic are separate fields, and both can be set on the same subject.
         */
        private String videoPath;
        private String pic;
        private int spreadType;
        private List<SubjectRelWelfareList> subjectRelWelfareList;
        /**
         * type is a String, while spreadType, likeShow and praiseType are ints that each read 0
         * when absent.
         */
        private String type;
        private int likeShow;
        private int praiseType;

        public int getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<NewSubjectResult> getContentList() {
            return contentList;
        }

        public void setContentList(List<NewSubjectResult> contentList) {
            this.contentList = contentList;
        }

        public String getDescbe() {
            return descbe;
        }

        public void setDescbe(String descbe) {
            this.descbe = descbe;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getVideoPath() {
            return videoPath;
        }

        public void setVideoPath(String videoPath) {
            this.videoPath = videoPath;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public int getSpreadType() {
            return spreadType;
        }

        public void setSpreadType(int spreadType) {
            this.spreadType = spreadType;
        }

        public List<SubjectRelWelfareList> getSubjectRelWelfareList() {
            return subjectRelWelfareList;
        }

        public void setSubjectRelWelfareList(List<SubjectRelWelfareList> subjectRelWelfareList) {
            this.subjectRelWelfareList = subjectRelWelfareList;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getLikeShow() {
            return likeShow;
        }

        public void setLikeShow(int likeShow) {
            this.likeShow = likeShow;
        }

        public int getPraiseType() {
            return praiseType;
        }

        public void setPraiseType(int praiseType) {
            this.praiseType = praiseType;
        }
    }
}
