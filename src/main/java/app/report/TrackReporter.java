/*
 * Sends a single tracking event as business code 1000, carrying its name and timestamp. It follows
 * the same encode, sign and envelope steps as the action reports and posts the result to the log
 * endpoint. If building the request fails, a toast is shown; if the upload fails, a warning is
 * logged, or a toast is shown when no throwable is given.
 */
package app.report;

import android.util.Log;

import org.json.JSONObject;

import app.session.ActionEvent;
import app.session.ReportUtils;
import app.session.SessionTracker;

import density.DensityUtils;

import com.dalsalor.common_component.utils.ToastUtils;

import http.HttpRequest;

import network.HttpResponse;
import network.ResponseCallback;

public final class TrackReporter {
    public static void reportTrack(ActionEvent event) {
        try {
            JSONObject info = ReportUtils.buildInfo();

            JSONObject biz = new JSONObject();
            // Fields a and b carry the event name and timestamp of this one event.
            biz.put("biz_code", 1000);
            biz.put("a", event.eventName);
            biz.put("b", event.timestamp);

            JSONObject data = new JSONObject();
            data.putOpt("info", info);
            data.putOpt("biz", biz);

            DensityUtils.log(data.toString());

            String encodeDataString = ReportUtils.encodeData(data);
            String sign = ReportUtils.signData(encodeDataString);

            JSONObject trackUploadData = new JSONObject();
            trackUploadData.putOpt("v", "0.1");
            trackUploadData.putOpt("id", SessionTracker.getInstance().appId);
            trackUploadData.putOpt("data", encodeDataString);
            trackUploadData.putOpt("sign", sign);

            String result = trackUploadData.toString();

            DensityUtils.log(result);

            HttpRequest request = new HttpRequest();
            request.url = "http://a.gdt.qq.com/log";
            request.body = result.getBytes();

            request.newCall().enqueue(new ResponseCallback() {

                @Override
                public void onResponse(HttpResponse response) {
                    // Closing the body releases the response, and its content is ignored.
                    response.body.close();
                }

                @Override
                public void onFailure(Throwable tr) {
                    // With a null throwable there is no trace to log, so only a toast is shown.
                    if (tr == null) {
                        ToastUtils.show("LogService send track request encounter error");
                    } else {
                        Log.w("gdt_action", "LogService send track request encounter error", tr);
                    }
                }
            });

        } catch (Exception ex) {
            String errorMessage = "LogService proceed track request data encounter error";
            // The exception is appended to the toast text through its toString.
            ToastUtils.show(errorMessage + ex);
        }
    }
}
