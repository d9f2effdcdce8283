/*
 * Packs a map of string ids to long time tags as the request body: the entry count first, then
 * each id followed by its time tag.
 */
package com.qiyukf.nimlib.biz.request.sys;

import com.qiyukf.nimlib.biz.request.Request;
import com.qiyukf.nimlib.push.packet.pack.Pack;

import java.util.Map;

public class SyncTeamMemberRequest extends Request {

    private Map<String,Long> tid2Timetags;

    public SyncTeamMemberRequest(Map<String,Long> tid2Timetags) {
        // Only the reference is stored, so changes to the map before packRequest runs appear in
        // the packed body.
        this.tid2Timetags = tid2Timetags;
    }

    @Override
    public byte getCommandId() {
        return 2;
    }

    @Override
    public byte getServiceId() {
        return 5;
    }

    @Override
    public Pack packRequest() {
        Pack pack = new Pack();
        pack.putVarInt(tid2Timetags.size());
        String tid;
        long timetag;
        // Pairs are written in the map's iteration order, e.g. insertion order for a
        // LinkedHashMap.
        for (Map.Entry<String, Long> entry : tid2Timetags.entrySet()) {
            tid = entry.getKey();
            // Unboxing throws NullPointerException if an entry holds a null time tag.
            timetag = entry.getValue();
            pack.putStringAsLong(tid);
            pack.putLong(timetag);
        }
        return pack;
    }

}
