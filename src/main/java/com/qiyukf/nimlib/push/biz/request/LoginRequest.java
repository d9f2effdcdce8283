/*
 * Request with service 2, command 2 whose body is the marshalled Property given to setPres, so set
 * it before packing.
 */
package com.qiyukf.nimlib.push.biz.request;

import com.qiyukf.nimlib.biz.request.Request;
import com.qiyukf.nimlib.push.packet.marshal.Property;
import com.qiyukf.nimlib.push.packet.pack.Pack;

public class LoginRequest extends Request {

    private Property pres;

    @Override
    public byte getCommandId() {
        return 2;
    }

    public Property getPres() {
        return pres;
    }

    @Override
    public byte getServiceId() {
        return 2;
    }

    @Override
    public Pack packRequest() {
        Pack pack = new Pack();
        // Packs whatever pres holds when this is called, so a later setPres call changes the next
        // packed body.
        pack.putMarshallable(pres);
        return pack;
    }

    public void setPres(Property pres) {
        this.pres = pres;
    }
}
