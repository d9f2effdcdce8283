/*
 * Holds a picture plus a subject's type and id. Each field is null or 0 until its setter runs, and
 * each getter returns the stored value unchanged.
 */
package com.dalsalor.compat_component.mvp.model.entity;

/**
 * A row the screens read and fill, in the fields they use.
 */
public class TopicToTopicEntity {

    private String pic;
    private int subjectType;
    private String subjectId;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(int subjectType) {
        this.subjectType = subjectType;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }
}
