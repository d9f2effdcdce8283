/*
 * Keeps one shared registry of open activities plus cached screen metrics. Callers add and remove
 * activities as they come and go; exit and finishActivities finish registered ones, and
 * getActivity returns the first whose runtime class equals the given class exactly. initConstants
 * must run with an activity before device_h, device_w, density or dimens are read.
 */
package com.dalsalor.common.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;

import java.util.LinkedList;

public class ActivityUtil {
	private static ActivityUtil mActivityUtil;
	private LinkedList<Activity> activities;
	private boolean initState = false;
	
	public static int device_h;
	public static int device_w;
	public static float density;
	public int dimens[];
	
	public ActivityUtil() {
		this.activities = new LinkedList<Activity>();
	}
	
	public static ActivityUtil getActivityUtil() {
		if (mActivityUtil == null) {
			mActivityUtil = new ActivityUtil();
		} 
		return mActivityUtil;
		}
	
	public boolean getInitState (){
		return initState;
	}
	
	public void initConstants (Activity activity){
		initState = true;
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        device_h = dm.heightPixels;
        device_w = dm.widthPixels;
        density = dm.density;
        // dimens[i] is the pixel size of i dp for i from 0 to 639; with density 2.75, dimens[10]
        // is (int)(27.5 + 0.5) = 28.
        dimens = new int[640];
        for (int i = 0; i < dimens.length; i++) {
			dimens[i] = dpToPx(i, density);
		}
	}
	
	public void addActivity(Activity aty){
		this.activities.add(aty);
	}
	
	public void removeActivity(Activity aty){
		this.activities.remove(aty);
	}
	
	public void exit(){
		for (Activity aty : activities) {
			if (aty != null) {
				aty.finish();
			}
		}
	}
	
	/***
	 * 结束除当前Activity以外的所有Activity
	 * @param currentAty
	 */
	public void finishActivities(Activity currentAty){
		for (Activity aty : activities) {
			if (aty != null &&  aty != currentAty) {
				aty.finish();
			}
		}
	}
	public Activity getActivity(Class<?> cls){
		for (Activity aty : activities) {
			if (null != aty && aty.getClass() == cls) {
				return aty;
			}
		}
		return null;
	}
	
	/**
	 * Adds 0.5 before truncating so positive results round to nearest, e.g. 3 dp at scale 1.5
	 * gives 4.5 + 0.5 = 5.
	 */
	public static int dpToPx(float dp, float scale) {
		return (int) (dp * scale + 0.5f);
	}
	
	public static Application obtainApp(Context ctx) {
		return (Application)ctx.getApplicationContext();
	}
}
