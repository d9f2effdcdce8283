/*
 * Extends BaseResult with two long values, canChoiceBeginTime and canChoiceEndTime, each stored
 * and returned exactly as given. The two are set independently, with no check relating one to the
 * other.
 */
package com.dalsalor.compat_component.mvp.model.entity;

public class CheckOpenServerTimeResult extends BaseResult {

    private long canChoiceBeginTime;
    private long canChoiceEndTime;

    public long getCanChoiceBeginTime() {
        return canChoiceBeginTime;
    }

    public void setCanChoiceBeginTime(long canChoiceBeginTime) {
        this.canChoiceBeginTime = canChoiceBeginTime;
    }

    public long getCanChoiceEndTime() {
        return canChoiceEndTime;
    }

    public void setCanChoiceEndTime(long canChoiceEndTime) {
        this.canChoiceEndTime = canChoiceEndTime;
    }
}
