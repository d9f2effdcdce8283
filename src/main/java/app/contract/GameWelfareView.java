/*
 * View contract that receives an already extracted list of DataListBean items rather than the
 * whole result, or an error message.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.GameWelfareResult;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * 游戏详情福利标签列表数据
 */
public interface GameWelfareView extends IView {

    void showWelfareList(List<GameWelfareResult.DataListBean> list);

    void showError(String msg);
}
