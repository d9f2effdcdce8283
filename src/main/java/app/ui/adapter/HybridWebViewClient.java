/*
 * WebView client that, once a page finishes loading, asks the page to report its body height
 * through the App JavaScript bridge. It then re-measures the WebView passed at construction.
 */
package app.ui.adapter;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public final class HybridWebViewClient extends WebViewClient {

    public final WebView webView;


    public HybridWebViewClient(WebView webView) {
        this.webView = webView;
    }

    // 页面加载完成后把内容高度传给页面里的 App.resize，再重新测量 WebView
    @Override
    public final void onPageFinished(WebView view, String url) {
        view.loadUrl("javascript:App.resize(document.body.getBoundingClientRect().height)");
        VdsAgent.loadUrl(view, "javascript:App.resize(document.body.getBoundingClientRect().height)");
        super.onPageFinished(view, url);


        // Measuring with UNSPECIFIED in both directions lets the view size itself to its full
        // content. A null view given at construction skips this step.
        if (webView != null) {
            webView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        }
    }
}
