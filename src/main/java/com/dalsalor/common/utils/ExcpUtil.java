package com.dalsalor.common.utils;

/**
 * 异常信息整理
 */
public final class ExcpUtil {

    private static final int MAX_FRAMES = 5;

    private ExcpUtil() {
    }

    /**
     * The exception as one text for a report: its class and message, the first stack frames, and
     * the same for its cause.
     */
    public static String buildErrorMessage(Throwable e) {
        if (e == null) return "";
        StringBuilder builder = new StringBuilder();
        Throwable current = e;
        while (current != null) {
            if (builder.length() > 0) builder.append("\nCaused by: ");
            builder.append(current);
            StackTraceElement[] frames = current.getStackTrace();
            for (int i = 0; i < frames.length && i < MAX_FRAMES; i++) {
                builder.append("\n\tat ").append(frames[i]);
            }
            current = current.getCause() == current ? null : current.getCause();
        }
        return builder.toString();
    }
}
