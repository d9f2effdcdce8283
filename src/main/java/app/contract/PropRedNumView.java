/*
 * View contract that receives a PropRedNumResult, a text message, or a request to hide loading.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.PropRedNumResult;
import com.jess.arms.mvp.IView;

/**
 * 交易数量数据
 */
public interface PropRedNumView extends IView {

    void showMessage(String message);

    void hideLoading();

    void showPropRedNum(PropRedNumResult result);
}
