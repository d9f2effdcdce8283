// Stand-in for the Google Cloud Messaging network manager's task filter (obfuscated into the tree as
// gcm.TaskFilter), not served: decides whether a scheduled task and its component may run.
package gcm;

import android.content.ComponentName;

import com.google.android.gms.gcm.OneoffTask;

public interface TaskFilter {

    boolean shouldRunTask(OneoffTask task);

    boolean isComponentAllowed(ComponentName componentName, String taskTag);
}
