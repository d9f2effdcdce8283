/*
 * Carries the result of one card-binding step: an int status, a remark, a changeId, a codeInvalid
 * flag and an optional AccountBean. The AccountBean holds the account's icon, name, branch and
 * number. Both classes implement Parcelable by hand: writeToParcel writes the fields in one order,
 * the protected Parcel constructor reads them back in that same order, and CREATOR calls that
 * constructor. isProcessing turns the status into a boolean.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Outcome of binding a card to the platform balance: status 1 bound, 2 failed, 3 submitted and
 * still in progress; passed between screens as a Parcelable.
 */
public class PlatformBalanceBindCardResult extends BaseResult implements Parcelable {

    private int status;
    private String remark;
    private String changeId;
    private boolean codeInvalid;
    private AccountBean account;

    public PlatformBalanceBindCardResult() {
    }

    /**
     * Fills only status and remark. changeId, codeInvalid and account keep their defaults of null,
     * false and null.
     */
    public PlatformBalanceBindCardResult(int status, String remark) {
        this.status = status;
        this.remark = remark;
    }

    /**
     * Reads in exactly the order writeToParcel writes: int, string, string, byte, parcelable.
     * Adding or moving a field on one side without the other shifts every later read.
     */
    protected PlatformBalanceBindCardResult(Parcel in) {
        status = in.readInt();
        remark = in.readString();
        changeId = in.readString();
        // A boolean travels as one byte, 1 for true and 0 for false; any nonzero byte reads back
        // as true.
        codeInvalid = in.readByte() != 0;
        // AccountBean's class loader lets the nested Parcelable be found on read. A null account
        // is written as null and reads back as null.
        account = in.readParcelable(AccountBean.class.getClassLoader());
    }

    /**
     * Lets Android rebuild the object from a Parcel or allocate an array of it; the field must be
     * public, static and named CREATOR.
     */
    public static final Creator<PlatformBalanceBindCardResult> CREATOR = new Creator<PlatformBalanceBindCardResult>() {
        @Override
        public PlatformBalanceBindCardResult createFromParcel(Parcel in) {
            return new PlatformBalanceBindCardResult(in);
        }

        @Override
        public PlatformBalanceBindCardResult[] newArray(int size) {
            return new PlatformBalanceBindCardResult[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeString(remark);
        dest.writeString(changeId);
        dest.writeByte((byte) (codeInvalid ? 1 : 0));
        // flags is passed through unchanged to the nested account.
        dest.writeParcelable(account, flags);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * True only for status 3. Statuses 1 and 2, and 0 when unset, all give false.
     */
    public boolean isProcessing() {
        return status == 3;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getChangeId() {
        return changeId;
    }

    public void setChangeId(String changeId) {
        this.changeId = changeId;
    }

    public boolean isCodeInvalid() {
        return codeInvalid;
    }

    public void setCodeInvalid(boolean codeInvalid) {
        this.codeInvalid = codeInvalid;
    }

    public AccountBean getAccount() {
        return account;
    }

    public void setAccount(AccountBean account) {
        this.account = account;
    }

    public static class AccountBean implements Parcelable {

        private String accountIcon;
        private String accountName;
        private String accountBranchName;
        private String accountNo;

        public AccountBean() {
        }

        /**
         * Reads the four strings in the same order writeToParcel writes them; each may be null.
         */
        protected AccountBean(Parcel in) {
            accountIcon = in.readString();
            accountName = in.readString();
            accountBranchName = in.readString();
            accountNo = in.readString();
        }

        public static final Creator<AccountBean> CREATOR = new Creator<AccountBean>() {
            @Override
            public AccountBean createFromParcel(Parcel in) {
                return new AccountBean(in);
            }

            @Override
            public AccountBean[] newArray(int size) {
                return new AccountBean[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(accountIcon);
            dest.writeString(accountName);
            dest.writeString(accountBranchName);
            dest.writeString(accountNo);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getAccountIcon() {
            return accountIcon;
        }

        public void setAccountIcon(String accountIcon) {
            this.accountIcon = accountIcon;
        }

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public String getAccountBranchName() {
            return accountBranchName;
        }

        public void setAccountBranchName(String accountBranchName) {
            this.accountBranchName = accountBranchName;
        }

        public String getAccountNo() {
            return accountNo;
        }

        public void setAccountNo(String accountNo) {
            this.accountNo = accountNo;
        }
    }
}
