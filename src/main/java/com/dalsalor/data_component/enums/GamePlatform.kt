/*
 * Each platform carries an id, a display name and an icon URL, and getPlatformById searches all
 * entries in declaration order and returns Unknown when no id matches.
 */
package com.dalsalor.data_component.enums

enum class GamePlatform(val id: Int, val platformName: String, val icon: String) {
    /**
     * getPlatformById returns this entry for any unmatched id, and also for -1 itself, since that
     * is this entry's own id.
     */
    Unknown(-1, "未知", ""),
    /**
     * The ids are not contiguous because 10 and 17 are skipped, so getPlatformById(10) and
     * getPlatformById(17) both return Unknown.
     */
    GuoPan(5, "果盘", "https://cdn.shopicons.example/syAdmin/shop/goodimg/pf_2019090219265698014.png"),
    YouXiFan(6, "游戏Fan", "https://cdn.shopicons.example/syAdmin/shop/goodimg/pf_2019090220031358415.png"),
    YouXiJing(7, "游戏鲸", "https://cdn.shopicons.example/syAdmin/shop/goodimg/pf_2019090220032329026.png"),
    JiuYou(8, "九游", "https://cdn.shopicons.example/syAdmin/shop/goodimg/pf_2019090220015484459.png"),
    DangLe(9, "当乐", "https://cdn.shopicons.example/syAdmin/shop/goodimg/pf_2019090219280831174.png"),
    JiuYouBt(11, "九游-BT", "https://cdn.shopicons.example/syAdmin/shop/goodimg/pf_2019090220020224855.png"),
    Baidu(12, "百度", "https://cdn.shopicons.example/syAdmin/shop/goodimg/pf_2019090219260155673.png"),
    SanLiuLing(13, "360", "https://cdn.shopicons.example/syAdmin/shop/goodimg/pf_2019090219254462534.png"),
    TT(14, "TT", "https://cdn.shopicons.example/syAdmin/shop/goodimg/pf_2019090219274836609.png"),
    LeYou(15, "乐游", "https://cdn.shopicons.example/syAdmin/shop/goodimg/pf_2019090219261446455.png"),
    AiYingYong(16, "爱应用", "https://cdn.shopicons.example/syAdmin/shop/goodimg/pf_2019090219275991223.png"),
    TengXun(18, "腾讯", "https://cdn.shopicons.example/syAdmin/shop/goodimg/pf_2019090220023837815.png"),
    QQ(19, "Q币", "https://cdn.shopicons.example/syAdmin/shop/goodimg/pf_2019090220025468986.png"),
    KK(20, "KK游戏", "https://cdn.shopicons.example/syAdmin/shop/goodimg/pf_2018060822033561325.png"),
    LX(21, "LX", "https://cdn.shopicons.example/syAdmin/shop/goodimg/pf_2019121720045152531.png"),
    ShuoWan(22, "说玩", "https://cdn.shopicons.example/syAdmin/shop/goodimg/pf_2019090219294615713.jpg"),
    /**
     * Like Unknown, this entry has an empty icon.
     */
    AppStore(23, "App Store", ""),
    YingYongBao(24, "应用宝", "https://cdn.shopicons.example/syAdmin/shop/goodimg/pf_2020010818544877616.jpg");

    companion object {
        /**
         * This is a linear scan over values(), which builds a new array on each call, and since
         * every id is unique, find never has to choose between two matches.
         */
        fun getPlatformById(id: Int): GamePlatform {
            return values().find {
                it.id == id
            } ?: Unknown
        }
    }
}
