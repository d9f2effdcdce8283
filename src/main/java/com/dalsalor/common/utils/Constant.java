/*
 * Holds app-wide values in one class: string keys and tags, route paths, request and result codes,
 * status codes for downloads, payment, VIP grades and cards, tab titles and date patterns. Most
 * fields are static final literals. The non-final statics (token, userId, imei, PAGE_SIZE,
 * DOWNLOAD_PATH, the wifi flags and others) are process-wide mutable state that any code can read
 * or overwrite, with no synchronization, and they reset to their initial values when the process
 * restarts. FILE_PATH is the one value read from the device, computed once when the class is
 * initialized.
 */
package com.dalsalor.common.utils;

import android.os.Environment;

/**
 * description：常量类
 */
public class Constant {

    /**
     * Compile-time constant true, so any code that branches on it takes its debug path until this
     * literal is changed.
     */
    public static final boolean DEBUG_MODE = true;

    public static final String TAG = "Buff_SharedPreference";

    public static final String KEY_RECHARGE_TENCENT_FITST = "recharge_tencent_first";

    public static final String KEY_GAME_PLATFORM = "platformType";//游戏平台分类
    public static final String KEY_ENABLE_INCOME_CENTER = "key_enable_income_center";//宏任务开关
    /**
     * "gameId" here and "GameId" in KEY_GAME_ID_YXF differ only by case; string keys compare
     * case-sensitively, so these are two separate keys.
     */
    public static final String KEY_GAME_ID = "gameId";
    public static final String KEY_CLASSIFY_GAME_ID = "classifygameId";
    public static final String KEY_GAME_ID_YXF = "GameId";//游戏推荐id
    public static final String KEY_TOPIC_TYPE = "topicType";//游戏专题类型    1.游戏专题  2。资讯
    /**
     * KEY_TOPIC_ID, KEY_GIFT_DETAIL_ID and KEY_BUY_ACCOUNT_ID all hold "id", so any map keyed by
     * these strings stores a single value for all three; which meaning applies depends on the
     * screen that reads it.
     */
    public static final String KEY_TOPIC_ID = "id";//游戏专题  id
    public static final String KEY_WELFARE_ID = "welfareId";//游戏福利 id
    public static final String KEY_GOODS_DETAIL_NO = "goodsNo";
    public static final String KEY_GIFT_DETAIL_ID = "id";//游戏礼包详情页 ID
    public static final String KEY_BUY_ACCOUNT_ID = "id";//玩家购号页面

    public static final String KEY_PATH = "path";//积分兑换 路由


    // 小号返利 比价页提交的小号信息 service role account
    public static final String KEY_REBATE_SERVER = "server";
    public static final String KEY_REBATE_ROLE = "role";
    public static final String KEY_REBATE_ACCOUNT = "account";

    /**
     * Non-final and starts at 10; an assignment anywhere changes the value every later reader in
     * the process sees.
     */
    public static int PAGE_SIZE = 10;

    public static final int GAME_PAGER = 1;
    public static final int HOME_PAGER = 0;
    public static final int CLASSIFY_PAGER = 3;

    /**
     * Non-final default icon address; it can be replaced at run time and returns to this literal
     * after a process restart.
     */
    public static String ICON_DEFAULT = "http://sdk.cdn.example/upfiles/image/1.jpg";

    public static final String LOGIB_DATA = "login_data";
    public static final String BBS_LOGIB_DATA = "bbs_login_data";//论坛token  蓝币 余额
    public static final String BBS_ISLOGIN = "bbs_logined";//论坛是否登陆

    /**
     * Grades run from "VIP0" to "VIP6"; with a single digit, String.compareTo orders them like
     * their numbers, e.g. "VIP2" sorts before "VIP5".
     */
    public static final String USER_GRADE_VIP0 = "VIP0";//普通用户
    public static final String USER_GRADE_VIP1 = "VIP1";
    public static final String USER_GRADE_VIP2 = "VIP2";
    public static final String USER_GRADE_VIP3 = "VIP3";
    public static final String USER_GRADE_VIP4 = "VIP4";
    public static final String USER_GRADE_VIP5 = "VIP5";
    public static final String USER_GRADE_VIP6 = "VIP6";
    public static final String VIP = "/vip";//购买vip


    public static final String DISCOUNT_NOT_SATISFIED = "discount_not_satisfied";//折扣不满足



    public static final String RECHARGE_VERIFIED_TIP = "recharge_verified_tip";//充值验证提示

    //调用系统相机的请求码
    public static final int CAMERA_REQUEST_CODE = 1001;
    //调用系统相册的请求码
    public static final int GALLERY_REQUEST_CODE = 1002;
    //头像裁剪的请求码
    public static final int CROP_REQUEST_CODE = 1003;

