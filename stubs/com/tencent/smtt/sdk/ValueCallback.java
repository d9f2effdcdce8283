// Stand-in for the Tencent X5 SDK (com.tencent.smtt.sdk.ValueCallback): the callback a web page's
// value (chosen files, script results) is handed to.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
    @Override
    void onReceiveValue(T value);
}
