package com.dalsalor.compat_component.mvp.model.entity;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class NewSubjectResult extends BaseResult {

    private NewSubjectResult data;
    private String type;
    private int status;
    private String classifygameId;
    private String icon;
    private String gamename;
    private String platformId;
    private String pfGameId;
    private String url;

    public NewSubjectResult getData() {
        return data;
    }

    public void setData(NewSubjectResult data) {
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getClassifygameId() {
        return classifygameId;
    }

    public void setClassifygameId(String classifygameId) {
        this.classifygameId = classifygameId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getGamename() {
        return gamename;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
    }

    public String getPlatformId() {
        return platformId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public String getPfGameId() {
        return pfGameId;
    }

    public void setPfGameId(String pfGameId) {
        this.pfGameId = pfGameId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
