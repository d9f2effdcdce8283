/*
 * Keeps a doubly linked chain of handler contexts between a fixed head and tail. Outbound
 * operations such as connect, write and close start at the tail and move toward the head, which
 * acts on the socket. Inbound events such as reads, inactivity and exceptions start at the head. A
 * connect runs on the event loop: it initialises the channel, asks the nearest outbound handler to
 * connect, and either completes at once or stores a pending future with a timeout task.
 * finishConnect, the timeout or channel inactivity later completes that future. connectFuture and
 * connectTimeoutTask are shared by these paths, and a second connect is refused while one is
 * pending.
 */
package com.qiyukf.basesdk.net.socket.channel;

import android.os.SystemClock;
import android.util.SparseArray;

import com.qiyukf.basesdk.net.socket.handler.ChannelHandler;
import com.qiyukf.basesdk.net.socket.handler.InboundHandler;
import com.qiyukf.basesdk.net.socket.handler.NioEventLoop;
import com.qiyukf.basesdk.net.socket.handler.OutboundHandler;
import com.qiyukf.basesdk.net.socket.util.Utils;

import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;

public class ChannelPipeline {
    private Channel channel;
    private NioEventLoop eventLoop;
    private ChannelFuture connectFuture;
    private DelayTask connectTimeoutTask;

    private HeadContext head;
    private TailContext tail;

    public ChannelPipeline(Channel channel, NioEventLoop eventLoop) {
        this.channel = channel;
        this.eventLoop = eventLoop;

        head = new HeadContext(this);
        tail = new TailContext(this);

        head.next = tail;
        tail.prev = head;
    }

    /**
     * Cancels any earlier timeout, then schedules a new one at an absolute elapsedRealtime
     * deadline; for example, timeout 5000 at elapsed 100000 gives a deadline of 105000.
     */
    private void addConnectTimeoutTask(long timeout) {
        if (connectTimeoutTask != null) {
            connectTimeoutTask.cancel();
        }
        connectTimeoutTask = new DelayTask(SystemClock.elapsedRealtime() + timeout) {
            @Override
            public void run() {
                if (isCancelled()) {
                    return;
                }
                // fulfillConnectFuture clears the pending future, so a later finishConnect or
                // inactivity finds nothing left to complete.
                fulfillConnectFuture(new ConnectException("connect timeout"));
            }
        };
        eventLoop.postDelayed(connectTimeoutTask);
    }

    /**
     * Adds OP_READ to the key's interest set and keeps the other bits; an invalid key leaves it
     * unchanged.
     */
    private void beginRead() {
        try {
            SelectionKey key = channel.selectionKey();
            if (!key.isValid()) {
                return;
            }
            int interestOps = key.interestOps();
            if ((interestOps & SelectionKey.OP_READ) == 0) {
                key.interestOps(interestOps | SelectionKey.OP_READ);
            }
        } catch (final Exception e) {
            // The exception is posted to the loop and the channel is closed, so reading is not
            // left half set up.
            eventLoop.execute(new Runnable() {
                @Override
                public void run() {
                    head.exceptionCaught(e);
                }
            });
            channel.close();
        }
    }

    private void doConnect(SocketAddress address, ChannelFuture connectFuture, long timeout) {
        // Searches from the tail for the nearest outbound context, which is the head when no user
        // outbound handler was added.
        ChannelHandlerContext ctx = tail.nextOutboundContext();
        if (ctx == null) {
            return;
        }

        try {
            OutboundHandler handler = (OutboundHandler) ctx.handler();
            // true means the connection finished at once and reading starts immediately; false
            // means it is still pending, so the future is kept for finishConnect or the timeout.
            boolean success = handler.connect(address);
            if (success) {
                beginRead();
                connectFuture.setSuccess(null);
            } else {
                this.connectFuture = connectFuture;
                addConnectTimeoutTask(timeout);
            }
        } catch (Exception e) {
            connectFuture.setFailure(e);
        }
    }

    /**
     * The field is cleared before the future is completed, so each pending connect completes once;
     * a null cause means success.
     */
    private void fulfillConnectFuture(Throwable cause) {
        ChannelFuture connectFuture = this.connectFuture;
        this.connectFuture = null;
        if (connectFuture == null) {
            return;
        }
        if (cause != null) {
            connectFuture.setFailure(cause);
        } else {
            connectFuture.setSuccess(null);
        }
    }

    private void initChannel(SparseArray<Object> options, ChannelInitializer initializer) throws Exception {
        channel.init(options);
        initializer.addControllers(this);
    }

    /**
     * Inserts right after the head, so this handler sees inbound events first and outbound
     * operations last; addLast does the opposite.
     */
    public void addFirst(String name, ChannelHandler handler) {
        ChannelHandlerContext context = new DefaultChannelHandlerContext(this, name, handler);
        handler.attachContext(context);

        context.next = head.next;
        context.prev = head;
        head.next.prev = context;
        head.next = context;
    }

