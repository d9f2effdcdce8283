/*
 * Declares the Retrofit endpoints the models here call, one method per request. Two shapes recur:
 * @GET with @QueryMap, where each map entry becomes a URL query parameter, and @POST with @Body,
 * where the caller's RequestBody is sent unchanged, so encoding and signing happen before the
 * call. Each method returns an RxJava Observable, so no request leaves until something subscribes,
 * and the caller picks schedulers and retries. The declared result type drives parsing: many
 * endpoints use their own Result classes, others wrap data in BaseDataModel, and those typed
 * BaseDataModel<Object> leave the shape of data to the caller.
 */
package com.dalsalor.compat_component.mvp.model.api.service;

import com.dalsalor.compat_component.mvp.model.entity.*;
import com.dalsalor.data_component.model.BaseDataModel;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The game centre's Rx endpoints (base URL config.AppUrls.BASE_URL), each in the form its models
 * call it: a query map for reads, a signed JSON body (DataSign) for posts. The path of each
 * endpoint is its method name; the API stand-in serves the same paths.
 */
public interface CommonService {

    @GET("addRechargeEvent")
    Observable<BaseResult> addRechargeEvent(@QueryMap Map<String, Object> map);

    /**
     * The RequestBody's own media type is what the server sees; this interface adds no
     * Content-Type for posted calls.
     */
    @POST("applyArbitration")
    Observable<ApplyArbitrationResult> applyArbitration(@Body RequestBody body);

    /**
     * BaseDataModel<Object> leaves the data payload untyped, so each caller interprets it as it
     * needs.
     */
    @POST("approveIDCardImage")
    Observable<BaseDataModel<Object>> approveIDCardImage(@Body RequestBody body);

    /**
     * Sent as a GET, so its parameters travel in the URL, as do those of attentionGame and the
     * cancel calls that follow.
     */
    @GET("appuserunbindbankcard")
    Observable<BaseResult> appuserunbindbankcard(@QueryMap Map<String, Object> map);

    @GET("attentionGame")
    Observable<BaseResult> attentionGame(@QueryMap Map<String, Object> map);

    /**
     * AccountCancelActivityModel.cancelAccountCheck passes its HashMap straight through as these
     * query parameters.
     */
    @GET("cancelAccountCheck")
    Observable<BaseResult> cancelAccountCheck(@QueryMap Map<String, Object> map);

    @POST("cancelArbitration")
    Observable<BaseResult> cancelArbitration(@Body RequestBody body);

    @GET("cancelAttention")
    Observable<BaseResult> cancelAttention(@QueryMap Map<String, Object> map);

    @GET("cancelCouponOrder")
    Observable<BaseResult> cancelCouponOrder(@QueryMap Map<String, Object> map);

    @GET("cancelPropGoodsOrder")
    Observable<BaseResult> cancelPropGoodsOrder(@QueryMap Map<String, Object> map);

    @GET("cancelTradeOrder")
    Observable<BaseResult> cancelTradeOrder(@QueryMap Map<String, Object> map);

    /**
     * canRecharge returns IntegerDataResult, a different wrapper from the BaseIntResult used by
     * getAttentionStatus and others.
     */
    @GET("canRecharge")
    Observable<IntegerDataResult> canRecharge(@QueryMap Map<String, Object> map);

    /**
     * The annotation string, not the Java method name, decides the request path, so underscore
     * paths such as check_prop_goods_sale must stay exactly as written.
     */
    @GET("check_prop_goods_sale")
    Observable<BaseResult> check_prop_goods_sale(@QueryMap Map<String, Object> map);

    @GET("checkAgain")
    Observable<BaseResult> checkAgain(@QueryMap Map<String, Object> map);

    @GET("checkApplyInfo")
    Observable<CheckApplyInfoResult> checkApplyInfo(@QueryMap Map<String, Object> map);

    @GET("checkBank")
    Observable<CheckBankResult> checkBank(@QueryMap Map<String, Object> map);

    /**
     * Shares its base name with checkBindCardStatus below, but is posted with a body while that
     * one is a query GET; both return untyped BaseDataModel<Object>.
     */
    @POST("checkBindCardResult")
    Observable<BaseDataModel<Object>> checkBindCardResult(@Body RequestBody body);

    @GET("checkBindCardStatus")
    Observable<BaseDataModel<Object>> checkBindCardStatus(@QueryMap Map<String, Object> map);

    @POST("checkBoxOpen")
    Observable<BaseDataModel<Object>> checkBoxOpen(@Body RequestBody body);

    /**
     * Same split as the bind-card pair: checkChangeCardResult posts a body, checkChangeCardStatus
     * reads by query, and both return BaseDataModel<Object>.
     */
    @POST("checkChangeCardResult")
    Observable<BaseDataModel<Object>> checkChangeCardResult(@Body RequestBody body);

    @GET("checkChangeCardStatus")
    Observable<BaseDataModel<Object>> checkChangeCardStatus(@QueryMap Map<String, Object> map);

    @GET("checkFirstRechargeLimit")
    Observable<BaseDataModel<Object>> checkFirstRechargeLimit(@QueryMap Map<String, Object> map);

    @GET("checkOpenServerTime")
    Observable<CheckOpenServerTimeResult> checkOpenServerTime(@QueryMap Map<String, Object> map);

