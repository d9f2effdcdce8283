// Stand-in for the Tencent X5 SDK (com.tencent.smtt.sdk.WebSettings): the settings of an X5 WebView,
// handed on to the android.webkit.WebSettings of the system WebView inside it. Settings the platform
// no longer has (plugins, application cache, saved passwords) are only kept.
package com.tencent.smtt.sdk;

public class WebSettings {

    public static final int LOAD_NO_CACHE = android.webkit.WebSettings.LOAD_NO_CACHE;
    public static final int MIXED_CONTENT_ALWAYS_ALLOW = android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW;

    public enum LayoutAlgorithm { NORMAL, SINGLE_COLUMN, NARROW_COLUMNS }

    public enum PluginState { ON, ON_DEMAND, OFF }

    private final android.webkit.WebSettings settings;
    private PluginState pluginState = PluginState.OFF;
    private boolean savePassword;
    private boolean appCacheEnabled;
    private long appCacheMaxSize;
    private String appCachePath;

    WebSettings(android.webkit.WebSettings settings) {
        this.settings = settings;
    }

    public void setJavaScriptEnabled(boolean flag) { settings.setJavaScriptEnabled(flag); }
    public boolean getJavaScriptEnabled() { return settings.getJavaScriptEnabled(); }

    public void setBlockNetworkImage(boolean flag) { settings.setBlockNetworkImage(flag); }

    public void setAllowFileAccess(boolean allow) { settings.setAllowFileAccess(allow); }
    public boolean getAllowFileAccess() { return settings.getAllowFileAccess(); }

    public void setUseWideViewPort(boolean use) { settings.setUseWideViewPort(use); }
    public boolean getUseWideViewPort() { return settings.getUseWideViewPort(); }

    public void setLoadWithOverviewMode(boolean overview) { settings.setLoadWithOverviewMode(overview); }
    public boolean getLoadWithOverviewMode() { return settings.getLoadWithOverviewMode(); }

    public void setLoadsImagesAutomatically(boolean flag) { settings.setLoadsImagesAutomatically(flag); }

    public void setDomStorageEnabled(boolean flag) { settings.setDomStorageEnabled(flag); }
    public boolean getDomStorageEnabled() { return settings.getDomStorageEnabled(); }

    public void setCacheMode(int mode) { settings.setCacheMode(mode); }

    public void setBuiltInZoomControls(boolean enabled) { settings.setBuiltInZoomControls(enabled); }
    public boolean getBuiltInZoomControls() { return settings.getBuiltInZoomControls(); }

    public void setTextZoom(int textZoom) { settings.setTextZoom(textZoom); }
    public int getTextZoom() { return settings.getTextZoom(); }

    @SuppressWarnings("deprecation")
    public void setSaveFormData(boolean save) { settings.setSaveFormData(save); }
    @SuppressWarnings("deprecation")
    public boolean getSaveFormData() { return settings.getSaveFormData(); }

    public void setSavePassword(boolean save) { savePassword = save; }

    public void setGeolocationEnabled(boolean flag) { settings.setGeolocationEnabled(flag); }

    public void setJavaScriptCanOpenWindowsAutomatically(boolean flag) { settings.setJavaScriptCanOpenWindowsAutomatically(flag); }

    public void setMixedContentMode(int mode) { settings.setMixedContentMode(mode); }
    public int getMixedContentMode() { return settings.getMixedContentMode(); }

    public void setMediaPlaybackRequiresUserGesture(boolean require) { settings.setMediaPlaybackRequiresUserGesture(require); }
    public boolean getMediaPlaybackRequiresUserGesture() { return settings.getMediaPlaybackRequiresUserGesture(); }

    public void setLayoutAlgorithm(LayoutAlgorithm algorithm) {
        settings.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.valueOf(algorithm.name()));
    }

    public void setPluginState(PluginState state) { pluginState = state; }
    public PluginState getPluginState() { return pluginState; }

    /**
     * X5 hands these three settings on to its engine, but here they reach no WebView, so they turn
     * on no application cache for any page.
     */
    public void setAppCacheEnabled(boolean flag) { appCacheEnabled = flag; }
    public void setAppCacheMaxSize(long size) { appCacheMaxSize = size; }
    public void setAppCachePath(String path) { appCachePath = path; }
}
