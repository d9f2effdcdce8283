/*
 * Carries the outcome of one transfer as two booleans, success and fail, together with the money,
 * a failure message and an order id. isProcessing derives a third state from the two flags. The
 * class is a hand-written Parcelable, so its write and read sides must keep the same field order.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Outcome of a platform-balance transfer: succeeded, failed with a message, or neither yet (still
 * processing, followed up by orderId); passed between screens as a Parcelable.
 */
public class PlatformBalanceTurnoverResult extends BaseResult implements Parcelable {

    private boolean success;
    /**
     * success and fail are set separately. For example, a fresh object has both false, so
     * isProcessing returns true until one is set.
     */
    private boolean fail;
    private String money;
    private String failMsg;
    private String orderId;

    public PlatformBalanceTurnoverResult() {
    }

    /**
     * Reads byte, byte, string, string, string in the order writeToParcel writes them; changing
     * one side alone misreads every later field.
     */
    protected PlatformBalanceTurnoverResult(Parcel in) {
        success = in.readByte() != 0;
        fail = in.readByte() != 0;
        money = in.readString();
        failMsg = in.readString();
        orderId = in.readString();
    }

    public static final Creator<PlatformBalanceTurnoverResult> CREATOR = new Creator<PlatformBalanceTurnoverResult>() {
        @Override
        public PlatformBalanceTurnoverResult createFromParcel(Parcel in) {
            return new PlatformBalanceTurnoverResult(in);
        }

        @Override
        public PlatformBalanceTurnoverResult[] newArray(int size) {
            return new PlatformBalanceTurnoverResult[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean is written as a single byte of 1 or 0, and the reader treats any nonzero
        // byte as true.
        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeByte((byte) (fail ? 1 : 0));
        dest.writeString(money);
        dest.writeString(failMsg);
        dest.writeString(orderId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * True only while both flags are false; setting either one makes it false.
     */
    public boolean isProcessing() {
        return !success && !fail;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isFail() {
        return fail;
    }

    public void setFail(boolean fail) {
        this.fail = fail;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getFailMsg() {
        return failMsg;
    }

    public void setFailMsg(String failMsg) {
        this.failMsg = failMsg;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
