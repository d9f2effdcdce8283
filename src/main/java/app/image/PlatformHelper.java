/*
 * Static wrappers for newer platform calls. They build a relative path from name segments,
 * register a broadcast receiver that other apps cannot reach, and set whether a job needs storage
 * that is not low.
 */
package app.image;

import android.app.Activity;
import android.app.job.JobInfo;
import android.content.Context;
import android.content.IntentFilter;

import com.dalsalor.common_component.receiver.GameDownloadReceiver;

import java.nio.file.Path;
import java.nio.file.Paths;

public final class PlatformHelper {
  public static Path toPath(String[] paths) {
    return Paths.get("", paths);
  }

  public static void registerNotExportedReceiver(
      Activity activity,
      GameDownloadReceiver receiver,
      IntentFilter filter) {
    activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
  }

  public static void requireStorageNotLow(JobInfo.Builder builder, boolean requireStorageNotLow) {
    builder.setRequiresStorageNotLow(requireStorageNotLow);
  }
}
