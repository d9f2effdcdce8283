/*
 * Models a fan user response as mutable beans: the outer result holds one DataBean with a
 * bound-account count, a state int, the current fan users, and a ChangeDataBean that splits
 * changed entries into delete and save lists. Every accessor only reads or writes its field, so
 * there is no required call order and no check that the lists agree with each other or with
 * bindAccountNumber. The delete, save and current entry types carry the same four fields but are
 * distinct classes.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import java.util.List;

/**
 * Response wrapper whose data holds the bound-account count, a change set and the current list.
 * data stays null when absent.
 */
public class FirstFanUserListResult extends BaseResult {

    /**
     * Null until setData is called, so getData().getFanUserList() throws NullPointerException on a
     * response without a data block.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each list here can be null independently, and changeData can be null too. Check each before
     * walking deleted, saved or current users.
     */
    public static class DataBean {
        /**
         * Reads 0 when not supplied.
         */
        private int bindAccountNumber;
        /**
         * changeData stays null when no change block was set, even if fanUserList is filled.
         */
        private ChangeDataBean changeData;
        /**
         * state is an int that reads 0 when not supplied; nothing in this class gives meaning to
         * its values.
         */
        private int state;
        /**
         * The current list and the change lists are separate objects; nothing here applies
         * deletions or saves to fanUserList, so a caller wanting the merged view has to build it.
         */
        private List<FanUserListBean> fanUserList;

        public int getBindAccountNumber() {
            return bindAccountNumber;
        }

        /**
         * Stored as given and not recomputed from the size of fanUserList, so the two can differ.
         */
        public void setBindAccountNumber(int bindAccountNumber) {
            this.bindAccountNumber = bindAccountNumber;
        }

        public ChangeDataBean getChangeData() {
            return changeData;
        }

        public void setChangeData(ChangeDataBean changeData) {
            this.changeData = changeData;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        /**
         * Returns the stored list itself, not a copy, so edits through it change this bean.
         */
        public List<FanUserListBean> getFanUserList() {
            return fanUserList;
        }

        public void setFanUserList(List<FanUserListBean> fanUserList) {
            this.fanUserList = fanUserList;
        }

        /**
         * Groups the entries under deleteFanUserList and saveFanUserList. Either list may be null
         * when absent.
         */
        public static class ChangeDataBean {
            /**
             * An entry can appear in both deleteFanUserList and saveFanUserList; this class stores
             * them as given and does not check for overlap.
             */
            private List<DeleteFanUserListBean> deleteFanUserList;
            private List<SaveFanUserListBean> saveFanUserList;

            /**
             * Returns the stored list reference, so the caller sees and shares any later changes.
             */
            public List<DeleteFanUserListBean> getDeleteFanUserList() {
                return deleteFanUserList;
            }

            public void setDeleteFanUserList(List<DeleteFanUserListBean> deleteFanUserList) {
                this.deleteFanUserList = deleteFanUserList;
            }

            public List<SaveFanUserListBean> getSaveFanUserList() {
                return saveFanUserList;
            }

            public void setSaveFanUserList(List<SaveFanUserListBean> saveFanUserList) {
                this.saveFanUserList = saveFanUserList;
            }

            /**
             * Same four fields as SaveFanUserListBean and FanUserListBean, but a separate type.
             * Moving an entry between lists means copying the fields.
             */
            public static class DeleteFanUserListBean {
                private String fanUserName;
                private String loginGameName;
                /**
                 * loginTime is an int, so it holds at most 32-bit values, and an unset time reads
                 * 0.
                 */
                private int loginTime;
                private String pfaccount;

                public String getFanUserName() {
                    return fanUserName;
                }

                public void setFanUserName(String fanUserName) {
                    this.fanUserName = fanUserName;
                }

                public String getLoginGameName() {
                    return loginGameName;
                }

                public void setLoginGameName(String loginGameName) {
                    this.loginGameName = loginGameName;
                }

                public int getLoginTime() {
                    return loginTime;
                }

                public void setLoginTime(int loginTime) {
                    this.loginTime = loginTime;
                }

                public String getPfaccount() {
                    return pfaccount;
                }

                public void setPfaccount(String pfaccount) {
                    this.pfaccount = pfaccount;
                }
            }

            /**
             * Same shape as DeleteFanUserListBean but not assignable to it, so the lists cannot be
             * merged without copying.
             */
            public static class SaveFanUserListBean {
                /**
                 * None of these entry classes override equals or hashCode, so matching a saved
                 * entry against a current one has to compare fields such as pfaccount directly.
                 */
                private String fanUserName;
                private String loginGameName;
                private int loginTime;
                private String pfaccount;

                public String getFanUserName() {
                    return fanUserName;
                }

                public void setFanUserName(String fanUserName) {
                    this.fanUserName = fanUserName;
                }

                public String getLoginGameName() {
                    return loginGameName;
                }

                public void setLoginGameName(String loginGameName) {
                    this.loginGameName = loginGameName;
                }

                public int getLoginTime() {
                    return loginTime;
                }

                public void setLoginTime(int loginTime) {
                    this.loginTime = loginTime;
                }

                public String getPfaccount() {
                    return pfaccount;
                }

                public void setPfaccount(String pfaccount) {
                    this.pfaccount = pfaccount;
                }
            }
        }

        /**
         * Current fan user entry. The fields match FanUserListResult.DataListBean, yet the two
         * types are distinct.
         */
        public static class FanUserListBean {
            /**
             * Strings read null and loginTime reads 0 until set; values are stored as given with
             * no trimming or validation.
             */
            private String fanUserName;
            private String loginGameName;
            private int loginTime;
            private String pfaccount;

            public String getFanUserName() {
                return fanUserName;
            }

            public void setFanUserName(String fanUserName) {
                this.fanUserName = fanUserName;
            }

            public String getLoginGameName() {
                return loginGameName;
            }

            public void setLoginGameName(String loginGameName) {
                this.loginGameName = loginGameName;
            }

            public int getLoginTime() {
                return loginTime;
            }

            public void setLoginTime(int loginTime) {
                this.loginTime = loginTime;
            }

            public String getPfaccount() {
                return pfaccount;
            }

            public void setPfaccount(String pfaccount) {
                this.pfaccount = pfaccount;
            }
        }
    }
}
