package com.dalsalor.buff.mvp.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.dalsalor.common.advert.AdvertManager;
import com.dalsalor.common.utils.LogUtils;

import java.util.HashMap;
import java.util.Iterator;

public class TrantActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LogUtils.getInstance();
        LogUtils.e("xxx", "onCreate========");
        Window window = getWindow();
        window.setGravity(Gravity.LEFT | Gravity.TOP);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        params.height = 1;
        params.width = 1;
        window.setAttributes(params);

        Uri uri = getIntent().getData();
        if(uri!=null){
            Iterator<String> iterator =  uri.getQueryParameterNames().iterator();
            HashMap<String,String> commandInfo = new HashMap<>();
            while (iterator.hasNext()){
                String key = iterator.next();
                LogUtils.e("xxxx", key);
                LogUtils.e("xxxx", uri.getQueryParameter(key));
                commandInfo.put(key,uri.getQueryParameter(key));
            }
            LogUtils.e("xxxx", "TrantActivity==========");
            try {
                AdvertManager.getInstance().excute(commandInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }finally {
                finish();
            }
        }else {
            LogUtils.e("xxxx", "finish TrantActivity==========");
            finish();
        }
    }


}
