/*
 * View contract that receives either a ClassifyTagListResult or a plain text message through its
 * two callbacks.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.ClassifyTagListResult;
import com.jess.arms.mvp.IView;

/**
 * 游戏分类数据
 */
public interface ClassifyTagView extends IView {

    void showMessage(String message);

    void showClassifyTags(ClassifyTagListResult result);
}
