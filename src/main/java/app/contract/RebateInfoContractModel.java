/*
 * Rebate-info retrieval and a share notification, both taking query maps and returning untyped
 * observables.
 */
package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import io.reactivex.Observable;

public interface RebateInfoContractModel extends IModel {
    Observable getRebateInfo(HashMap queryMap);

    /**
     * 分享通知 of a welfare detail.
     */
    Observable notifyShareState(HashMap queryMap);
}
