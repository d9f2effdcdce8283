/*
 * Base for decoded replies: the header given to setHeader drives the id, result-code and success
 * checks, and subclasses read their fields in unpackBody. Without a header, ids read 0, the code
 * reads 500 and success is false.
 */
package com.qiyukf.nimlib.biz.response;

import com.qiyukf.nimlib.push.packet.PacketHeader;
import com.qiyukf.nimlib.push.packet.pack.Unpack;

public abstract class Response {
    protected PacketHeader header;

    public Response() {
    }

    public byte commandid() {
        return this.header != null ? this.header.getCommandId() : 0;
    }

    public short serialid() {
        return this.header != null ? this.header.getSerialId() : 0;
    }

    public short getResCode() {
        return this.header != null ? this.header.getResCode() : 500;
    }

    public void setHeader(PacketHeader header) {
        this.header = header;
    }

    public PacketHeader getHeader() {
        return this.header;
    }

    public boolean isSuccess() {
        return this.header != null && this.header.getResCode() == 200;
    }

    public boolean isOfflineMsg() {
        // True only for serial id 0; serial 7 gives false, and so does a missing header.
        return this.header != null && this.header.getSerialId() == 0;
    }

    public boolean unpackOnError() {
        return false;
    }

    public abstract Unpack unpackBody(Unpack unpack) throws Exception;

    public boolean hasBody() {
        // The body is read on success, or on failure when a subclass makes unpackOnError return
        // true.
        return this.unpackOnError() || this.isSuccess();
    }

    public static final class Raw {
        public PacketHeader header;
        public Unpack body;

        public Raw() {
        }

        public static Raw errorResponse(PacketHeader requestHeader, short resCode) {
            if (requestHeader != null) {
                Raw ret = new Raw();
                // setResCode acts on the result of duplicate(), not on requestHeader; body stays
                // null.
                ret.header = requestHeader.duplicate();
                ret.header.setResCode(resCode);
                return ret;
            } else {
                return null;
            }
        }
    }
}
