/*
 * Wraps one non-blocking NIO SocketChannel for a Channel and handles option setup, connect, reads
 * and a queue of outgoing buffers. init must run first to open the channel and apply options.
 * register then stores the SelectionKey that doConnect and incompleteWrite later change.
 * writeAndFlush queues writes and flush drains them in order. A buffer the socket cannot fully
 * take stays at the head and is resumed later, either by setting OP_WRITE interest or by posting
 * flush to the channel's event loop. Each queued future is marked successful once its buffer is
 * written, or failed when close drops it.
 */
package com.qiyukf.basesdk.net.socket.nio;

import android.util.SparseArray;

import com.qiyukf.basesdk.net.socket.channel.Channel;
import com.qiyukf.basesdk.net.socket.channel.ChannelFuture;
import com.qiyukf.basesdk.net.socket.util.Utils;

import java.io.IOException;
import java.net.SocketAddress;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.nio.channels.spi.AbstractInterruptibleChannel;
import java.nio.channels.spi.SelectorProvider;
import java.util.LinkedList;
import java.util.List;

public class JavaSocket {

    /**
     * Pairs a pending outgoing buffer with the future to complete once all of its remaining bytes
     * are written.
     */
    public static class FlushData {
        ByteBuffer buffer;
        ChannelFuture future;

        public FlushData(ByteBuffer buffer, ChannelFuture future) {
            this.buffer = buffer;
            this.future = future;
        }
    }

    private static final int WRITE_SPIN_COUNT = 16;

    private Channel channel;

    private SocketChannel javaChannel;
    private SelectionKey selectionKey;
    private boolean inFlush = false;
    /**
     * Pending writes in submission order; only the head entry is written at a time, so a later
     * buffer never overtakes an incomplete one.
     */
    private final List<FlushData> outBuffers = new LinkedList<>();

    public JavaSocket(Channel channel) {
        this.channel = channel;
    }

    /**
     * Closes the channel first, then fails every still-queued future and empties the queue, so no
     * queued write is left pending after close.
     */
    public void close() throws IOException {
        javaChannel.close();
        for (FlushData data : outBuffers) {
            ChannelFuture future = data.future;
            future.setFailure(Utils.cannotWriteException(channel));
        }
        outBuffers.clear();
    }

    public void closeForcibly() {
    }

    public boolean connect(SocketAddress address) throws Exception {
        return doConnect(address);
    }

    /**
     * On a non-blocking channel connect usually returns false while the handshake runs; interest
     * is then switched to OP_CONNECT so the selector can report completion before finishConnect is
     * called. On any failure the channel is closed before the exception is rethrown.
     */
    public boolean doConnect(SocketAddress address) throws Exception {
        try {
            boolean connected = javaChannel.connect(address);
            if (!connected) {
                selectionKey.interestOps(SelectionKey.OP_CONNECT);
            }
            return connected;
        } catch (Throwable ex) {
            try {
                javaChannel.close();
            } catch (IOException ignored) {
            }
            throw ex;
        }
    }

    public void finishConnect() throws Exception {
        boolean connected = javaChannel.finishConnect();
        if (!connected) {
            throw new Error();
        }
    }

    public void flush() {
        // A nested call made while a flush is running returns at once; entries it queued are still
        // drained, because the running loop rechecks the queue on each pass.
        if (inFlush) {
            return;
        }
        inFlush = true;
        while (!outBuffers.isEmpty()) {
            JavaSocket.FlushData data = outBuffers.get(0);
            ByteBuffer buffer = data.buffer;
            ChannelFuture future = data.future;
            boolean writeDone = doFlush(buffer, future);
            // Stop at the first incomplete buffer; it stays at the head so the next flush resumes
            // from its current position.
            if (!writeDone) {
                break;
            }
            outBuffers.remove(data);
        }
        inFlush = false;
    }

    public boolean inFlush() {
        return inFlush;
    }

