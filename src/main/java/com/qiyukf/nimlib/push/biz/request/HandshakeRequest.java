/*
 * Describes a request with service 1, command 1 whose body is the version int followed by the raw
 * data bytes.
 */
package com.qiyukf.nimlib.push.biz.request;

import com.qiyukf.nimlib.biz.request.Request;
import com.qiyukf.nimlib.push.packet.pack.Pack;

public class HandshakeRequest extends Request {

    private int version;

    private byte[] data;

    public HandshakeRequest(int version, byte[] data) {
        this.version = version;
        this.data = data;
    }

    @Override
    public byte getCommandId() {
        return 1;
    }

    @Override
    public byte getServiceId() {
        return 1;
    }

    @Override
    public Pack packRequest() {
        Pack pack = new Pack();
        // The version goes first and the byte array follows it directly.
        pack.putInt(version);
        pack.putRaw(data);
        return pack;
    }
}
