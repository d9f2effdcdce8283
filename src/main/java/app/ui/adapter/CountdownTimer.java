/*
 * Counts down from the given duration in one-second ticks, taking one second off the adapter's
 * remainingSeconds and redrawing item 0 on each tick while the adapter is active, and forcing the
 * value to zero when the timer finishes.
 */
package app.ui.adapter;

import android.os.CountDownTimer;

public final class CountdownTimer extends CountDownTimer {

    public final CountdownRecordAdapter adapter;

    public CountdownTimer(CountdownRecordAdapter adapter, long millisFuture) {
        super(millisFuture, 1000);
        this.adapter = adapter;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // While inactive, ticks still arrive but leave the count untouched.
        if (!adapter.active) {
            return;
        }
        adapter.remainingSeconds -= 1L;
        adapter.notifyItemChanged(0);
    }

    @Override
    public final void onFinish() {
        adapter.remainingSeconds = 0L;
        adapter.notifyItemChanged(0);
    }

}
