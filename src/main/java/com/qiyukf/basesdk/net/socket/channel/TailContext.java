/*
 * Sits at the end of the pipeline as its final inbound handler and receives events that no earlier
 * handler consumed. Lifecycle events and read completion are ignored, while unconsumed messages
 * and exceptions are only logged. It is also where outbound operations start.
 */
package com.qiyukf.basesdk.net.socket.channel;

import com.qiyukf.basesdk.log.NimLog;
import com.qiyukf.basesdk.net.socket.handler.ChannelHandler;
import com.qiyukf.basesdk.net.socket.handler.InboundHandler;

final class TailContext extends ChannelHandlerContext implements InboundHandler {
    private static final String TAIL_NAME = "TailContext";

    public TailContext(ChannelPipeline pipeline) {
        super(pipeline, TAIL_NAME, true, false);
    }

    @Override
    public void attachContext(ChannelHandlerContext ctx) {
        // tail context will not attach a handler context
    }

    @Override
    public void channelActive() {

    }

    @Override
    public void channelInactive() {

    }

    /**
     * The message is dropped after logging; reaching here means no inbound handler consumed it.
     */
    @Override
    public void channelRead(Object msg) {
        NimLog.d("DefaultChannelPipeline",
                "Discarded inbound message " + msg + "  that reached at the tail of the pipeline. Please check your pipeline configuration.");
    }

    @Override
    public void channelReadComplete() {

    }

    /**
     * The cause is logged as a warning and not passed on, because no context comes after the tail.
     */
    @Override
    public void exceptionCaught(Throwable cause) {
        NimLog.w("DefaultChannelPipeline", "An exceptionCaught() event was fired, and it reached at the tail of the pipeline. It usually means the last handler in the pipeline did not handle the exception.", cause);
    }

    @Override
    public ChannelHandler handler() {
        return this;
    }
}
