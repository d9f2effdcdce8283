/*
 * Sits at the start of the pipeline and acts as its last outbound handler, turning connect, write
 * and close into calls on the channel and its socket. It is also where exceptions enter the chain,
 * and it passes them to the next context's handler. It serves as its own handler, so it needs no
 * attached context.
 */
package com.qiyukf.basesdk.net.socket.channel;

import com.qiyukf.basesdk.net.socket.handler.ChannelHandler;
import com.qiyukf.basesdk.net.socket.handler.OutboundHandler;
import com.qiyukf.basesdk.net.socket.nio.JavaSocket;

import java.net.SocketAddress;
import java.nio.ByteBuffer;

final class HeadContext extends ChannelHandlerContext implements OutboundHandler {
    private static final String HEAD_NAME = "HeadContext";

    public HeadContext(ChannelPipeline pipeline) {
        super(pipeline, HEAD_NAME, false, true);
    }

    /**
     * Looked up through the pipeline's channel on each call.
     */
    private JavaSocket socket() {
        return pipeline.channel().socket();
    }

    @Override
    public void attachContext(ChannelHandlerContext ctx) {
        // head context will not attach a handler context
    }

    @Override
    public void close(ChannelFuture future) {
        pipeline.channel().doClose(future);
    }

    @Override
    public boolean connect(SocketAddress remainAddress) throws Exception {
        return socket().connect(remainAddress);
    }

    @Override
    public void exceptionCaught(Throwable cause) {
        // An exception is dropped when no next context or handler exists; otherwise it goes to
        // that handler, whose context decides whether to pass it on.
        if (next() != null && next().handler() != null) {
            next().handler().exceptionCaught(cause);
        }
    }

    @Override
    public ChannelHandler handler() {
        return this;
    }

    @Override
    public void writeAndFlush(Object msg, ChannelFuture future) {
        // Only ByteBuffer messages reach the socket, so any outbound handler before the head must
        // encode messages into ByteBuffer; other types fail the future here.
        if (msg instanceof ByteBuffer) {
            socket().writeAndFlush((ByteBuffer) msg, future);
        } else {
            future.setFailure(new UnsupportedOperationException("Only ByteBuffer is supported"));
        }
    }
}
