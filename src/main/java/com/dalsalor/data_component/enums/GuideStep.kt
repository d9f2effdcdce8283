/*
 * A closed set of guide steps in two groups, where each step holds its tip text and action label,
 * and singleton objects let when-matching be exhaustive.
 */
package com.dalsalor.data_component.enums

sealed class GuideStep {

    sealed class Home(
        val tips: String,
        val action: String
    ) : GuideStep() {
        object ActionBar : Home("活动、月卡和交易，一站直达更舒心～", "下一步")
        object Rank : Home("新增排行榜，精选爆款好游～", "完成")
    }

    sealed class My(
        val tips: String,
        val action: String
    ) : GuideStep() {
        object Game : My("【我的游戏】搬来这里啦～", "下一步")
        object Info : My("个人信息移到这里啦～查看信息更便捷", "完成")
    }

}
