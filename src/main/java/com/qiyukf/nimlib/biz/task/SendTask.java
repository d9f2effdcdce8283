/*
 * Keeps the retry and timeout bookkeeping for queued send tasks. A private RetryPolicy copy counts
 * attempts down, and onTimeout and onLogin decide whether to resend. resend resets the request's
 * packet header before re-queuing the task with UICore. Subclasses supply the request and handle
 * its response.
 */
package com.qiyukf.nimlib.biz.task;

import com.qiyukf.nimlib.biz.UICore;
import com.qiyukf.nimlib.biz.request.Request;
import com.qiyukf.nimlib.biz.response.Response;

/**
 * 未指定{@link RetryPolicy}时不重试
 */
public abstract class SendTask {

    private final RetryPolicy policy;

    private boolean profit = false;

    public SendTask(RetryPolicy policy) {
        // Copies the policy so counting down here does not change the caller's instance. A null
        // policy means no retries and a timeout of 0.
        this.policy = policy == null ? null : new RetryPolicy(policy);
    }

    public int getTimeout() {
        return policy != null ? policy.getDelay() : 0;
    }

    public boolean valid() {
        return getRequest() != null;
    }

    public boolean needRetry() {
        return policy != null && policy.getCount() > 0;
    }

    public boolean onRetry() {
        resend(getRequest());
        return true;
    }

    public boolean onLogin() {
        if (policy == null || policy.decreaseAndGetCount() < -1) {
            return false;
        }
        // Marks that the last allowed attempt was spent here (e.g. count 0 decrements to -1), so
        // the next onTimeout reports the request unsent instead of retrying.
        profit = policy.getCount() == -1;
        return onRetry();
    }

    public boolean onTimeout() {
        if (policy == null) {
            return false;
        }
        // With count 1, the first timeout gives 0 and resends. The next gives -1 and reports code
        // 408 to UICore. Below -1 it returns false without reporting.
        int cnt = policy.decreaseAndGetCount();
        if (cnt == -1 || profit) {
            onUnsent((short)408);
            return false;
        }
        if (cnt < -1) {
            return false;
        }
        return onRetry();
    }

    public final void onUnsent(short code) {
        Response.Raw raw = Response.Raw.errorResponse(getRequest().getPacketHeader(), code);
        UICore.sharedInstance().onRequestUnsent(raw);
    }

    public final void resend(Request request) {
        request.getPacketHeader().reset();
        UICore.sharedInstance().addSendTask(this);
    }

    public abstract Request getRequest();

    public abstract void onResult(Response response);
}
