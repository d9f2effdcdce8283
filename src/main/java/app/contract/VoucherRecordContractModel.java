/*
 * Declares one coupon-record list query taking a raw HashMap, with untyped output.
 */
package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import io.reactivex.Observable;

public interface VoucherRecordContractModel extends IModel {

    Observable getCouponRecordList(HashMap map);
}
