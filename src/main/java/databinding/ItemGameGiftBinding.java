package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;

import com.dalsalor.gift_component.R;

/**
 * View binding of item_game_gift: one gift row (name, content, VIP mark and remark, receive action).
 */
public final class ItemGameGiftBinding {

    @NonNull
    private final View rootView;

    @NonNull public final ConstraintLayout layoutGift;
    @NonNull public final TextView tvName;
    @NonNull public final TextView tvContent;
    @NonNull public final ImageView ivVip;
    @NonNull public final TextView tvVipRemark;
    @NonNull public final TextView tvReceive;

    private ItemGameGiftBinding(@NonNull View rootView) {
        this.rootView = rootView;
        layoutGift = rootView.findViewById(R.id.layout_gift);
        tvName = rootView.findViewById(R.id.tv_gift_name);
        tvContent = rootView.findViewById(R.id.tv_gift_content);
        ivVip = rootView.findViewById(R.id.iv_vip);
        tvVipRemark = rootView.findViewById(R.id.tv_vip_remark);
        tvReceive = rootView.findViewById(R.id.tv_receive);
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGameGiftBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_game_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemGameGiftBinding(root);
    }
}
