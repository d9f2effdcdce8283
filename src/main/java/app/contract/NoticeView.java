/*
 * Receives a BaseResult, a text message or the hide-loading signal from its presenter.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.jess.arms.mvp.IView;

public interface NoticeView extends IView {
    void showMessage(String message);

    void hideLoading();

    void showBaseResult(BaseResult baseResult);
}
