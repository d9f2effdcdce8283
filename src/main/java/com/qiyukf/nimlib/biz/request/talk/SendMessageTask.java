/*
 * Runs a TalkRequest as a retrying send task and keeps its message Property so each retry can mark
 * it before the request is sent again.
 */
package com.qiyukf.nimlib.biz.request.talk;

import com.qiyukf.nimlib.biz.response.Response;
import com.qiyukf.nimlib.biz.task.RetryPolicy;
import com.qiyukf.nimlib.biz.task.SendRequestTask;
import com.qiyukf.nimlib.push.packet.marshal.Property;

public class SendMessageTask extends SendRequestTask {
    private Property msgBody;

    public SendMessageTask(TalkRequest request, RetryPolicy retryPolicy) {
        super(request, retryPolicy);
        // This is the same object the request packs, so writes to msgBody change its later bodies.
        this.msgBody = request.getMsg();
    }

    public void onResult(Response response) {
    }

    public boolean onRetry() {
        // Key 13 is set to 1 before delegating, so resends carry it and the first send does not;
        // it stays set afterwards.
        this.msgBody.put(13, 1);
        return super.onRetry();
    }
}
