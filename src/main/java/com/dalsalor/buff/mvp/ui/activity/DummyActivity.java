/*
 * Shows a placeholder layout and logs once, then after 500 ms finishes itself and kills its own
 * app process.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.app.AppCompatActivity;

import com.dalsalor.buff.R;
import com.dalsalor.common.utils.LogUtils;

public class DummyActivity extends AppCompatActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dummy);

        LogUtils.e("xxx", "Dummy" );
        //延迟500ms后结束
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
                // Killing the process ends every component running in it, not just this screen;
                // finish() runs first so the activity is already finishing.
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }, 500);
    }
}
