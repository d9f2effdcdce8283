package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.AppInitResult;
import com.dalsalor.data_component.model.BaseDataModel;
import com.dalsalor.compat_component.mvp.model.entity.InitMyGameResult;
import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import io.reactivex.Observable;
import okhttp3.RequestBody;

/**
 * 游客初始化数据
 */
public interface GuestInitModel extends IModel {

    /**
     * 获取基础信息
     */
    Observable getBlockList(HashMap map);

    /**
     *  获取我的游戏
     */
    Observable<InitMyGameResult> initMyGame(RequestBody body);

    /**
     * 启动界面接口
     */
    Observable getRecomTop(HashMap map);

    /**
     * 启动界面接口
     */
    Observable<BaseDataModel<AppInitResult>> initGuestId(RequestBody body);

    /**
     * 获取基础信息
     */
    Observable getRecomCard(HashMap map);

    /**
     * 积分类型列表
     */
    Observable getOpenScreenNews(HashMap map);
}
