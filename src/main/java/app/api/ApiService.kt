/*
 * Declares the app's HTTP endpoints as Retrofit suspend functions, reached through
 * ApiClient.shared, with each relative path resolved against the base URL that ApiClient sets. GET
 * methods take their arguments from a caller-built QueryMap, while POST methods take a ready-made
 * RequestBody. Replies pass through the Gson converter into BaseDataModel envelopes, into
 * BaseDataModel<PageData<T>> for paged lists, or into standalone model types. Whether a return
 * type is nullable decides whether a bodiless reply comes back as null or as a thrown exception.
 * downloadFile alone takes its own URL and returns the raw body without Gson.
 */
package app.api

import com.dalsalor.data_component.data.ActivityCoverBean
import com.dalsalor.data_component.data.ClassifyGameBean
import com.dalsalor.data_component.data.ClassifyReserveGameBean
import com.dalsalor.data_component.data.ClassifyTagsBean
import com.dalsalor.data_component.data.DiscountAccountBean
import com.dalsalor.data_component.data.GameActiveBean
import com.dalsalor.data_component.data.GameDetailBean
import com.dalsalor.data_component.data.GameDetailRecommendBean
import com.dalsalor.data_component.data.GameDetailWelfareNumBean
import com.dalsalor.data_component.data.GameDownloadPlatformBean
import com.dalsalor.data_component.data.GameFollowBean
import com.dalsalor.data_component.data.GameGiftAccountBean
import com.dalsalor.data_component.data.GameGiftBean
import com.dalsalor.data_component.data.GameGiftDetailModel
import com.dalsalor.data_component.data.GameOpenServerListModel
import com.dalsalor.data_component.data.GameRechargePlatformBean
import com.dalsalor.data_component.data.GameReservedBean
import com.dalsalor.data_component.data.GameTopicBean
import com.dalsalor.data_component.data.GameTransactionBean
import com.dalsalor.data_component.data.GameVipAllBean
import com.dalsalor.data_component.data.HomeCardBean
import com.dalsalor.data_component.data.HomeHeaderInfoModel
import com.dalsalor.data_component.data.HomeNewArrivalGameBean
import com.dalsalor.data_component.data.HomeRankDetailsBean
import com.dalsalor.data_component.data.HomeRankTypeBean
import com.dalsalor.data_component.data.HomeSkinBean
import com.dalsalor.data_component.data.HomeTemplateBean
import com.dalsalor.data_component.data.MyGiftBean
import com.dalsalor.data_component.data.MyGiftDetailModel
import com.dalsalor.data_component.data.PayAccountBindAddressBean
import com.dalsalor.data_component.data.PayAccountBoundBean
import com.dalsalor.data_component.data.PlatformActiveBean
import com.dalsalor.data_component.data.ReceiveGiftModel
import com.dalsalor.data_component.data.SearchDefaultKeyModel
import com.dalsalor.data_component.data.SearchGameResultBean
import com.dalsalor.data_component.data.SearchHotRecommendBean
import com.dalsalor.data_component.data.SearchHotWordModel
import com.dalsalor.data_component.data.SearchRecentPlayBean
import com.dalsalor.data_component.data.ShareInfoModel
import com.dalsalor.data_component.data.SubPackageModel
import com.dalsalor.data_component.data.UserInfoModel
import com.dalsalor.data_component.data.UserInstalledGameBean
import com.dalsalor.data_component.data.UserMessageBean
import com.dalsalor.data_component.data.UserVoucherBean
import com.dalsalor.data_component.data.UserVoucherHistoryBean
import com.dalsalor.data_component.data.WechatOfficeAccountModel
import com.dalsalor.data_component.model.BaseDataModel
import com.dalsalor.data_component.model.PageData
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Kotlin would otherwise compile each Map<String, Any> parameter as Map<String, ? extends Object>
 * in bytecode, and Retrofit refuses to build a call whose parameter type contains a wildcard, so
 * this annotation keeps the QueryMap methods usable.
 */
@JvmSuppressWildcards
interface ApiService {

