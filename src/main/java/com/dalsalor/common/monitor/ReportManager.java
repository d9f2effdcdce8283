/*
 * Collects analytics in two ways. sendAppEvent(bean) appends a timestamped copy of each statistic
 * to a JSON list kept in preferences under "dot", reading back and rewriting the whole list on
 * each call. The onEvent overloads and the send*Report methods build a Monitor with an event id,
 * type, UI path and params string and post it to REPORT_URL through CommonOkHttpClient, with the
 * shared handle logging the outcome. init should run first so that REPORT_URL, sCid and
 * sVersionCode hold the values each request carries. UI paths are the simple class name of the
 * Activity found by unwrapping the given Context.
 */
package com.dalsalor.common.monitor;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.dalsalor.common.db.entity.DeviceInfo;
import com.dalsalor.common.okhttp.CommonOkHttpClient;
import com.dalsalor.common.okhttp.listener.DisposeDataHandle;
import com.dalsalor.common.okhttp.listener.DisposeDataListener;
import com.dalsalor.common.okhttp.request.CommonRequest;
import com.dalsalor.common.statistice.StatisticsInfo;
import com.dalsalor.common.statistice.StatisticsService;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.PreferencesUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ReportManager {


    /**
     * Default endpoint until init replaces it; the field is public and can be reassigned from
     * outside.
     */
    public static String REPORT_URL = config.AppUrls.REPORT_API_URL;//默认url

    /**
     * Channel id and version code sent with every monitor request; both stay 0 until init is
     * called.
     */
    private static int sCid ;
    private static int sVersionCode ;
    private static DeviceInfo deviceInfo;

    private static String uuid="";
    private static String imei ="";

    private static StatisticsInfo statisticsInfo;

    /**
     * One shared handler for every post; it only logs, so a failed report is neither retried nor
     * passed back to the caller.
     */
    private static DisposeDataHandle handle = new DisposeDataHandle(
            new DisposeDataListener() {
                @Override
                public void onSuccess(Object responseObject) {
                    Log.e("report success", responseObject.toString());
                }

                @Override
                public void onFailure(Object reasonObject) {
                    Log.e("report failure", "-----");
                }
            });


    /**
     * 初始化
     */
    public static void init(int cid,int versionCode,String baseUrl){

        // A fixed path is appended to the given base, e.g. baseUrl "X" gives
        // "X/index/index/userStatisticsAdd".
        REPORT_URL = baseUrl + "/index/index/userStatisticsAdd";

        sCid = cid;
        sVersionCode = versionCode;
    }

    /**
     * 统计
     */
    public static void sendAppEvent(StatisticsInfo.StatisticsBean statisticsBean) {


        if (TextUtils.isEmpty(statisticsBean.getFrom())){

            Log.d("打点tag","lt:"+statisticsBean.getLt()+",dt:"+statisticsBean.getDt()+"来自:");

        }else {
            // "from" is a 1-based index into StatisticsService.fromArr, so from "1" logs
            // fromArr[0]; Integer.valueOf throws on non-numeric text.
            Log.d("打点tag","lt:"+statisticsBean.getLt()+",dt:"+statisticsBean.getDt()+"来自:"+ StatisticsService.fromArr[Integer.valueOf(statisticsBean.getFrom())-1]+statisticsBean.getTag());

        }


        Gson gson = new Gson();
        // A fresh bean is filled so only lt, dt, from, result and the current time are stored,
        // with a null from or result saved as "".
        StatisticsInfo.StatisticsBean bean = new StatisticsInfo.StatisticsBean();
        bean.setLt(statisticsBean.getLt());
        bean.setDt(statisticsBean.getDt());
        bean.setFrom(statisticsBean.getFrom()==null?"":statisticsBean.getFrom());
        bean.setResult(statisticsBean.getResult()==null?"":statisticsBean.getResult());
        bean.setTimeStamp(System.currentTimeMillis());
        // The full stored list is parsed, appended to and written back on every call, so the cost
        // grows with the number of queued entries.
        String statistics = PreferencesUtils.getString(AppParamsUtils.getApplication(),"dot");
        if (!TextUtils.isEmpty(statistics)){

            statisticsInfo = gson.fromJson(statistics, StatisticsInfo.class);
            // If the stored JSON has no datas list, the new bean is not added, but the parsed info
            // is still written back below.
            if (statisticsInfo.getDatas() != null){
                statisticsInfo.getDatas().add(bean);
            }
        }else {
            statisticsInfo = new StatisticsInfo();
            List<StatisticsInfo.StatisticsBean> datas = new ArrayList<>();
            datas.add(bean);
            statisticsInfo.setDatas(datas);

        }
        PreferencesUtils.putString(AppParamsUtils.getApplication(),"dot",gson.toJson(statisticsInfo));

    }

    public static void sendAppEvent(String lt, String dt, String from, String result) {

    }

    /**
     * 发送点击打点
     */
    private static void sendClickReport(int eventId,View view, String params) {
        Monitor monitor = new Monitor();
        monitor.eventId = eventId;
        monitor.monitorType = "VIEW_CLICK";
        monitor.uiPath = getActivityName(view);
        monitor.params = params;

        // Each call posts at once; nothing is batched or queued.
        CommonOkHttpClient.post(CommonRequest.createMonitorRequest(REPORT_URL, monitor, sCid, sVersionCode), handle);
    }

    /**
     * 发送点击打点
     */
    public static void onEvent(Context context,int eventButtonId,String params) {
        Monitor monitor = new Monitor();
        monitor.eventId = eventButtonId;
        monitor.monitorType = "VIEW_CLICK";
        monitor.uiPath = getActivityName(context);
        monitor.params = params;

        CommonOkHttpClient.post(CommonRequest.createMonitorRequest(REPORT_URL, monitor, sCid, sVersionCode), handle);
    }

    /**
     * 发送点击事件
     */
    public static void onEvent(Context context, int eventButtonId,  HashMap<String,String> params) {
        Monitor monitor = new Monitor();
        monitor.eventId = eventButtonId;
        monitor.monitorType = "VIEW_CLICK";
        monitor.uiPath = getActivityName(context);
        monitor.params = "";

        // Joins entries into a query-style string, e.g. {a=1, b=2} gives "a=1&b=2"; the order
        // follows the HashMap's iteration order, not insertion order.
        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();

        String paramStr = "";
        while (iterator.hasNext()){
            Map.Entry<String, String> next = iterator.next();

            paramStr = paramStr + next.getKey() +"=" +next.getValue() +"&";
        }

        // Strips only the "&" that follows the last pair; an empty map leaves params as "".
        if (paramStr.endsWith("&")){
            monitor.params = paramStr.substring(0,paramStr.length() - 1);
        }else {
            monitor.params = paramStr;
        }


        CommonOkHttpClient.post(CommonRequest.createMonitorRequest(REPORT_URL, monitor, sCid, sVersionCode), handle);
    }

    /**
     * 发送列表点击打点
     */
    private static void sendListClickReport(int eventId,View view, String params) {
        Monitor monitor = new Monitor();
        monitor.eventId = 100;
        monitor.monitorType = "LIST_CLICK";
        monitor.uiPath = getActivityName(view);
        monitor.params = params;

        CommonOkHttpClient.post(CommonRequest.createMonitorRequest(REPORT_URL, monitor, sCid, sVersionCode), handle);
    }

    /**
     * 发送视频播放打点
     */
    private static void sendVideoReport(long time, String type, String params) {
        Monitor monitor = new Monitor();
        monitor.eventId = 100;
        // display carries the play time passed in by the caller; no UI path is set for this
        // report.
        monitor.display = time;
        monitor.monitorType = type;
        monitor.params = params;

        CommonOkHttpClient.post(CommonRequest.createMonitorRequest(REPORT_URL, monitor, sCid, sVersionCode), handle);
    }

    /**
     * 发送pv打点
     */
    private static void sendPvReport(String type, String monitorType, String params) {
        Monitor monitor = new Monitor();
        monitor.eventId = 0;
        monitor.monitorType = monitorType;
        monitor.uiPath = type;
        monitor.params = params;

        CommonOkHttpClient.post(CommonRequest.createMonitorRequest(REPORT_URL, monitor, sCid, sVersionCode), handle);
    }

    /**
     * 发送pv打点
     */
    private static void sendPvReport(String uiPath, String monitorType,HashMap params) {
        Monitor monitor = new Monitor();
        monitor.eventId = 0;
        monitor.monitorType = monitorType;
        monitor.uiPath = uiPath;
        // HashMap.toString gives the "{k=v, k2=v2}" form, unlike the "&"-joined form built by
        // onEvent.
        monitor.params = params.toString();

        CommonOkHttpClient.post(CommonRequest.createMonitorRequest(REPORT_URL, monitor, sCid, sVersionCode), handle);
    }

    public static void onEvent(Context context, int statisticsForMain) {


    }

    /**
     * Uses the view's context: an Activity gives its simple class name, a wrapper is unwrapped to
     * its Activity or else falls back to "MainActivity", and any other context gives "".
     */
    private static String getActivityName(View view){

        String activityName = "";
        Context context = view.getContext();

        if (context instanceof Activity){
            activityName = context.getClass().getSimpleName();
        }else  if (context instanceof ContextWrapper) {

            Activity activityFromContextWrapper = getActivityFromContextWrapper(context);
            if (activityFromContextWrapper != null) {
                activityName = activityFromContextWrapper.getClass().getSimpleName();
            }else {
                activityName = "MainActivity";
            }
        }

        return activityName;
    }


    /**
     * Unlike the View version, any context with no Activity in its wrapper chain, a null one
     * included, gives "MainActivity".
     */
    private static String getActivityName(Context context){

        String activityName = "";


            Activity activityFromContextWrapper = getActivityFromContextWrapper(context);
            if (activityFromContextWrapper != null) {
                activityName = activityFromContextWrapper.getClass().getSimpleName();
            }else {
                activityName = "MainActivity";
            }


        return activityName;
    }


    private static Activity getActivityFromContextWrapper(Context contextWrapper) {
        if (contextWrapper == null) {
            return null;
        }
        Context context = contextWrapper;
        // Follows getBaseContext through nested wrappers until an Activity is found; reaching a
        // context that is not a ContextWrapper ends the loop with null.
        while(context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }


}
