package com.dalsalor.common_component.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import cn.sharesdk.framework.Platform
import com.dalsalor.common_component.R
import kotlin.reflect.KClass

/**
 * The share sheet: what is shared comes from [builder]; a tap on a target (Wechat friends,
 * moments, QQ, QZone) hands that platform to the callbacks, which by default keep it as
 * [sharePlatform] and close the sheet.
 */
class ShareDialog(context: Context, val builder: Builder) : Dialog(context) {

    /**
     * The platform last picked, null until a target is tapped.
     */
    var sharePlatform: KClass<out Platform>? = null

    /**
     * Receives the moments, QQ and QZone targets.
     */
    var shareCallBack: ((KClass<out Platform>) -> Unit)? = { platform ->
        sharePlatform = platform
        dismiss()
    }

    /**
     * Receives the Wechat friends target; by default the same as [shareCallBack].
     */
    var onPlatformClick: ((KClass<out Platform>) -> Unit)? = { platform -> shareCallBack?.invoke(platform) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_share)
        window?.apply {
            setGravity(Gravity.BOTTOM)
            val params = attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = params
        }
        val wechat = requireViewById<TextView>(R.id.tv_share_wechat)
        wechat.setOnClickListener(ShareClickListener(wechat, this))
        val moments = requireViewById<TextView>(R.id.tv_share_moments)
        moments.setOnClickListener(WechatMomentsShareListener(moments, this))
        val qq = requireViewById<TextView>(R.id.tv_share_qq)
        qq.setOnClickListener(QqShareListener(qq, this))
        val qzone = requireViewById<TextView>(R.id.tv_share_qzone)
        qzone.setOnClickListener(QzoneShareListener(qzone, this))
        requireViewById<TextView>(R.id.tv_share_cancel).setOnClickListener { dismiss() }
    }

    /**
     * What a share carries. Callers name the same things several ways (title or name, image or
     * icon, type or share type), so each has its setters.
     */
    class Builder {
        var title: String = ""
            private set
        var description: String = ""
            private set
        var imageUrl: String = ""
            private set
        var shareType: String = ""
            private set

        @JvmField
        var content: String = ""
        @JvmField
        var gameId: Int = 0
        @JvmField
        var targetId: Int = 0
        @JvmField
        var shareId: Int = 0
        @JvmField
        var contentId: Int = 0
        @JvmField
        var goodsNo: String? = null
        @JvmField
        var shareUrl: String? = null

        fun setTitle(title: String?) {
            this.title = title ?: ""
        }

        fun setName(name: String?) = setTitle(name)

        fun setContent(content: String?) {
            this.content = content ?: ""
        }

        fun setDescription(description: String?) {
            this.description = description ?: ""
        }

        fun setImageUrl(url: String?) {
            this.imageUrl = url ?: ""
        }

        fun setImage(url: String?) = setImageUrl(url)

        fun setIcon(url: String?) = setImageUrl(url)

        fun setShareType(type: String) {
            this.shareType = type
        }

        fun setType(type: String) = setShareType(type)

        /**
         * Shows the share sheet over [activity].
         */
        fun show(activity: Activity): ShareDialog = ShareDialog(activity, this).also { it.show() }
    }
}
