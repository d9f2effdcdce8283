package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * Both queries are untyped; subscribers cast the emitted items.
 */
public interface TransactionModel extends IModel {
    Observable queryTransactions(HashMap queryMap);

    Observable queryTransactionDetail(HashMap queryMap);
}
