/*
 * Hot-game and general game queries, both built from query maps and returning untyped observables.
 */
package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import io.reactivex.Observable;

public interface SelectGameContractModel extends IModel {
    Observable queryHotGames(HashMap queryMap);

    Observable queryGames(HashMap queryMap);
}