    /**
     * The unlock-code check is posted, while sendPlatformBalanceUnlockCode further down is a query
     * GET.
     */
    @POST("checkPlatformBalanceUnlockCode")
    Observable<BaseDataModel<Object>> checkPlatformBalanceUnlockCode(@Body RequestBody body);

    @GET("checkPrice")
    Observable<CheckPriceResult> checkPrice(@QueryMap Map<String, Object> map);

    @GET("checkRecharge")
    Observable<BaseResult> checkRecharge(@QueryMap Map<String, Object> map);

    @GET("codeNext")
    Observable<BaseResult> codeNext(@QueryMap Map<String, Object> map);

    @GET("confirmPropGoodsOrder")
    Observable<BaseResult> confirmPropGoodsOrder(@QueryMap Map<String, Object> map);

    @POST("copiedWelfareGiftCode")
    Observable<BaseDataModel<Object>> copiedWelfareGiftCode(@Body RequestBody body);

    @POST("deleteMyGame")
    Observable<BaseResult> deleteMyGame(@Body RequestBody body);

    /**
     * Of the extend group, extendappuser, extendprofit and extenduseramount are query GETs with
     * their own result types, while extendwithdrawal is posted and returns BaseResult.
     */
    @GET("extendappuser")
    Observable<GetUserResult> extendappuser(@QueryMap Map<String, Object> map);

    @GET("extendprofit")
    Observable<GetEarningsNumResult> extendprofit(@QueryMap Map<String, Object> map);

    @GET("extenduseramount")
    Observable<GetUserNumResult> extenduseramount(@QueryMap Map<String, Object> map);

    @POST("extendwithdrawal")
    Observable<BaseResult> extendwithdrawal(@Body RequestBody body);

    /**
     * famLogin, login, newLogin, newWechatLogin and newWechatLoginBind are all posted and all
     * return UserInfoResult, the same type getUserInfo returns by query.
     */
    @POST("famLogin")
    Observable<UserInfoResult> famLogin(@Body RequestBody body);

    /**
     * get_consultation_detail, get_fanuserlist and get_first_fanuserlist keep underscores in their
     * paths; each path is sent exactly as spelled.
     */
    @GET("get_consultation_detail")
    Observable<ConsultationDetailResult> get_consultation_detail(@QueryMap Map<String, Object> map);

    @GET("get_fanuserlist")
    Observable<FanUserListResult> get_fanuserlist(@QueryMap Map<String, Object> map);

    @GET("get_first_fanuserlist")
    Observable<FirstFanUserListResult> get_first_fanuserlist(@QueryMap Map<String, Object> map);

    @GET("getAccountSellRecord")
    Observable<AccountSellRecordResult> getAccountSellRecord(@QueryMap Map<String, Object> map);

    @GET("getAccountTransaction")
    Observable<AccountTransactionResult> getAccountTransaction(@QueryMap Map<String, Object> map);

    @GET("getAddresses")
    Observable<BaseDataModel<Object>> getAddresses(@QueryMap Map<String, Object> map);

    /**
     * getapiclassifygamehottagpage, getapireservetagpage, getGameOpenServerPage and pagetaggame
     * all parse into ClassifyXjhuiListFragmentResult, so a change to that class affects all four.
     */
    @GET("getapiclassifygamehottagpage")
    Observable<ClassifyXjhuiListFragmentResult> getapiclassifygamehottagpage(@QueryMap Map<String, Object> map);

    @GET("getapireservetagpage")
    Observable<ClassifyXjhuiListFragmentResult> getapireservetagpage(@QueryMap Map<String, Object> map);

    @GET("getArbitrationDetail")
    Observable<ArbitrationDetailResult> getArbitrationDetail(@QueryMap Map<String, Object> map);

    @GET("getAttentionStatus")
    Observable<BaseIntResult> getAttentionStatus(@QueryMap Map<String, Object> map);

    /**
     * Returns BindBankListBean, a different type from the BankListBean of getbankcardrouterlist
     * near the end.
     */
    @GET("getappuserbindbankcardlist")
    Observable<BindBankListBean> getappuserbindbankcardlist(@QueryMap Map<String, Object> map);

    @GET("getBankCode")
    Observable<GetBankCodeResult> getBankCode(@QueryMap Map<String, Object> map);

    @GET("getBankAgreements")
    Observable<BankAgreementsResult> getBankAgreements(@QueryMap Map<String, Object> map);

    @GET("getBanks")
    Observable<BaseDataModel<Object>> getBanks(@QueryMap Map<String, Object> map);

    @GET("getBlockList")
    Observable<BlockListResult> getBlockList(@QueryMap Map<String, Object> map);

    /**
     * A POST among query GETs: its parameters must be encoded into the RequestBody by the caller,
     * not given as a map.
     */
    @POST("getWithdrawRecord")
    Observable<WithdrawRecordResult> getWithdrawRecord(@Body RequestBody body);

    /**
     * The box endpoints type their data concretely inside BaseDataModel, with lists for barrages
     * and boxes; getBoxOpenResult is the posted one of the group.
     */
    @GET("getBoxBarrages")
    Observable<BaseDataModel<java.util.List<BoxBarrageResult>>> getBoxBarrages(@QueryMap Map<String, Object> map);

    @GET("getBoxList")
    Observable<BaseDataModel<java.util.List<LotteryBoxResult>>> getBoxList(@QueryMap Map<String, Object> map);

