package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.AppInitResult;
import com.dalsalor.data_component.model.BaseDataModel;
import com.dalsalor.compat_component.mvp.model.entity.InitMyGameResult;
import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import oa.l_2;
import okhttp3.RequestBody;

/**
 * 游客初始化数据
 */
public interface GuestInitModel extends IModel {

    /**
     * 获取基础信息
     */
    l_2 requestGuestA(HashMap map);

    /**
     *  获取我的游戏
     */
    l_2<InitMyGameResult> initMyGame3(RequestBody body);

    /**
     * 启动界面接口
     */
    l_2 requestGuestB(HashMap map);

    /**
     * 启动界面接口
     */
    l_2<BaseDataModel<AppInitResult>> initGuestId(RequestBody body);

    /**
     * 获取基础信息
     */
    l_2 requestGuestC(HashMap map);

    /**
     * 积分类型列表
     */
    l_2 requestGuestD(HashMap map);
}
