/*
 * Click listener for a topic comment's image. It opens the image reader route with a list holding
 * only bean.image and navigates using the adapter's context.
 */
package com.dalsalor.compat_component.mvp.ui.adapter

import android.view.View

import com.alibaba.android.arouter.facade.Postcard
import com.dalsalor.common_component.extension.clampInt
import com.dalsalor.compat_component.mvp.model.entity.CommentListResult
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

import com.alibaba.android.arouter.launcher.ARouter

import java.util.ArrayList

class TopicImageClickListener(
    val adapter: TopicCommentAdapter,
    val bean: CommentListResult.DataPageBean.ResultBean
) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        val strings: MutableList<String> = ArrayList()
        strings.add(bean.image)
        ARouter.getInstance()
        // The list has one entry, so clampInt is given 0 and a last index of 0.
        val postcard: Postcard = ARouter.getInstance().build("/game/image/reader")
        postcard.withStringArrayList(
            "images",
            arrayListOf(*strings.toTypedArray())
        )
            .withInt("currentItem", 0.clampInt(strings.size - 1))
            .navigation(adapter.context)
    }
}