    //顶部 外部链接
    public static final String LIMIT_TIME = "/limit_time";// 限时特惠
    /**
     * Route paths each start with "/" and are case-sensitive strings, so "/gameinfo" and
     * "/gameInfo" would be different routes.
     */
    public static final String PATH_GAME_INFO = "/gameinfo";//游戏详情
    public static final String PATH_REBATE_INFO = "/rebateInfo";//比价页详情
    public static final String PATH_GIFT_DETAIL = "/giftDetail";
    public static final String PATH_BUY_ACCOUNT = "/buyAccount";
    public static final String PATH_GOODS_DETAIL = "/goodsDetail";
    public static final String PATH_COMMIT_REBATE = "/commitRebate";
    public static final String PATH_GAME_TOPIC = "/gametopic";


    public static final int ISSUE_NEED_AUDIT = 201;//发帖成功，但审核中
    public static final int ISSUE_CONTAIN_FORBIDDEN = 202;//敏感词
    public static final boolean ISSUE_TAG_AVALIABLE = true;//帖子话题开关
    public static final String IS_ZIP_FILE = "is_zip_file";//是否下载zip文件


    /**
     * 充值界面文案打开开关
     */
    public static final String SHOW_RECHARGE_PAY = "1";//充值界面显示找人充值
    /**
     * The three recharge-screen modes are the strings "1", "2" and "3", so a mode value must be
     * compared with equals as a string, not parsed as a number.
     */
    public static final String NOT_SHOW_RECHARGE_PAY = "2";//充值界面不显示找人充值
    public static final String SHOW_RECHARGE = "3";//充值界面只显示找人充值


    /**
     * In this pattern HH is the 24-hour clock, so 3:05 pm prints as 15:05; lowercase mm is minutes
     * while uppercase MM is month.
     */
    public static final String FORMAT_TIME_YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm";
    public static final String FORMAT_TIME_YYYY_MM_DD = "yyyy.MM.dd";
    /**
     * Platform codes are strings, not ints: TT is "14" and KUAIYONGS is "4", two separate codes
     * that only equals on the full string tells apart.
     */
    public static final String YOUXIFAN = "6";//游戏币
    public static final String KUAIYONGS = "4";//快用货币
    public static final String KUAIYONG = "3";//快用
    public static final String GUOPAN = "5";
    public static final String DANGLE = "9";//当乐货币
    public static final String TT = "14";//Tt货币

    /**
     * From here on, plain non-final statics hold run-time state: every class sees the latest
     * assignment, nothing synchronizes writes across threads, and all return to these initial
     * values when the process restarts.
     */
    public static boolean IS_SHOW_HOME = true;

    public static String APPCOIN = "";//游戏币用
    public static String NEED_UPDATE_VERSION = "";//强制更新
    public static boolean HAS_REQUEST_NOTICE = false;//是否请求过公告
    /**
     * Starts at -1, the value every reader gets until something assigns a channel id.
     */
    public static int subChannelId = -1;//登陆用的渠道id
    public static String videoUrl = "";

    public static final String IS_FIRST_SHOW_CHARGE_TIPS = "is_first_show_charge";
    public static final String LAST_VERSION = "last_version";
    public static final String GET_OAID = "get_oaid";
    public static final String DEFAULT_ACCOUNT = "1";
    //充值优惠券红点
    public static final String COUPON_RED = "coupon_red";
    public static final String FAN_COUPON_SUCCESS_ACCOUNT = "fan_coupon_success_account"; // 领劵记录本地存储

    /**
     * First-time flags; each key is a distinct string, so reusing one key for two screens would
     * make them share one first-open state.
     */
    public static final String KEY_FIRST_ATTENTION = "first_attention";//首次关注
    public static final String FIRST_OPEN = "first_open";//首次打开
    public static final String FIRST_OPEN_PRIVATE = "first_open_private_1";//首次打开
    public static final String FIRST_OPNE_HOME = "first_open_home";//首次打开
    public static final String FIRST_OPNE_MY_DOWNLOAD = "first_open_my_download";//首次打开
    public static final String FIRST_GAME_INFO = "first_game_info";//首次打开游戏详情
    public static final String FIRST_GAME_RECHARGE = "first_game_recharge";//首次打开游戏充值
    public static final String SPREAD_FIRST_GAME_INFO = "spread_first_game_info";//首次打开推广游戏详情引导
    public static final String FIRST_DISCOUNT = "first_discount";//首次充值折扣提示
    public static final String FIRST_DOWNLOAD = "first_download";//首次下载
    public static final String FIRST_WEIXIN_PAY = "first_weixin_pay";//首次选择微信支付

    public static final String INVITE_CODE = "invite_code";

