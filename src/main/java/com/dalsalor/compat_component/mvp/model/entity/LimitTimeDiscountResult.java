/*
 * Holds one nested bean describing an activity: four Strings and a list of game entries. Each
 * entry holds a String flag, two more Strings and a further nested bean carrying a platform id.
 * Reading that id takes getData().getGameList().get(i).getGameDownObj().getPlatformId(), and any
 * link in the chain may be null. Accessors at every level store and return values unchanged.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import java.util.List;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class LimitTimeDiscountResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        private String activityId;
        private String pic;
        /**
         * This is text, not a number, so any countdown built from it must parse it and handle null
         * or malformed input.
         */
        private String surplusTime;
        private List<GameListBean> gameList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getSurplusTime() {
            return surplusTime;
        }

        public void setSurplusTime(String surplusTime) {
            this.surplusTime = surplusTime;
        }

        public List<GameListBean> getGameList() {
            return gameList;
        }

        public void setGameList(List<GameListBean> gameList) {
            this.gameList = gameList;
        }

        public static class GameListBean {

            /**
             * This is a String, not a boolean, so callers must compare its text; no method here
             * turns it into true or false.
             */
            private String isBtGame;
            /**
             * This is null until setGameDownObj is called, independently of the entry's other
             * fields.
             */
            private GameDownObjBean gameDownObj;
            private String classifygameId;
            private String gamename;

            public String getIsBtGame() {
                return isBtGame;
            }

            public void setIsBtGame(String isBtGame) {
                this.isBtGame = isBtGame;
            }

            public GameDownObjBean getGameDownObj() {
                return gameDownObj;
            }

            public void setGameDownObj(GameDownObjBean gameDownObj) {
                this.gameDownObj = gameDownObj;
            }

            public String getClassifygameId() {
                return classifygameId;
            }

            public void setClassifygameId(String classifygameId) {
                this.classifygameId = classifygameId;
            }

            public String getGamename() {
                return gamename;
            }

            public void setGamename(String gamename) {
                this.gamename = gamename;
            }

            /**
             * Being static nested two levels deep, it can be built on its own and attached with
             * setGameDownObj.
             */
            public static class GameDownObjBean {

                private String platformId;

                public String getPlatformId() {
                    return platformId;
                }

                public void setPlatformId(String platformId) {
                    this.platformId = platformId;
                }
            }
        }
    }
}