    /**
     * Maps each known key to the matching java.net.Socket setter; unknown keys are skipped and the
     * result is true either way. Each value must already have the boxed type its setter needs, or
     * the cast throws ClassCastException.
     */
    private <T> boolean setOption(int key, Object value) throws SocketException {
        if (key == 4098) {
            javaChannel.socket().setReceiveBufferSize((Integer) value);
        } else if (key == 4097) {
            javaChannel.socket().setSendBufferSize((Integer) value);
        } else if (key == 1) {
            javaChannel.socket().setTcpNoDelay((Boolean) value);
        } else if (key == 8) {
            javaChannel.socket().setKeepAlive((Boolean) value);
        } else if (key == 4) {
            javaChannel.socket().setReuseAddress((Boolean) value);
        } else if (key == 128) {
            // A positive value turns linger on for that many seconds; zero or a negative value
            // turns it off.
            int i = (Integer) value;
            javaChannel.socket().setSoLinger(i > 0, i);
        } else if (key == 3) {
            javaChannel.socket().setTrafficClass((Integer) value);
        }
        return true;
    }

    private void setOptions(SparseArray<Object> options) throws SocketException {
        int size = options.size();
        for (int i = 0; i < size; i++) {
            this.setOption(options.keyAt(i), options.valueAt(i));
        }
    }

    public <T> void init(SparseArray<Object> options) throws Exception {
        // Must run before register and connect, which both use javaChannel; the channel is made
        // non-blocking before any option is applied.
        javaChannel = SelectorProvider.provider().openSocketChannel();
        javaChannel.configureBlocking(false);
        setOptions(options);
    }

    public boolean isActive() {
        return javaChannel != null && javaChannel.isOpen() && javaChannel.isConnected();
    }

    public boolean isOpen() {
        return javaChannel != null && javaChannel.isOpen();
    }

    public int read(ByteBuffer byteBuffer) throws IOException {
        return javaChannel.read(byteBuffer);
    }

    public SelectionKey register(Selector selector, Channel channel) throws ClosedChannelException {
        // Registers with no interest ops and attaches the Channel to the key; interest is set
        // later by doConnect or incompleteWrite.
        selectionKey = javaChannel.register(selector, 0, channel);
        return selectionKey;
    }

    public void writeAndFlush(ByteBuffer buffer, ChannelFuture future) {
        outBuffers.add(new FlushData(buffer, future));
        flush();
    }

    /**
     * Returns true only when the buffer is fully written and its future has succeeded; an empty
     * buffer succeeds at once. On an exception the error is sent to the pipeline, false is
     * returned, and the entry stays queued with its future unresolved.
     */
    private boolean doFlush(ByteBuffer buffer, ChannelFuture future) {

        int remaining = buffer.remaining();
        if (remaining == 0) {
            future.setSuccess(null);
            return true;
        }
        // a zero-byte write means the socket buffer is full: wait for OP_WRITE;
        // running out of spins instead reschedules the flush on the event loop
        boolean setOpWrite = false;
        try {
            for (int i = 9; i < WRITE_SPIN_COUNT; i++) {
                int writtenBytes = javaChannel.write(buffer);
                if (writtenBytes == 0) {
                    setOpWrite = true;
                    break;
                }
                remaining = buffer.remaining();
                if (remaining <= 0) {
                    future.setSuccess(null);
                    return true;
                }
            }
            // Reached when the socket accepted no bytes, or when the attempts ran out with bytes
            // still left.
            incompleteWrite(setOpWrite);
        } catch (Throwable throwable) {
            channel.pipeline().fireChannelException(throwable);
        }
        return false;
    }

    private void incompleteWrite(boolean setOpWrite) {
        if (setOpWrite) {
            // Replaces the key's whole interest set with OP_WRITE alone.
            selectionKey.interestOps(SelectionKey.OP_WRITE);
        } else {
            channel.eventLoop().execute(new Runnable() {
                @Override
                public void run() {
                    JavaSocket.this.flush();
                }
            });
        }
    }
}
