/*
 * Styles a DownloadProgressButton's label and progress bar from an integer state, taking a
 * position index that is used only in a log line. It colors the label first. For most states it
 * then sets the label text and chooses one of two drawables and a fill level. States 6, 7 and 13
 * return right after coloring, so their text and bar stay as an earlier call left them.
 */
package com.dalsalor.buff.app.view.download;

import android.content.Context;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalsalor.common_component.R;

public class DownloadButtonStyleHot implements DownloadProgressButton.OnCustomStyle {

    Context mContext;
    /**
     * Appears only in the log tag and has no effect on styling.
     */
    int position;

    public DownloadButtonStyleHot(Context context, int position) {
        this.mContext = context;
        this.position = position;
    }

    @Override
    public void custom(int state, int progress, ProgressBar progressBar, TextView textView, CharSequence charSequence) {
        // Runs on every call, including each redraw of the button while this style is installed.
        Log.e("fdgdfgddf "+position,  state+" ["+charSequence+"]");
        switch (state) {
            case 0:
                textView.setTextColor(0xFFFFFFFF);
                break;
            case 5:
            case 15:
                textView.setTextColor(0xFFFF5F1C);
                break;
            case 3:
                textView.setTextColor(0xFF45BC0E);
                break;
            case 8:
                textView.setTextColor(0xFFFFFFFF);
                break;
            case 2:
                textView.setTextColor(0xFF45BC0E);
                break;
            case 9:
                textView.setTextColor(0xFFFFFFFF);
                break;
            case 10:
                textView.setTextColor(0xFFFFFFFF);
                break;
            case 1:
                textView.setTextColor(0xFF35280B);
                break;
            case 6:
            case 13:
            case 7:
                textView.setTextColor(0xFF35280B);
                // these states skip the text and progress updates below
                return;
            default:
                break;
        }
        // Reached by every state except 6, 7 and 13, unlisted ones included, so an unknown state
        // still gets the new text but keeps its old color.
        textView.setText(charSequence);

        // State 10 uses its own drawable filled to 100, and states 1 and 7 use the passed
        // progress. Every other listed state shows an empty bar.
        switch (state) {
            case 0:
            case 14:
            case 5:
            case 6:
            case 13:
            case 15:
                progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.download_backgorond2));
                progressBar.setProgress(0);
                break;
            case 3:
            case 8:
                progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.download_backgorond2));
                progressBar.setProgress(0);
                break;
            case 10:
                progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.download_backgorond3));
                progressBar.setProgress(100);
                break;
            case 7:
            case 1:
                progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.download_backgorond2));
                progressBar.setProgress(progress);
                break;
            case 2:
            case 9:
                progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.download_backgorond2));
                progressBar.setProgress(0);
                break;
        }
    }
}
