/*
 * Turns bytes read from the socket into Response.Raw packets. It asks the shared PackagePacker to
 * unpack from a little-endian view of the buffer, and keeps going until bytes run out or unpack
 * returns null. A failed unpack closes the channel, and an inactive channel resets the packer.
 */
package com.qiyukf.nimlib.push.net.handler;

import com.qiyukf.basesdk.log.NimLog;
import com.qiyukf.basesdk.net.socket.codec.ByteToMessageDecoder;
import com.qiyukf.nimlib.biz.response.Response;
import com.qiyukf.nimlib.push.net.PackagePacker;
import com.qiyukf.nimlib.push.packet.pack.UnpackException;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

public class PacketDecoder extends ByteToMessageDecoder {

    private PackagePacker unpacker;

    public PacketDecoder(PackagePacker unpacker) {
        this.unpacker = unpacker;
    }

    @Override
    public void decode(ByteBuffer in, List<Object> out) throws Exception {
        // order() switches the incoming buffer itself to little-endian and returns it, so both
        // names refer to one buffer.
        ByteBuffer byteBuffer = in.order(ByteOrder.LITTLE_ENDIAN);
        while (byteBuffer.remaining() > 0) {
            try {
                Response.Raw body = unpacker.unpack(byteBuffer); // 拆包
                if (body != null) {
                    out.add(body);
                } else {
                    // Null ends this pass rather than calling unpack again on the same bytes.
                    break;
                }
            } catch (UnpackException e) {
                e.printStackTrace();
                // 解包异常，关闭socket连接
                onDecodeException(byteBuffer);
                break;
            }
        }
    }

    @Override
    public void channelInactive() {
        super.channelInactive();
        unpacker.resetUnPacker(); // 重置
    }

    private void onDecodeException(ByteBuffer byteBuffer) {
        NimLog.i("netty", "on decode exception");
        // Resets position and limit before the channel is closed through the handler context.
        byteBuffer.clear();
        ctx.channel().close();
    }
}
