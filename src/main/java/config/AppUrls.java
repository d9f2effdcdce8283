package config;

/**
 * Every server address of the app, from one setting: the system property {@value #SERVER_PROPERTY}
 * (a server root such as "http://127.0.0.1:8080/"). Unset, each address keeps the host the code
 * gives; set, all of them (API, app API, H5 pages, reports) go to that one server, which is how
 * tests and the start command point the app at the local API stand-in. Read once, when this class
 * is first loaded.
 */
public final class AppUrls {

    /** The one setting: a server root ending in "/". */
    public static final String SERVER_PROPERTY = "buff.server";

    private static final String SERVER = System.getProperty(SERVER_PROPERTY);

    /** Root of the given host, or the setting's server when it is set. */
    public static String root(String givenRoot) {
        return SERVER == null || SERVER.isEmpty() ? givenRoot : SERVER;
    }

    /** CommonService (MVPArms GlobalConfiguration). */
    public static final String BASE_URL = root("https://api.gamecenter.example/") + "api/";
    /** app.api.ApiService. */
    public static final String APP_API_URL = root("https://api.gamehub.example/") + "api/";
    /** Month-card orders, called by an absolute URL. */
    public static final String MONTH_CARD_ORDERS_URL = root("https://api.example/") + "sdkapi/voucher/monthcard/bufforders";
    /** Usage statistics (ReportManager). */
    public static final String REPORT_API_URL = root("http://report.example/") + "api/";
    /** H5 pages. */
    public static final String H5_BASE = root("https://h5.gamecenter.example/") + "h5/";

    public static final String SERVICE_AGREEMENT_URL = H5_BASE + "serviceAgreement";
    public static final String PRIVACY_POLICY_URL = H5_BASE + "privacyPolicy";
    public static final String serviceAgreementUrl = SERVICE_AGREEMENT_URL;
    public static final String privacyPolicyUrl = PRIVACY_POLICY_URL;
    public static final String SERVICE_URL = SERVICE_AGREEMENT_URL;
    public static final String PRIVACY_URL = PRIVACY_POLICY_URL;
    public static final String THIRD_PARTY_SDK_URL = H5_BASE + "thirdPartySdk";
    public static final String cancelNoticeUrl = H5_BASE + "cancelNotice";
    public static final String DISCLAIMER_URL = H5_BASE + "disclaimer";
    public static final String MEMBER_CENTER_URL = H5_BASE + "memberCenter";
    public static final String VIP_BASE_URL = H5_BASE + "vip";
    public static final String VIP_WEB_URL = VIP_BASE_URL + "/index";
    public static final String NEWBIE_WELFARE_URL = H5_BASE + "newbieWelfare";
    public static final String NEWCOMER_ACTIVITY_URL = H5_BASE + "newcomerActivity";
    public static final String INCOME_HOME = H5_BASE + "income";
    public static final String INCOME_DETAIL = H5_BASE + "income/detail";
    public static final String EXEMPTION_URL = H5_BASE + "exemption";
    public static final String BUY_MONTH_CARD_URL = H5_BASE + "buyMonthCard";
    public static final String COUPON_LIST_URL = H5_BASE + "couponList";
    public static final String BOX_HOST = H5_BASE + "box";
    public static final String REPORT_URL = H5_BASE + "report";
    public static final String TASK_CONDITION_URL = H5_BASE + "taskCondition";
    public static final String TASK_ACTIVITY_URL = H5_BASE + "taskActivity";
    public static final String GIFT_VERIFY_URL = H5_BASE + "verify/gift";
    public static final String ALIYUN_VERIFY_URL = H5_BASE + "verify/aliyun";
    public static final String BEHAVIOR_VERIFY_URL = H5_BASE + "verify/behavior";
    public static final String revenueCenter = H5_BASE + "revenueCenter";

    private AppUrls() {
    }
}
