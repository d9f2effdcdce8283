/*
 * Checked exception that carries only a message string.
 */
package com.dalsalor.buff.download.report;

public class ReportException extends Exception{

    public ReportException(String msg) {
        super(msg);
    }
}
