/*
 * Market home model contract; both queries take a raw HashMap and return untyped Observables.
 */
package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * Model
 */
public interface MarketContractModel extends IModel {

    Observable getMarketHomeServer(HashMap map);

    Observable getMarketHomeList(HashMap map);

}