    public void addLast(String name, ChannelHandler handler) {
        ChannelHandlerContext context = new DefaultChannelHandlerContext(this, name, handler);
        handler.attachContext(context);

        context.next = tail;
        context.prev = tail.prev;
        tail.prev.next = context;
        tail.prev = context;
    }

    public Channel channel() {
        return channel;
    }

    public void close() {
        if (eventLoop.inEventLoop()) {
            // Close starts at the outbound handler nearest the tail and is always issued from the
            // event loop thread.
            tail.nextOutboundHandler().close(new ChannelFuture(channel));
        } else {
            Utils.executeIn(eventLoop, new Runnable() {
                @Override
                public void run() {
                    tail.nextOutboundHandler().close(new ChannelFuture(channel));
                }
            });
        }
    }

    /**
     * Returns at once; initialisation and the connect attempt both run later on the event loop,
     * where the pending future is checked.
     */
    public ChannelFuture connect(final String host, final int port, final SparseArray<Object> options,
            final ChannelInitializer initializer, final long timeout) {
        final ChannelFuture channelFuture = new ChannelFuture(channel);

        eventLoop.execute(new Runnable() {
            @Override
            public void run() {
                if (connectFuture != null) {
                    channelFuture.setFailure(new ChannelException("Already in connection progress"));
                    return;
                }

                try {
                    initChannel(options, initializer);
                } catch (Throwable e) {
                    // A failed initialisation closes the channel before the future fails.
                    channel.close();
                    channelFuture.setFailure(e);
                    return;
                }

                // InetSocketAddress attempts to resolve the host name here, on the event loop
                // thread.
                InetSocketAddress remainAddress = new InetSocketAddress(host, port);
                doConnect(remainAddress, channelFuture, timeout);
            }
        });

        return channelFuture;
    }

    public NioEventLoop eventLoop() {
        return eventLoop;
    }

    public void fireChannelException(Throwable cause) {
        // Exceptions enter at the head and go forward through the next context.
        head.exceptionCaught(cause);
    }

    public void fireChannelInactive() {
        ChannelHandlerContext context = head.nextInboundContext();
        if (context != null) {
            InboundHandler inboundHandler = (InboundHandler) context.handler();
            inboundHandler.channelInactive();
        }
        // A pending connect fails here, and its timeout is cancelled so it cannot fire later.
        if (connectTimeoutTask != null) {
            connectTimeoutTask.cancel();
            connectTimeoutTask = null;
        }
        // Does nothing when no connect is pending, so a normal close after connecting changes no
        // future.
        fulfillConnectFuture(new ConnectException("channel inactive"));
    }

    public void fireChannelRead(ByteBuffer buf) {
        ChannelHandlerContext context = head.nextInboundContext();
        if (context != null) {
            InboundHandler handler = (InboundHandler) context.handler();
            handler.channelRead(buf);
        }
    }

    public void fireChannelReadComplete() {
        ChannelHandlerContext ctx = head.nextInboundContext();
        if (ctx != null) {
            InboundHandler inboundHandler = (InboundHandler) ctx.handler();
            inboundHandler.channelReadComplete();
        }
    }

    /**
     * The future is completed before reading begins. The finally block clears the timeout and the
     * pending future whether finishConnect succeeded or threw.
     */
    public void finishConnect() {
        try {
            channel.socket().finishConnect();
            fulfillConnectFuture(null);
            if (channel.socket().isActive()) {
                beginRead();
            }
        } catch (Throwable e) {
            fulfillConnectFuture(e);
        } finally {
            if (connectTimeoutTask != null) {
                connectTimeoutTask.cancel();
                connectTimeoutTask = null;
            }
            connectFuture = null;
        }
    }

    /**
     * Builds a task starting from the tail, hands it to the event loop and returns the future at
     * once.
     */
    public ChannelFuture writeAndFlush(Object msg) {
        ChannelFuture channelFuture = new ChannelFuture(channel);
        WriteTask task = new WriteTask(tail, msg, channelFuture);
        Utils.executeIn(eventLoop, task);
        return channelFuture;
    }

    public class WriteTask implements Runnable {
        private ChannelHandlerContext ctx;
        private Object msg;
        private ChannelFuture future;

        public WriteTask(ChannelHandlerContext ctx, Object msg, ChannelFuture future) {
            this.ctx = ctx;
            this.msg = msg;
            this.future = future;
        }

        @Override
        public final void run() {
            try {
                write(ctx, msg, future);
            } finally {
                // The fields are cleared after the write so the task does not keep the message or
                // future alive.
                ctx = null;
                msg = null;
                future = null;
            }
        }

        public void write(ChannelHandlerContext ctx, Object msg, ChannelFuture future) {
            // A write on an inactive socket fails right away and reaches no handler.
            if (!channel.socket().isActive()) {
                future.setFailure(Utils.cannotWriteException(channel));
                return;
            }

            OutboundHandler handler = ctx.nextOutboundHandler();
            if (handler != null) {
                handler.writeAndFlush(msg, future);
            }
        }
    }
}
