/*
 * Holds one order's details as a mutable bean, with PropDetailsResult wrapping a single DataBean.
 * The DataBean's fields carry the order's strings, int codes, money amounts and an optional server
 * list. Every getter and setter reads or writes exactly one field, with no check, copy, conversion
 * or derived value. This class therefore does no arithmetic on the amounts and gives no meaning to
 * the codes. Data can be set and read in any order.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import java.util.List;

/**
 * Order detail response. All fields live under data, which is null when absent.
 */
public class PropDetailsResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference as given, with no null check, so passing null makes getData return
     * null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Field names are the keys a reflective mapper reads, so spellings such as creatTime and
     * arbitrateno must stay as they are; changing one drops its value. Unset ints read 0, doubles
     * 0.0 and strings null.
     */
    public static class DataBean {

        private String inputGoods;
        /**
         * inputGoods, inputPassword, inputRemark, inputRolename and inputServer are plain strings
         * held as received, with no trimming or check.
         */
        private String inputPassword;
        private String inputRemark;
        /**
         * arbitrate is an int and arbitrateno a string. They are set separately, and nothing here
         * links them.
         */
        private int arbitrate;
        private String arbitrateno;
        private int classifygameId;
        /**
         * Amounts are doubles, so 0.1 + 0.2 gives 0.30000000000000004. Round before display or
         * comparison.
         */
        private double costPrice;
        /**
         * Both are held as received; this class never counts them down or updates them.
         */
        private int countPayTime;
        private int countTakeTime;
        /**
         * Kept as strings exactly as received. Nothing here parses or validates them.
         */
        private String creatTime;
        private String deliveryTime;
        private String explain;
        private String gameicon;
        private String gamename;
        /**
         * A raw int code with no constants defined in this class.
         */
        private int goodsDevice;
        private String goodsName;
        /**
         * goodsno and orderId are strings, so leading zeros and long runs of digits survive
         * exactly as received.
         */
        private String goodsno;
        private String inputRolename;
        private String inputServer;
        /**
         * money, costPrice, salesPrice and appUserBalance are independent doubles, and none is
         * computed from another. So number times salesPrice need not equal money.
         */
        private double money;
        private int number;
        private String orderId;
        private int payType;
        /**
         * Rounding half-up from the stored double can surprise. 2.675 is held as slightly less
         * than 2.675, so new BigDecimal(2.675) rounded to two places gives 2.67, while
         * BigDecimal.valueOf(2.675) gives 2.68.
         */
        private double salesPrice;
        /**
         * status, payType, tranType and type are raw int codes, and this class defines no
         * constants for them.
         */
        private int status;
        private int tranType;
        private int type;
        /**
         * Null when the key is absent, which differs from an empty list.
         */
        private List<String> serverList;
        /**
         * Defaults to 0.0 when missing, which reads the same as a real zero balance.
         */
        private double appUserBalance;


        public String getInputGoods() {
            return inputGoods;
        }

        public void setInputGoods(String inputGoods) {
            this.inputGoods = inputGoods;
        }

        public String getInputPassword() {
            return inputPassword;
        }

        public void setInputPassword(String inputPassword) {
            this.inputPassword = inputPassword;
        }

        public String getInputRemark() {
            return inputRemark;
        }

        public void setInputRemark(String inputRemark) {
            this.inputRemark = inputRemark;
        }

        public int getArbitrate() {
            return arbitrate;
        }

        public void setArbitrate(int arbitrate) {
            this.arbitrate = arbitrate;
        }

        public String getArbitrateno() {
            return arbitrateno;
        }

        public void setArbitrateno(String arbitrateno) {
            this.arbitrateno = arbitrateno;
        }

        public int getClassifygameId() {
            return classifygameId;
        }

        public void setClassifygameId(int classifygameId) {
            this.classifygameId = classifygameId;
        }

        public double getCostPrice() {
            return costPrice;
        }

        public void setCostPrice(double costPrice) {
            this.costPrice = costPrice;
        }

        public int getCountPayTime() {
            return countPayTime;
        }

        public void setCountPayTime(int countPayTime) {
            this.countPayTime = countPayTime;
        }

        public int getCountTakeTime() {
            return countTakeTime;
        }

        public void setCountTakeTime(int countTakeTime) {
            this.countTakeTime = countTakeTime;
        }

        public String getCreatTime() {
            return creatTime;
        }

        public void setCreatTime(String creatTime) {
            this.creatTime = creatTime;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public void setDeliveryTime(String deliveryTime) {
            this.deliveryTime = deliveryTime;
        }

        public String getExplain() {
            return explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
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

        public int getGoodsDevice() {
            return goodsDevice;
        }

        public void setGoodsDevice(int goodsDevice) {
            this.goodsDevice = goodsDevice;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsno() {
            return goodsno;
        }

        public void setGoodsno(String goodsno) {
            this.goodsno = goodsno;
        }

        public String getInputRolename() {
            return inputRolename;
        }

        public void setInputRolename(String inputRolename) {
            this.inputRolename = inputRolename;
        }

        public String getInputServer() {
            return inputServer;
        }

        public void setInputServer(String inputServer) {
            this.inputServer = inputServer;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public double getSalesPrice() {
            return salesPrice;
        }

        public void setSalesPrice(double salesPrice) {
            this.salesPrice = salesPrice;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getTranType() {
            return tranType;
        }

        public void setTranType(int tranType) {
            this.tranType = tranType;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Returns the stored list itself, so changes made through it appear in this bean.
         */
        public List<String> getServerList() {
            return serverList;
        }

        /**
         * Keeps the caller's list rather than a copy, so later changes to that list show here.
         */
        public void setServerList(List<String> serverList) {
            this.serverList = serverList;
        }

        public double getAppUserBalance() {
            return appUserBalance;
        }

        /**
         * Stores any double, including negatives and NaN, without a check.
         */
        public void setAppUserBalance(double appUserBalance) {
            this.appUserBalance = appUserBalance;
        }
    }
}
