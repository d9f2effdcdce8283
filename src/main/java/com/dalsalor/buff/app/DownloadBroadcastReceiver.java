/*
 * Lets a screen react to download updates. registerReceiver listens for the app's download
 * broadcast; onReceive looks up the matching task in DownloadCenter and passes it to the
 * subclass's onReceiveDownloader. The stored context is used both to register and to unregister,
 * so both calls must be made on the same instance.
 */
package com.dalsalor.buff.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.dalsalor.buff.download.DownloadCenter;
import com.dalsalor.data_component.entity.DownloadTaskEntity;

/**
 * Hands a screen each download task update (the "com.dalsalor.buff.DOWNLOAD_BROADCAST" that
 * GameDownloadReceiver.DownloadBroadcastSender sends), as the task DownloadCenter holds, between
 * registerReceiver and unregisterReceiver.
 */
public abstract class DownloadBroadcastReceiver extends BroadcastReceiver {

    private final Context mContext;

    public DownloadBroadcastReceiver(Context context) {
        this.mContext = context;
    }

    public abstract void onReceiveDownloader(DownloadTaskEntity task);

    @Override
    public void onReceive(Context context, Intent intent) {
        String url = intent.getStringExtra("key_url");
        // A non-empty "key_url" extra selects the task by URL. Otherwise the "key_platform_id" and
        // "key_pf_game_id" extras select it, each defaulting to 0 when absent.
        DownloadTaskEntity task = !TextUtils.isEmpty(url)
                ? DownloadCenter.getInstance(context).getTask(url)
                : DownloadCenter.getInstance(context).getTask(intent.getIntExtra("key_platform_id", 0),
                intent.getIntExtra("key_pf_game_id", 0));
        // When DownloadCenter has no matching task, the subclass is not called.
        if (task != null) {
            onReceiveDownloader(task);
        }
    }

    public void registerReceiver() {
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
        ContextCompat.registerReceiver(mContext, this, new IntentFilter("com.dalsalor.buff.DOWNLOAD_BROADCAST"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public void unregisterReceiver() {
        // Android throws IllegalArgumentException if this receiver is not currently registered
        // with mContext, for example on a second call.
        mContext.unregisterReceiver(this);
    }
}
