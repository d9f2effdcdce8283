/*
 * Wraps one Request as a SendTask, so the base class handles queuing, resending and timeouts.
 * RetryPolicy.DEFAULT applies unless a policy is given, and results are dropped unless a subclass
 * overrides onResult.
 */
package com.qiyukf.nimlib.biz.task;

import com.qiyukf.nimlib.biz.request.Request;
import com.qiyukf.nimlib.biz.response.Response;

public class SendRequestTask extends SendTask {

    protected final Request request;

    public SendRequestTask(Request request) {
        this(request, RetryPolicy.DEFAULT);
    }

    public SendRequestTask(Request request, RetryPolicy policy) {
        super(policy);
        this.request = request;
    }

    @Override
    public final Request getRequest() {
        return request;
    }

    @Override
    public void onResult(Response response) {
        // noop
    }
}
