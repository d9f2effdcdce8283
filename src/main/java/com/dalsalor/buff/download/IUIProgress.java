/*
 * Contract for pushing progress figures to a view, plus a drawing query.
 */
package com.dalsalor.buff.download;

public interface IUIProgress {
    void notifyProgress(int progress, int pos, long completedSize, long totalSize, int position);

    boolean canDrawProgress();
}
