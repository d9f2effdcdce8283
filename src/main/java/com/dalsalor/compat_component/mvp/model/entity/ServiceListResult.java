/*
 * Carries service data on top of BaseResult: a list of customerDetailsList strings, several
 * address strings plus a token, an int flag, and three lists of ListBean entries (vipList,
 * excList, recList) that share one element type. Every accessor only stores or returns the
 * reference or value unchanged, so unset Strings and lists read as null and the int reads as 0.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import java.util.List;

//返回数据
public class ServiceListResult extends BaseResult {
        private List<String> customerDetailsList;   //联系方式
        private String workConsultationUrk;//咨询页面
        /**
         * workRecMinsUrk, workBuffUrk, workOrderUrl and h5FishUrl, like the other address fields,
         * are raw Strings with no format check, so an empty or malformed value passes straight
         * through to callers.
         */
        private String workRecMinsUrk;
        private String workBuffUrk;
        private String workWelfareUrk; //地址：福利
        private String workOrderUrl;
        /**
         * An int rather than a boolean, so any value is accepted; unset it reads as 0.
         */
        private int specialWhitelistPhone;
        private String h5FishUrl;
        private String workOrderToken;
        /**
         * vipList, excList and recList hold the same ListBean type, so code written for one works
         * on the others; each may be null rather than empty if never set.
         */
        private List<ListBean> vipList;
        private List<ListBean> excList;
        private List<ListBean> recList;

    public List<String> getCustomerDetailsList() {
        return customerDetailsList;
    }

    public void setCustomerDetailsList(List<String> customerDetailsList) {
        this.customerDetailsList = customerDetailsList;
    }

    public String getWorkConsultationUrk() {
        return workConsultationUrk;
    }

    public void setWorkConsultationUrk(String workConsultationUrk) {
        this.workConsultationUrk = workConsultationUrk;
    }

    public String getWorkRecMinsUrk() {
        return workRecMinsUrk;
    }

    public void setWorkRecMinsUrk(String workRecMinsUrk) {
        this.workRecMinsUrk = workRecMinsUrk;
    }

    public String getWorkBuffUrk() {
        return workBuffUrk;
    }

    public void setWorkBuffUrk(String workBuffUrk) {
        this.workBuffUrk = workBuffUrk;
    }

    public String getWorkWelfareUrk() {
        return workWelfareUrk;
    }

    public void setWorkWelfareUrk(String workWelfareUrk) {
        this.workWelfareUrk = workWelfareUrk;
    }

    public int getSpecialWhitelistPhone() {
        return specialWhitelistPhone;
    }

    public void setSpecialWhitelistPhone(int specialWhitelistPhone) {
        this.specialWhitelistPhone = specialWhitelistPhone;
    }

    public String getWorkOrderUrl() {
        return workOrderUrl;
    }

    public void setWorkOrderUrl(String workOrderUrl) {
        this.workOrderUrl = workOrderUrl;
    }

    public String getH5FishUrl() {
        return h5FishUrl;
    }

    public void setH5FishUrl(String h5FishUrl) {
        this.h5FishUrl = h5FishUrl;
    }

    public String getWorkOrderToken() {
        return workOrderToken;
    }

    public void setWorkOrderToken(String workOrderToken) {
        this.workOrderToken = workOrderToken;
    }

    public List<ListBean> getVipList() {
        return vipList;
    }

    public void setVipList(List<ListBean> vipList) {
        this.vipList = vipList;
    }

    public List<ListBean> getExcList() {
        return excList;
    }

    public void setExcList(List<ListBean> excList) {
        this.excList = excList;
    }

    public List<ListBean> getRecList() {
        return recList;
    }

    public void setRecList(List<ListBean> recList) {
        this.recList = recList;
    }

    public static class ListBean {
        /**
         * customerId : 0
         * vipType : 0
         * name : string
         * params : string
         * type : 0
         */
        private  int customerId;
        /**
         * vipType is a boxed Integer while customerId and type are int, so only vipType can be
         * null: getVipType() may return null, and unboxing that into an int throws
         * NullPointerException, whereas unset customerId or type read as 0.
         */
        private Integer vipType;
        private String name;
        /**
         * params is kept as an opaque String; nothing here parses or splits it.
         */
        private String params;
        private int type;

        public int getCustomerId() {
            return customerId;
        }

        public void setCustomerId(int customerId) {
            this.customerId = customerId;
        }

        public Integer getVipType() {
            return vipType;
        }

        public void setVipType(Integer vipType) {
            this.vipType = vipType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getParams() {
            return params;
        }

        public void setParams(String params) {
            this.params = params;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

}
