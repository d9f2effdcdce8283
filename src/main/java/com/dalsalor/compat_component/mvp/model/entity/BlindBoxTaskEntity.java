/*
 * Holds one task row of BlindBoxTaskDetailsEntity: its name, profile text, two amounts (num and
 * vipNum), icons, a status, a condition and VIP address fields. Amounts are kept as text and flags
 * as ints, except vip, which is a boolean. Every field has a getter and setter pair.
 */
package com.dalsalor.compat_component.mvp.model.entity;

/**
 * A row the screens read and fill, in the fields they use.
 */
public class BlindBoxTaskEntity {

    private String name;
    private String profile;
    /**
     * Two VIP fields live side by side: isVip is an int read by getIsVip(), while vip is a boolean
     * read by isVip(). By JavaBeans naming their properties are isVip and vip, so calling isVip()
     * does not read this int.
     */
    private int isVip;
    /**
     * num and vipNum are strings here, unlike the int fields of the same names in
     * BlindBoxTaskReceiveEntity, so compare or add them only after parsing.
     */
    private String num;
    private String vipNum;
    private int status;
    private String propIcon;
    private String taskIcon;
    private String remark;
    private boolean vip;
    /**
     * condition is an int with no meaning given in this class; it reads 0 when unset.
     */
    private int condition;
    private String vipUrl;
    private String vipAuthIcon;
    private String taskId;
    private String requirement;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getVipNum() {
        return vipNum;
    }

    public void setVipNum(String vipNum) {
        this.vipNum = vipNum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPropIcon() {
        return propIcon;
    }

    public void setPropIcon(String propIcon) {
        this.propIcon = propIcon;
    }

    public String getTaskIcon() {
        return taskIcon;
    }

    public void setTaskIcon(String taskIcon) {
        this.taskIcon = taskIcon;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public int getCondition() {
        return condition;
    }

    public void setCondition(int condition) {
        this.condition = condition;
    }

    public String getVipUrl() {
        return vipUrl;
    }

    public void setVipUrl(String vipUrl) {
        this.vipUrl = vipUrl;
    }

    public String getVipAuthIcon() {
        return vipAuthIcon;
    }

    public void setVipAuthIcon(String vipAuthIcon) {
        this.vipAuthIcon = vipAuthIcon;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getRequirement() {
        return requirement;
    }

    public void setRequirement(String requirement) {
        this.requirement = requirement;
    }
}
