/*
 * Renders each HTML string of the list inside the row's WebView, with a stylesheet link prepended
 * and JavaScript enabled. Each bind attaches a new HybridWebViewClient. When loading finishes,
 * that client calls the page's App.resize with the body height and re-measures the view.
 */
package app.ui.adapter;

import com.dalsalor.compat_component.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;

public final class HtmlContentAdapter extends BaseQuickAdapter<String,BaseViewHolder> {



    public HtmlContentAdapter(int layoutResId, ArrayList<String> data) {
        super(layoutResId, data);
    }

    @Override
    public final void convert(BaseViewHolder helper, String item) {

        WebView webView = helper.getView(R.id.webView);

        webView.setHorizontalScrollBarEnabled(false);//水平不显示小方块
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);
        // The current time in milliseconds goes into a query parameter, so the stylesheet URL
        // differs on every bind and an earlier cached copy is not reused.
        String css = "<link href=\"https://static.example/hybrid/android.css?t=" + System.currentTimeMillis() + "\" rel=\"stylesheet\">";
        webView.loadDataWithBaseURL(null ,css + item, "text/html", "UTF-8", null);
        VdsAgent.loadDataWithBaseURL(webView, null ,css + item, "text/html", "UTF-8", null);
        webView.reload();
        // Registers this adapter under the name App, the object that the client's resize script
        // calls into.
        webView.addJavascriptInterface(this, "App");
        webView.getSettings().setAllowFileAccess(false);
        // The client keeps a reference to this WebView so it can re-measure it once the page
        // finishes.
        webView.setWebViewClient(new HybridWebViewClient(webView));
    }
}
