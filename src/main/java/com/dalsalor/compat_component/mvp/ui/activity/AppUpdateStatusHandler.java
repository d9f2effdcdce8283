/*
 * Adapts a three-argument callback into a call on the main activity's update helper. The second
 * argument is unpacked as a status and message pair and forwarded, while the scope and
 * continuation are cast but never used.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import com.dalsalor.data_component.enums.AppUpdateStatus;

import callbacks.TripleCallback;
import kotlin.Pair;

public final class AppUpdateStatusHandler implements TripleCallback {
  public final MainActivity activity;
  
  public AppUpdateStatusHandler(MainActivity activity) {
    this.activity = activity;
  }
  
  /**
   * Returns null; a p2 that is not a Pair, or whose first element is not an AppUpdateStatus, fails
   * with a ClassCastException before the helper is reached.
   */
  public final Object invoke(Object p1, Object p2, Object p3) {
    kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) p1;
    Pair pair = (Pair) p2;
    kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) p3;
    MainActivity activity = this.activity;
    AppUpdateStatus status = (AppUpdateStatus) pair.getFirst();
    String message = (String) pair.getSecond();
    activity.appUpdateHelper.onUpdateStatus(status, message);
    return null;
  }
}
