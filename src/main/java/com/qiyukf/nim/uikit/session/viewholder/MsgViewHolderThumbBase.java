/*
 * Renders a message whose file attachment is shown as a sized thumbnail with a cover overlay, a
 * progress label and a failure alert. Subclasses supply the source bounds, a way to derive a
 * thumbnail from the source file, and extra layout sizing. getThumbSize turns the bounds into one
 * display size that both the thumbnail view and the subclass layout receive. Binding picks the
 * thumbnail source, falls back to a placeholder and may start a download, then refreshStatus sets
 * the alert and progress views from the message and attachment status.
 */
package com.qiyukf.nim.uikit.session.viewholder;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.qiyukf.basesdk.utils.string.StringUtil;
import com.qiyukf.basesdk.utils.system.ScreenUtils;
import com.qiyukf.nim.uikit.common.ui.imageview.MsgThumbImageView;
import com.qiyukf.nimlib.sdk.msg.attachment.VideoAttachment;
import com.qiyukf.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.qiyukf.nimlib.util.media.ImageUtil;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.api.msg.MsgStatusEnum;
import com.qiyukf.unicorn.api.msg.attachment.FileAttachment;

public abstract class MsgViewHolderThumbBase extends MsgViewHolderBase {

    protected MsgThumbImageView thumbnail;
    protected TextView progressLabel;
    protected ImageView cover;

    /**
     * May return null, in which case the loading placeholder is shown instead.
     */
    public abstract String thumbFromSourceFile(String path);

    /**
     * Read as {width, height}; null or a non-positive entry makes getThumbSize fall back to a
     * square size.
     */
    public abstract int[] getBounds();

    public abstract void setLayoutParamer(ImageUtil.ImageSize size);

    /**
     * Sizes the views before loading so the image is drawn at the same width and height. Video
     * thumbnails are decoded to a bitmap here, other paths are handed to the view, and a null path
     * shows the placeholder.
     */
    private void loadThumbnailImage(String thumbPath) {
        ImageUtil.ImageSize size = getThumbSize();
        setLayoutParams(size.width, size.height, thumbnail);
        setLayoutParamer(size);
        if (thumbPath != null) {
            if (message.getAttachment() instanceof VideoAttachment) {
                thumbnail.loadAsBitmap(BitmapFactory.decodeFile(thumbPath), size.width, size.height, maskBg());
            } else {
                thumbnail.loadAsPath(thumbPath, size.width, size.height, maskBg());
            }
        } else {
            thumbnail.loadAsResource(getDefaultImage(), size.width, size.height, maskBg());
        }
    }

    private int getDefaultImage() {
        return R.drawable.ysf_image_placeholder_loading;
    }

    private int maskBg() {
        return R.drawable.ysf_ic_img_msg_back;
    }

    private int coverBg() {
        return R.drawable.ysf_back_img_msg;
    }

    public static int getImageMaxEdge() {
        return ScreenUtils.dp2px(140.0f);
    }

    public static int getImageMinEdge() {
        // Scales with screen width, e.g. a 1080 px wide screen gives (int)(1080 × 0.2375) = 256
        // px.
        return (int) (((double) ScreenUtils.getScreenWidth()) * 0.2375d);
    }

    @Override
    public void inflateContentView() {
        this.thumbnail = (MsgThumbImageView) findViewById(R.id.message_item_thumb_thumbnail);
        this.progressLabel = (TextView) findViewById(R.id.message_item_thumb_progress_text);
        this.cover = (ImageView) findViewById(R.id.message_item_thumb_cover);
        // render the thumbnail in a software layer
        this.thumbnail.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void bindContentView() {
        this.cover.setImageResource(coverBg());
        FileAttachment msgAttachment = (FileAttachment) this.message.getAttachment();
        String path = msgAttachment.getPath();
        String thumbPath = msgAttachment.getThumbPath();
        // Prefers an existing thumbnail, then one derived from the local source file; with
        // neither, shows the placeholder and starts a download only when the attachment status is
        // transferred or def.
        if (!TextUtils.isEmpty(thumbPath)) {
            loadThumbnailImage(thumbPath);
        } else if (!TextUtils.isEmpty(path)) {
            loadThumbnailImage(thumbFromSourceFile(path));
        } else {
            loadThumbnailImage(null);
            if (this.message.getAttachStatus() == AttachStatusEnum.transferred || this.message.getAttachStatus() == AttachStatusEnum.def) {
                downloadAttachment();
            }
        }
        refreshStatus();
    }

    @Override
    public int leftBackground() {
        return 0;
    }

    @Override
    public int rightBackground() {
        return 0;
    }

    private void refreshStatus() {
        FileAttachment attachment = (FileAttachment) this.message.getAttachment();
        // The alert button is changed only when neither a local file nor a thumbnail exists;
        // otherwise its visibility is left as it was.
        if (TextUtils.isEmpty(attachment.getPath()) && TextUtils.isEmpty(attachment.getThumbPath())) {
            if (this.message.getAttachStatus() == AttachStatusEnum.fail || this.message.getStatus() == MsgStatusEnum.fail) {
                this.alertButton.setVisibility(0);
                VdsAgent.onSetViewVisibility(this.alertButton, 0);
            } else {
                this.alertButton.setVisibility(8);
                VdsAgent.onSetViewVisibility(this.alertButton, 8);
            }
        }
        // 0 and 8 are View.VISIBLE and View.GONE, each also reported to VdsAgent. While sending or
        // transferring, the label shows the adapter's progress and the method returns early;
        // otherwise only the label is hidden and the progress bar is left untouched.
        if (this.message.getStatus() == MsgStatusEnum.sending || this.message.getAttachStatus() == AttachStatusEnum.transferring) {
            this.progressBar.setVisibility(0);
            VdsAgent.onSetViewVisibility(this.progressBar, 0);
            this.progressLabel.setVisibility(0);
            VdsAgent.onSetViewVisibility(this.progressLabel, 0);
            this.progressLabel.setText(StringUtil.getPercentString(getAdapter().getProgress(this.message)));
            return;
        }
        this.progressLabel.setVisibility(8);
        VdsAgent.onSetViewVisibility(this.progressLabel, 8);
    }

    public ImageUtil.ImageSize getThumbSize() {
        int[] bounds = getBounds();
        // Without usable bounds the thumbnail is a square midway between the edges, e.g. min 256
        // and max 420 px give (256 + 420) / 2 = 338 × 338.
        if (bounds == null || bounds[0] <= 0 || bounds[1] <= 0) {
            int maxEdge = getImageMaxEdge();
            int midEdge = (getImageMinEdge() + maxEdge) / 2;
            return new ImageUtil.ImageSize(midEdge, midEdge);
        }
        return ImageUtil.getThumbnailDisplaySize(bounds[0], bounds[1], getImageMaxEdge(), getImageMinEdge());
    }
}
