/*
 * Model contract for the game open-server screen; both requests take a raw HashMap.
 */
package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import io.reactivex.Observable;

public interface GameOpenServerContractModel extends IModel {

    Observable getGameOpenType(HashMap map);

    Observable getRebateAccount(HashMap map);
}
