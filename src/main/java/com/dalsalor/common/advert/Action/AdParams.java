/*
 * Carries the string parameters of one advert action as a bean of private fields with getters and
 * setters. BaseAction.parseIntent builds a fresh instance on each call and copies every field from
 * the map key of the same name. So once it returns, no field is null: a missing or empty key is
 * stored as "", and url is URL-decoded first. The concrete actions then read only the fields they
 * need for the extras of the activity they start.
 */
package com.dalsalor.common.advert.Action;

public class AdParams {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String style;

    private String frienduid;

    private String arttype;

    private String url;

    private String type;

    /**
     * HomeModelAction sends this as the string extra "id"; when it is empty, that action starts
     * nothing.
     */
    private String link_id;

    private String content;

    private String key;

    private String gameicon;

    private String opentime;

    /**
     * GameDetailAction turns this into an int with Integer.parseInt, so non-numeric text such as
     * "a1" throws there instead of falling back to 0.
     */
    private String platformid;

    private String categoryid;

    /**
     * Parsed to int by both GameDetailAction and WelfareAction, which leave the int at 0 when
     * StringUtil.isEmpty reports it empty.
     */
    private String classifygameid;

    private String gamename;

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getFrienduid() {
        return frienduid;
    }

    public void setFrienduid(String frienduid) {
        this.frienduid = frienduid;
    }

    public String getArttype() {
        return arttype;
    }

    public void setArttype(String arttype) {
        this.arttype = arttype;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLink_id() {
        return link_id;
    }

    public void setLink_id(String link_id) {
        this.link_id = link_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getGameicon() {
        return gameicon;
    }

    public void setGameicon(String gameicon) {
        this.gameicon = gameicon;
    }

    public String getOpentime() {
        return opentime;
    }

    public void setOpentime(String opentime) {
        this.opentime = opentime;
    }

    public String getPlatformid() {
        return platformid;
    }

    public void setPlatformid(String platformid) {
        this.platformid = platformid;
    }

    public String getCategoryid() {
        return categoryid;
    }

    public void setCategoryid(String categoryid) {
        this.categoryid = categoryid;
    }

    public String getClassifygameid() {
        return classifygameid;
    }

    public void setClassifygameid(String classifygameid) {
        this.classifygameid = classifygameid;
    }

    public String getGamename() {
        return gamename;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
    }

    public String getGametab() {
        return gametab;
    }

    public void setGametab(String gametab) {
        this.gametab = gametab;
    }

    private String gametab;



    /**
     * Picks the screen in HomeModelAction: "1", "2" and "3" each map to one topic activity, and
     * any other value starts nothing.
     */
    private String subjectType;

    public String getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(String subjectType) {
        this.subjectType = subjectType;
    }

    public String getWelfareid() {
        return welfareid;
    }

    public void setWelfareid(String welfareid) {
        this.welfareid = welfareid;
    }

    /**
     * WelfareAction parses this into the int extra "welfareId".
     */
    private String welfareid;
}
