/*
 * Uploads a batch of action events. It builds an info/actions JSON payload, encodes and signs it,
 * wraps it in a versioned envelope with the app id, and posts it asynchronously. If building the
 * request fails, only an error toast is shown. If the upload fails, a toast is shown and a second
 * report with business code 1001 is sent to the log endpoint, carrying the failure's stack trace
 * and the same actions. Each payload is logged before and after encoding.
 */
package app.report;

import org.json.JSONArray;
import org.json.JSONObject;

import app.session.ActionEvent;
import app.session.ReportUtils;
import app.session.SessionTracker;

import density.DensityUtils;

import com.dalsalor.common_component.utils.ToastUtils;

import http.HttpRequest;

import network.HttpResponse;
import network.ResponseCallback;

public final class ActionReporter {
    public static void reportActions(ActionEvent event) {
        try {
            JSONObject info = ReportUtils.buildInfo();
            JSONArray actions = ReportUtils.buildActions(event);
            JSONObject data = new JSONObject();
            data.putOpt("info", info);
            data.putOpt("actions", actions);

            DensityUtils.log(data.toString());

            // The signature is computed over the encoded string, so the data and sign fields in
            // the envelope refer to the same bytes.
            String encodeDataString = ReportUtils.encodeData(data);
            String sign = ReportUtils.signData(encodeDataString);

            JSONObject actionUploadData = new JSONObject();
            // Envelope fields are a fixed format version, the app id from the session singleton,
            // the encoded payload and its signature.
            actionUploadData.putOpt("v", "0.1");
            actionUploadData.putOpt("id", SessionTracker.getInstance().appId);
            actionUploadData.putOpt("data", encodeDataString);
            actionUploadData.putOpt("sign", sign);

            String result = actionUploadData.toString();

            DensityUtils.log(result);

            HttpRequest request = new HttpRequest();
            request.url = "http://a.gdt.qq.com/sdk";
            // getBytes() without arguments encodes with the platform default charset.
            request.body = result.getBytes();

            request.newCall().enqueue(new ResponseCallback() {

                @Override
                public void onResponse(HttpResponse response) {
                    // The body is only closed to release the response, and its content is never
                    // read.
                    response.body.close();
                }

                @Override
                public void onFailure(Throwable tr) {
                    // The failure message is shown to the user before the fallback report is
                    // built.
                    String errorMessage = "上报行为数据时发生错误：" + tr.getMessage();
                    ToastUtils.showError(errorMessage);

                    // report the failure together with the actions that could not be sent
                    try {
                        JSONObject biz = new JSONObject();
                        biz.put("biz_code", 1001);

                        StackTraceElement[] stackTraceElements = tr.getStackTrace();
                        String throwableInfo;
                        // A null trace gives an empty string; otherwise each frame goes on its own
                        // line.
                        if (stackTraceElements == null) {
                          throwableInfo = "";
                        } else {
                            StringBuilder builder = new StringBuilder();
                            for(StackTraceElement element : stackTraceElements) {
                                builder.append(element.toString());
                                builder.append("\n");
                            }

                            throwableInfo = builder.toString();
                        }

                        biz.put("a", throwableInfo);
                        // The info object and the actions array are the ones captured from the
                        // outer call.
                        biz.put("b", actions);

                        JSONObject data = new JSONObject();
                        data.putOpt("info", info);
                        data.putOpt("biz", biz);

                        DensityUtils.log(data.toString());

                        String encodeDataString = ReportUtils.encodeData(data);
                        String sign = ReportUtils.signData(encodeDataString);

                        JSONObject actionUploadData = new JSONObject();
                        actionUploadData.putOpt("v", "0.1");
                        actionUploadData.putOpt("id", SessionTracker.getInstance().appId);
                        actionUploadData.putOpt("data", encodeDataString);
                        actionUploadData.putOpt("sign", sign);

                        String result = actionUploadData.toString();

                        DensityUtils.log(result);

                        HttpRequest request = new HttpRequest();
                        request.url = "http://a.gdt.qq.com/log";
                        request.body = result.getBytes();

                        // A DensityUtils instance serves as the callback for this second request,
                        // so its outcome never returns to this method.
                        request.newCall().enqueue(new DensityUtils());

                    } catch (Exception ex) {
                        // An error while building the fallback report only produces a toast, and
                        // nothing is retried.
                        ToastUtils.show("LogService proceed error log request data encounter error" + ex);
                    }
                }
            });
        } catch (Exception e) {
            // Errors while building or enqueueing the first request only show an error toast, and
            // nothing is sent.
            String errorMessage = "处理行为数据请求时发生错误：" + e.getMessage();
            ToastUtils.showError(errorMessage);
        }
    }
}
