/*
 * Turns game beans from several list screens into DownloadTaskEntity values for display and
 * download. Each public function takes the same six fields from its bean and passes them to
 * createTask. createTask reuses the task that DownloadCenter already holds for that platform and
 * game id, or builds a new one from the download bean. resolveStatus turns the game type and
 * online status into the entity's status code, and the screen's own icon and names are applied
 * last.
 */
package app.download

import com.dalsalor.buff.download.DownloadCenter
import com.dalsalor.data_component.data.ClassifyGameBean
import com.dalsalor.data_component.data.ClassifyReserveGameBean
import com.dalsalor.data_component.data.GameDownloadBean
import com.dalsalor.data_component.data.HomeCardDiscountGameBean
import com.dalsalor.data_component.data.HomeNewArrivalGameBean
import com.dalsalor.data_component.data.HomeRankDetailsBean
import com.dalsalor.data_component.data.SearchGameResultBean
import com.dalsalor.data_component.entity.DownloadTaskEntity
import com.dalsalor.data_component.enums.GameType

//源 bean 到下载任务的转换
object DownloadTaskMapper {
    // 分类页游戏列表转换
    fun fromClassifyGame(data: ClassifyGameBean): DownloadTaskEntity {
        return createTask(
            data.gameDownObj,
            data.classifygameId,
            data.gameicon,
            data.realGamename,
            data.suffixGamename,
            data.onlineStatus
        )
    }

    // 分类页预约游戏转换
    fun fromClassifyReserveGame(data: ClassifyReserveGameBean): DownloadTaskEntity {
        return createTask(
            data.gameDownObj,
            data.classifygameId,
            data.gameicon,
            data.realGamename,
            data.suffixGamename,
            data.onlineStatus
        )
    }

    // 首页卡片折扣游戏转换
    fun fromHomeCardDiscountGame(data: HomeCardDiscountGameBean): DownloadTaskEntity {
        // This bean passes 0 as its online status, so an existing task keeps its status, and a new
        // one gets 8 for H5 or 0 otherwise.
        return createTask(
            data.gameDownObj,
            data.classifygameId,
            data.gameicon,
            data.realGamename,
            data.suffixGamename,
            0
        )
    }

    // 首页新上架新优惠游戏转换
    fun fromHomeNewArrivalGame(data: HomeNewArrivalGameBean): DownloadTaskEntity {
        return createTask(
            data.gameDownObj,
            data.classifygameId,
            data.gameicon,
            data.realGamename,
            data.suffixGamename,
            data.onlineStatus
        )
    }

    // 首页排行榜游戏转换
    fun fromHomeRankDetails(data: HomeRankDetailsBean): DownloadTaskEntity {
        return createTask(
            data.gameDownObj,
            data.classifygameId,
            data.gameicon,
            data.realGamename,
            data.suffixGamename,
            data.onlineStatus
        )
    }

    // 搜索结果游戏转换
    fun fromSearchGameResult(data: SearchGameResultBean): DownloadTaskEntity {
        return createTask(
            data.gameDownObj,
            data.classifygameId,
            data.gameicon,
            data.realGamename,
            data.suffixGamename,
            data.onlineStatus
        )
    }

    // 统一创建 DownloadTaskEntity 的内部辅助方法
    private fun createTask(
        bean: GameDownloadBean?,
        classifygameId: Int,
        gameicon: String?,
        realGamename: String,
        suffixGamename: String,
        onlineStatus: Int
    ): DownloadTaskEntity {
        // Without download data the status is resolved as for an Android game, so it depends only
        // on onlineStatus.
        val entity = if (bean == null) {
            DownloadTaskEntity().apply {
                status = resolveStatus(GameType.Android.type, onlineStatus)
            }
        } else {
            DownloadCenter.getInstance().getTask(bean.platformId, bean.pfgameId).apply {
                // An online status of 0 leaves the stored task's status unchanged; any other value
                // overwrites it on the object returned by DownloadCenter.
                if (onlineStatus != 0) {
                    this?.status = resolveStatus(bean.gameType, onlineStatus)
                }
            } ?: DownloadTaskEntity().apply {
                url = bean.gameDownUrl
                icon = bean.platformicon
                setGame(bean.gameType)
                status = resolveStatus(bean.gameType, onlineStatus)
                pfgamename = bean.pfgamename
                gamename = bean.pfgamename
                pfGameId = bean.pfgameId
                platformId = bean.platformId
            }
        }
        // The icon and name fields are set on the result of copy(), not on the fetched task, and
        // the icon swaps the platform icon for the screen's game icon.
        return entity.copy().apply {
            icon = gameicon
            this.classifygameId = classifygameId
            this.realGamename = realGamename
            this.suffixGamename = suffixGamename
        }
    }

    // 统一状态映射规则：H5 游戏为 8，上线为 9，预约为 10，其余为 0
    private fun resolveStatus(gameType: Int, onlineStatus: Int): Int = when {
        // H5 is tested first, so an H5 game gets 8 whatever its online status. For example, an
        // Android game with onlineStatus 2 gets 10, and one with 3 gets 0.
        gameType == GameType.H5.type -> 8
        onlineStatus == 1 -> 9
        onlineStatus == 2 -> 10
        else -> 0
    }
}