    @POST("getBoxOpenResult")
    Observable<BaseDataModel<BoxOpenResult>> getBoxOpenResult(@Body RequestBody body);

    /**
     * getBoxUserInfo, getBoxTaskDetails and getBoxTaskPayMoney are the reads
     * BlindBoxTaskDetailsModel calls, and receiveBoxTask is its one posted call.
     */
    @GET("getBoxUserInfo")
    Observable<BaseDataModel<BlindBoxUserInfo>> getBoxUserInfo(@QueryMap Map<String, Object> map);

    @GET("getBoxTaskDetails")
    Observable<BaseDataModel<BlindBoxTaskDetailsEntity>> getBoxTaskDetails(@QueryMap Map<String, Object> map);

    @GET("getBoxTaskPayMoney")
    Observable<BaseDataModel<BlindBoxPayMoneyEntity>> getBoxTaskPayMoney(@QueryMap Map<String, Object> map);

    @POST("receiveBoxTask")
    Observable<BaseDataModel<BlindBoxTaskReceiveEntity>> receiveBoxTask(@Body RequestBody body);

    @GET("getRechargePayChannelQuota")
    Observable<RechargePayChannelQuotaResult> getRechargePayChannelQuota(@QueryMap Map<String, Object> map);

    @GET("getBuyRecordDetail")
    Observable<BuyRecordDetailResult> getBuyRecordDetail(@QueryMap Map<String, Object> map);

    @GET("getClassifygameid")
    Observable<BaseIntResult> getClassifygameid(@QueryMap Map<String, Object> map);

    /**
     * getCode and getVoiceCode take query maps, getcodesign and getcodeslide take posted bodies,
     * and getcodesmstype alone returns CodeTypeResult.
     */
    @GET("getCode")
    Observable<BaseResult> getCode(@QueryMap Map<String, Object> map);

    @POST("getcodesign")
    Observable<BaseResult> getcodesign(@Body RequestBody body);

    @POST("getcodeslide")
    Observable<BaseResult> getcodeslide(@Body RequestBody body);

    @GET("getcodesmstype")
    Observable<CodeTypeResult> getcodesmstype(@QueryMap Map<String, Object> map);

    @GET("getConsumeNum")
    Observable<GetConsumeNumResult> getConsumeNum(@QueryMap Map<String, Object> map);

    @GET("getCoupon")
    Observable<SelectCouponResult> getCoupon(@QueryMap Map<String, Object> map);

    @GET("getDownloadObject")
    Observable<DownLoadObject> getDownloadObject(@QueryMap Map<String, Object> map);

    @POST("getgamedownurllist")
    Observable<GameDownloadListResult> getgamedownurllist(@Body RequestBody body);

    /**
     * A list of GameFanAccountResult inside BaseDataModel, whereas getTencentAccount further down
     * returns a single GameFanAccountResult.
     */
    @GET("getGameFanAccount")
    Observable<BaseDataModel<java.util.List<GameFanAccountResult>>> getGameFanAccount(@QueryMap Map<String, Object> map);

    @GET("getGameOpenServer")
    Observable<GameOpenServerResult> getGameOpenServer(@QueryMap Map<String, Object> map);

    @GET("getGameOpenServerPage")
    Observable<ClassifyXjhuiListFragmentResult> getGameOpenServerPage(@QueryMap Map<String, Object> map);

    @GET("getGameOpenType")
    Observable<BaseIntResult> getGameOpenType(@QueryMap Map<String, Object> map);

    @POST("getgamerechargelist")
    Observable<GameRechargeListResult> getgamerechargelist(@Body RequestBody body);

    @POST("getGameSdkToken")
    Observable<GetGameSdkTokenResult> getGameSdkToken(@Body RequestBody body);

    @GET("getGiftDetail")
    Observable<GiftDetailResult> getGiftDetail(@QueryMap Map<String, Object> map);

    @GET("getInviteCode")
    Observable<BaseDataResult> getInviteCode(@QueryMap Map<String, Object> map);

    @GET("getJobs")
    Observable<BaseDataModel<Object>> getJobs(@QueryMap Map<String, Object> map);

    @GET("getJoinRebateDetail")
    Observable<JoinRebateInfoResult> getJoinRebateDetail(@QueryMap Map<String, Object> map);

    @GET("getLateDown")
    Observable<GetLateDownResult> getLateDown(@QueryMap Map<String, Object> map);

    @GET("getLatestBind")
    Observable<AppLatestBindResult> getLatestBind(@QueryMap Map<String, Object> map);

    @GET("getLotteryDescribe")
    Observable<LotteryDescribeResult> getLotteryDescribe(@QueryMap Map<String, Object> map);

    @GET("getLotteryGuide")
    Observable<BaseDataModel<Object>> getLotteryGuide(@QueryMap Map<String, Object> map);

    /**
     * The only endpoint here that nests a PageData inside BaseDataModel; receiveLotteryPrize
     * returns a single LotteryRecordResult in the same wrapper.
     */
    @GET("getLotteryRecord")
    Observable<BaseDataModel<com.dalsalor.data_component.model.PageData<LotteryRecordResult>>> getLotteryRecord(@QueryMap Map<String, Object> map);

    @GET("getMainNewsPopup")
    Observable<MainNewsPopupResult> getMainNewsPopup(@QueryMap Map<String, Object> map);

