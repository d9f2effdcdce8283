/*
 * Declares the view fields of the discount game item layout. The concrete binding fills them by
 * casting slots of its mapped view array into this constructor. Besides plain views, it holds the
 * binding of an included VIP discount layout, so that child binding travels with this one.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.buff.app.view.download.DownloadProgressButton;
import com.dalsalor.common_component.widgets.BlurClipLayout;
import com.dalsalor.common_component.widgets.QuadrilateralLayout;
import com.dalsalor.common_component.widgets.text_view.GameNameTextView;

import app.ui.binding.VipDiscountBinding;
import eightbitlab.com.blurview.BlurView;

public abstract class GameDiscountBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    @NonNull
    public final DownloadProgressButton downloadButton;

    @NonNull
    public final AppCompatImageView platformIcon;

    @NonNull
    public final GameNameTextView gameNameText;

    @NonNull
    public final TextView platformTagText;

    @NonNull
    public final AppCompatTextView platformNameText;

    @NonNull
    public final BlurClipLayout blurClipLayout;

    @NonNull
    public final BlurView blurView;

    @NonNull
    public final QuadrilateralLayout quadrilateralLayout;

    @NonNull
    public final VipDiscountBinding includedVipDiscount;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Parameters come in a different order from the field declarations, and the subclass passes
     * them by position. Any reorder here must be matched in GameDiscountBindingImpl's cast list,
     * or the wrong view lands in a field or a ClassCastException is thrown.
     */
    public GameDiscountBinding(Object _bindingComponent, View _root,
                               DownloadProgressButton downloadButton,
                               AppCompatImageView platformIcon,
                               BlurClipLayout blurClipLayout,
                               QuadrilateralLayout quadrilateralLayout,
                               VipDiscountBinding includedVipDiscount,
                               GameNameTextView gameNameText,
                               AppCompatTextView platformNameText,
                               TextView platformTagText,
                               BlurView blurView) {
        // The third argument is the library's count of observable local fields; this base reserves
        // one slot.
        super(_bindingComponent, _root, 1);
        this.downloadButton = downloadButton;
        this.platformIcon = platformIcon;
        this.gameNameText = gameNameText;
        this.platformTagText = platformTagText;
        this.platformNameText = platformNameText;
        this.blurClipLayout = blurClipLayout;
        this.blurView = blurView;
        this.quadrilateralLayout = quadrilateralLayout;
        this.includedVipDiscount = includedVipDiscount;
    }
}
