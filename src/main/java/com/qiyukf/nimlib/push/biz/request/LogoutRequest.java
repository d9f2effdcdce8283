/*
 * Request with service 2, command 6 and an empty body; it shares service 2 with the request that
 * carries pres.
 */
package com.qiyukf.nimlib.push.biz.request;

import com.qiyukf.nimlib.biz.request.Request;
import com.qiyukf.nimlib.push.packet.pack.Pack;

public class LogoutRequest extends Request {

    @Override
    public byte getCommandId() {
        return 6;
    }

    @Override
    public byte getServiceId() {
        return 2;
    }

    @Override
    public Pack packRequest() {
        return new Pack();
    }
}
