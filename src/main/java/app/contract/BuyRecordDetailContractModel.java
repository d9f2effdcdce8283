/*
 * Model contract for a bought order's detail screen: loading it, choosing a pay channel, paying,
 * cancelling, and fetching a download object.
 */
package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * Five untyped queries; subscribers cast each emitted item themselves.
 */
public interface BuyRecordDetailContractModel extends IModel {
    Observable getBuyRecordDetail(HashMap queryMap);

    Observable selectPayChannel(HashMap queryMap);

    Observable getDownloadObject(HashMap queryMap);

    Observable tradePayOrder(HashMap queryMap);

    Observable cancelTradeOrder(HashMap queryMap);
}
