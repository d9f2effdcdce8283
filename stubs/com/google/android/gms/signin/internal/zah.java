// Stand-in for Google Play services (com.google.android.gms.signin.internal.zah, the sign-in
// request), in the form the tree's parcel/ResolveRequestCreator builds it; the served
// play-services-base has another class under this name.
package com.google.android.gms.signin.internal;

import com.google.android.gms.common.internal.ResolveAccountRequest;

public final class zah {

    final int versionCode;
    private final ResolveAccountRequest resolveAccountRequest;

    public zah(int versionCode, ResolveAccountRequest resolveAccountRequest) {
        this.versionCode = versionCode;
        this.resolveAccountRequest = resolveAccountRequest;
    }
}
