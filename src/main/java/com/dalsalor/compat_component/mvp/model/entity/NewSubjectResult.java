package com.dalsalor.compat_component.mvp.model.entity;

import com.dalsalor.data_component.entity.DownloadTaskEntity;

/**
 * One entry of a topic's content list: its type ("game", text, topic, activity…) and the entry's
 * own data as sent. A game entry is also the download task the topic lists show its button for.
 */
public class NewSubjectResult extends DownloadTaskEntity {

    private Object data;
    private String type;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
