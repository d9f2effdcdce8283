package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.FanBindPhoneResult;
import com.dalsalor.compat_component.mvp.model.entity.InitMyGameResult;
import com.dalsalor.compat_component.mvp.model.entity.UserInfoResult;
import com.dalsalor.compat_component.mvp.model.entity.VersionResult;
import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import oa.l_2;
import okhttp3.RequestBody;

/**
 * 个人主页数据
 */
public interface UserCenterModel extends IModel {

    /**
     * 获取实名信息
     */
    l_2 requestRealName(HashMap map);

    /**
     * 获取账户信息
     */
    l_2 requestBindStatus(HashMap map);

    /**
     * 获取账户信息
     */
    l_2 requestAccountInfo(HashMap map);

    /**
     *  获取我的游戏
     */
    l_2<InitMyGameResult> initMyGame2(RequestBody body);

    /**
     *  获取用户个人信息
     */
    l_2<UserInfoResult> getUserInfo(RequestBody body);


    /**
     * 优惠券列表
     */
    l_2 requestCoupon(HashMap map);

    /**
     * 粉丝列表
     */
    l_2 requestFanList(HashMap map);

    /**
     * 邀请的粉丝返利记录
     */
    l_2 requestFanRecord(HashMap map);


    /**
     * 邀请粉丝信息
     */
    l_2 requestInviteInfo(HashMap map);

    /**
     * VIP等级
     */
    l_2 requestVipLevel(HashMap map);

    /**
     * 绑定返利绑定手机号
     */
    l_2<FanBindPhoneResult> fan_bind_phone(RequestBody body);

    /**
     * 消息列表(公告&服务通知)
     */
    l_2 requestMessages(HashMap map);

    /**
     * 设置界面
     */
    l_2 requestSettings(HashMap map);

    /**
     * 官方代服banner
     */
    l_2 requestHomeBanner(HashMap map);

    /**
     * 礼包兑换列表
     */
    l_2 requestGiftList(HashMap map);

    /**
     * 设置界面-退出登录
     */
    l_2 requestLogout(HashMap map);

    /**
     * 福利扫码
     */
    l_2<BaseResult> scanPackage(RequestBody body);

    /**
     * 版本检测
     */
    l_2<VersionResult> updateversion(RequestBody body);

    /**
     * 切换帐号
     *
     */
    l_2<BaseResult> user_change_tie(RequestBody body);

    /**
     * 用户简介
     */
    l_2 requestProfile(HashMap map);
}
