/*
 * Serializes outgoing Request and PacketData objects. Each becomes a Request.Raw of header and
 * body, which the shared PackagePacker frames into the ByteBuffer that is returned. Any other type
 * raises EncoderException.
 */
package com.qiyukf.nimlib.push.net.handler;

import com.qiyukf.basesdk.net.socket.codec.EncoderException;
import com.qiyukf.basesdk.net.socket.codec.MessageToByteEncoder;
import com.qiyukf.nimlib.biz.request.Request;
import com.qiyukf.nimlib.ipc.model.PacketData;
import com.qiyukf.nimlib.push.net.PackagePacker;

import java.nio.ByteBuffer;

public class PacketEncoder extends MessageToByteEncoder<Object> {

    PackagePacker packer;

    public PacketEncoder(PackagePacker packer) {
        // Object.class lets every message reach encode, which does the type check itself.
        super(Object.class);
        this.packer = packer;
    }

    @Override
    public ByteBuffer encode(Object request) throws Exception {
        if (request instanceof Request) {
            Request req = (Request) request;
            // A Request's body is built by packRequest first, while PacketData already holds its
            // body.
            return packer.pack(new Request.Raw(req.getPacketHeader(), req.packRequest().getBuffer())).getBuffer();
        } else if (request instanceof PacketData) {
            PacketData packetData = (PacketData) request;
            return packer.pack(new Request.Raw(packetData.getHeader(), packetData.getBody())).getBuffer();
        }
        throw new EncoderException("unsupport request type: " + request.getClass().getName());
    }
}
