/*
 * Static helpers for the public account. Two entry points each store the application's
 * AppComponent in a shared static field and then run one task on a newly created single-thread
 * executor. copyAccountAndJump chooses by build flavor between opening the binding activity and
 * copying the account name to the clipboard. Each executor is shut down right after submission,
 * which still lets its one queued task finish.
 */
package com.dalsalor.compat_component.app.utils;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.dalsalor.common_component.utils.BuffFlavorChecks;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.dalsalor.compat_component.mvp.ui.activity.PublicAccountBindActActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.simple.eventbus.EventBus;

import com.dalsalor.common_component.utils.ToastUtils;

public final class WeChatPublicUtils {
    /**
     * Written by runWithView and runWithDismissListener on the calling thread before their task is
     * submitted.
     */
    public static AppComponent appComponent;

    /**
     * The application context must be an App. appComponent is overwritten on every call
     * before the work runs on a new single-thread executor.
     */
    public static void runWithView(Activity activity, View view) {
        appComponent = ((App) activity.getApplicationContext()).getAppComponent();
        Executors.newScheduledThreadPool(1);
        ExecutorService ex = Executors.newSingleThreadExecutor();
        ex.execute(new WeChatPublicRunnable(activity, view));
        // shutdown accepts no further tasks but lets the submitted runnable complete, after which
        // the thread ends.
        ex.shutdown();
    }

    public static void copyAccountAndJump(Activity activity) {
        // The non-Yyb flavor opens PublicAccountBindActActivity with isAuth set to false; the Yyb
        // flavor copies the account name instead.
        if (!BuffFlavorChecks.isYyb()) {
            Intent intent = new Intent(activity, PublicAccountBindActActivity.class);
            intent.putExtra("isAuth", false);
            activity.startActivity(intent);
        } else {
            ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setText("example_account");
            // This toast appears before the install check, so a device without the app shows both
            // toasts.
            ToastUtils.showToast(0, "公众号复制成功，3s后跳转微信", activity);
            if (!CustomerServiceUtils.isWeChatInstalled(activity)) {
                ToastUtils.showToast(0, "未安装微信", activity);
            } else {
                // With the app installed, an empty string is posted to the EventBus under the tag
                // jump_wx_bind_gzx; what happens next is up to subscribers of that tag.
                EventBus.getDefault().post("", "jump_wx_bind_gzx");
            }
        }
    }

    public static void runWithDismissListener(Activity activity, PopupWindow.OnDismissListener listener) {
        appComponent = ((App) activity.getApplicationContext()).getAppComponent();
        Executors.newScheduledThreadPool(1);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // Same flow as runWithView, but the runnable is a TaskRunner built from the activity, code
        // 6, the listener and a null fourth argument.
        executor.execute(new TaskRunner(activity, 6, listener, null));
        executor.shutdown();
    }
}