    @GET("getMyGame")
    Observable<MyGameResult> getMyGame(@QueryMap Map<String, Object> map);

    @GET("getMyVoucherList")
    Observable<VoucherListResult> getMyVoucherList(@QueryMap Map<String, Object> map);

    @GET("getNewNum")
    Observable<NewGameInfoNum> getNewNum(@QueryMap Map<String, Object> map);

    @GET("getNotApplicableGame")
    Observable<BaseStringResult> getNotApplicableGame(@QueryMap Map<String, Object> map);

    @GET("getOpenScreenNews")
    Observable<MainNewsPopupResult> getOpenScreenNews(@QueryMap Map<String, Object> map);

    @GET("getphone")
    Observable<UserServiceResult> getphone(@QueryMap Map<String, Object> map);

    /**
     * The five reads from getPlatformBalance to getPlatformBalanceUserStatus all return
     * BaseDataModel<Object>. getPlatformBalance is the one PlatformBalanceMyCardModel calls after
     * addGetParams, with two retries there.
     */
    @GET("getPlatformBalance")
    Observable<BaseDataModel<Object>> getPlatformBalance(@QueryMap Map<String, Object> map);

    @GET("getPlatformBalanceBanks")
    Observable<BaseDataModel<Object>> getPlatformBalanceBanks(@QueryMap Map<String, Object> map);

    @GET("getPlatformBalanceList")
    Observable<BaseDataModel<Object>> getPlatformBalanceList(@QueryMap Map<String, Object> map);

    @GET("getPlatformBalancePayCode")
    Observable<BaseDataModel<Object>> getPlatformBalancePayCode(@QueryMap Map<String, Object> map);

    @GET("getPlatformBalanceUserStatus")
    Observable<BaseDataModel<Object>> getPlatformBalanceUserStatus(@QueryMap Map<String, Object> map);

    @GET("getPlatformList")
    Observable<RechargePlatformListResult> getPlatformList(@QueryMap Map<String, Object> map);

    /**
     * getPopList parses into FanUserListResult, the same type as get_fanuserlist.
     */
    @GET("getPopList")
    Observable<FanUserListResult> getPopList(@QueryMap Map<String, Object> map);

    @GET("getPropDetails")
    Observable<PropDetailsResult> getPropDetails(@QueryMap Map<String, Object> map);

    @GET("getRebate")
    Observable<GetRebateResult> getRebate(@QueryMap Map<String, Object> map);

    @GET("getRebateInfo")
    Observable<RebateInfoResult> getRebateInfo(@QueryMap Map<String, Object> map);

    @GET("getRebateList")
    Observable<RebateListResult> getRebateList(@QueryMap Map<String, Object> map);

    /**
     * RechargeRecordResultNew is a separate type from the RechargeRecordResult that getOrderList
     * returns further down.
     */
    @GET("getRechargeRecord")
    Observable<RechargeRecordResultNew> getRechargeRecord(@QueryMap Map<String, Object> map);

    @GET("getRecomCard")
    Observable<RecommendListResult> getRecomCard(@QueryMap Map<String, Object> map);

    @GET("getRecomTop")
    Observable<RecomTopResult> getRecomTop(@QueryMap Map<String, Object> map);

    @GET("getRoleSaleList")
    Observable<RoleSaleListResult> getRoleSaleList(@QueryMap Map<String, Object> map);

    @GET("getSearchForYouRec")
    Observable<SearchForYouRecResult> getSearchForYouRec(@QueryMap Map<String, Object> map);

    @GET("getSearchGameList")
    Observable<SearchGameListResult> getSearchGameList(@QueryMap Map<String, Object> map);

    @GET("getSearchNewHot")
    Observable<SearchNewHotResult> getSearchNewHot(@QueryMap Map<String, Object> map);

    @GET("getSearchSaveContent")
    Observable<BaseIntResult> getSearchSaveContent(@QueryMap Map<String, Object> map);

    /**
     * getSelectGameList and getSelectHotGameList share SelectGameListResult.
     */
    @GET("getSelectGameList")
    Observable<SelectGameListResult> getSelectGameList(@QueryMap Map<String, Object> map);

    @GET("getSelectHotGameList")
    Observable<SelectGameListResult> getSelectHotGameList(@QueryMap Map<String, Object> map);

    @GET("getSelectRoleGame")
    Observable<SelectRoleGameListResult> getSelectRoleGame(@QueryMap Map<String, Object> map);

    @GET("getSellRecordDetail")
    Observable<SellRecordDetailResult> getSellRecordDetail(@QueryMap Map<String, Object> map);

    @GET("getServiceList")
    Observable<ServiceListResult> getServiceList(@QueryMap Map<String, Object> map);

    @POST("getsubpackageurl")
    Observable<SubPackageResult> getsubpackageurl(@Body RequestBody body);

    @GET("getTencentOrderAccount")
    Observable<CheckUserResult> getTencentOrderAccount(@QueryMap Map<String, Object> map);

    @GET("getTransactionDetails")
    Observable<TransactionDetailsResult> getTransactionDetails(@QueryMap Map<String, Object> map);

    /**
     * BalanceRecordModel.getUserInfo uses this method; its map is sent as given, with nothing
     * added by the interface.
     */
    @GET("getUserInfo")
    Observable<UserInfoResult> getUserInfo(@QueryMap Map<String, Object> map);

