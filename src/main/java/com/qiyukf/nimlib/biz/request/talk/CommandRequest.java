/*
 * Carries one Property message and packs it as the whole body; the body layout matches
 * TalkRequest, but the command id differs.
 */
package com.qiyukf.nimlib.biz.request.talk;

import com.qiyukf.nimlib.biz.request.Request;
import com.qiyukf.nimlib.push.packet.marshal.Property;
import com.qiyukf.nimlib.push.packet.pack.Pack;

public class CommandRequest extends Request {

    private Property msg;

    public CommandRequest() {
    }

    public byte getServiceId() {
        return 7;
    }

    public byte getCommandId() {
        return 7;
    }

    public Property getMsg() {
        // The stored object itself is returned, so a caller's edits change what is later packed.
        return this.msg;
    }

    public void setMsg(Property msg) {
        this.msg = msg;
    }

    public Pack packRequest() {
        return (new Pack()).putMarshallable(this.msg);
    }
}
