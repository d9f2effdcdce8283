/*
 * Fetches a game's open-server list from a query map as an untyped observable.
 */
package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import io.reactivex.Observable;

public interface GameInfoOpenServiceContractModel extends IModel {
    Observable selectOpenServerByGameId(HashMap queryMap);
}
