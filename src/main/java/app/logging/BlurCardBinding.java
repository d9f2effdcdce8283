/*
 * Carries either a set of views bound from a card layout (type 1, built by bindBlurCard) or the
 * string fields of one device log record (type 0, built directly and turned into text by
 * toString). The seven Object fields serve both cases, so what they hold depends on type: views
 * for type 1, and for type 0 they must be Strings or toString fails with a ClassCastException. Any
 * other type value formats with Object's default toString.
 */
package app.logging;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import app.util2.CompatUtils;
import common.LoadingDialogHolder;

import com.dalsalor.common_component.widgets.BlurClipLayout;
import com.dalsalor.user_component.R;

import eightbitlab.com.blurview.BlurView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class BlurCardBinding {
    /**
     * 0 selects the comma-separated record format in toString, while bindBlurCard always passes 1.
     */
    public final int type;
    public final Object deviceModel;
    public final Object appPackage;
    public final Object sdkName;
    public final Object extraInfo;
    public final Object detailFirst;
    public final Object detailSecond;
    public final Object detailThird;

    public BlurCardBinding(Object deviceModel, Object appPackage, Object sdkName, Object extraInfo, Object detailFirst, Object detailSecond, Object detailThird, int type) {
        this.type = type;
        this.deviceModel = deviceModel;
        this.appPackage = appPackage;
        this.sdkName = sdkName;
        this.extraInfo = extraInfo;
        this.detailFirst = detailFirst;
        this.detailSecond = detailSecond;
        this.detailThird = detailThird;
    }

    /**
     * Looks up six required descendants of rootView in a fixed order and returns a type-1 binding
     * whose first field is rootView cast to CardView, so a rootView of any other class raises
     * ClassCastException.
     */
    public static BlurCardBinding bindBlurCard(View rootView) {
        // id is overwritten before each lookup, so when a lookup returns null control falls
        // through to the throw with id still holding that view's resource id, and the message
        // names only the first missing view.
        int id = R.id.blur_clip;
        BlurView blurClipView = (BlurView)CompatUtils.findViewByIdRecursive(id, rootView);
        if (blurClipView != null) {
            id = R.id.blurClipLayout;
            BlurClipLayout blurCardLayout = (BlurClipLayout)CompatUtils.findViewByIdRecursive(id, rootView);
            if (blurCardLayout != null) {
                id = R.id.riv_icon_bg;
                AppCompatImageView bgView = (AppCompatImageView)CompatUtils.findViewByIdRecursive(id, rootView);
                if (bgView != null) {
                    id = R.id.tv_active_time;
                    TextView activeTimeText = (TextView)CompatUtils.findViewByIdRecursive(id, rootView);
                    if (activeTimeText != null) {
                        id = R.id.tv_statue_btn;
                        TextView rightIconText = (TextView)CompatUtils.findViewByIdRecursive(id, rootView);
                        if (rightIconText != null) {
                            id = R.id.tv_subscript;
                            TextView statusDescText = (TextView)CompatUtils.findViewByIdRecursive(id, rootView);
                            if (statusDescText != null) {
                                return new BlurCardBinding((CardView)rootView, blurClipView, blurCardLayout, bgView, activeTimeText, rightIconText, statusDescText, 1);
                            }
                        }
                    }
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    @Override
    public final String toString() {
        switch (this.type) {
            case 0: {
                DateFormat format = new SimpleDateFormat("");
                // The record starts with the current time in this format, followed by the model,
                // package, SDK and extra fields, each after a comma; a null field is written as
                // the text "null" by string concatenation.
                StringBuffer sb = (new StringBuffer(format.format(Calendar.getInstance().getTime()))).append("," + (String) this.deviceModel).append("," + (String) this.appPackage).append("," + (String) this.sdkName).append("," + (String) this.extraInfo);
                String str = "";
                String first = (String) this.detailFirst;
                // A detail that LoadingDialogHolder.isEmpty does not reject and that has 20 or
                // more characters is cut to its first 20. For example, a 25-character value keeps
                // indices 0 to 19, and a 19-character value is written whole. The second and third
                // details below follow the same rule.
                if (!LoadingDialogHolder.isEmpty(first) && first.length() >= 20) {
                    str = first.substring(0, 20);
                    sb.append("," + str);
                } else {
                    sb.append("," + first);
                }

                String second = (String) this.detailSecond;
                if (!LoadingDialogHolder.isEmpty(second) && second.length() >= 20) {
                    str = second.substring(0, 20);
                    sb.append("," + str);
                } else {
                    sb.append("," + second);
                }

                String third = (String) this.detailThird;
                if (!LoadingDialogHolder.isEmpty(third) && third.length() >= 20) {
                    str = third.substring(0, 20);
                    sb.append("," + str);
                } else {
                    sb.append("," + third);
                }

                return sb.toString();
            }
            default:
                return super.toString();
        }
    }
}
