/*
 * A title bar that inflates layout_title into itself and offers a back button, a title and two
 * optional right-side slots. Every constructor stores the context; the XML one also reads the
 * title text and divider flag. Each then calls init, which caches the child views and wires the
 * clicks. The back button has its own handler, which uses the TitleListener if one is set and
 * otherwise finishes the hosting Activity. The right slots go through onClick, which does nothing
 * until setOnTitleListener supplies a listener.
 */
package com.dalsalor.compat_component.app.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalsalor.compat_component.R;
import com.dalsalor.common.utils.ScreenTools;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class TitleLayout extends RelativeLayout implements View.OnClickListener {

    /**
     * Used for inflation and dp conversion. It is set before init runs, because init inflates with
     * it.
     */
    private Context context;

    private String mTitle;
    private boolean mShowLine;

    /**
     * Null until setOnTitleListener is called; clicks on the right slots are ignored while it
     * stays null.
     */
    private TitleListener listener;

    private ImageView title_backImgV;
    private TextView title_titleTv;
    private TextView tv_title_right1, tv_title_right2;
    private ImageView iv_title_right1, iv_title_right2;

    private RelativeLayout ll_title_right1;
    private RelativeLayout ll_title_right2;
    private View v_line;

    public TitleLayout(Context context) {
        super(context);
        // This constructor has no attributes, so init() runs with the field defaults.
        this.context = context;
        // mShowLine defaults to false here, so the divider starts hidden, whereas the XML
        // constructor defaults it to true.
        init();
    }

    public TitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        final TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.TitleLayout);
        // Attributes are read by index: 1 is the title and 0 is the divider flag.
        mTitle = a.getString(1);
        mShowLine = a.getBoolean(0, true);
        a.recycle();
        init();
    }

    private void init() {
        // Inflating with this as root attaches the layout's views as children, so findViewById on
        // the result finds them.
        View view = inflate(context, R.layout.layout_title, this);
        title_backImgV = (ImageView) view.findViewById(R.id.title_backImgV);
        title_titleTv = (TextView) view.findViewById(R.id.title_titleTv);

        tv_title_right1 = (TextView) view.findViewById(R.id.tv_title_right1);
        tv_title_right2 = (TextView) view.findViewById(R.id.tv_title_right2);

        iv_title_right1 = (ImageView) view.findViewById(R.id.iv_title_right1);
        iv_title_right2 = (ImageView) view.findViewById(R.id.iv_title_right2);


        ll_title_right1 = (RelativeLayout) view.findViewById(R.id.ll_title_right1);
        ll_title_right2 = (RelativeLayout) view.findViewById(R.id.ll_title_right2);

        v_line = view.findViewById(R.id.v_line);

        // This handler is separate from onClick, so the back button works even without a listener.
        // In that case it finishes the host when the context is an Activity and does nothing
        // otherwise.
        title_backImgV.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (listener != null) {
                listener.onClickBack();
            } else {
                Context context = getContext();
                if (null != context && context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });

        // An empty or missing title keeps whatever text the layout file holds.
        if (!TextUtils.isEmpty(mTitle)) {
            title_titleTv.setText(mTitle);
        }

        if (!mShowLine) {
            v_line.setVisibility(GONE);
        } else {
            v_line.setVisibility(VISIBLE);
        }

        ll_title_right1.setOnClickListener(this);
        ll_title_right2.setOnClickListener(this);

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The click goes to the analytics agent before the listener check, so that call happens
        // even when no listener is set.
        VdsAgent.onClick(this, v);

        if (listener == null) {
            return;
        }

        switch (v.getId()) {

            // The back image is wired to its own lambda in init, so this branch runs only if
            // onClick is called directly with that view.
            case R.id.title_backImgV:
                listener.onClickBack();
                break;
            case R.id.ll_title_right1:
                listener.onClickRight1();
                break;
            case R.id.ll_title_right2:
                listener.onClickRight2();
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Runs after super has handled the change. Only the first right slot and the back image
        // get their padding reapplied; the second slot is left as it is.
        resetPadding();
    }

    /**
     * 屏幕旋转重置padding
     */
    private void resetPadding() {
        ll_title_right1.setPadding(ScreenTools.dip2px(context, 12), 0, ScreenTools.dip2px(context, 12), 0);
        title_backImgV.setPadding(ScreenTools.dip2px(context, 11), ScreenTools.dip2px(context, 8), ScreenTools.dip2px(context, 11), ScreenTools.dip2px(context, 8));
    }

    public void hideLeft() {
        // GONE also removes the back button from the layout, so it no longer takes up space.
        title_backImgV.setVisibility(GONE);
    }

    public void hideLine() {
        v_line.setVisibility(GONE);
    }

    public void showLine() {
        v_line.setVisibility(VISIBLE);
    }

    public void setLeftImg(int resId) {
        title_backImgV.setImageResource(resId);
    }

    public void setTitleText(String title) {
        title_titleTv.setText(title);
    }

    public void setTitleText(int resId) {
        // Resolves the string resource, then behaves like the String overload.
        setTitleText(getResources().getString(resId));
    }

    public void setRight1Style(int drawableRes, String text) {
        // The icon shows only when a drawable is given and the text is empty. Any non-empty text
        // wins, and with neither, the slot shows empty text. Example: (icon, "") shows the icon,
        // while (icon, "Save") shows Save.
        if (drawableRes != 0 && TextUtils.isEmpty(text)) {
            iv_title_right1.setVisibility(VISIBLE);
            iv_title_right1.setImageResource(drawableRes);
            tv_title_right1.setVisibility(GONE);
        } else {
            tv_title_right1.setVisibility(VISIBLE);
            tv_title_right1.setText(text);
            iv_title_right1.setVisibility(GONE);
        }
    }

    public void setRight1TxtColor(int colorId) {
        // The value goes straight to TextView.setTextColor, so it must be a resolved ARGB color,
        // not a color resource id.
        tv_title_right1.setTextColor(colorId);
    }

    public void setRight1Enable(boolean enable) {
        // Shows or hides the whole slot, meaning the icon, the text and the click area together.
        ll_title_right1.setVisibility(enable ? VISIBLE : GONE);
    }

    public void setRight2Style(int drawableRes, String text) {
        // Applies the same icon-or-text rule as setRight1Style to the second slot.
        if (drawableRes != 0 && TextUtils.isEmpty(text)) {
            iv_title_right2.setVisibility(VISIBLE);
            iv_title_right2.setImageResource(drawableRes);
            tv_title_right2.setVisibility(GONE);
        } else {
            tv_title_right2.setVisibility(VISIBLE);
            tv_title_right2.setText(text);
            iv_title_right2.setVisibility(GONE);
        }
    }

    /**
     * Replaces any earlier listener; passing null returns the back button to finishing the
     * Activity.
     */
    public void setOnTitleListener(TitleListener listener) {
        this.listener = listener;
    }

    public interface TitleListener {
        void onClickBack();

        void onClickRight1();

        void onClickRight2();
    }

}
