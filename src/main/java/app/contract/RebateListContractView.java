/*
 * Receives BaseResult outcomes, one variant paired with an Android Intent, plus the hide-loading
 * signal.
 */
package app.contract;

import android.content.Intent;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.jess.arms.mvp.IView;

public interface RebateListContractView extends IView {
    void hideLoading();

    void showBaseResult(BaseResult baseResult);

    void showResultWithIntent(BaseResult baseResult, Intent intent);

}
