/*
 * Four query-map requests for a game-collection topic screen, each returning an untyped
 * observable, so callers must already know which item type is emitted.
 */
package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import io.reactivex.Observable;

public interface GameCollectionTopicContractModel extends IModel {
    Observable getRebateAccount(HashMap queryMap);

    Observable getAttentionStatus(HashMap queryMap);

    Observable getXjhuiSubject(HashMap queryMap);


    Observable orderGame(HashMap queryMap);
}
