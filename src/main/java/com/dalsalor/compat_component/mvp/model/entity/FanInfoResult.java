/*
 * Describes members at two levels. memberList holds MemberListBean entries, each with a user name,
 * a password, an int memberId and its own list of GameUserListBean entries. Each GameUserListBean
 * has game user name and id strings plus an int gameId. Top-level size and totalGameUser counts
 * sit next to the list, and nothing here computes those counts from the lists.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import java.util.List;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class FanInfoResult extends BaseResult {

    /**
     * size and totalGameUser are stored ints, independent of memberList, and both read 0 when
     * unset; size equals memberList.size() only if whoever fills them makes it so.
     */
    private int size;
    private int totalGameUser;
    /**
     * memberList starts null, and each member's gameUserList is a separate list that also starts
     * null, so both levels need a null check before iteration.
     */
    private List<MemberListBean> memberList;

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getTotalGameUser() {
        return totalGameUser;
    }

    public void setTotalGameUser(int totalGameUser) {
        this.totalGameUser = totalGameUser;
    }

    public List<MemberListBean> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<MemberListBean> memberList) {
        this.memberList = memberList;
    }

    public static class MemberListBean {

        private String userName;
        private String password;
        private List<GameUserListBean> gameUserList;
        private int memberId;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public List<GameUserListBean> getGameUserList() {
            return gameUserList;
        }

        public void setGameUserList(List<GameUserListBean> gameUserList) {
            this.gameUserList = gameUserList;
        }

        public int getMemberId() {
            return memberId;
        }

        public void setMemberId(int memberId) {
            this.memberId = memberId;
        }

        public static class GameUserListBean {

            private String gameUserName;
            private int gameId;
            /**
             * gameUserId is a String while gameId is an int, so the two ids are compared in
             * different ways.
             */
            private String gameUserId;

            public String getGameUserName() {
                return gameUserName;
            }

            public void setGameUserName(String gameUserName) {
                this.gameUserName = gameUserName;
            }

            public int getGameId() {
                return gameId;
            }

            public void setGameId(int gameId) {
                this.gameId = gameId;
            }

            public String getGameUserId() {
                return gameUserId;
            }

            public void setGameUserId(String gameUserId) {
                this.gameUserId = gameUserId;
            }
        }
    }
}
