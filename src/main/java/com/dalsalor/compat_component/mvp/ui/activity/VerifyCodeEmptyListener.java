/*
 * Both callbacks of the verify-code input listener are empty, so completing or clearing the code
 * triggers nothing.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import com.dalsalor.compat_component.mvp.ui.view.VerifyCodeView;

public final class VerifyCodeEmptyListener implements VerifyCodeView.InputCompleteListener {
    @Override public void onInputComplete() {}
    @Override public void onInputIncomplete() {}
}