    @GET("getVoiceCode")
    Observable<BaseResult> getVoiceCode(@QueryMap Map<String, Object> map);

    @GET("getWelfareRecordList")
    Observable<BaseDataModel<Object>> getWelfareRecordList(@QueryMap Map<String, Object> map);

    @GET("impBindSdk")
    Observable<BaseResult> impBindSdk(@QueryMap Map<String, Object> map);

    @POST("initGuestId")
    Observable<BaseDataModel<AppInitResult>> initGuestId(@Body RequestBody body);

    @POST("initMyGame")
    Observable<InitMyGameResult> initMyGame(@Body RequestBody body);

    @GET("initRecharge")
    Observable<RechargeInitResult> initRecharge(@QueryMap Map<String, Object> map);

    @POST("login")
    Observable<UserInfoResult> login(@Body RequestBody body);

    @POST("loginOut")
    Observable<BaseResult> loginOut(@Body RequestBody body);

    @GET("ktx")
    Observable<KTXR> ktx(@QueryMap Map<String, Object> map);

    @POST("modifyPrice")
    Observable<BaseResult> modifyPrice(@Body RequestBody body);

    @GET("modifySms")
    Observable<BaseResult> modifySms(@QueryMap Map<String, Object> map);

    @POST("modifyStatus")
    Observable<BaseResult> modifyStatus(@Body RequestBody body);

    @POST("modifyUserInfo")
    Observable<BaseResult> modifyUserInfo(@Body RequestBody body);

    @POST("newLogin")
    Observable<UserInfoResult> newLogin(@Body RequestBody body);

    @POST("newWechatLogin")
    Observable<UserInfoResult> newWechatLogin(@Body RequestBody body);

    @POST("newWechatLoginBind")
    Observable<UserInfoResult> newWechatLoginBind(@Body RequestBody body);

    @GET("notifyShareState")
    Observable<BaseDataResult> notifyShareState(@QueryMap Map<String, Object> map);

    @GET("orderGame")
    Observable<BaseResult> orderGame(@QueryMap Map<String, Object> map);

    /**
     * BalanceRecordModel.getBalanceRecords calls this with its params unchanged.
     */
    @GET("pageuserwater")
    Observable<BalanceRecordResult> pageuserwater(@QueryMap Map<String, Object> map);

    @GET("pageextendprofit")
    Observable<GetEarningsResult> pageextendprofit(@QueryMap Map<String, Object> map);

    @GET("pagetaggame")
    Observable<ClassifyXjhuiListFragmentResult> pagetaggame(@QueryMap Map<String, Object> map);

    /**
     * The only endpoint typed AccountCancelResult; it receives the body AccountCancelActivityModel
     * is given.
     */
    @POST("postAccountCancelConfirm")
    Observable<AccountCancelResult> postAccountCancelConfirm(@Body RequestBody body);

    @POST("postAddWelfareRecord")
    Observable<BaseDataModel<Object>> postAddWelfareRecord(@Body RequestBody body);

    @POST("postDeleteWelfareRecord")
    Observable<BaseDataModel<Object>> postDeleteWelfareRecord(@Body RequestBody body);

    @POST("publishComment")
    Observable<BaseResult> publishComment(@Body RequestBody body);

    @POST("pwdModify")
    Observable<BaseResult> pwdModify(@Body RequestBody body);

    @POST("receiveLotteryPrize")
    Observable<BaseDataModel<LotteryRecordResult>> receiveLotteryPrize(@Body RequestBody body);

    @POST("savegamedownrecord")
    Observable<BaseResult> savegamedownrecord(@Body RequestBody body);

    @GET("savepushtoken")
    Observable<BaseResult> savepushtoken(@QueryMap Map<String, Object> map);

    @POST("saveUpdateTag")
    Observable<BaseResult> saveUpdateTag(@Body RequestBody body);

    @POST("scanPackage")
    Observable<BaseResult> scanPackage(@Body RequestBody body);

    @GET("selectPayChannel")
    Observable<BaseIntResult> selectPayChannel(@QueryMap Map<String, Object> map);

    @POST("selectPrize")
    Observable<BaseResult> selectPrize(@Body RequestBody body);

    @GET("sellGetCode")
    Observable<BaseResult> sellGetCode(@QueryMap Map<String, Object> map);

    @POST("sendBindCardCode")
    Observable<BaseDataModel<Object>> sendBindCardCode(@Body RequestBody body);

    @GET("sendPlatformBalanceUnlockCode")
    Observable<BaseDataModel<Object>> sendPlatformBalanceUnlockCode(@QueryMap Map<String, Object> map);

    @POST("submitAddress")
    Observable<BaseDataModel<Object>> submitAddress(@Body RequestBody body);

    @GET("tencentAddInfo")
    Observable<BaseResult> tencentAddInfo(@QueryMap Map<String, Object> map);

    /**
     * submitBankCode and withdrawBank both return WithdrawResult, so a change to that class
     * affects both.
     */
    @POST("submitBankCode")
    Observable<WithdrawResult> submitBankCode(@Body RequestBody body);

    @POST("toBalance")
    Observable<BaseResult> toBalance(@Body RequestBody body);

    @POST("updatePayPsw")
    Observable<BaseResult> updatePayPsw(@Body RequestBody body);

    /**
     * updateversion and updateversionBt are both posted and share VersionResult.
     */
    @POST("updateversion")
    Observable<VersionResult> updateversion(@Body RequestBody body);

