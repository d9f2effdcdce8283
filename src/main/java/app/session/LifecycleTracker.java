/*
 * Counts started activities to detect when the app enters and leaves the foreground, using the
 * SessionTracker passed in at construction. When the first activity starts, it asks that tracker
 * to report a launch if ReportPolicy allows. When the last stop that is not part of a
 * configuration change brings the count to zero, it saves the end time in the session preferences
 * file that reportLaunch later reads.
 */
package app.session;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.qq.gdt.action.policy.ReportPolicy;

public final class LifecycleTracker
    implements Application.ActivityLifecycleCallbacks
{

    public final SessionTracker sessionTracker;
    public int startedCount;
    public int changingCount;

    public LifecycleTracker(SessionTracker sessiontracker)
    {
        startedCount = 0;
        changingCount = 0;
        sessionTracker = sessiontracker;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle)
    {
    }

    @Override
    public final void onActivityDestroyed(Activity activity)
    {
    }

    @Override
    public final void onActivityPaused(Activity activity)
    {
    }

    @Override
    public final void onActivityResumed(Activity activity)
    {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle)
    {
    }

    @Override
    public final void onActivityStarted(Activity activity)
    {
        // A start count at or below zero means no activity is visible, so this start is treated as
        // a foreground entry.
        if(startedCount <= 0 && ReportPolicy.canReport(sessionTracker.context, true))
            sessionTracker.reportLaunch(true);
        // A negative changingCount records a stop skipped during a configuration change; the
        // restart pays it back instead of raising startedCount, so a rotation leaves startedCount
        // unchanged.
        if(changingCount < 0)
            changingCount = changingCount + 1;
        else
            startedCount = startedCount + 1;
    }

    @Override
    public final void onActivityStopped(Activity activity)
    {
        Context context;
        if(activity.isChangingConfigurations())
        {
            changingCount = changingCount - 1;
            return;
        }
        startedCount = startedCount - 1;
        if(startedCount > 0)
            return;
        context = sessionTracker.context;
        long l = System.currentTimeMillis();
        // The end time is stored in milliseconds, and reportLaunch compares it against its session
        // and activation intervals.
        SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences("com.qq.gdt.action.SessionTimePref", 0).edit();
        editor.putLong("SessionEndTime", l);
        editor.apply();
    }
}
