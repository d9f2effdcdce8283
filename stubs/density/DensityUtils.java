// Stand-in for the GDT action SDK's debug log and its silent response callback (ad conversion
// tracking, not rebuilt).
package density;

import android.util.Log;

import network.HttpResponse;
import network.ResponseCallback;

public final class DensityUtils implements ResponseCallback {
    public static void log(String message) {
        Log.d("GDTAction", message);
    }

    @Override
    public void onResponse(HttpResponse response) {
        response.body.close();
    }

    @Override
    public void onFailure(Throwable tr) {
        log("report failed: " + tr.getMessage());
    }
}
