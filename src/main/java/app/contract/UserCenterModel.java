package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.FanBindPhoneResult;
import com.dalsalor.compat_component.mvp.model.entity.InitMyGameResult;
import com.dalsalor.compat_component.mvp.model.entity.UserInfoResult;
import com.dalsalor.compat_component.mvp.model.entity.VersionResult;
import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import io.reactivex.Observable;
import okhttp3.RequestBody;

/**
 * 个人主页数据
 */
public interface UserCenterModel extends IModel {

    /**
     * 获取实名信息
     */
    Observable requestRealName(HashMap map);

    /**
     * 获取账户信息
     */
    Observable requestBindStatus(HashMap map);

    /**
     * 获取账户信息
     */
    Observable requestAccountInfo(HashMap map);

    /**
     *  获取我的游戏
     */
    Observable<InitMyGameResult> initMyGame2(RequestBody body);

    /**
     *  获取用户个人信息
     */
    Observable<UserInfoResult> getUserInfo(RequestBody body);


    /**
     * 优惠券列表
     */
    Observable requestCoupon(HashMap map);

    /**
     * 粉丝列表
     */
    Observable requestFanList(HashMap map);

    /**
     * 邀请的粉丝返利记录
     */
    Observable requestFanRecord(HashMap map);


    /**
     * 邀请粉丝信息
     */
    Observable requestInviteInfo(HashMap map);

    /**
     * VIP等级
     */
    Observable requestVipLevel(HashMap map);

    /**
     * 绑定返利绑定手机号
     */
    Observable<FanBindPhoneResult> fan_bind_phone(RequestBody body);

    /**
     * 消息列表(公告&服务通知)
     */
    Observable requestMessages(HashMap map);

    /**
     * 设置界面
     */
    Observable requestSettings(HashMap map);

    /**
     * 官方代服banner
     */
    Observable requestHomeBanner(HashMap map);

    /**
     * 礼包兑换列表
     */
    Observable requestGiftList(HashMap map);

    /**
     * 设置界面-退出登录
     */
    Observable requestLogout(HashMap map);

    /**
     * 福利扫码
     */
    Observable<BaseResult> scanPackage(RequestBody body);

    /**
     * 版本检测
     */
    Observable<VersionResult> updateversion(RequestBody body);

    /**
     * 切换帐号
     *
     */
    Observable<BaseResult> user_change_tie(RequestBody body);

    /**
     * 用户简介
     */
    Observable requestProfile(HashMap map);

    /**
     * 上传本机游戏列表
     */
    Observable<BaseResult> uploadPfGames(RequestBody body);

    /**
     * 上报更新状态
     */
    Observable<BaseResult> reportUpdateStatus(RequestBody body);

    /**
     * 上报设备信息
     */
    Observable<BaseResult> reportDevice(RequestBody body);

    /**
     * 跳过返利账号绑定
     */
    Observable<BaseResult> skipAccBind(RequestBody body);

    /**
     * 上报回到应用
     */
    Observable<BaseResult> reportBackToApp(RequestBody body);
}
