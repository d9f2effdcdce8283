package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * Seven queries, all untyped; the emitted type is fixed by the implementation, not this contract.
 */
public interface GameModel extends IModel {
    Observable queryGameList(HashMap queryMap);

    Observable queryGameDetail(HashMap queryMap);

    Observable queryGameServers(HashMap queryMap);

    Observable queryGameGifts(HashMap queryMap);

    Observable queryGameNotice(HashMap queryMap);

    Observable queryGameRecords(HashMap queryMap);

    Observable queryGameAccounts(HashMap queryMap);
}
