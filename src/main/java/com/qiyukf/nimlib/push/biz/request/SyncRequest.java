/*
 * Request with service 5, command 1 whose body is the Property given to setTags, marshalled when
 * packRequest is called.
 */
package com.qiyukf.nimlib.push.biz.request;

import com.qiyukf.nimlib.biz.request.Request;
import com.qiyukf.nimlib.push.packet.marshal.Property;
import com.qiyukf.nimlib.push.packet.pack.Pack;

public class SyncRequest extends Request {

    private Property tags;

    @Override
    public byte getCommandId() {
        return 1;
    }

    @Override
    public byte getServiceId() {
        return 5;
    }

    @Override
    public Pack packRequest() {
        // Relies on putMarshallable returning a Pack, which is handed back directly.
        return new Pack().putMarshallable(tags);
    }

    public void setTags(Property tags) {
        this.tags = tags;
    }
}
