package app.session;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Random;

import javax.crypto.spec.SecretKeySpec;

import app.report.ActionReporter;
import app.report.TrackReporter;

public final class SessionTracker
{

    public static volatile SessionTracker instance = null;
    public static volatile boolean initialized = false;
    public volatile Context context;
    public volatile String appId;
    public volatile String appKey;
    public volatile SecretKeySpec secretKey;

    public final void reportLaunch(boolean flag)
    {
        int i;
        int i1;
        long l;
        long l1;
        long l2;
        long l4;
        l = System.currentTimeMillis();
        l1 = context.getApplicationContext().getSharedPreferences("com.qq.gdt.action.SessionTimePref", 0).getLong("SessionEndTime", 0L);
        l2 = context.getApplicationContext().getSharedPreferences("com.qq.gdt.action.SessionTimePref", 0).getLong("SessionStartTime", 0L);
        // Defaults are 30 days for activation and 30 seconds between sessions. Missing stored
        // times read as 0, so a first run passes both checks.
        l4 = context.getApplicationContext().getSharedPreferences("com.qq.gdt.action.SessionTimePref", 0).getLong("ActivateIntervalTime", 2592000000L);
        long l5 = context.getApplicationContext().getSharedPreferences("com.qq.gdt.action.SessionTimePref", 0).getLong("SessionIntervalTime", 30000L);
        int j;
        int k;
        // Activation needs both the last session start and the last session end to be at least the
        // activation interval old.
        if(l - l1 >= l4 && l - l2 >= l4)
            i = 1;
        else
            i = 0;
        if(l - l1 > l5 && l - l2 >= l5)
            j = 1;
        else
            j = 0;
        i1 = j;
        k = i;
        // Lifecycle-triggered launches are only reported for a random 1% sample
        if(flag)
        {
            // When flag is set, both time-based results are discarded: a single draw of 1 from
            // 0..99 sends both ACTIVATE_APP and START_APP.
            j = new Random().nextInt(100);
            k = 1;
            if(j != k)
                k = 0;
            i1 = k;
        }
        if(k != 0)
        {
            ActionEvent actionevent = new ActionEvent("ACTIVATE_APP");
            if(flag)
            {
                TrackReporter.reportTrack(actionevent);
            } else
            {
                ActionReporter.reportActions(actionevent);
            }
        }
        if(i1 != 0)
        {
            ActionEvent actionevent1 = new ActionEvent("START_APP");
            if(flag)
            {
                TrackReporter.reportTrack(actionevent1);
            } else
            {
                ActionReporter.reportActions(actionevent1);
            }
            // Only the start time is written here. The end time is written by LifecycleTracker
            // when the last started activity stops.
            SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences("com.qq.gdt.action.SessionTimePref", 0).edit();
            editor.putLong("SessionStartTime", l);
            editor.apply();
        }
    }

    /**
     * Double-checked locking, which depends on instance being volatile.
     */
    public static SessionTracker getInstance()
    {
        if(instance == null)
            synchronized(SessionTracker.class)
            {
                if(instance == null)
                    instance = new SessionTracker();
            }
        return instance;
    }


}
