/*
 * Results a presenter hands to a game-collection topic screen: subject lists, generic and integer
 * results, rebate accounts, text messages and the hide-loading signal.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.BaseIntResult;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.GetRebateAccountResult;
import com.dalsalor.compat_component.mvp.model.entity.XjhuiSubjectResult;
import com.jess.arms.mvp.IView;

public interface GameCollectionTopicContractView extends IView {
    void showSubjects(XjhuiSubjectResult xjhuiSubjectResult);

    void showBaseResult(BaseResult baseResult);


    void showMessage(String message);

    void hideLoading();

    void showIntResult(BaseIntResult baseIntResult);

    /**
     * The int type is passed along with the result; its meaning is set by the presenter and the
     * screen, not by this interface.
     */
    void showRebateAccount(GetRebateAccountResult getRebateAccountResult, int type);
}