    // VIP 开通弹窗 状态
    public static final String EVENTBUS_STATUS_SHOW = "1";
    public static final String EVENTBUS_STATUS_DISMISS = "0";

    public static final String ONE_KEY_LOGIN_SWITCH = "one_key_login_switch";//一键登陆开关

    // 缓存
    public static final String HOME_RECOM_LIST_CACHE = "homerecom_list_cache";
    /**
     * Cache keys; each names one stored list, so two features sharing a key would overwrite each
     * other's cached data.
     */
    public static final String HOME_RECOM_TOP_CACHE = "homerecom_top_cache";
    public static final String SERVICE_LIST_CACHE = "service_list_cache";

    /**
     * Non-final although it holds a key name, so it can be reassigned at run time.
     */
    public static String PROVIDER_SHARE_CONTENT = "provider_share_content";
    public static final String PHOTE = "PHOTO";

    public static final String asjdkfjkls = "asjdkfjkls";
    /**
     * Session values: token starts empty and userId at -1 until assigned; as plain statics they
     * are lost on process restart and any thread may overwrite them.
     */
    public static String token = "";
    public static int userId = -1;

    public static String imei = "";

    public static final int OS = 1;

    /**
     * 请求码
     */
    public static final int INSTALL_APP = 1001;
    public static final int INSTALL_RESULT_CODE = 3001;


    public static final String key = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC7GGmgz24QRMK57kPFVAesUNOQ\n" +
            "JTIfyUlZ5rTsxbL/iUiCTqP40hUEQY+zhOPTrDvsgLiw8ivdUrq22fu6rDp/CP3s\n" +
            "biH9/WbHtSWHx2i4vK2XsvPgI3ovdli9WD0ah1VKWQitkdsw+JeyLYLOtHl40e46\n" +
            "Su2yBAHy4lV+AkeuXQIDAQAB";


    //Android返回的本地定位城市信息
    public static final String LOCATION = "LOCATION";

    //描写代理的支付金额
    public static final String TENCENT_TIP_SHOW = "tencent_tip_show";

    /**
     * Tab titles in Chinese; the value is both the shown text and the string any title comparison
     * uses, so editing it changes both.
     */
    public static final String GAME_VIP_FRAGMENT = "VIP";
    public static final String GAME_DETAIL_DETAIL = "详情";// 专区的内部详情标题
    public static final String GAME_DETAIL_FRAGMENT = "推荐";
    public static final String GAME_KAIFU_FRAGMENT = "开服";
    public static final String GAME_WELFARE_FRAGMENT = "福利";
    public static final String GAME_GIFT_FRAGMENT = "礼包";
    public static final String GAME_ACOUNT_TEANSCATION = "角色交易";
    public static final String GAME_PROP_TEANSCATION = "道具交易";
    public static final String GAME_COMMENT_FRAGMENT = "评论";
    public static final String GAME_STRATEGY_FRAGMENT = "攻略";

    /**
     * Server-opening filter labels, likewise display text used as values.
     */
    public static final String HISTORY_SERVICE = "历史开服";
    public static final String TOMORROW_SERVICE = "即将开服";
    public static final String TODAY_SERVICE = "今日开服";
    public static final String OTHER_SERVICE = "不限开服";

    //渠道标识
    public static final String CUSTOM_Pid = "200";

    /**
     * GoodsPid "100" differs from CUSTOM_Pid "200" above; the goods types are "1", "2" and "3",
     * all stored as strings.
     */
    public static final String GoodsPid = "100";// 插入的商品的标识
    public static final String GoodsType_ZF = "2";
    public static final String GoodsType_ZDY = "3";
    public static final String GoodsType_ZB = "1";

    //是否绑定支付密码 1是   2否
    public static final String IS_PAYPWD = "1";//已设置密码

    /**
     * Two distinct init markers whose values are the same as their names.
     */
    public static final String LOGIN_INIT = "LOGIN_INIT";//初始化
    public static final String PLUGIN_INIT = "PLUGIN_INIT";//初始化

    public static final int EDIT_NORMAL = 0;
    public static final int EDIT_APP = 1;
    public static final int EDIT_HYBRID = 1;

    /**
     * Download source types, one value each from 0 to 3.
     */
    public static final int DOWNLOAD_FORM_TYPE_0 = 0;
    public static final int DOWNLOAD_FORM_TYPE_1 = 1;
    public static final int DOWNLOAD_FORM_TYPE_2 = 2;
    public static final int DOWNLOAD_FORM_TYPE_3 = 3;

