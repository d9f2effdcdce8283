/*
 * Models a result that carries one DataBean of per-game counts and flags plus a nested goods
 * object; it extends BaseResult and adds only the data field. Every class in the nesting
 * implements Serializable, so Java serialization can walk from the result down to GoodsVoBean
 * without meeting a non-serializable member.
 */
package com.dalsalor.buff.mvp.model.entity;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;

import java.io.Serializable;

public class GameInfoTabResult extends BaseResult implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * All fields are primitive ints except goodsVo, so a DataBean with nothing set reports 0 for
     * each count and null for goodsVo.
     */
    public static class DataBean implements Serializable {

        private int istrade;
        private int giftNum;
        private GoodsVoBean goodsVo;
        private int openServer;
        private int tradeNum;
        private int welfareNum;

        public int getIstrade() {
            return istrade;
        }

        public void setIstrade(int istrade) {
            this.istrade = istrade;
        }

        public int getGiftNum() {
            return giftNum;
        }

        public void setGiftNum(int giftNum) {
            this.giftNum = giftNum;
        }

        public GoodsVoBean getGoodsVo() {
            return goodsVo;
        }

        public void setGoodsVo(GoodsVoBean goodsVo) {
            this.goodsVo = goodsVo;
        }

        public int getOpenServer() {
            return openServer;
        }

        public void setOpenServer(int openServer) {
            this.openServer = openServer;
        }

        public int getTradeNum() {
            return tradeNum;
        }

        public void setTradeNum(int tradeNum) {
            this.tradeNum = tradeNum;
        }

        public int getWelfareNum() {
            return welfareNum;
        }

        public void setWelfareNum(int welfareNum) {
            this.welfareNum = welfareNum;
        }

        /**
         * GoodsVoBean is also held directly by GameInfoBundleEntity; money is a double and num an
         * int, and neither gets rounding or a range check here.
         */
        public static class GoodsVoBean implements Serializable {

            private double money;
            private int num;

            public double getMoney() {
                return money;
            }

            public void setMoney(double money) {
                this.money = money;
            }


            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }
        }
    }
}
