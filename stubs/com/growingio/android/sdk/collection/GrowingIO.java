// Plain stand-in for the GrowingIO SDK: the tracker instance AbstractGrowingIO.getInstance() hands out.
package com.growingio.android.sdk.collection;

public class GrowingIO extends AbstractGrowingIO {
    GrowingIO() {
    }
}
