/*
 * Packs a list of long ids into a request body, after two single-byte values set through the
 * setters, under fixed service and command ids.
 */
package com.qiyukf.nimlib.biz.request.notify;

import com.qiyukf.nimlib.biz.request.Request;
import com.qiyukf.nimlib.push.packet.pack.Pack;

import java.util.List;

public class BatchMarkReadRequest extends Request {

    private byte sid;

    private byte cid;

    private List<Long> idList;

    @Override
    public byte getServiceId() {
        return 4;
    }

    @Override
    public byte getCommandId() {
        return 5;
    }

    @Override
    public Pack packRequest() {
        Pack pk = new Pack();
        pk.putByte(sid);
        pk.putByte(cid);
        // The id count is written first as a variable-length int, so the reader knows how many
        // longs follow. setIdList must have been called, or size() throws NullPointerException.
        pk.putVarInt(idList.size());
        for (Long i : idList) {
            pk.putLong(i);
        }
        return pk;
    }

    public void setSid(byte sid) {
        this.sid = sid;
    }

    public void setCid(byte cid) {
        this.cid = cid;
    }

    public void setIdList(List<Long> idList) {
        this.idList = idList;
    }
}
