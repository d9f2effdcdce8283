/*
 * Callback contract for per-URL download events: start, progress with position and total, finish,
 * cancel and failure.
 */
package com.dalsalor.buff.download;

import java.io.File;

/**
 * download listener
 */
public interface IDownloadListener {
    void startDown(String url, long currpos, long total);

    void downding(String url, long currpos, long total);

    void filish(String url, File file);

    void canceled(String url);

    void fail(String url, int msgId, String msg);
}
