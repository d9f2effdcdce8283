/*
 * Polls, every 20 seconds, all download tasks held by DownloadCenter and, for each task with
 * status 6, posts a getsubpackageurl request built by buildPostRequestBody. A non-empty URL in a
 * code-0 reply either opens H5GameActivity for isGame 3 or 5 (deleting the task) or stores the
 * task again and enqueues it with YPDownLoadManager. Any other reply or an error raises
 * subpackTimes and sends a broadcast once it reaches 3. onStartCommand sets up all fields once,
 * and onDestroy sets destroyed so replies that arrive late are dropped. The static helpers add the
 * shared request fields to a caller's map.
 */
package com.dalsalor.buff.app;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;

import cn.dalsalor.anjiukey.DataSign;
import cn.dalsalor.anjiukey.N;
import cn.dalsalor.anjiukey.PostEntry;

import com.alibaba.fastjson.JSON;
import com.dalsalor.buff.R;
import com.dalsalor.buff.app.utils.AppContextHolder;
import com.dalsalor.buff.app.utils.PeriodicTaskRunner;
import com.dalsalor.buff.download.DownloadCenter;
import com.dalsalor.buff.download.Request;
import com.dalsalor.buff.download.YPDownLoadManager;
import com.dalsalor.buff.download.report.ReportCenter;
import com.dalsalor.buff.mvp.model.DownloadAccountEvent;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.model.entity.DownloadItem;
import com.dalsalor.buff.mvp.model.entity.SubPackageResult;
import com.dalsalor.buff.mvp.ui.activity.H5GameActivity;
import com.dalsalor.buff.mvp.ui.dialog.LoadingDialog;
import com.dalsalor.common.db.entity.DownloadTask;
import com.dalsalor.common.db.manager.DownloadTaskManager;
import com.dalsalor.common.event.DownLoadEvent;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.FileUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.StringUtil;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;

