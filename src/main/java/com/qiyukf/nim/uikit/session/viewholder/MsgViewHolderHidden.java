/*
 * Produces a row that shows nothing: on inflation the time, alert button, progress bar, name and
 * content container are all set to GONE, the avatar is turned off, and binding does no work.
 */
package com.qiyukf.nim.uikit.session.viewholder;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.qiyukf.unicorn.R;

public class MsgViewHolderHidden extends MsgViewHolderBase {

    @Override
    public int getContentResId() {
        return R.layout.ysf_message_action_custom_layout;
    }

    @Override
    public void inflateContentView() {
        // Hiding happens only once here; since bindContentView resets nothing, these views stay
        // hidden for every message bound later.
        timeTextView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(timeTextView, View.GONE);
        alertButton.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(alertButton, View.GONE);
        progressBar.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(progressBar, View.GONE);
        nameTextView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(nameTextView, View.GONE);
        contentContainer.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(contentContainer, View.GONE);
    }

    @Override
    public boolean showAvatar() {
        return false;
    }

    @Override
    public void bindContentView() {

    }
}
