/*
 * Appends one card item to a container view. An "image" item becomes an inflated image view whose
 * bitmap loads asynchronously and is sized to an equal share of the available width. Any other
 * type becomes a text view styled by colour, alignment and flags. The base width is the bubble
 * content maximum when inBubble is set, otherwise the screen width, and count is the number of
 * items sharing that width. Each call adds exactly one child to the container.
 */
package com.qiyukf.unicorn.ui.viewholder.bot;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.qiyukf.basesdk.utils.system.ScreenUtils;
import com.qiyukf.nim.uikit.ImageLoaderKit;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.protocol.attach.bot.notification.CardTemplate;

public class CardRender {

    public static void render(final CardTemplate.CardItem cardItem, final ViewGroup container, final int count, final boolean inBubble) {
        if (TextUtils.equals("image", cardItem.getType())) {
            float in;
            if (inBubble) {
                in = container.getResources().getDimension(R.dimen.ysf_bubble_content_max_width);
            } else {
                in = ScreenUtils.getScreenWidth();
            }
            // Example: base 600, paddings 20 and 20, count 2 gives (600 - 40) / 2 = 280. The
            // division is in float, so a count of 0 yields Infinity rather than an exception.
            final float childWidth = (in - container.getPaddingLeft() - container.getPaddingRight()) / count;

            final View childView = LayoutInflater.from(container.getContext()).inflate(R.layout.ysf_message_item_card_image, container, false);
            final ImageView imageView = childView.findViewById(R.id.ysf_card_image);
            // The child is added before the load starts, so children keep the order of the render
            // calls even if images finish loading out of order.
            container.addView(childView);
            ImageLoaderKit.loadBitmap(cardItem.getValue(), new ImageLoaderListener() {
                @Override
                public void onLoadComplete(Bitmap bitmap) {
                    float density = imageView.getResources().getDisplayMetrics().density;
                    // Scales the bitmap's pixel width by the screen density and caps it at
                    // childWidth. Example: 100px at density 2 gives 200, which stays under a cap
                    // of 280.
                    int width = (int) Math.min(bitmap.getWidth() * density, childWidth);
                    imageView.setImageBitmap(bitmap);
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                    params.width = width;
                    params.gravity = getGravity(cardItem);
                    imageView.setLayoutParams(params);
                }

                @Override
                public void onLoadFailed(Throwable e) {

                }
            });
        } else {
            final TextView textView = (TextView) LayoutInflater.from(container.getContext()).inflate(R.layout.ysf_message_item_card_text, container, false);
            container.addView(textView);
            textView.setText(cardItem.getValue());
            textView.setTextColor(getColor(cardItem));
            // Sizes are in sp, the unit setTextSize(float) uses: 14 inside a bubble, 16 elsewhere.
            textView.setTextSize(inBubble ? 14 : 16);
            textView.setGravity(getGravity(cardItem));
            // Each flag is tested on its own, so several styles can apply together. Flag 8 limits
            // the text to one line (otherwise three), 1 fakes bold, 2 slants the text, and 4
            // underlines it.
            textView.setMaxLines(cardItem.hasFlag(8) ? 1 : 3);
            Paint paint = textView.getPaint();
            if (cardItem.hasFlag(1)) {
                paint.setFakeBoldText(true);
            }
            if (cardItem.hasFlag(2)) {
                // A negative skew leans glyphs to the right, and the appended space pads the end
                // of the text.
                addBlank(cardItem, textView);
                paint.setTextSkewX(-0.2f);
            }
            if (cardItem.hasFlag(4)) {
                paint.setUnderlineText(true);
            }
        }
    }

    private static void addBlank(CardTemplate.CardItem cardItem, TextView textView) {
        // Null or empty values are left untouched.
        if (!TextUtils.isEmpty(cardItem.getValue())) {
            textView.setText(cardItem.getValue().concat(" "));
        }
    }

    private static int getColor(CardTemplate.CardItem cardItem) {
        int color = Color.BLACK;
        try {
            // Any parse failure, such as an unknown colour string, falls back to black.
            color = Color.parseColor(cardItem.getColor());
        } catch (Exception ignore) {
        }
        return color;
    }

    private static int getGravity(CardTemplate.CardItem cardItem) {
        // This default applies to any align value other than "right", "center" or "left".
        int gravity = Gravity.CENTER_HORIZONTAL | Gravity.START;
        switch (cardItem.getAlign()) {
            case "right":
                gravity = Gravity.END;
                break;
            case "center":
                gravity = Gravity.CENTER;
                break;
            case "left":
                gravity = Gravity.START;
                break;
            default:
                break;
        }
        return gravity;
    }
}
