// Stand-in for the support library's ActivityCompat (not served here), which ARouter 1.5.2 calls
// to start a route's activity: hands on to androidx's ContextCompat. ARouter's other call,
// startActivityForResult, serves navigation(activity, requestCode), which nothing in the build uses.
package android.support.v4.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

public class ActivityCompat {
    public static void startActivity(Context context, Intent intent, Bundle options) {
        ContextCompat.startActivity(context, intent, options);
    }
}
