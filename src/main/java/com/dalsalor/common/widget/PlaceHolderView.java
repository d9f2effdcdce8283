/*
 * Declares six trigger methods, one taking an error type and one a success flag.
 */
package com.dalsalor.common.widget;

public interface PlaceHolderView {
    void triggerOk();

    void triggerEmpty();

    void triggerLoading();

    void triggerError(int errorType);

    void triggerOkOrEmpty(boolean isSuccess);

    void triggerNetError();
}