    /**
     * Each QueryMap entry becomes one key=value query parameter on the relative path; Kotlin's
     * non-null Any keeps out null values, which Retrofit would reject. Because the call suspends
     * and returns the body type directly, a non-2xx status throws HttpException, and the trailing
     * ? lets a 204 or 205 reply come back as null instead of failing.
     */
    @GET("buffhome/gethomepagedata")
    suspend fun getHomePageData(@QueryMap params: Map<String, Any>): HomeHeaderInfoModel?
    @GET("buffhome/getHomeNewgameList")
    suspend fun getHomeNewGameList(@QueryMap params: Map<String, Any>): BaseDataModel<PageData<HomeNewArrivalGameBean>>?
    @POST("gamedetail/giftList")
    suspend fun getGameGiftList(@Body params: RequestBody): BaseDataModel<List<GameGiftBean>>?
    @GET("buffhome/gettemplatelist")
    suspend fun getHomeTemplateList(@QueryMap params: Map<String, Any>): BaseDataModel<List<HomeTemplateBean>>?
    @GET("gamecategory/getapireservetagpage")
    suspend fun getReserveTagPage(@QueryMap params: Map<String, Any>): BaseDataModel<PageData<ClassifyReserveGameBean>>?
    @GET("minegame/getfollowgamelist")
    suspend fun getFollowGameList(@QueryMap params: Map<String, Any>): BaseDataModel<PageData<GameFollowBean>>?
    @GET("usercentral/getGiftDetail")
    suspend fun getMyGiftDetail(@QueryMap params: Map<String, Any>): MyGiftDetailModel?
    @GET("msgcenter/msgCenterList")
    suspend fun getMessageList(@QueryMap params: Map<String, Any>): BaseDataModel<PageData<UserMessageBean>>?
    @GET("vip/filterisrecharge")
    suspend fun checkRechargeFilter(@QueryMap params: Map<String, Any>): BaseDataModel<Int>?
    @POST("user/accountUnBind")
    suspend fun unbindAccount(@Body params: RequestBody): BaseDataModel<Any>?
    @GET("gamedetail/getgiftdetailList")
    suspend fun getGiftAccountList(@QueryMap params: Map<String, Any>): BaseDataModel<List<GameGiftAccountBean>>?
    @GET("buffcoupon/receivelist")
    suspend fun getVoucherList(@QueryMap params: Map<String, Any>): BaseDataModel<List<UserVoucherBean>>?
    @POST("gamedetail/bookGameOpenserver")
    suspend fun bookGameOpenServer(@Body params: RequestBody): BaseDataModel<Any>?
    @GET("activitycenter/blindboxactivity/page")
    suspend fun getBlindBoxActivityPage(@QueryMap params: Map<String, Any>): BaseDataModel<PageData<PlatformActiveBean>>
    /**
     * Declared without ?, like getBlindBoxActivityPage above, so a 204 or 205 reply with no body
     * makes this call throw instead of returning null; callers catch rather than null-check.
     */
    @GET("buffhome/getHomeRankingType")
    suspend fun getHomeRankTypes(@QueryMap params: Map<String, Any>): BaseDataModel<List<HomeRankTypeBean>>
    /**
     * Paged endpoints return BaseDataModel<PageData<T>>, and the interface adds no paging
     * arguments of its own, so which page comes back depends only on the keys the caller puts into
     * params.
     */
    @GET("activitycenter/getGameActivity")
    suspend fun getGameActivityPage(@QueryMap params: Map<String, Any>): BaseDataModel<PageData<GameActiveBean>>?
    @POST("gamedownload/savegamedownrecord")
    suspend fun saveGameDownloadRecord(@Body params: RequestBody): BaseDataModel<Any>?
    @POST("reportUpdateStatus")
    suspend fun reportUpdateStatus(@Body params: RequestBody): BaseDataModel<Any>?
    @GET("gamedetail/getRecommendList")
    suspend fun getRecommendList(@QueryMap params: Map<String, Any>): BaseDataModel<List<GameDetailRecommendBean>>?
    @POST("aliWxAccount/getBindUrl")
    suspend fun getAccountBindUrl(@Body params: RequestBody): BaseDataModel<PayAccountBindAddressBean>?
    @GET("wechatPublic/wechatPublic")
    suspend fun getWechatPublic(@QueryMap params: Map<String, Any>): WechatOfficeAccountModel
    /**
     * List endpoints like this one deliver the whole list in one BaseDataModel<List<T>>; Retrofit
     * reads the full generic return type by reflection, so Gson builds SearchHotRecommendBean
     * elements rather than untyped maps.
     */
    @GET("search/getAppHotRecommend")
    suspend fun getAppHotRecommend(@QueryMap params: Map<String, Any>): BaseDataModel<List<SearchHotRecommendBean>>?
    @GET("gamecategory/gettaglessgamepage")
    suspend fun getTaglessGamePage(@QueryMap params: Map<String, Any>): BaseDataModel<PageData<ClassifyGameBean>>?
    @GET("msgcenter/msgCenterRedPointStatus")
    suspend fun getMessageRedPointStatus(@QueryMap params: Map<String, Any>): BaseDataModel<Int>?
    @GET("usercentral/getgiftlist")
    suspend fun getMyGiftList(@QueryMap params: Map<String, Any>): BaseDataModel<PageData<MyGiftBean>>?
    @GET("gamedetail/getnewclassifygamedetail")
    suspend fun getClassifyGameDetail(@QueryMap params: Map<String, Any>): BaseDataModel<GameDetailBean>?
    @GET("user/getuserinfo")
    suspend fun getUserInfo(@QueryMap params: Map<String, Any>): UserInfoModel
    /**
     * Several state-changing calls below, such as saveApplyContent, cancelFollow and reserveGame,
     * are GETs, so their inputs travel in the URL query string and appear in any log of request
     * lines.
     */
    @GET("gamecategory/taglist")
    suspend fun getClassifyTagList(@QueryMap params: Map<String, Any>): BaseDataModel<List<ClassifyTagsBean>>?
    @GET("gamecategory/getapiclassifygamehottagpage")
    suspend fun getClassifyHotTagGamePage(@QueryMap params: Map<String, Any>): BaseDataModel<PageData<ClassifyGameBean>>?
    @GET("minegame/getgamereservelist")
    suspend fun getGameReserveList(@QueryMap params: Map<String, Any>): BaseDataModel<PageData<GameReservedBean>>?
    @GET("buffhome/gethomecardpage")
    suspend fun getHomeCardPage(@QueryMap params: Map<String, Any>): BaseDataModel<PageData<HomeCardBean>>?
    @POST("gamedetail/getGiftData")
    suspend fun getReceiveGiftData(@Body params: RequestBody): ReceiveGiftModel?
    @GET("user/findAccountBind")
    suspend fun findAccountBound(@QueryMap params: Map<String, Any>): BaseDataModel<PageData<PayAccountBoundBean>>?
    @POST("minegame/saveuserdeleterecord")
    suspend fun saveUserDeleteRecord(@Body params:RequestBody):BaseDataModel<Any>?
    @GET("search/saveapplycontent")
    suspend fun saveApplyContent(@QueryMap params: Map<String, Any>): BaseDataModel<Int>?
    @POST("minegame/saveuserdeleterecord")
    suspend fun saveUserDeleteRecord2(@Body params:RequestBody):BaseDataModel<Any>?
    @GET("follow/appUserCancelFollow")
    suspend fun cancelFollow(@QueryMap params: Map<String, Any>): BaseDataModel<Any>?
    @GET("statics/share")
    suspend fun getShareInfo(@QueryMap params: Map<String, Any>): ShareInfoModel
    /**
     * Returns GameOpenServerListModel directly, neither wrapped in BaseDataModel nor nullable, so
     * a bodiless reply throws; getGameOpenServerPage below returns open-server games as
     * PageData<ClassifyGameBean> instead.
     */
    @GET("gamedetail/getnewopenserverlist")
    suspend fun getOpenServerList(@QueryMap params: Map<String, Any>): GameOpenServerListModel
    /**
     * Single-object result: with ?, only a 204 or 205 reply yields null, while an empty 200 body
     * still fails inside Gson, which cannot read an object from no input.
     */
    @GET("activitycenter/home")
    suspend fun getActivityHome(@QueryMap params: Map<String, Any>): BaseDataModel<ActivityCoverBean>?
    @GET("minegame/getminegamerellist")
    suspend fun getUserInstalledGameList(@QueryMap params: Map<String, Any>): BaseDataModel<PageData<UserInstalledGameBean>>?
    @GET("search/getsearchhot")
    suspend fun getSearchHotWords(@QueryMap params: Map<String, Any>): SearchHotWordModel
    /**
     * Paths mix letter case, such as getnewclassifygametop here and getGiftDetail elsewhere;
     * Retrofit sends each path exactly as written, so changing its case changes the request the
     * server receives.
     */
    @GET("gamedetail/getnewclassifygametop")
    suspend fun getClassifyGameTopWelfare(@QueryMap params: Map<String, Any>): BaseDataModel<GameDetailWelfareNumBean>?
    @GET("gamedetail/getgiftdetail")
    suspend fun getGameGiftDetail(@QueryMap params: Map<String, Any>): GameGiftDetailModel
    /**
     * Following is a GET whose inputs go in the query string. Its reply is BaseDataModel<Any>, so
     * Gson fills the type argument in untyped form: objects become maps, arrays become lists, and
     * every JSON number becomes a Double, so 1 reads back as 1.0.
     */
    @GET("follow/appUserFollowGame")
    suspend fun followGame(@QueryMap params: Map<String, Any>): BaseDataModel<Any>?
    @GET("buffcoupon/getcouponcount")
    suspend fun getVoucherCount(@QueryMap params: Map<String, Any>): BaseDataModel<Int>?
    @GET("buffsubjectfront/querysubjectapi")
    suspend fun getGameTopicList(@QueryMap params: Map<String, Any>): BaseDataModel<List<GameTopicBean>>?
    @GET("follow/showFollowStatus")
    suspend fun getFollowStatus(@QueryMap params: Map<String, Any>): BaseDataModel<Int>?
    @GET("search/searchgame")
    suspend fun searchGame(@QueryMap params: Map<String, Any>): BaseDataModel<PageData<SearchGameResultBean>>?
    @GET("gamedetail/getGameOpenServerPage")
    suspend fun getGameOpenServerPage(@QueryMap params: Map<String, Any>): BaseDataModel<PageData<ClassifyGameBean>>?
    @GET("gamereserve/savegamereserve")
    suspend fun reserveGame(@QueryMap params: Map<String, Any>): BaseDataModel<Any>?
    @GET("recharge/receiveGetaccount")
    suspend fun getDiscountAccount(@QueryMap params: Map<String, Any>): BaseDataModel<DiscountAccountBean>?
    @POST("gamedownload/getgamedownurllist")
    suspend fun getGameDownloadPlatforms(@Body params: RequestBody): BaseDataModel<List<GameDownloadPlatformBean>>?
    @POST("gamedownload/getgamerechargelist")
    suspend fun getGameRechargePlatforms(@Body params: RequestBody): BaseDataModel<List<GameRechargePlatformBean>>?
    @GET("buffhome/getHomeRankingList")
    suspend fun getHomeRankList(@QueryMap params: Map<String, Any>): BaseDataModel<PageData<HomeRankDetailsBean>>
    /**
     * Query values are turned into text with toString(), so passing the Double 2.0 sends 2.0 and
     * the Boolean true sends true; callers must put values into params already in the form the
     * server expects.
     */
    @GET("gamedetail/getclassifygameviplist")
    suspend fun getClassifyGameVipList(@QueryMap params: Map<String, Any>): BaseDataModel<GameVipAllBean>?
    @GET("activitysale/getsalegamedetails")
    suspend fun getSaleGameDetails(@QueryMap params: Map<String, Any>):BaseDataModel<PageData<GameTransactionBean>>?
    @POST("activitycenter/blindboxactivity/appoint")
    suspend fun appointBlindBox(@Body params: RequestBody): BaseDataModel<Any>?
    @GET("buffhome/getAppHomeSkin")
    suspend fun getHomeSkin(@QueryMap params: Map<String, Any>): BaseDataModel<HomeSkinBean>?
    @GET("buffcoupon/receivehistory")
    suspend fun getVoucherHistory(@QueryMap params: Map<String, Any>): BaseDataModel<List<UserVoucherHistoryBean>>?
    @GET("search/getsearchrecommend")
    suspend fun getSearchRecommend(@QueryMap params: Map<String, Any>): BaseDataModel<List<SearchGameResultBean>>?
    @POST("buffVersion/saveVersionDownload")
    suspend fun saveVersionDownload(@Body params: RequestBody): BaseDataModel<Any>
    @Streaming
    @GET
    suspend fun downloadFile(@Url fileUrl: String): Response<ResponseBody>
    /**
     * Returns SearchDefaultKeyModel directly and non-null, so a bodiless 204 or 205 reply throws
     * instead of yielding null.
     */
    @GET("search/getdefaultkey")
    suspend fun getSearchDefaultKey(@QueryMap params: Map<String, Any>): SearchDefaultKeyModel
    /**
     * Retrofit passes a RequestBody parameter through without Gson, so the caller's body sets both
     * the bytes sent and the Content-Type.
     */
    @POST("gamedownload/getsubpackageurl")
    suspend fun getSubPackageUrl(@Body params: RequestBody): SubPackageModel
    /**
     * Declared non-null like the two calls above; the whole list of SearchRecentPlayBean arrives
     * in one reply, with nothing in the type for a next page.
     */
    @GET("search/getalldowngame")
    suspend fun getSearchRecentPlay(@QueryMap params: Map<String, Any>): BaseDataModel<List<SearchRecentPlayBean>>
    /**
     * Decodes into the same GameGiftAccountBean list type as getGiftAccountList, but from a
     * different path and without ?, so code handling both must allow for null from one and an
     * exception from the other.
     */
    @GET("gamedetail/getFanAccountList")
    suspend fun getFanAccountList(@QueryMap params: Map<String, Any>): BaseDataModel<List<GameGiftAccountBean>>
    /** The launch url of an H5 game (pfgameId); an empty url means the game is fetched as a download task. */
    @GET("getH5GameUrl")
    suspend fun getH5GameUrl(@QueryMap params: Map<String, Any>): BaseDataModel<String>?
}
