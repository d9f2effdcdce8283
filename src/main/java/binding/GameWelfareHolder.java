package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Views of the welfare entries (gift, voucher, welfare) in the game detail bottom bar, each with
 * its count text.
 */
public final class GameWelfareHolder {
    @NonNull
    public final View root;
    @NonNull
    public final FrameLayout layoutGameGift;
    @NonNull
    public final FrameLayout layoutGameVoucher;
    @NonNull
    public final FrameLayout layoutGameWelfare;
    @NonNull
    public final TextView tvGameGiftValue;
    @NonNull
    public final TextView tvGameVoucherValue;
    @NonNull
    public final TextView tvGameWelfareValue;

    public GameWelfareHolder(@NonNull View root, @NonNull FrameLayout layoutGameGift,
                             @NonNull FrameLayout layoutGameVoucher, @NonNull FrameLayout layoutGameWelfare,
                             @NonNull TextView tvGameGiftValue, @NonNull TextView tvGameVoucherValue,
                             @NonNull TextView tvGameWelfareValue) {
        this.root = root;
        this.layoutGameGift = layoutGameGift;
        this.layoutGameVoucher = layoutGameVoucher;
        this.layoutGameWelfare = layoutGameWelfare;
        this.tvGameGiftValue = tvGameGiftValue;
        this.tvGameVoucherValue = tvGameVoucherValue;
        this.tvGameWelfareValue = tvGameWelfareValue;
    }
}
