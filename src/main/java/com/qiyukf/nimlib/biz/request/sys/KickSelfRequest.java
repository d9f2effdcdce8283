/*
 * Wraps the single device id given to the constructor in a list and packs that list as the whole
 * request body, under fixed service and command ids.
 */
package com.qiyukf.nimlib.biz.request.sys;

import com.qiyukf.nimlib.biz.request.Request;
import com.qiyukf.nimlib.push.packet.pack.Pack;
import com.qiyukf.nimlib.push.packet.pack.PackHelper;

import java.util.ArrayList;
import java.util.List;

public class KickSelfRequest extends Request {

    List<String> deviceIdList;

    public KickSelfRequest(String deviceId) {
        deviceIdList = new ArrayList<>(1);
        deviceIdList.add(deviceId);
    }

    @Override
    public byte getServiceId() {
        return 2;
    }

    @Override
    public byte getCommandId() {
        return 8;
    }

    @Override
    public Pack packRequest() {
        Pack pk = new Pack();
        // Layout of the collection is left to PackHelper.packCollection; no count or per-item
        // writes are done here.
        PackHelper.packCollection(pk, deviceIdList);
        return pk;
    }
}