    @POST("updateversionBt")
    Observable<VersionResult> updateversionBt(@Body RequestBody body);

    @POST("updatewechartpublic")
    Observable<BaseResult> updatewechartpublic(@Body RequestBody body);

    @POST("uploadFile")
    Observable<UserUploadResult> uploadFile(@Body RequestBody body);

    @POST("uploadFileMulti")
    Observable<UploadResult> uploadFileMulti(@Body RequestBody body);

    @POST("user_change_tie")
    Observable<BaseResult> user_change_tie(@Body RequestBody body);

    @POST("userwaterCodecheck")
    Observable<UserwaterCodecheckResult> userwaterCodecheck(@Body RequestBody body);

    @POST("userwaterMsg")
    Observable<GetVerifyCodeResult> userwaterMsg(@Body RequestBody body);

    /**
     * validatePayPsw is a GET, so whatever the caller puts in its map travels in the URL query
     * string, unlike the posted pwdModify and updatePayPsw.
     */
    @GET("validatePayPsw")
    Observable<BaseDataResult> validatePayPsw(@QueryMap Map<String, Object> map);

    @GET("validatepromoter")
    Observable<BaseDataResult> validatepromoter(@QueryMap Map<String, Object> map);

    @GET("verifiedName")
    Observable<BaseResult> verifiedName(@QueryMap Map<String, Object> map);

    @GET("verifyCode")
    Observable<BaseResult> verifyCode(@QueryMap Map<String, Object> map);

    @POST("wechatBind")
    Observable<BindWechatRsult> wechatBind(@Body RequestBody body);

    @POST("wechatCancelBind")
    Observable<BaseResult> wechatCancelBind(@Body RequestBody body);

    @POST("withdrawBank")
    Observable<WithdrawResult> withdrawBank(@Body RequestBody body);

    @GET("yxfWelfareCount")
    Observable<BaseResult> yxfWelfareCount(@QueryMap Map<String, Object> map);

    @GET("addScreenShotRecord")
    Observable<BaseResult> addScreenShotRecord(@QueryMap Map<String, Object> map);

    /**
     * appCurrencyPay, couponOrderPay, orderPay, pay_prop_goods_order, tradePayOrder and
     * virtualOrderPay are all query GETs returning OrderPayResult.
     */
    @GET("appCurrencyPay")
    Observable<OrderPayResult> appCurrencyPay(@QueryMap Map<String, Object> map);

    @GET("buyCouponDetail")
    Observable<BuyCouponDetailResult> buyCouponDetail(@QueryMap Map<String, Object> map);

    @GET("checkAppCurrencyRechargeStatus")
    Observable<BaseDataModel<PlatformQrCodeRechargeResult>> checkAppCurrencyRechargeStatus(@QueryMap Map<String, Object> map);

    @GET("checkGetAccount")
    Observable<CheckGetAccountResult> checkGetAccount(@QueryMap Map<String, Object> map);

    @GET("checkIDCardApproveStatus")
    Observable<BaseDataModel<ApproveIDCardImageResult>> checkIDCardApproveStatus(@QueryMap Map<String, Object> map);

    /**
     * checkUserRecharge returns CheckUserResult, the same type as getTencentOrderAccount above.
     */
    @GET("checkUserRecharge")
    Observable<CheckUserResult> checkUserRecharge(@QueryMap Map<String, Object> map);

    @GET("classify_taglist")
    Observable<ClassifyTagListResult> classify_taglist(@QueryMap Map<String, Object> map);

    @GET("commonProblem")
    Observable<CommonProblemResult> commonProblem(@QueryMap Map<String, Object> map);

    @GET("commonproblemlist")
    Observable<ComQueResult> commonproblemlist(@QueryMap Map<String, Object> map);

    @GET("couponopenbyid")
    Observable<GetCouponByIdResult> couponopenbyid(@QueryMap Map<String, Object> map);

    @GET("couponopendetails")
    Observable<CouponOpenDetailsResult> couponopendetails(@QueryMap Map<String, Object> map);

    @GET("couponOrderInfo")
    Observable<CouponOrderInfoResult> couponOrderInfo(@QueryMap Map<String, Object> map);

    @GET("couponOrderPay")
    Observable<OrderPayResult> couponOrderPay(@QueryMap Map<String, Object> map);

    /**
     * createCouponOrder, createOrder, createVirtualOrder, generate_prop_goods_order and
     * getTransactionOrder are all query GETs returning CreateOrderResult.
     */
    @GET("createCouponOrder")
    Observable<CreateOrderResult> createCouponOrder(@QueryMap Map<String, Object> map);

    @GET("createOrder")
    Observable<CreateOrderResult> createOrder(@QueryMap Map<String, Object> map);

    @GET("createVirtualOrder")
    Observable<CreateOrderResult> createVirtualOrder(@QueryMap Map<String, Object> map);




    @POST("fan_bind_phone")
    Observable<FanBindPhoneResult> fan_bind_phone(@Body RequestBody body);

    @GET("gameInfoGetCoupon")
    Observable<GetCouponReturnResult> gameInfoGetCoupon(@QueryMap Map<String, Object> map);

    @GET("generate_prop_goods_order")
    Observable<CreateOrderResult> generate_prop_goods_order(@QueryMap Map<String, Object> map);

