/*
 * Sends a list of requests one after another through the same task object, with the index current
 * choosing what getRequest returns. Each response goes to the per-request hook. The task then
 * re-queues itself for the next request, or calls onResults once when the list ends or a dependent
 * chain fails.
 */
package com.qiyukf.nimlib.biz.task;

import com.qiyukf.nimlib.biz.UICore;
import com.qiyukf.nimlib.biz.request.Request;
import com.qiyukf.nimlib.biz.response.Response;

import java.util.List;

public class SendRequestsTask extends SendTask {

    protected final List<? extends Request> requests;
    private final boolean independent;
    private int current;

    public SendRequestsTask(List<? extends Request> requests, boolean independent, RetryPolicy policy) {
        super(policy);
        this.requests = requests;
        this.independent = independent;
    }

    public final Request getCurrent() {
        return requests.get(current);
    }

    @Override
    public final Request getRequest() {
        return getCurrent();
    }

    public void onResult(Request request, Response response) {
        // noop
    }

    public void onResults() {
        // noop
    }

    public final boolean onNext() {
        if (++current < requests.size()) {
            UICore.sharedInstance().addSendTask(this);
            return true;
        }
        return false;
    }

    @Override
    public final void onResult(Response response) {
        onResult(requests.get(current), response);
        // With three requests and independent false, a failed second response skips onNext, so the
        // third is never sent and onResults runs at once.
        if ((independent || response.isSuccess()) && onNext()) {
            return;
        }
        onResults();
    }
}
