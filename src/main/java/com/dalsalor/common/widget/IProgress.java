package com.dalsalor.common.widget;

/**
 * Implementations receive progress, a state code and label text separately.
 */
public interface IProgress {
    /**
     * 设置进度
     *
     * @param progress
     */
    void setProgress(float progress);


    /**
     * 设置状态
     *
     * @param state
     */
    void setState(int state);

    /**
     * 设置进度文字
     *
     * @param text
     */
    void setCurrentText(CharSequence text);
}
