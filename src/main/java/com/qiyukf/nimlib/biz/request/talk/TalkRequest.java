/*
 * Holds one Property message and packs it as the whole request body; SendMessageTask reads it
 * through getMsg and may change it between sends.
 */
package com.qiyukf.nimlib.biz.request.talk;

import com.qiyukf.nimlib.biz.request.Request;
import com.qiyukf.nimlib.push.packet.marshal.Property;
import com.qiyukf.nimlib.push.packet.pack.Pack;

public class TalkRequest extends Request {

    private Property msg;

    public TalkRequest() {
    }

    public byte getServiceId() {
        return 7;
    }

    public byte getCommandId() {
        return 1;
    }


    public Property getMsg() {
        return this.msg;
    }

    public Pack packRequest() {
        // A new Pack is built on each call, so a Property changed after an earlier send is packed
        // with its new contents.
        return (new Pack()).putMarshallable(this.msg);
    }

    public void setMsg(Property msg) {
        this.msg = msg;
    }
}
