/*
 * Fallback holder for messages of an unrecognised type: it shows a fixed layout and binds no data.
 */
package com.qiyukf.nim.uikit.session.viewholder;

import com.qiyukf.unicorn.R;

public class MsgViewHolderUnknown extends MsgViewHolderBase {
    @Override
    public void bindContentView() {
    }

    @Override
    public int getContentResId() {
        return R.layout.ysf_message_item_unknown;
    }

    @Override
    public void inflateContentView() {
    }
}
