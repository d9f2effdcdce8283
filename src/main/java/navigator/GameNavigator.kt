package navigator

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsalor.common_component.router.privider.GiftActionProvider
import com.dalsalor.common_component.router.privider.RouteCompatProvider
import com.dalsalor.data_component.bean.GameSource
import org.simple.eventbus.EventBus

/**
 * Opens the game centre's screens by their ARouter paths: the game detail page, gift details,
 * activities, and the destination of a server-sent link (linkType + jumpurl [+ subjectType]).
 */
object GameNavigator {

    /** Opens any routed screen by its path. */
    @JvmStatic
    fun open(context: Context, path: String, flags: Int = 0) {
        ARouter.getInstance().build(path).withFlags(flags).navigation(context)
    }

    /** Opens the game detail page (/game/detail) of the given game. */
    @JvmStatic
    @JvmOverloads
    fun openGameDetail(
        context: Context,
        gameId: Int,
        platformId: Int = 0,
        source: GameSource? = null,
        tabId: Int = 0
    ) {
        ARouter.getInstance().build("/game/detail")
            .withInt("gameId", gameId)
            .withInt("platformId", platformId)
            .withInt("tabId", tabId)
            .withSerializable("gameSource", source ?: GameSource.default())
            .navigation(context)
    }

    /** Opens the detail page of a game gift (/gift/game_gift_detail). */
    @JvmStatic
    fun openGiftDetail(context: Context, giftId: Int) {
        ARouter.getInstance().build("/gift/game_gift_detail").withInt("giftId", giftId).navigation(context)
    }

    /** Opens an activity's page (/active_compat/list). */
    @JvmStatic
    fun openActivity(context: Context, actId: String) {
        ARouter.getInstance().build("/active_compat/list").withInt("id", actId.toInt()).navigation(context)
    }

    /**
     * Opens the destination of a link. linkType: 1 subject (subjectType 1 single game, 2/4 multi
     * game, 3 game collection), 2 game detail, 3 web page, 4/7 classify tab, 5 select game,
     * 8 QQ coin recharge, 10 open servers, 11 topic list, 13 netease page, 15 activity,
     * 16 limit-time discount, 17-20 new classify tabs. Other types open nothing.
     */
    @JvmStatic
    @JvmOverloads
    fun openLink(
        context: Context,
        linkType: Int,
        jumpUrl: String,
        subjectType: Int = 0,
        source: GameSource? = null
    ) {
        val router = ARouter.getInstance()
        when (linkType) {
            1 -> when (subjectType) {
                1 -> router.build("/topic_compat/single_game").withString("id", jumpUrl).navigation(context)
                2, 4 -> router.build("/topic_compat/multi_game").withString("id", jumpUrl).navigation(context)
                3 -> router.build("/topic_compat/game_collection").withString("id", jumpUrl).navigation(context)
            }
            2 -> openGameDetail(context, jumpUrl.toInt(), 0, source)
            3 -> router.build("/common_compat/web").withString("url", jumpUrl).navigation(context)
            4, 7 -> EventBus.getDefault().post(if (jumpUrl.isEmpty()) 0 else jumpUrl.toInt(), "home_to_sort")
            5 -> router.build("/prop_compat/select_game").withBoolean("isForResult", false).navigation(context)
            8 -> router.build("/common_compat/recharge_qq_coin").navigation(context)
            10 -> router.build("/open_server_compat/list").navigation(context)
            11 -> router.build("/topic_compat/list").withInt("tagId", jumpUrl.toInt()).navigation(context)
            13 -> router.build("/netease_compat/h5").withString("url", jumpUrl).navigation(context)
            15 -> router.build("/active_compat/list").withInt("id", jumpUrl.toInt()).navigation(context)
            16 -> router.build("/discount_compat/limit_discount").withString("activityId", jumpUrl).navigation(context)
            17, 18, 19, 20 -> EventBus.getDefault().post(linkType, "home_to_new_class")
        }
    }

    /** Opens WeChat; nothing happens when it is not installed. */
    @JvmStatic
    fun openWeChat(context: Context) {
        val intent = context.packageManager.getLaunchIntentForPackage("com.tencent.mm") ?: return
        intent.action = android.content.Intent.ACTION_VIEW
        context.startActivity(intent)
    }

    /** Whether the home page's guide has ended (shown and closed, or not needed). */
    @JvmStatic
    var homeGuideFinished = false
        private set

    /** Marks the home page's guide as ended. */
    @JvmStatic
    fun onGuideFinished() {
        homeGuideFinished = true
    }
    /** The cross-module bridge (/provider/compat): login, H5 games, recharge and other pages. */
    fun getInstance(): RouteCompatProvider =
        ARouter.getInstance().build("/provider/compat").navigation() as RouteCompatProvider
    /** The same bridge, as a property. */
    val routeProvider: RouteCompatProvider
        get() = getInstance()
    /** The gift actions (/gift/gift_action_provider): receiving a gift. */
    fun getGiftInstance(): GiftActionProvider =
        ARouter.getInstance().build("/gift/gift_action_provider").navigation() as GiftActionProvider
}
