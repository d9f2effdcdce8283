/*
 * Decides whether to report app activation and session start events, and sends them through one of
 * two reporters. reportLaunch reads stored session start and end times and interval settings from
 * a shared preferences file, which is written here and by LifecycleTracker, and compares them with
 * the current time. getInstance supplies one lazily created shared instance, whose context must be
 * set before reportLaunch runs.
 */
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

    public final void reportLaunch(boolean fromLifecycle)
    {
        int activateDue;
        int reportStart;
        long now;
        long sessionEndTime;
        long sessionStartTime;
        long activateInterval;
        now = System.currentTimeMillis();
        sessionEndTime = context.getApplicationContext().getSharedPreferences("com.qq.gdt.action.SessionTimePref", 0).getLong("SessionEndTime", 0L);
        sessionStartTime = context.getApplicationContext().getSharedPreferences("com.qq.gdt.action.SessionTimePref", 0).getLong("SessionStartTime", 0L);
        // The defaults are 2592000000 ms (30 days) for activation and 30000 ms (30 seconds)
        // between sessions. Unset times default to 0, so a first explicit call reports both
        // events.
        activateInterval = context.getApplicationContext().getSharedPreferences("com.qq.gdt.action.SessionTimePref", 0).getLong("ActivateIntervalTime", 2592000000L);
        long sessionInterval = context.getApplicationContext().getSharedPreferences("com.qq.gdt.action.SessionTimePref", 0).getLong("SessionIntervalTime", 30000L);
        int j;
        int reportActivate;
        if(now - sessionEndTime >= activateInterval && now - sessionStartTime >= activateInterval)
            activateDue = 1;
        else
            activateDue = 0;
        // Unlike the activation check, the end-time gap must strictly exceed the interval. For
        // example, a session that ended 20 s ago with a 30 s interval gives no START_APP.
        if(now - sessionEndTime > sessionInterval && now - sessionStartTime >= sessionInterval)
            j = 1;
        else
            j = 0;
        reportStart = j;
        reportActivate = activateDue;
        // Lifecycle-triggered launches are only reported for a random 1% sample
        if(fromLifecycle)
        {
            // When fromLifecycle is set, both time-based results are discarded: a single draw of 1 from
            // 0..99 sends both ACTIVATE_APP and START_APP.
            j = new Random().nextInt(100);
            reportActivate = 1;
            if(j != reportActivate)
                reportActivate = 0;
            reportStart = reportActivate;
        }
        // Explicit calls go to ActionReporter, and lifecycle calls go to TrackReporter.
        if(reportActivate != 0)
        {
            ActionEvent activateEvent = new ActionEvent("ACTIVATE_APP");
            if(fromLifecycle)
            {
                TrackReporter.reportTrack(activateEvent);
            } else
            {
                ActionReporter.reportActions(activateEvent);
            }
        }
        if(reportStart != 0)
        {
            ActionEvent startEvent = new ActionEvent("START_APP");
            if(fromLifecycle)
            {
                TrackReporter.reportTrack(startEvent);
            } else
            {
                ActionReporter.reportActions(startEvent);
            }
            // Only a reported start updates SessionStartTime, so a suppressed launch keeps the old
            // start time and stays eligible on the next call.
            SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences("com.qq.gdt.action.SessionTimePref", 0).edit();
            editor.putLong("SessionStartTime", now);
            editor.apply();
        }
    }

    public static SessionTracker getInstance()
    {
        // Double-checked locking: the volatile field makes the published instance visible to other
        // threads.
        if(instance == null)
            synchronized(SessionTracker.class)
            {
                if(instance == null)
                    instance = new SessionTracker();
            }
        return instance;
    }


}
