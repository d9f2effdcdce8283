/*
 * Holds one page of a game list as a mutable tree of beans. The response holds a DataPageBean with
 * paging numbers and a list of ResultBean entries. Each entry may carry a userTypeVoBean, a gift
 * block whose MineGameGiftVoListBean items each hold their own list of strings, and a list of
 * gameWelfareVoListBean items. Every getter and setter reads or writes exactly one field, with no
 * check, copy or side effect, and canShowCheck is the one method that derives a value. Data enters
 * through the setters or field-by-field mapping and leaves through the getters, in any order.
 * Objects and lists are held by reference, so a change made through a returned object shows in the
 * tree.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import java.util.List;

/**
 * Paged game-list response. All content sits under dataPage, which is null when the response has
 * no such object, so callers must check it before reading. No field in this file has a
 * serialized-name annotation. With a reflective JSON mapper such as Gson, each field name is the
 * key it reads, so renaming a field silently drops its value.
 */
public class MyGameResult extends BaseResult {

    /**
     * The only field this class declares, so the whole page hangs off this one reference.
     * Replacing it swaps the paging numbers and the entries together.
     */
    private DataPageBean dataPage;

    /**
     * Returns the held object itself, not a copy, so edits made through it change this response.
     */
    public DataPageBean getDataPage() {
        return dataPage;
    }

    /**
     * Stores the reference as passed, with no null check. Passing null puts the response back in
     * the state where it has no page, and getDataPage then returns null.
     */
    public void setDataPage(DataPageBean dataPage) {
        this.dataPage = dataPage;
    }

    /**
     * One page of results, kept exactly as set. Nothing here checks that result holds pageSize
     * entries or that totalPages agrees with totalCount.
     */
    public static class DataPageBean {
        /**
         * firstResult and pageNo are stored independently. Nothing here derives one from the other
         * or from pageSize, so the two may not agree.
         */
        private int firstResult;
        private int pageNo;
        private int pageSize;
        private int totalCount;
        /**
         * All five paging numbers are plain ints with no range check, so zero and negative values
         * are kept as given. Code that divides by pageSize must guard against 0 itself.
         */
        private int totalPages;
        /**
         * Null rather than empty when the key is absent, so check for null before iterating.
         */
        private List<ResultBean> result;

        public int getFirstResult() {
            return firstResult;
        }

        public void setFirstResult(int firstResult) {
            this.firstResult = firstResult;
        }

