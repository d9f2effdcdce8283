/*
 * Resolves server endpoints. Each getter prefers the address set held by BaseSdk and falls back
 * either to the constants here or to the environment in ServerEnvs.SERVER.
 */
package com.qiyukf.nimlib.config;

import android.text.TextUtils;

import com.qiyukf.basesdk.BaseSdk;
import com.qiyukf.nimlib.SDKCache;

public class Servers {

    public static final String LBS = "https://lbs.netease.im/lbs/conf.jsp";

    public static final String LBS_PRE = "http://203.0.113.10/lbsrc/conf.jsp";

    public static final String LBS_TEST = "http://imtest.netease.im/lbs/conf";

    public static final String DEFAULT_LINK = "link.netease.im:8080";

    public static final String DEFAULT_LINK_PRE = "203.0.113.11:8080";

    public static final String DEFAULT_LINK_TEST = "imtest.netease.im:8000";

    private static final String NOS_LBS = "https://wanproxy.127.net/lbs";

    public static final String NOS_UPLOAD = "nosup-hz1.127.net";


    public static final String getLBS() {
        // When SDKCache holds addresses, the lbs field of BaseSdk's address set is returned.
        // Otherwise ServerEnvs.SERVER supplies the LBS address.
        if (SDKCache.getAddresses() != null) {
            return BaseSdk.getAddresses().lbs;
        } else {
            return ServerEnvs.SERVER.getLbsAddress();
        }
    }

    public static final String getLink() {
        // Same choice as getLBS, using the defaultLink field or the environment's link address.
        if (SDKCache.getAddresses() != null) {
            return BaseSdk.getAddresses().defaultLink;
        } else {
            return ServerEnvs.SERVER.getLinkAddress();
        }
    }

    public static final String getNosAccess() {
        return null;
    }

    public static final String getNosDown() {
        String address = BaseSdk.getAddresses() == null ? null : BaseSdk.getAddresses().nosDownload;
        // TextUtils.isEmpty treats both null and an empty string as missing, so a configured empty
        // value also falls back to the fixed download host.
        return TextUtils.isEmpty(address) ? "nos.netease.com" : address;
    }

    public static final String getNosLbs() {
        String address = BaseSdk.getAddresses() == null ? null : BaseSdk.getAddresses().lbs;
        // Reads the same lbs field as getLBS, but falls back to NOS_LBS rather than to the
        // environment address.
        return TextUtils.isEmpty(address) ? NOS_LBS : address;
    }

    public static final String getNosUpload() {
        String address = BaseSdk.getAddresses() == null ? null : BaseSdk.getAddresses().nosUpload;
        return TextUtils.isEmpty(address) ? NOS_UPLOAD : address;
    }
}
