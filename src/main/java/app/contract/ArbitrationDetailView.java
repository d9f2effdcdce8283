/*
 * View contract for an arbitration detail screen: typed detail data and a generic BaseResult
 * arrive on separate callbacks, errors come as plain text, and there is a reset hook.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.ArbitrationDetailResult;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;

import com.jess.arms.mvp.IView;

public interface ArbitrationDetailView extends IView {
    void showArbitrationResult(BaseResult result);

    void showArbitrationDetailError(String message);

    void resetArbitrationDetail();

    void showArbitrationDetail(ArbitrationDetailResult result);
}
