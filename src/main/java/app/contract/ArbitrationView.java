/*
 * Receives arbitration list pages, a text message and the hide-loading signal from the presenter
 * that drives an arbitration screen.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.ArbitrationListResult;
import com.jess.arms.mvp.IView;

public interface ArbitrationView extends IView {

    void showArbitrations(ArbitrationListResult arbitrationListResult);

    void showMoreArbitrations(ArbitrationListResult arbitrationListResult);

    void showMessage(String s);

    void hideLoading();
}