        public int getPageNo() {
            return pageNo;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        /**
         * Hands back the stored list itself, so adding or removing through it changes this page
         * and any other holder of the same list.
         */
        public List<ResultBean> getResult() {
            return result;
        }

        /**
         * Keeps the caller's list rather than a copy, so later changes to that list appear here
         * too.
         */
        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * One game entry. Int fields default to 0 and strings and nested objects to null when
         * their key is missing, so a 0 may mean "not set" as well as a real value.
         */
        public static class ResultBean {
            /**
             * classifygameId and pfgameId are separate ints, and nothing checks any link between
             * them. As ints they cannot hold a value above 2,147,483,647.
             */
            private int classifygameId;
            private String classifygamename;
            private String ladText;
            /**
             * gameDownUrl, gameicon and platformicon are plain strings kept as received. Nothing
             * here parses or checks them.
             */
            private String gameDownUrl;
            private String gameicon;
            private String gamename;
            private int pfgameId;
            private int platformId;
            private String platformicon;
            private String platformname;
            private String recAccount;
            /**
             * A raw int code, and this class defines no constants for its values.
             */
            private int showState;
            /**
             * Held as a float, so a value such as 0.1 is approximate. Format it for display rather
             * than comparing it for equality.
             */
            private float discount;
            /**
             * isLad, isPullOff, isVipDis and isVirtualDis are ints rather than booleans, so any
             * number can be stored and each reader decides which values count as set. The only
             * int-to-boolean test in this file is canShowCheck, on the gift items.
             */
            private int isLad;
            /**
             * Held as an int, whose largest value is 2,147,483,647, so a larger number cannot fit
             * in this field.
             */
            private int handleTime;
            private int isPullOff;
            /**
             * Kept as the string received; nothing here parses or splits it.
             */
            private String openServer;
            /**
             * Both start false and change only through their setters or the mapper, so an entry
             * without these keys reports false.
             */
            private boolean giftIsAll = false;
            private boolean welfareIsAll = false;
            /**
             * May be null or empty, and the two cases are not told apart here.
             */
            private List<gameWelfareVoListBean> gameWelfareVoList;
            /**
             * Null when the entry has no gift block.
             */
            private MineGameGiftListVoBean mineGameGiftListVo;
            /**
             * gainGameType and gameType are separate raw ints, and neither is derived from the
             * other.
             */
            private int gainGameType;
            private int gameType;
            private int isVipDis;
            private int isVirtualDis;

            private userTypeVoBean userTypeVo;

            public int getIsVirtualDis() {
                return isVirtualDis;
            }

            public void setIsVirtualDis(int isVirtualDis) {
                this.isVirtualDis = isVirtualDis;
            }

            public String getClassifygamename() {
                return classifygamename;
            }

            public void setClassifygamename(String classifygamename) {
                this.classifygamename = classifygamename;
            }

            public int getIsVipDis() {
                return isVipDis;
            }

            public void setIsVipDis(int isVipDis) {
                this.isVipDis = isVipDis;
            }

            public String getOpenServer() {
                return openServer;
            }

            public void setOpenServer(String openServer) {
                this.openServer = openServer;
            }

            public int getIsLad() {
                return isLad;
            }

            public void setIsLad(int isLad) {
                this.isLad = isLad;
            }

            public String getLadText() {
                return ladText;
            }

            public void setLadText(String ladText) {
                this.ladText = ladText;
            }

            public int getIsPullOff() {
                return isPullOff;
            }

            public void setIsPullOff(int isPullOff) {
                this.isPullOff = isPullOff;
            }

            /**
             * Uses the JavaBeans is-prefix form for a boolean getter, so bean tools see the
             * property as giftIsAll, the same as the field name.
             */
            public boolean isGiftIsAll() {
                return giftIsAll;
            }

            public void setGiftIsAll(boolean giftIsAll) {
                this.giftIsAll = giftIsAll;
            }

            public boolean isWelfareIsAll() {
                return welfareIsAll;
            }

            public void setWelfareIsAll(boolean welfareIsAll) {
                this.welfareIsAll = welfareIsAll;
            }

            public int getClassifygameId() {
                return classifygameId;
            }

            public void setClassifygameId(int classifygameId) {
                this.classifygameId = classifygameId;
            }

            /**
             * Returns the float as stored. Widening it to double keeps the float's error, so 0.1f
             * reads as 0.10000000149011612 in double arithmetic.
             */
            public float getDiscount() {
                return discount;
            }

            public void setDiscount(float discount) {
                this.discount = discount;
            }

            public int getGainGameType() {
                return gainGameType;
            }

            public void setGainGameType(int gainGameType) {
                this.gainGameType = gainGameType;
            }

            public String getGameDownUrl() {
                return gameDownUrl;
            }

            public void setGameDownUrl(String gameDownUrl) {
                this.gameDownUrl = gameDownUrl;
            }

            public String getGameicon() {
                return gameicon;
            }

            public void setGameicon(String gameicon) {
                this.gameicon = gameicon;
            }

            public String getGamename() {
                return gamename;
            }

            public void setGamename(String gamename) {
                this.gamename = gamename;
            }

            public int getPfgameId() {
                return pfgameId;
            }

            public void setPfgameId(int pfgameId) {
                this.pfgameId = pfgameId;
            }

            public int getPlatformId() {
                return platformId;
            }

            public void setPlatformId(int platformId) {
                this.platformId = platformId;
            }

            public String getPlatformicon() {
                return platformicon;
            }

            public void setPlatformicon(String platformicon) {
                this.platformicon = platformicon;
            }

            public String getPlatformname() {
                return platformname;
            }

            public void setPlatformname(String platformname) {
                this.platformname = platformname;
            }

            public String getRecAccount() {
                return recAccount;
            }

            public void setRecAccount(String recAccount) {
                this.recAccount = recAccount;
            }

            public int getShowState() {
                return showState;
            }

            public void setShowState(int showState) {
                this.showState = showState;
            }

            public int getHandleTime() {
                return handleTime;
            }

            public void setHandleTime(int handleTime) {
                this.handleTime = handleTime;
            }

            /**
             * Returns the field itself. Iterate only after a null check, while an empty list
             * simply runs a loop zero times.
             */
            public List<gameWelfareVoListBean> getGameWelfareVoList() {
                return gameWelfareVoList;
            }

            public void setGameWelfareVoList(List<gameWelfareVoListBean> gameWelfareVoList) {
                this.gameWelfareVoList = gameWelfareVoList;
            }

            /**
             * Gift items sit two levels down, and both this object and its mineGameGiftVoList can
             * be null, so a reader checks each level before reaching an item.
             */
            public MineGameGiftListVoBean getMineGameGiftListVo() {
                return mineGameGiftListVo;
            }

            public void setMineGameGiftListVo(MineGameGiftListVoBean mineGameGiftListVo) {
                this.mineGameGiftListVo = mineGameGiftListVo;
            }

            public int getGameType() {
                return gameType;
            }

            public void setGameType(int gameType) {
                this.gameType = gameType;
            }

            /**
             * Returns the held object, so setting its fields through the result changes this
             * entry.
             */
            public userTypeVoBean getUserTypeVo() {
                return userTypeVo;
            }

            public void setUserTypeVo(userTypeVoBean userTypeVo) {
                this.userTypeVo = userTypeVo;
            }

            /**
             * Small nested record: id reads 0 and name and code read null when absent.
             */
            public static class userTypeVoBean{
                /**
                 * The class is declared static, so code or a mapper can build it without an
                 * enclosing ResultBean. name, id and code are each set on their own, with no link
                 * checked between them.
                 */
                private String name;
                private int id;
                private String code;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }
            }


            /**
             * Gift block for one game. unclaimNum and isShowRed are kept as received and are not
             * recomputed from mineGameGiftVoList, so they can disagree with the list's contents.
             */
            public static class MineGameGiftListVoBean {

                /**
                 * A separate field from ResultBean's classifygamename, and nothing keeps the two
                 * in step.
                 */
                private String classifygamename;
                private int unclaimNum;
                private int isShowRed;

                /**
                 * Null when absent, like the other lists in this file.
                 */
                private List<MineGameGiftVoListBean> mineGameGiftVoList;

                public String getClassifygamename() {
                    return classifygamename;
                }

                public void setClassifygamename(String classifygamename) {
                    this.classifygamename = classifygamename;
                }

                public int getIsShowRed() {
                    return isShowRed;
                }

                public void setIsShowRed(int isShowRed) {
                    this.isShowRed = isShowRed;
                }

                public int getUnclaimNum() {
                    return unclaimNum;
                }

                public void setUnclaimNum(int unclaimNum) {
                    this.unclaimNum = unclaimNum;
                }

                public List<MineGameGiftVoListBean> getMineGameGiftVoList() {
                    return mineGameGiftVoList;
                }

                public void setMineGameGiftVoList(List<MineGameGiftVoListBean> mineGameGiftVoList) {
                    this.mineGameGiftVoList = mineGameGiftVoList;
                }

                public static class MineGameGiftVoListBean {
                    /**
                     * An int that nothing here checks for uniqueness, so two items in one list can
                     * share an id.
                     */
                    private int id;
                    private String content;
                    private String name;
                    private int number;
                    /**
                     * canShowCheck reads this as a yes or no, while getIscheck hands back the raw
                     * number. With ischeck 2, getIscheck returns 2 and canShowCheck returns false.
                     */
                    private int ischeck;
                    /**
                     * A raw int code with no constants defined in this class.
                     */
                    private int status;
                    /**
                     * An item-level flag, separate from the isShowRed on the enclosing gift block.
                     * Setting one does not touch the other.
                     */
                    private int isShowRed;
                    /**
                     * method and content are free strings kept exactly as received.
                     */
                    private String method;
                    /**
                     * Null when absent. No check is made on its contents.
                     */
                    private List<String> drawAskList;
                    /**
                     * Has a getter but no setter, so only a reflective mapper fills it. An
                     * instance built in code always reads 0 here.
                     */
                    private int giftType;

                    public int getId() {
                        return id;
                    }

                    public int getIscheck() {
                        return ischeck;
                    }

                    /**
                     * True only when ischeck is exactly 1. A value of 0, which is also what a
                     * missing key gives, or any other number yields false.
                     */
                    public boolean canShowCheck(){
                        return ischeck == 1;
                    }

                    public void setIscheck(int ischeck) {
                        this.ischeck = ischeck;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public String getContent() {
                        return content;
                    }

                    public void setContent(String content) {
                        this.content = content;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public int getNumber() {
                        return number;
                    }

                    /**
                     * Accepts any int, including 0 and negatives; nothing here limits it.
                     */
                    public void setNumber(int number) {
                        this.number = number;
                    }

                    public int getStatus() {
                        return status;
                    }

                    public void setStatus(int status) {
                        this.status = status;
                    }

                    public int getIsShowRed() {
                        return isShowRed;
                    }

                    public void setIsShowRed(int isShowRed) {
                        this.isShowRed = isShowRed;
                    }

                    public String getMethod() {
                        return method;
                    }

                    public void setMethod(String method) {
                        this.method = method;
                    }

                    /**
                     * Returns the stored list itself, so edits through it change this item.
                     */
                    public List<String> getDrawAskList() {
                        return drawAskList;
                    }

                    /**
                     * Stores the caller's list without copying it or checking its entries.
                     */
                    public void setDrawAskList(List<String> drawAskList) {
                        this.drawAskList = drawAskList;
                    }

                    public int getGiftType() {
                        return giftType;
                    }
                }
            }

            /**
             * One welfare item. join, activityType and autoSend default to 0 when missing, so a
             * missing value cannot be told from a real 0.
             */
            public static class gameWelfareVoListBean {
                /**
                 * Set on its own, and nothing here checks it for uniqueness within
                 * gameWelfareVoList.
                 */
                private int welfareId;
                private String activityName;
                private String welfareContent;
                private int join;
                /**
                 * activityType and autoSend are raw int codes, and this class defines no constants
                 * for them.
                 */
                private int activityType;
                private int autoSend;

                public int getAutoSend() {
                    return autoSend;
                }

                public void setAutoSend(int autoSend) {
                    this.autoSend = autoSend;
                }

                public int getJoin() {
                    return join;
                }

                public void setJoin(int join) {
                    this.join = join;
                }

                public String getActivityName() {
                    return activityName;
                }

                public void setActivityName(String activityName) {
                    this.activityName = activityName;
                }

                public String getWelfareContent() {
                    return welfareContent;
                }

                public void setWelfareContent(String welfareContent) {
                    this.welfareContent = welfareContent;
                }

                public int getActivityType() {
                    return activityType;
                }

                public void setActivityType(int activityType) {
                    this.activityType = activityType;
                }

                public int getWelfareId() {
                    return welfareId;
                }

                public void setWelfareId(int welfareId) {
                    this.welfareId = welfareId;
                }
            }
        }
    }
}