    @GET("getAccountBuyRecord")
    Observable<AccountBuyRecordResult> getAccountBuyRecord(@QueryMap Map<String, Object> map);

    @GET("getArbitrationList")
    Observable<ArbitrationListResult> getArbitrationList(@QueryMap Map<String, Object> map);


    @GET("getBatchGrantCoupon")
    Observable<BatchGrantCouponResult> getBatchGrantCoupon(@QueryMap Map<String, Object> map);

    @GET("getBindStatus")
    Observable<GetBindStatusResult> getBindStatus(@QueryMap Map<String, Object> map);

    @GET("getclassifyGameCategorie")
    Observable<ClassifyCategoryResult> getclassifyGameCategorie(@QueryMap Map<String, Object> map);

    @GET("getCouponList")
    Observable<CouponListResult> getCouponList(@QueryMap Map<String, Object> map);

    @GET("getCouponRecordList")
    Observable<VoucherRecordListResult> getCouponRecordList(@QueryMap Map<String, Object> map);

    @GET("getDiscountActivityById")
    Observable<LimitTimeDiscountResult> getDiscountActivityById(@QueryMap Map<String, Object> map);

    @GET("getFanInfo")
    Observable<FanInfoResult> getFanInfo(@QueryMap Map<String, Object> map);

    @GET("getGoodsDetails")
    Observable<GoodsDetailResult> getGoodsDetails(@QueryMap Map<String, Object> map);

    @GET("getMarketHomeList")
    Observable<MarketPropListResult> getMarketHomeList(@QueryMap Map<String, Object> map);

    @GET("getMarketHomeServer")
    Observable<GetServerListResult> getMarketHomeServer(@QueryMap Map<String, Object> map);

    @GET
    Observable<MonthCardDetailResult> getMonthRecordDetail(@Url String url, @Query("type") String type, @QueryMap Map<String, Object> map);

    @GET("getOderInfo")
    Observable<OrderInfoResult> getOderInfo(@QueryMap Map<String, Object> map);

    @GET("getOrderList")
    Observable<RechargeRecordResult> getOrderList(@QueryMap Map<String, Object> map);

    @GET("getPriceList")
    Observable<PriceListResult> getPriceList(@QueryMap Map<String, Object> map);

    @GET("getPropJudgerOrder")
    Observable<PropJudgerOrderResult> getPropJudgerOrder(@QueryMap Map<String, Object> map);

    @GET("getPropLatelySerRole")
    Observable<PropLatelySerRoleResult> getPropLatelySerRole(@QueryMap Map<String, Object> map);

    @GET("getPropRedNum")
    Observable<PropRedNumResult> getPropRedNum(@QueryMap Map<String, Object> map);

    @GET("getPropTradeList")
    Observable<PropTradeListResult> getPropTradeList(@QueryMap Map<String, Object> map);

    @GET("getPublishComment")
    Observable<PublishCommentResult> getPublishComment(@QueryMap Map<String, Object> map);

    @GET("getReason")
    Observable<StringListResult> getReason(@QueryMap Map<String, Object> map);

    /**
     * This path starts with a capital letter in both the method and the annotation, and it is sent
     * exactly that way.
     */
    @GET("GetRebateAccount")
    Observable<GetRebateAccountResult> GetRebateAccount(@QueryMap Map<String, Object> map);

    @GET("getRechargeMsg")
    Observable<BaseIntResult> getRechargeMsg(@QueryMap Map<String, Object> map);

    @GET("getRechargeSearchList")
    Observable<RechargeSearchResult> getRechargeSearchList(@QueryMap Map<String, Object> map);

    @GET("getRoleTradeExplain")
    Observable<RoleTradeExplainResult> getRoleTradeExplain(@QueryMap Map<String, Object> map);

    @GET("getSeeProp")
    Observable<SeePropResult> getSeeProp(@QueryMap Map<String, Object> map);

    @GET("getTencentAccount")
    Observable<GameFanAccountResult> getTencentAccount(@QueryMap Map<String, Object> map);

    @GET("getTopicComment")
    Observable<CommentListResult> getTopicComment(@QueryMap Map<String, Object> map);

    @GET("getTopicList")
    Observable<TopicListResult> getTopicList(@QueryMap Map<String, Object> map);

    @GET("getTransactionOrder")
    Observable<CreateOrderResult> getTransactionOrder(@QueryMap Map<String, Object> map);

    @GET("getUserRebate")
    Observable<UserRebateResult> getUserRebate(@QueryMap Map<String, Object> map);

    @GET("getVipLevelPop")
    Observable<GetVipLeverResult> getVipLevelPop(@QueryMap Map<String, Object> map);

    @GET("getVirtualDiscount")
    Observable<DiscountResult> getVirtualDiscount(@QueryMap Map<String, Object> map);

    @GET("getVoucherHisList")
    Observable<VoucherHisListResult> getVoucherHisList(@QueryMap Map<String, Object> map);

    @GET("getActiveList")
    Observable<ActiveListResult> getActiveList(@QueryMap Map<String, Object> map);

    @GET("getXjhuiSubject")
    Observable<XjhuiSubjectResult> getXjhuiSubject(@QueryMap Map<String, Object> map);

    @GET("orderPay")
    Observable<OrderPayResult> orderPay(@QueryMap Map<String, Object> map);

