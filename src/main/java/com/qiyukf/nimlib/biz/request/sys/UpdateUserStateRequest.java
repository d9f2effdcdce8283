/*
 * Sends one int state as the whole request body, under fixed service and command ids.
 */
package com.qiyukf.nimlib.biz.request.sys;

import com.qiyukf.nimlib.biz.request.Request;
import com.qiyukf.nimlib.push.packet.pack.Pack;

public class UpdateUserStateRequest extends Request {

    private int state;

    public UpdateUserStateRequest(int state) {
        this.state = state;
    }

    @Override
    public byte getServiceId() {
        return 3;
    }

    @Override
    public byte getCommandId() {
        return 14;
    }

    @Override
    public Pack packRequest() {
        Pack pk = new Pack();
        // The state is packed as given, with no range check, so any int the caller passes is sent.
        pk.putInt(state);
        return pk;
    }
}
