package com.dalsalor.compat_component.manager

/**
 * 首页弹窗类型枚举
 */
enum class HomeDialogType(val value:Int) {
    /**
     * 空闲
     */
    IDLE(-1),
    /**
     * 更新弹窗
     */
    UPDATE(0),
    /**
     * BUFF3主页引导弹窗
     */
    BUFF3_HOME_GUIDE(1),
    /**
     * 抽奖弹窗
     */
    LOTTERY(2),
    /**
     * 充值弹窗
     */
    RECHARGE(3),
    /**
     * 客服弹窗
     */
    SERVICE(4),
    /**
     * VIP弹窗
     */
    VIP(5),
    /**
     * 首页弹窗
     */
    HOME_POPUP(6),
    ;

    /**
     * 返回 value 加一对应的类型，没有则返回 null
     */
    fun next(): HomeDialogType? {
        // HOME_POPUP has no successor because no type has value 7, so next() returns null there;
        // IDLE at -1 leads to UPDATE.
        val value = value + 1
        return values().find { it.value == value }
    }

    companion object
}