    @GET("pageextendwithdrawal")
    Observable<DrawingsRecordResult> pageextendwithdrawal(@QueryMap Map<String, Object> map);

    @GET("pay_prop_goods_order")
    Observable<OrderPayResult> pay_prop_goods_order(@QueryMap Map<String, Object> map);

    @GET("praise")
    Observable<InfoTopicPraiseResult> praise(@QueryMap Map<String, Object> map);

    /**
     * PlatformBalanceBankRechargeResult is a separate type from the PlatformBalanceTurnoverResult
     * of the turnover calls near the end.
     */
    @GET("queryPlatformBalanceRecharge")
    Observable<BaseDataModel<PlatformBalanceBankRechargeResult>> queryPlatformBalanceRecharge(@QueryMap Map<String, Object> map);

    @GET("reply_my_comment")
    Observable<ReplyCommentResult> reply_my_comment(@QueryMap Map<String, Object> map);

    @GET("selectOpenServerByGameId")
    Observable<NewGameOpenServiceResult> selectOpenServerByGameId(@QueryMap Map<String, Object> map);

    @POST("sellAccount")
    Observable<SellAccountResult> sellAccount(@Body RequestBody body);


    @POST("submitWelfare")
    Observable<CommitRebateResult> submitWelfare(@Body RequestBody body);

    @GET("tradePayOrder")
    Observable<OrderPayResult> tradePayOrder(@QueryMap Map<String, Object> map);

    @POST("uploadIDCard")
    Observable<BaseDataModel<UploadIDCardResult>> uploadIDCard(@Body RequestBody body);

    @GET("validate")
    Observable<WelfareAccountResult> validate(@QueryMap Map<String, Object> map);

    @GET("virtualOrderPay")
    Observable<OrderPayResult> virtualOrderPay(@QueryMap Map<String, Object> map);

    @GET("wechartpublic")
    Observable<WeChartPublicRes> wechartpublic(@QueryMap Map<String, Object> map);

    /**
     * WelfareListModel.requestWelfareList calls this; GameWelfareResult is what arrives when that
     * model's raw Observable is subscribed.
     */
    @GET("welfare")
    Observable<GameWelfareResult> welfare(@QueryMap Map<String, Object> map);

    /**
     * The five posts from here to skipAccBind each send a caller-built body and return BaseResult.
     */
    @POST("reportUpdateStatus")
    Observable<BaseResult> reportUpdateStatus(@Body RequestBody body);

    @POST("uploadPfGames")
    Observable<BaseResult> uploadPfGames(@Body RequestBody body);

    @POST("reportBackToApp")
    Observable<BaseResult> reportBackToApp(@Body RequestBody body);

    @POST("reportDevice")
    Observable<BaseResult> reportDevice(@Body RequestBody body);

    @POST("skipAccBind")
    Observable<BaseResult> skipAccBind(@Body RequestBody body);
    /**
     * Its BankListBean holds the DataListBean entries that GetBankDialog lists by bank name.
     */
    @GET("getbankcardrouterlist")
    Observable<BankListBean> getbankcardrouterlist(@QueryMap Map<String, Object> map);
    /**
     * Binding is posted with a caller-built body and returns BindBankBean.
     */
    @POST("appuserbindbankcard")
    Observable<BindBankBean> appuserbindbankcard(@Body RequestBody body);
    /**
     * Unlike its neighbours, this method's Java name differs from its path: callers use
     * verifyBankCardPhone, while the request goes to appuserbindbankchecksmscode.
     */
    @GET("appuserbindbankchecksmscode")
    Observable<AuthPhoneBean> verifyBankCardPhone(@QueryMap Map<String, Object> map);

    /**
     * PlatformBalanceTurnoverResultModel calls this with orderId, a type of 1 or 2 and the
     * addGetParams entries, and retries it twice.
     */
    @GET("queryPlatformBalanceTurnover")
    Observable<BaseDataModel<PlatformBalanceTurnoverResult>> queryPlatformBalanceTurnover(@QueryMap Map<String, Object> map);

    /**
     * Shared by PlatformBalanceMyCardModel.requestRecordList and
     * PlatformBalanceTurnoverRequestModel.requestTurnoverList, both with two immediate retries.
     */
    @GET("getPlatformBalanceCardInfo")
    Observable<BaseDataModel<MyCardInfoResult>> getPlatformBalanceCardInfo(@QueryMap Map<String, Object> map);

    /**
     * PlatformBalanceTurnoverRequestModel sends the caller's body here unchanged and without
     * retry.
     */
    @POST("sendPlatformBalanceTurnoverCode")
    Observable<BaseDataModel<PlatformBalanceTurnoverCodeResult>> sendPlatformBalanceTurnoverCode(@Body RequestBody body);

    /**
     * Returns the same PlatformBalanceTurnoverResult type as queryPlatformBalanceTurnover, so both
     * calls parse into one class.
     */
    @GET("platformBalanceTurnover")
    Observable<BaseDataModel<PlatformBalanceTurnoverResult>> platformBalanceTurnover(@QueryMap Map<String, Object> map);

    /**
     * Receives the Gson-encoded JSON body built in PlatformBalanceMyCardModel.requestRecordDetail;
     * its data comes back untyped.
     */
    @POST("checkPlatformBalancePayPassword")
    Observable<BaseDataModel<Object>> checkPlatformBalancePayPassword(@Body RequestBody body);
}
