/*
 * Abstract data binding holding the QR code image, a tips image and a tips text view;
 * QrCodeBinding supplies them from mapped slots 4, 3 and 5.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class QrCodeBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView qrCodeImage;

    @NonNull
    public final ImageView tipsImage;

    @NonNull
    public final TextView tipsText;

    public QrCodeBaseBinding(Object _bindingComponent, View _root, ImageView qrCodeImage, ImageView tipsImage,
                             TextView tipsText) {
        // 0 means the binding tracks no observable local fields.
        super(_bindingComponent, _root, 0);
        this.qrCodeImage = qrCodeImage;
        this.tipsImage = tipsImage;
        this.tipsText = tipsText;
    }
}
