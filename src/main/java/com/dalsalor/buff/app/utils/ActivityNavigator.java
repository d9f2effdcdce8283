package com.dalsalor.buff.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Starts pages for a screen: holds the activity that starts them and the context whose
 * callbacks they report to.
 */
public class ActivityNavigator {

    private final Activity activity;
    final Context owner;

    public ActivityNavigator(Activity activity, Context owner) {
        this.activity = activity;
        this.owner = owner;
    }

    public void start(Intent intent) {
        activity.startActivity(intent);
    }

}