import io.reactivex.c.g;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class SubPackageService extends Service{

	private String logTag=this.getClass().getSimpleName();
	private PeriodicTaskRunner scheduledExecutor;
	private com.jess.arms.a.a.a_2 mAppComponent;
	private DownloadTaskManager downloadTaskManager;
	private HashMap<String, io.reactivex.disposables.b_2> disposables;
	private DownloadItem downloadItem;
	/**
	 * Written in onDestroy and read in the reply callbacks, which may run on another thread;
	 * volatile makes that write visible to them.
	 */
	private volatile boolean destroyed;

	@Override
	public void onCreate() {
		super.onCreate();

		// From API 26 a service started in the background must call startForeground soon after it
		// starts, so a low-importance channel "service_01" is created and an empty notification is
		// posted with id 1.
		if (Build.VERSION.SDK_INT >= 26) {
			NotificationManager notificationManager =
					(NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			String channelId = "service_01";
			String channelName = getString(R.string.app_name);
			NotificationChannel channel = new NotificationChannel(channelId,
					channelName, NotificationManager.IMPORTANCE_LOW);

			notificationManager.createNotificationChannel(channel);
			Notification notification = new Notification.Builder(getApplicationContext(), channelId).build();
			startForeground(1, notification);
			LogUtils.d(logTag,"适配8.0系统");
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		VdsAgent.onServiceStartCommand(this, intent, flags, startId);
		// onStartCommand runs on every startService call; a non-null scheduledExecutor means setup
		// is already done, so a repeat start neither registers with EventBus twice nor starts a
		// second timer.
		if (scheduledExecutor != null) {
			return START_STICKY;
		}
		downloadTaskManager=new DownloadTaskManager();
		EventBus.getDefault().register(this);
		disposables = new HashMap<String, io.reactivex.disposables.b_2>();
		downloadItem = new DownloadItem();
		mAppComponent = ((com.jess.arms.base.a_2) getApplicationContext()).d();
		scheduledExecutor = new PeriodicTaskRunner(2,1);
		// First tick at delay 0, then every 20 seconds. Each tick sends one request per status-6
		// task, so a task that is still at status 6 on the next tick is requested again.
		scheduledExecutor.scheduleAtFixedRate(new Runnable() {
			@Override
			public void run() {
				//查询出所有的下载数据
				List<DownloadTask> list= DownloadCenter.getInstance(SubPackageService.this).all();
				LogUtils.d(logTag,"开始运行定时器 "+JSON.toJSONString(list));
				for (final DownloadTask downloadTask:list) {
					// Tasks with any other status are skipped on this tick.
					if(downloadTask.getStatus() == 6){
						LogUtils.e(logTag,"轮询数据库 "+downloadTask.getPlatformId()+" "+downloadTask.getGamename()+" "
								+downloadTask.getSubpackTimes());
						Map<String,Object> params=new HashMap<>();
						params.put("platformId",downloadTask.getPlatformId());
						params.put("pfgameId",downloadTask.getPfGameId());
						params.put("reqType",2);
						params.put("appUserId", AppParamsUtils.getAppUserId());
						params.put("phoneInfo",android.os.Build.MANUFACTURER+" "+ android.os.Build.MODEL);
						params.put("phoneVersion",android.os.Build.VERSION.RELEASE);
						params.put("sourcePackageType",1);
						params.put("downkey",downloadTask.getKey());
						// buildPostRequestBody adds the shared fields to this same map; for a
						// logged-in user it puts appUserId again from the same getter.
						mAppComponent.c()
								.a(CommonService.class)
								.getsubpackageurl(buildPostRequestBody(params))
								.subscribeOn(io.reactivex.f.a_2.b())
								.observeOn(io.reactivex.a.b.a_2.a())
								.subscribe(new g(){
									@Override
									public void accept(Object o) throws Exception {
										// Once onDestroy has run, a reply starts no activity,
										// enqueues no download and changes no retry count.
										if (destroyed) {
											return;
										}
										handleSubPackageResult((SubPackageResult) o);
									}

									public void handleSubPackageResult(SubPackageResult data) throws Exception {
										// Success needs both code 0 and a non-empty data string;
										// code 0 with empty data and any non-zero code each count
										// as one failed attempt.
										if(data.getCode() == 0){

											String url=data.getData();
											if(!TextUtils.isEmpty(url)){
												// The file name is the stringToMD5 value of the URL
												// plus ".apk", so each call with the same URL gives
												// the same path; UpdateService builds its path the
												// same way.
												String savePath = Constant.DOWNLOAD_PATH + File.separator + Request.stringToMD5(url) + ".apk";
												downloadTask.setUrl(url);
												downloadTask.setPath(savePath);
												downloadTask.setPackageType(data.getIsSpread());
												downloadTask.setAgent(data.getAgent());

												// For isGame 3 or 5 the task gets status 3 and is
												// deleted from DownloadCenter; otherwise it keeps
												// status 6 and addTask stores it with the new url,
												// path, packageType and agent.
												if(3 == downloadTask.getIsGame() || 5 == downloadTask.getIsGame()){
													//H5游戏直接打开，不走下载
													downloadTask.setStatus(3);
													DownloadCenter.getInstance(SubPackageService.this).deleteTask(downloadTask.getKey());
												}else{
													downloadTask.setStatus(6);
													DownloadCenter.getInstance(SubPackageService.this).addTask(downloadTask);
												}
												if(3 == downloadTask.getIsGame() || 5 == downloadTask.getIsGame()) {
													try {
														// The loading dialog is closed before the game
														// opens; FLAG_ACTIVITY_NEW_TASK is needed because
														// startActivity is called from a Service, which has
														// no task of its own.
														if (LoadingDialog.isShowing()) {
															LoadingDialog.dismiss();
														}
														Intent intent = new Intent(SubPackageService.this,H5GameActivity.class);
														intent.putExtra("url", downloadTask.getUrl());
														intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
														intent.putExtra("gameId",downloadTask.getGameId());
														startActivity(intent);
													} catch (Exception e) {
														e.printStackTrace();
													}
												}
												// The queued Request carries the task key and the
												// platform and game ids along with the URL.
												if(3 != downloadTask.getIsGame() && 5 != downloadTask.getIsGame()){
													//非H5游戏才下载
													Request request = new Request(url, downloadTask.getKey(),
															downloadTask.getPlatformId(), downloadTask.getPfGameId());
													YPDownLoadManager.getInstance(AppContextHolder.getContext()).enqueue(request);
												}
												// The BEGIN status is reported for both branches,
												// including the H5 branch, which starts no download.
												DownLoadEvent downLoadEvent = new DownLoadEvent(downloadTask.getUrl(), DownLoadEvent.DOWNLOAD_STATUS_BEGIN);
												ReportCenter.getInstance(SubPackageService.this).reportDownloadStatus(downloadTask, downLoadEvent);
											}else{
												//分包请求不成功，记录分包请求次数
												downloadTask.setSubpackTimes(downloadTask.getSubpackTimes()+1);
												// Worked case: a task at subpackTimes 2 that gets an
												// empty URL moves to 3 and the broadcast goes out;
												// each later failure sends it again, since the test
												// is >= 3.
												if(downloadTask.getSubpackTimes() >= 3){
													//发送广播，通知下载器，播报给用户信息
													sendDownloadActionBroadcast(downloadTask);
												}
											}

										}else{
											//分包请求不成功，记录分包请求次数
											downloadTask.setSubpackTimes(downloadTask.getSubpackTimes()+1);
											// Same counting rule as the empty-URL case above.
											if(downloadTask.getSubpackTimes() >= 3){
												//发送广播，通知下载器，播报给用户信息
												sendDownloadActionBroadcast(downloadTask);
											}
										}
									}
								},new g(){
									@Override
									public void accept(Object o) throws Exception {
										if (destroyed) {
											return;
										}
										// Errors count as a failed attempt just like a bad reply.
										handleSubPackageError((Throwable)o);
									}

									public void handleSubPackageError(Throwable t) throws Exception{
										t.printStackTrace();
										//分包请求次数+1
										downloadTask.setSubpackTimes(downloadTask.getSubpackTimes()+1);
										if(downloadTask.getSubpackTimes() >= 3){
											//发送广播，通知下载器，播报给用户信息
											sendDownloadActionBroadcast(downloadTask);
										}
										// For H5 tasks a user-facing message is also posted on tag
										// network_close_dialog, because those tasks wait with a
										// loading dialog instead of showing download progress.
										if(3 == downloadTask.getIsGame() || 5 == downloadTask.getIsGame()){
											EventBus.getDefault().post("分包失败，请稍后再次尝试", "network_close_dialog");
										}
									}
								});
					}
				}

			}
		},0,20, TimeUnit.SECONDS);
		return START_STICKY;
	}

	/**
	 * setPackage limits delivery to receivers inside this app. The extras carry platformid,
	 * pfgameid and actionType 1.
	 */
	private void sendDownloadActionBroadcast(DownloadTask task){
		Intent intent = new Intent("com.dalsalor.buff.download.Boast.Action");
		intent.setPackage(getPackageName());
		Bundle bundle = new Bundle();
		bundle.putInt("platformid",task.getPlatformId());
		bundle.putInt("pfgameid",task.getPfGameId());
		bundle.putInt("actionType",1);
		intent.putExtras(bundle);
		sendBroadcast(intent);
	}



	/**
	 * 删除之前下载过的包（不再需要）
	 * @param filePath
	 */
	@Subscriber(mode = ThreadMode.MAIN,tag = "delete_after_install")
	public void delete(final String filePath) {
		// The subscription is delivered on the main thread, so the file removal runs on a new
		// thread; a null or empty path deletes nothing but still logs.
		try {
			new Thread(new Runnable() {
				@Override
				public void run() {
					if (!TextUtils.isEmpty(filePath)) {
						FileUtils.deleteFile(filePath);
						LogUtils.e("xxx", "删除文件");
					}
					LogUtils.e("xxx", "delete=====");
				}
			}).start();

		}catch (Exception e){
			LogUtils.d("","delete==e:"+e.getMessage());
		}
	}


	@Subscriber(mode = ThreadMode.ASYNC,tag = "post_all_download_record")
	public void postAllDownlaodRecord(String tag){
		Log.e("postAll",tag);
		try {
			if(AppParamsUtils.isLogin()){
				int AppUserId = AppParamsUtils.getUserData().getId();
				DownloadTaskManager downloadTaskManager = new DownloadTaskManager();
				List<DownloadTask> list = downloadTaskManager.loadAll();
				Gson gson = new Gson();

			}

		}catch (Exception e){
			e.printStackTrace();
		}
	}

    @Subscriber(mode = ThreadMode.MAIN,tag = "upload_install_games")
    public void uploadGames(String key){}

	@Subscriber(mode = ThreadMode.ASYNC,tag = "post_download_record")
	public void postDownlaodRecord(DownloadAccountEvent downloadAccountEvent){
		// Delivered on an async EventBus thread; only logged-in users send savegamedownrecord,
		// with the event's platform and game ids and downloadStatus 0.
		LogUtils.d(logTag,"postDownlaodRecord============");
		if(AppParamsUtils.isLogin()){
			int AppUserId = AppParamsUtils.getUserData().getId();
			Map<String, Object> params = new HashMap<>();
			params.put("platformId", downloadAccountEvent.getPlatformId());
			params.put("pfgameId", downloadAccountEvent.getPfGameId());
			params.put("appUserId", AppUserId);
			params.put("downloadStatus", 0);
			// On success the value 1 is posted on tag delete_after_install, the tag that delete is
			// registered under; errors are only printed.
			mAppComponent.c()
					.a(CommonService.class)
					.savegamedownrecord(buildPostRequestBody(params))
					.observeOn(io.reactivex.f.a_2.b())
					.subscribeOn(io.reactivex.f.a_2.b())
					.subscribe(new g() {
						@Override
						public void accept(Object o) throws Exception {
							handleSaveRecordResult((BaseResult) o);
						}

						public void handleSaveRecordResult(BaseResult data) throws Exception {
							EventBus.getDefault().post(1, "delete_after_install");
						}

					}, new g() {
						@Override
						public void accept(Object o) throws Exception {
							handleSaveRecordError((Throwable) o);
						}

						public void handleSaveRecordError(Throwable t) throws Exception {
							t.printStackTrace();
						}
					});
		}

	}
	//body加密报文
	public static RequestBody buildEncryptedRequestBody(Map<String, Object> params){
		// Puts the same fields as buildPostRequestBody. The body differs: the JSON of the map goes
		// through DataSign.encodePost, after the init call on N, and the resulting PostEntry is
		// sent as JSON in place of the map.
		Gson gson = new Gson();
		// Timestamp is in whole seconds; for example 12345 ms gives 12.
		long timestamp = System.currentTimeMillis() / 1000;
		// Writes into the caller's map, replacing any values already stored under these keys.
		params.put("os",1);
		params.put("timestamp", timestamp);
		params.put("versionCode", BuffApplication.versionCode);
		params.put("versionName", BuffApplication.versionName);
		// spreadChannel is sent only when it is non-empty; otherwise the key is left out.
		if(!StringUtil.isEmpty(AppParamsUtils.getSpreadChannel(AppParamsUtils.getApplication()))){
			params.put("spreadChannel", AppParamsUtils.getSpreadChannel(AppParamsUtils.getApplication()));
		}
		// Logged-in users send userId and appUserId. Guests send the getSubUserId value as userId,
		// and this method adds no appUserId for them.
		if(AppParamsUtils.isLogin()){
			params.put("userId",AppParamsUtils.getUserid());
			params.put("appUserId", AppParamsUtils.getAppUserId());
		}else{
			params.put("userId", AppParamsUtils.getSubUserId());
		}
		// guestId uses the getSdcardUUID value first. If that is empty, the cached value is used
		// and copied to setSdcardUUID. If both are empty, a random UUID is made and saved only to
		// the cache, so the next call finds it there and copies it over.
		String uuuid=AppParamsUtils.getSdcardUUID();
		if(TextUtils.isEmpty(uuuid)){
			uuuid=AppParamsUtils.getCacheUUID();
			if(TextUtils.isEmpty(uuuid)){
				uuuid= UUID.randomUUID().toString();//UUID是唯一的
				AppParamsUtils.setCacheUUID(uuuid);
			}else{
				AppParamsUtils.setSdcardUUID(uuuid);
			}
		}
		params.put("guestId",uuuid);
		String imei ="";
		// The IMEI is read only when READ_PHONE_STATE is granted; otherwise an empty string is
		// sent, so the imei key is present in every case.
		if (ContextCompat.checkSelfPermission(AppParamsUtils.getApplication(), Manifest.permission.READ_PHONE_STATE)
				== PackageManager.PERMISSION_GRANTED) {
			imei=AppParamsUtils.getIMEI(AppParamsUtils.getApplication());
		}
		params.put("imei",imei);

		// inviteCode is sent only when the family code is non-empty.
		if(!StringUtil.isEmpty(AppParamsUtils.getFamilyCode(AppParamsUtils.getApplication()))){
			params.put("inviteCode",AppParamsUtils.getFamilyCode(AppParamsUtils.getApplication()));
		}
		LogUtils.d("","Buff PostBody:"+gson.toJson(params));
		DataSign sign=new DataSign();
		N.getInstance().init("YOUR_SIGN_KEY");
		PostEntry data=sign.encodePost(gson.toJson(params));
		LogUtils.d("","Buff PostEntry:"+gson.toJson(data));

		RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),gson.toJson(data));
		return body;
	}
	/**
	 * Same field rules as buildEncryptedRequestBody, but the map is sent as plain JSON with no
	 * signing step.
	 */
	public static RequestBody buildPostRequestBody(Map<String, Object> params){
		Gson gson = new Gson();
		long timestamp = System.currentTimeMillis() / 1000;
		params.put("os",1);
		params.put("timestamp", timestamp);
		params.put("versionCode", BuffApplication.versionCode);
		params.put("versionName", BuffApplication.versionName);
		if(!StringUtil.isEmpty(AppParamsUtils.getSpreadChannel(AppParamsUtils.getApplication()))){
			params.put("spreadChannel", AppParamsUtils.getSpreadChannel(AppParamsUtils.getApplication()));
		}
		if(AppParamsUtils.isLogin()){
			params.put("userId",AppParamsUtils.getUserid());
			params.put("appUserId", AppParamsUtils.getAppUserId());
		}else{
			params.put("userId", AppParamsUtils.getSubUserId());
		}
		String uuuid=AppParamsUtils.getSdcardUUID();
		if(TextUtils.isEmpty(uuuid)){
			uuuid=AppParamsUtils.getCacheUUID();
			if(TextUtils.isEmpty(uuuid)){
				uuuid= UUID.randomUUID().toString();//UUID是唯一的
				AppParamsUtils.setCacheUUID(uuuid);
			}else{
				AppParamsUtils.setSdcardUUID(uuuid);
			}
		}
		params.put("guestId",uuuid);
		String imei ="";
		if (ContextCompat.checkSelfPermission(AppParamsUtils.getApplication(), Manifest.permission.READ_PHONE_STATE)
				== PackageManager.PERMISSION_GRANTED) {
			imei=AppParamsUtils.getIMEI(AppParamsUtils.getApplication());
		}
		params.put("imei",imei);

		if(!StringUtil.isEmpty(AppParamsUtils.getFamilyCode(AppParamsUtils.getApplication()))){
			params.put("inviteCode",AppParamsUtils.getFamilyCode(AppParamsUtils.getApplication()));
		}
		LogUtils.d("","Buff PostBody:"+gson.toJson(params));
		RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),gson.toJson(params));
		return body;
	}


	/**
	 * Applies the same field rules and returns the changed map instead of a body, leaving
	 * serialization to the caller; the log line uses fastjson instead of Gson.
	 */
	public static Map<String, Object> addCommonParams(Map<String, Object> params){
		long timestamp = System.currentTimeMillis() / 1000;
		params.put("os",1);
		params.put("timestamp", timestamp);
		params.put("versionCode", BuffApplication.versionCode);
		params.put("versionName", BuffApplication.versionName);
		if(!StringUtil.isEmpty(AppParamsUtils.getSpreadChannel(AppParamsUtils.getApplication()))){
			params.put("spreadChannel", AppParamsUtils.getSpreadChannel(AppParamsUtils.getApplication()));
		}
		if(AppParamsUtils.isLogin()){
			params.put("userId",AppParamsUtils.getUserid());
			params.put("appUserId", AppParamsUtils.getAppUserId());
		}else{
			params.put("userId", AppParamsUtils.getSubUserId());
		}
		String uuuid=AppParamsUtils.getSdcardUUID();
		if(TextUtils.isEmpty(uuuid)){
			uuuid=AppParamsUtils.getCacheUUID();
			if(TextUtils.isEmpty(uuuid)){
				uuuid= UUID.randomUUID().toString();//UUID是唯一的
				AppParamsUtils.setCacheUUID(uuuid);
			}else{
				AppParamsUtils.setSdcardUUID(uuuid);
			}
		}
		params.put("guestId",uuuid);
		String imei ="";
		if (ContextCompat.checkSelfPermission(AppParamsUtils.getApplication(), Manifest.permission.READ_PHONE_STATE)
				== PackageManager.PERMISSION_GRANTED) {
			imei=AppParamsUtils.getIMEI(AppParamsUtils.getApplication());
		}
		params.put("imei",imei);

		if(!StringUtil.isEmpty(AppParamsUtils.getFamilyCode(AppParamsUtils.getApplication()))){
			params.put("inviteCode",AppParamsUtils.getFamilyCode(AppParamsUtils.getApplication()));
		}
		LogUtils.d("","Buff PostBody:"+ JSON.toJSONString(params));
		return params;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Set before anything else so that replies still in flight return early. shutdown only
		// stops future ticks, so this flag is what drops replies to requests already sent.
		destroyed = true;
		try{
			EventBus.getDefault().unregister(this);
			if(scheduledExecutor != null){
				if(!scheduledExecutor.isShutdown()){
					scheduledExecutor.shutdown();
				}
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	@Nullable
	@Override
	public IBinder onBind(Intent intent) {
		// Used only as a started service; binding returns null.
		return null;
	}

}
