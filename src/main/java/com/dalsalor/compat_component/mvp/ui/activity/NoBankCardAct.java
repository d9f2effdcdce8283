/*
 * Sets the activity_nobank layout with a light status bar on a white background. Taps on R.id.txjl
 * go to OnClickDispatcher and taps on R.id.bind go to DialogClickListener; both are created with
 * code 8 and this activity.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;

import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common_component.base.OnClickDispatcher;
import com.dalsalor.common_component.dialog.DialogClickListener;
import com.dalsalor.compat_component.R;

public class NoBankCardAct extends BuffPlainBaseActivity  {
    public static final int DEFAULT_VALUE = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nobank);
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        findViewById(R.id.txjl).setOnClickListener(new OnClickDispatcher(8,this));
        findViewById(R.id.bind).setOnClickListener(new DialogClickListener(8,this));
    }
}
