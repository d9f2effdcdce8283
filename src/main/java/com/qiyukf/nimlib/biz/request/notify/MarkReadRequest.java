/*
 * Packs a message id and then a marshalled packet header as the request body, under fixed service
 * and command ids. Fields keep their defaults until set, so packing before setMsgId sends 0.
 */
package com.qiyukf.nimlib.biz.request.notify;

import com.qiyukf.nimlib.biz.request.Request;
import com.qiyukf.nimlib.push.packet.PacketHeader;
import com.qiyukf.nimlib.push.packet.pack.Pack;

public class MarkReadRequest extends Request {
    private PacketHeader header;
    private long msgId;

    public MarkReadRequest() {
    }

    @Override
    public byte getServiceId() {
        return 4;
    }

    public byte getCommandId() {
        return 3;
    }

    public Pack packRequest() {
        Pack pk = new Pack();
        // The id goes before the header, so the receiving side must read them in that same order.
        pk.putLong(this.msgId);
        pk.putMarshallable(this.header);
        return pk;
    }

    public void setHeader(PacketHeader header) {
        this.header = header;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }
}
