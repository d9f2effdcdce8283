/*
 * A response holding an int code, a message and a Service payload. Unlike the other results it
 * does not extend BaseResult and declares these three fields itself. Service groups three strings,
 * groupKey, phone and qqGoup, with two lists of small beans, QqarrBean and WechatarrBean, each
 * pairing an onlineTime string with one contact string. Every accessor reads or writes its field
 * directly, with no checks.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class UserServiceResult implements Serializable
{

    /**
     * Defaults to 0 when no code has been set.
     */
    private int code;
    private Service data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Service getData() {
        return data;
    }

    public void setData(Service data) {
        this.data = data;
    }

    /**
     * Returns the message field. The getter is named getMsg while the setter is setMessage, so
     * bean-style introspection sees a read-only msg property and a separate write-only message
     * property.
     */
    public String getMsg() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class Service {

        private String groupKey;
        private String phone;
        private String qqGoup;
        /**
         * qq and weChat stay null until set and are stored by reference, so an empty list and a
         * missing list are different states, and callers must handle both.
         */
        private List<QqarrBean> qq;
        private List<WechatarrBean> weChat;

        public String getGroupKey() {
            return groupKey;
        }

        public void setGroupKey(String groupKey) {
            this.groupKey = groupKey;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getQqGoup() {
            return qqGoup;
        }

        public void setQqGoup(String qqGoup) {
            this.qqGoup = qqGoup;
        }

        public List<QqarrBean> getQq() {
            return qq;
        }

        public void setQq(List<QqarrBean> qq) {
            this.qq = qq;
        }

        public List<WechatarrBean> getWeChat() {
            return weChat;
        }

        public void setWeChat(List<WechatarrBean> weChat) {
            this.weChat = weChat;
        }

        public static class QqarrBean {

            private String onlineTime;
            private String qq;

            public String getOnlineTime() {
                return onlineTime;
            }

            public void setOnlineTime(String onlineTime) {
                this.onlineTime = onlineTime;
            }

            public String getQq() {
                return qq;
            }

            public void setQq(String qq) {
                this.qq = qq;
            }
        }

        public static class WechatarrBean {

            private String onlineTime;
            private String wechat;

            public String getOnlineTime() {
                return onlineTime;
            }

            public void setOnlineTime(String onlineTime) {
                this.onlineTime = onlineTime;
            }

            public String getWechat() {
                return wechat;
            }

            public void setWechat(String wechat) {
                this.wechat = wechat;
            }
        }
    }
}
