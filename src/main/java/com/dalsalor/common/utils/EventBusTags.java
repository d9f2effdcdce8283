/*
 * Collects the string tags that name event-bus notifications. A sender posts with a tag and a
 * receiver acts when the tag matches, so both sides must use the same string. Fields in an
 * interface are implicitly public static final, so each tag is a compile-time constant.
 */
package com.dalsalor.common.utils;

/**
 * 通知
 */
public interface EventBusTags {
    //通知首页跳游戏专区
    String ACTIVITY_TO_HOME_PAGE = "activity_to_home_page";


    //刷新游戏和余额红点
    String FRESH_RED = "fresh_red";
    //刷新游戏返利红点
    String FRESH_RED_GAME_REBATE = "fresh_red_rebate";
    //刷新余额的红点
    String FRESH_RED_GAME = "fresh_red";
    //刷新道具交易待发货
    String FRESH_PROP_WAIT_PAY = "fresh_prop_wait_pay";
    //刷新道具交易待收货红点
    String FRESH_PROP_WAIT_RECE = "fresh_prop_wait_rece";
    //刷新道具交易的红点
    String FRESH_RED_PROP = "fresh_red_prop";
    //刷新buff的红点
    String FRESH_RED_BUFF = "fresh_red_buff";
    //充值优惠券红点
    String COUPON_RED = "coupon_red";

    /**
     * Receivers match tags by string value, not by field, so two fields that hold the same string
     * cannot be told apart by a receiver.
     */
    String MY_GAME_SELECT = "my_game_select";//我的账号选择
    /**
     * UPDATE_DOWNLOAD_STATUS and the _install variant below are separate tags, so a receiver
     * registered for one does not get the other.
     */
    String UPDATE_DOWNLOAD_STATUS = "update_download_status";// EventBus通知游戏详情页在有查询下载状态之后刷新的
    String UPDATE_DOWNLOAD_STATUS_INSTALL = "update_download_status_install";// EventBus通知游戏详情页在有查询下载状态之后刷新的 安装中在pause
    String REFRESH_DOWNLOAD = "refresh_download";//刷新下载
    String JUMP_WX_BIND_GZX = "jump_wx_bind_gzx";// EventBus通知手机信息绑定公众号
    String CHARGE_FINISH = "charge_finish";// EventBus通知 充值完成 并无跳转
    String CHARGE_PAY_PSW_FINISH = "change_pay_psw_finish";// 支付密码修改完成
    /**
     * Logout and login success are separate tags; a screen that tracks the session needs to handle
     * both.
     */
    String LOGIN_OUT = "login_out";//账号退出
    String LOGIN_FINISH = "login_finish";//登录成功
    /**
     * Unlike most tags this value is camelCase, "updateUserData"; matching is case-sensitive, so
     * it must be used exactly as written.
     */
    String UPDATE_USER_DATA = "updateUserData";//更新用户信息data 数据
    String GET_GAEM_GIFT = "get_game_gift";//礼包继续领取
    String GAME_GET_GIFT_NUM = "game_get_gift_num";//游戏领取礼包的时候加1 刷新未领礼包
    String DOWNLOAD_GET_ACCOUNT = "download_get_account";// EventBus通知游戏详情页 玩家帮助提升余额
    String CHANGE_MY_EARNING = "change_my_earning";
    String ISSHOW_INCOME_DETAIL = "isshow_income_detail";
    String REAL_NAME_VERIFIED_SUCCESS = "real_name_verified_success";// EventBus通知 实名认证成功
    String DOWNLOAD_TASK_INSTALL = "download_task_install";// EventBus通知 手机内置Task任务去安装
    String DOWNLOAD_PAUSE = "download_pause";// EventBus通知 进入后台，不进行下载
    String WECHART_AUTH = "wechart_auth";//EventBus通知 微信授权
    String WECHAT_AUTH_FAIL = "wechat_auth_fail";//微信授权失败
    String TO_DOWNLOAD_ACTIVITY = "to_download_activity";// EventBus通知游戏详情页在有查询下载状态 进入下载管理
    String SAVE_GAME_DOWN_RECORD = "save_game_down_record";// 保存游戏下载记录
    String UPLOAD_INSTALL_GAMES = "upload_install_games";// 更新本地已安装的游戏
    /**
     * Ordering events use one tag per list (single, child list, new game, topic), so each list
     * reacts only to its own tag.
     */
    String HOME_SINGLE_ORDER = "home_single_order";
    String HOME_CHILD_GAME_LIST_ORDER = "home_child_game_list_order";
    String HOME_NEW_GAME_ORDER = "home_new_game_order";
    String TOPIC_GAME_LIST_ORDER = "topic_game_list_order";
    /**
     * Setting and cancelling the rocket are two tags, one for each direction of the same state.
     */
    String SET_ROCKET = "set_rocket";// EventBus通知游戏详情页设置火箭
    String OUT_ROCKET = "out_rocket";// EventBus通知游戏详情页取消火箭
    String SHOW_SERVICE_POP = "show_service_pop";// EventBus通知弹出定制 游戏提醒气泡
    String VIP_POP_SHOW = "vip_pop_show";// 通知VIP两个小红点
    String CLICK_RECOMMEND_BTN = "click_recommend_btn";// 点击 点击精彩内容触发
    String ONRESUME_MY_GAME_DOWNLOAD = "onresume_my_game_download";//通知我的游戏免费弹层
    String DELETE_AFTER_INSTALL = "delete_after_install";// 安装后删除安装包
    String SHOWNOMAINTHREADTOAST = "shownomainthreadtoast";//不在主线程显示吐司
    String NETWORK_CLOSE_DIALOG = "network_close_dialog";//充值提示网络不稳定框

