/*
 * Styles a DownloadProgressButton's label and progress bar from an integer state when installed
 * through setOnCustomStyle, replacing the button's built-in styling. The first switch sets the
 * label text and its color. The second switch picks a progress drawable and a fill level. A state
 * missing from a switch leaves that view as it was, so the earlier look persists.
 */
package com.dalsalor.buff.app.view.download;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalsalor.common_component.R;

public class DownloadButtonStyleGameInfo implements DownloadProgressButton.OnCustomStyle {
    /**
     * Used only to load drawables, and held for as long as this object lives.
     */
    Context mContext;

    public DownloadButtonStyleGameInfo(Context context) {
        this.mContext = context;
    }

    @Override
    public void custom(int state, int progress, ProgressBar progressBar, TextView textView, CharSequence charSequence) {
        // States 0, 1, 2, 6, 7, 10 and 13 share one text color; state 14 and any unlisted state
        // leave both the text and its color untouched.
        switch (state) {
            case 0:
            case 6:
            case 7:
            case 10:
            case 13:
            case 1:
            case 2:
                textView.setText(charSequence);
                textView.setTextColor(0xFF35280B);
                break;
            case 3:
            case 8:
                textView.setText(charSequence);
                textView.setTextColor(0xFFFFFFFF);
                break;
            case 5:
            case 15:
                textView.setText(charSequence);
                textView.setTextColor(0xFFFF5F1C);
                break;
            case 9:
                textView.setText(charSequence);
                textView.setTextColor(0xFFF4B400);
                break;
            default:
                break;
        }

        // Only states 1 and 7 draw the passed progress, so 42 fills 42 units; the other listed
        // states fill to a fixed 0 or 100 whatever progress is. Unlisted states, such as 11 or 12,
        // keep the current drawable and level.
        switch (state) {
            case 0:
            case 2:
                progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.download_backgorond));
                progressBar.setProgress(100);
                break;
            case 13:
            case 14:
            case 15:
            case 5:
            case 6:
            case 9:
                progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.download_backgorond));
                progressBar.setProgress(0);
                break;
            case 3:
            case 8:
                progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.download_finish_backgorond));
                progressBar.setProgress(100);
                break;
            case 7:
            case 1:
                progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.download_backgorond));
                progressBar.setProgress(progress);
                break;
            case 10:
                progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.download_ordered_backgorond));
                progressBar.setProgress(100);
                break;
        }
    }
}
