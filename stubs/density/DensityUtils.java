// Stand-in for the GDT action SDK's debug log and its silent response callback (ad conversion
// tracking, not rebuilt).
// Stand-in for the GDT action SDK's log helper (obfuscated into the tree as density.DensityUtils), a
// tracking service not rebuilt: debug log lines, and a callback for the error-log report that only
// closes or logs what comes back.
package density;

import android.util.Log;

import java.io.IOException;

import network.HttpResponse;
import network.ResponseCallback;

public final class DensityUtils implements ResponseCallback {
    public static void log(String message) {
        Log.d("GDTAction", message);

    private static final String TAG = "GDTAction";

        Log.d(TAG, message);
    }

    @Override
    public void onResponse(HttpResponse response) {
        response.body.close();
        try {
            response.body.close();
        } catch (IOException e) {
            Log.d(TAG, "close: " + e.getMessage());
        }
    }

    @Override
    public void onFailure(Throwable tr) {
        log("report failed: " + tr.getMessage());
        Log.d(TAG, "error log report failed: " + tr.getMessage());
    }
}