    String GET_SUBPACKAGE = "get_subpackage";// 获取分包
    String GET_H5_GAME_URL = "get_h5_game_url";// EventBus通知游戏详情页 玩家进H5游戏
    /**
     * PAY_FINISH and TO_BALANCE_FINISH are separate tags, so finishing payment and jumping to the
     * balance page can be handled apart.
     */
    String PAY_FINISH = "pay_finish";//支付完成发送的eventbus
    String TO_BALANCE_FINISH = "to_balance_finish";//支付完成内跳到账户余额
    String SHOW_GAME_LOADING = "show_game_loading";// EventBus通知mainActivity在进入游戏的时候显示弹层，之后再启动游戏的

    //论坛 eventbus
    String BBS_ISSUE_PUBLISHED = "issue_published";
    /**
     * Forum tag values carry no bbs prefix, e.g. "issue_edit_success"; only the field names group
     * them.
     */
    String BBS_ISSUE_EDIT_SUCCESS = "issue_edit_success";
    String BBS_ISSUE_DELETE = "issue_delete";
    String BBS_LOGIN_RESULT = "bbs_login_result";
    String ISSUE_DETAIL_ACTIVITY = "issue_detail_activity";//用于直接打开详情页
    String PUSH_REPLY_RESULT = "push_reply_result";//用于直接打开论坛
    String SCAN_FINISH = "scan_finish";//扫码登录完成
    String WECHAT_LOGIN = "wechat_login";//微信登陆
    //宏任务
    String RECHARGE_FLOAT_REPORT = "recharge_float_report";//充值成功---通知宏任务修改页面
    /**
     * A successful recharge has two tags, this one and RECHARGE_FLOAT_REPORT above, each for its
     * own receiver.
     */
    String RECHARGE_COMPLETED_TASK = "recharge_completed_task";//充值成功---提交充值红包任务完成接口
    String WIFI_STATE_CHANGE = "wifi_state_change";//wifi状态改变
    /**
     * One tag uploads every download record and the next uploads the record of a single game.
     */
    String POST_ALL_DOWNLOAD_RECORD = "post_all_download_record";//上传所有游戏下载记录
    String POST_DOWNLOAD_RECORD = "post_download_record";//上传某一款游戏下载记录
    String RECHARGE_TASK_LIST_UI = "recharge_task_list_ui";//充值任务列表UI更新
    String BLIND_BOX_TASK_RECEIVE = "blind_box_task_receive";//盲盒任务领取，
    String PLATFORM_BALANCE_CHANGED = "platform_balance_changed";//余额扣款成功后，余额改变，发出eventbus

    /**
     * app进入后台发送登陆广播
     */
    String LOGIN_RESULT_DATA = "login_result_data";//登陆信息 data
    /**
     * TYPE1 to TYPE6 are six separate tags whose values differ only in the trailing digit.
     */
    String LOGIN_RESULT_TYPE1 = "login_result_type1";//登陆结果 type1
    String LOGIN_RESULT_TYPE2 = "login_result_type2";//登陆结果 type2
    String LOGIN_RESULT_TYPE3 = "login_result_type3";//登陆结果 type3
    String LOGIN_RESULT_TYPE4 = "login_result_type4";//登陆结果 type4
    String LOGIN_RESULT_TYPE5 = "login_result_type5";//登陆结果 type5
    String LOGIN_RESULT_TYPE6 = "login_result_type6";//登陆结果 type6

    /**
     * These two values are uppercase and equal to their field names, unlike the lowercase tags
     * above.
     */
    String SENDBINDBANK = "SENDBINDBANK";
    String SENDBINDBANK2 = "SENDBINDBANK2";//切换账户售卖

}
