package com.dalsalor.compat_component.mvp.model.entity;

import java.util.List;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class FanInfoResult extends BaseResult {

    private int size;
    private int totalGameUser;
    private List<MemberListBean> memberList;
    private String payAmount;
    private String id;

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

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public static class MemberListBean {

        private String userName;
        private List<GameUserListBean> gameUserList;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public List<GameUserListBean> getGameUserList() {
            return gameUserList;
        }

        public void setGameUserList(List<GameUserListBean> gameUserList) {
            this.gameUserList = gameUserList;
        }

        public static class GameUserListBean {
        }
    }
}
