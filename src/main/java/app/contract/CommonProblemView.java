/*
 * View contract for a common-problem screen that receives the unwrapped DataBean payload or an
 * error message.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.CommonProblemResult;

import com.jess.arms.mvp.IView;

public interface CommonProblemView extends IView {
    void showProblemError(String message);

    void showProblemDetail(CommonProblemResult.DataBean data);
}
