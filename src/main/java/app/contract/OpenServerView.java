/*
 * View contract that receives an already unpacked list of open-server entries with a first-load
 * flag, along with an empty-state callback and messages.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.GameOpenServerResult;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * 游戏详情-开服列表
 */
public interface OpenServerView extends IView {

    /**
     * 开服列表空数据
     */
    void showOpenServerEmpty();

    void showOpenServers(List<GameOpenServerResult.DataPageBean.ResultBean> datas, boolean isFirstLoad);

    void showMessage(String msg);
}