    public static final int isGoodsH5Games = 5;
    public static final int isH5Games = 3;
    public static final int isDownload = 3;
    public static final int isAndroidGames = 1;
    //超值自选的游戏下载状态
    public static final int NORMAL = 0; //无状态,用户显示 特价游戏
    /**
     * These states have the same values 0 to 7 as the matching fields of DownloadStatus, so a
     * state taken from either class compares equal.
     */
    public static final int DOWNLOADING = 1;
    public static final int FINISH = 2;
    public static final int INSTANLLED = 3;
    public static final int DELETE = 4;
    public static final int FAILED = 5;
    public static final int WAITING = 6;
    public static final int PAUSE = 7;
    //缓存
    public static String GUEST_ID_SERVER = "guest_id";
    /**
     * Non-final cache key names for the server guest id and the random guest id.
     */
    public static String GUEST_ID_RANDOM = "cache_guest_id";
    //因使用wifi下载,用户显示wifi下载 游戏
    public static boolean isWifiEnableToStart;
    /**
     * Both flags default to false as uninitialized static booleans and are shared across the
     * process without synchronization.
     */
    public static boolean isWifiEnableToPause;

    //文件相关
    public static final String FILE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/download";//下载的子文件夹名字
    /**
     * Starts empty and can be reassigned at run time, unlike FILE_PATH above, which is fixed once
     * at class initialization: with an external storage root of /storage/emulated/0, FILE_PATH
     * becomes /storage/emulated/0/download.
     */
    public static String DOWNLOAD_PATH = "";
    public static final boolean DOWNLOAD_NEED_LOG = false;//是否需要下载日志
    public static final int REQUEST_CODE_WRITE_EXTERNAL_STORAGE = 32;//储存

    public static final String SEARCH_HIS = "search_his";//搜索记录
    public static final String SEARCH_GAMEROLE_HIS = "search_gamerole_his";//购号搜索记录
    public static final String ORDER_TYPE = "order_type";//订单类型

    public static final int INCOME_CENTER = 2;

    // 是否开启余额收益中心的状态值
    public static final int OPEN_INCOME_SHOW_OPEN_STATUS = 1;
    /**
     * The income-center switch uses 1 for open and 2 for close, so 0 matches neither state.
     */
    public static final int OPEN_INCOME_SHOW_CLOSE_STATUS = 2;

    // 微信签约
    public static final int BIND_WECHAT_STATUS_SUCCESS = 1;// 授权成功
    /**
     * Here 0 means not authorized and 1 authorized; bind success also uses 1.
     */
    public static final int WECHAT_OAUTH_STATUS_AUTH = 1;// 已授权
    public static final int WECHAT_OAUTH_STATUS_UNAUTH = 0;// 未授权

    /**
     * Payment type codes, 1 and 2 by default; they are non-final, so their values can change at
     * run time.
     */
    public static int ALIPAY_TYPE = 1;
    public static int WECHAT_TYPE = 2;

    //蓝币APP话题截图 规格
    public static final int APP_TOPIC_SCREENSHOT_HORIZONTAL = 0;//横向截图
    public static final int APP_TOPIC_SCREENSHOT_VERTICAL = 1;//竖向截图
    public static final int APP_TOPIC_SCREENSHOT_ILLEGAL = 2;//非法截图 --> 不进行横竖分区

    /**
     * Month card states: 0 not bought, 1 bought, 2 passed.
     */
    public static final int MONTH_CARD_STATE_UNBUY = 0;
    public static final int MONTH_CARD_STATE_BUY = 1;
    public static final int MONTH_CARD_STATE_PASS = 2;

    /**
     * Together with the storage code 32 above, the permission request codes are 8, 16, 24, 32, 40,
     * 48, 56 and 64, each distinct, so a permission result can be matched to its request.
     */
    public static final int REQUEST_CODE_CAMERA = 16;//拍照
    public static final int REQUEST_CODE_ACCESS_FINE_LOCATION = 40;//定位
    public static final int REQUEST_CODE_READ_PHONE_STATE = 24;//获取手机信息
    public static final int REQUEST_CODE_ALL = 8;
    public static final int REQUEST_CODE_RECORD_AUDIO = 56;//录音
    public static final int REQUEST_CODE_READ_CONTACTS = 48;//读取通讯录
    public static final int REQUEST_CODE_RECEIVE_SMS = 64;//收发短信

    /**
     * Fixed agreement page addresses opened as given; changing one changes which page users are
     * shown to agree to.
     */
    public static final String BUFF_PING_AN_PAY_PROTOCOL = "https://my.orangebank.com.cn/orgLogin/hd/act/jianzb/jzbxy.html";   // OVP平安支付协议
    public static final String BUFF_PING_AN_SERVER_PROTOCOL = "https://auth.orangebank.com.cn/#/m/cDealOne";   // OVP平安支付协议
    public static final String BUFF_STORE_AGREEMENT = "http://sitshare.example/#/storeAgreement";   // 店铺入驻申请协议
}
