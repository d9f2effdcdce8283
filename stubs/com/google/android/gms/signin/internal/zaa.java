// Stand-in for Google Play services (com.google.android.gms.signin.internal.zaa, the sign-in
// result), in the form the tree's parcel/IntentResultCreator builds it; the served
// play-services-base has another class under this name.
package com.google.android.gms.signin.internal;

import android.content.Intent;

public final class zaa {

    final int versionCode;
    private final int connectionResultCode;
    private final Intent resolutionIntent;

    public zaa(int versionCode, int connectionResultCode, Intent resolutionIntent) {
        this.versionCode = versionCode;
        this.connectionResultCode = connectionResultCode;
        this.resolutionIntent = resolutionIntent;
    }
}
