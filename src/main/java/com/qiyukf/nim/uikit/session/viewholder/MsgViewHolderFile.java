/*
 * Renders a chat message that carries a file attachment as a bubble with a type icon, the file
 * name and, for incoming messages only, a size-and-status line. inflateContentView looks up the
 * child views once, and bindContentView fills them from the message's FileAttachment on each bind.
 * The status text and onItemClick both use FileDownloadManager's downloaded and expired checks, so
 * the label and the tap behaviour follow the same state.
 */
package com.qiyukf.nim.uikit.session.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.qiyukf.basesdk.utils.file.FileUtil;
import com.qiyukf.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.qiyukf.nimlib.util.file.FileDownloadManager;
import com.qiyukf.nimlib.util.file.FileIcons;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.api.msg.attachment.FileAttachment;
import com.qiyukf.unicorn.ui.activity.FileDownloadActivity;
import com.qiyukf.unicorn.widget.FileNameTextView;

public class MsgViewHolderFile extends MsgViewHolderBase {

    private LinearLayout llContent;
    private ImageView fileIcon;
    private FileNameTextView fileNameLabel;
    private TextView fileStatusLabel;

    @Override
    public int getContentResId() {
        return R.layout.ysf_message_item_file;
    }

    @Override
    public void inflateContentView() {
        llContent = (LinearLayout) findViewById(R.id.ll_content);
        fileIcon = (ImageView) findViewById(R.id.message_item_file_icon_image);
        fileNameLabel = (FileNameTextView) findViewById(R.id.message_item_file_name_label);
        fileStatusLabel = (TextView) findViewById(R.id.message_item_file_status_label);
    }

    @Override
    public void bindContentView() {
        llContent.setBackgroundResource(getContentBackground());
        // The cast assumes this holder is only bound to messages whose attachment is a
        // FileAttachment; any other attachment type throws ClassCastException here.
        FileAttachment attach = (FileAttachment) message.getAttachment();
        int iconResId = FileIcons.getIcon(attach.getDisplayName(), false);
        fileIcon.setImageResource(iconResId);
        fileNameLabel.setText(attach.getDisplayName());
        updateFileStatusLabel(attach);
    }

    @Override
    public void onItemClick() {
        // 已下载或下载地址未过期时打开文件下载页
        if (FileDownloadManager.hasDownload(message) || !FileDownloadManager.isOutOfDate(message)) {
            FileDownloadActivity.start(context, message);
        }
    }

    /**
     * Both background hooks return 0; the bubble background is instead set directly on llContent
     * in bindContentView.
     */
    @Override
    public int leftBackground() {
        return 0;
    }

    @Override
    public int rightBackground() {
        return 0;
    }

    private int getContentBackground() {
        return isReceivedMessage() ? R.drawable.ysf_msg_back_left_selector : R.drawable.ysf_msg_white_back_right_selector;
    }

    private void updateFileStatusLabel(FileAttachment attach) {
        // Visibility is set in both branches, so the label's state comes from the current message
        // and not from an earlier bind.
        if (message.getDirect() == MsgDirectionEnum.Out) {
            fileStatusLabel.setVisibility(View.GONE); // 发送文件无下载状态
            VdsAgent.onSetViewVisibility(fileStatusLabel, View.GONE);
        } else {
            fileStatusLabel.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(fileStatusLabel, View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            sb.append(FileUtil.formatFileSize(attach.getSize())).append("  ");
            // Downloaded wins over expired: a file already on disk reads as downloaded even after
            // its link expires, matching the rule in onItemClick.
            if (FileDownloadManager.hasDownload(message)) {
                sb.append(context.getString(R.string.ysf_msg_file_downloaded));
            } else {
                if (FileDownloadManager.isOutOfDate(message)) {
                    // 文件下载地址已过期
                    sb.append(context.getString(R.string.ysf_msg_file_expired));
                } else {
                    sb.append(context.getString(R.string.ysf_msg_file_not_downloaded));
                }
            }
            fileStatusLabel.setText(sb.toString());
        }
    }
}
