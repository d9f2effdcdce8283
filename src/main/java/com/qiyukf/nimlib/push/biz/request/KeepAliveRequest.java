/*
 * Request with service 1, command 2 that carries an empty body, so only the two identifiers are
 * sent.
 */
package com.qiyukf.nimlib.push.biz.request;

import com.qiyukf.nimlib.biz.request.Request;
import com.qiyukf.nimlib.push.packet.pack.Pack;

public class KeepAliveRequest extends Request {

    @Override
    public byte getCommandId() {
        return 2;
    }

    @Override
    public byte getServiceId() {
        return 1;
    }

    @Override
    public Pack packRequest() {
        return new Pack();
    }
}
