/*
 * Callbacks for a countdown display, from its start through each remaining value to its finish.
 */
package app.contract;

import com.jess.arms.mvp.IView;

public interface CountdownView extends IView {
    void onCountdownStart();

    void updateCountdown(long remaining);

    void showMessage(String message);

    void setCountdownEnd(long endTime);

    void onCountdownFinish();
}
