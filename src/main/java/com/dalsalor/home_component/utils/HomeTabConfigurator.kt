/*
 * Builds the custom view for each tab from the template at the same position. A template with no
 * icon gets a text label. Otherwise it gets an image that Glide loads into ScaledImageTarget,
 * which reads iconHeight and iconSpacing from this configurator to size it.
 */
package com.dalsalor.home_component.utils

import android.view.LayoutInflater
import android.view.View
import com.dalsalor.common_component.extension.intDpToPx
import com.dalsalor.data_component.data.HomeTemplateBean
import com.dalsalor.home_component.R
import com.dalsalor.home_component.databinding.LayoutHomeTabImageBinding
import com.dalsalor.home_component.databinding.LayoutHomeTabTextBinding
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class HomeTabConfigurator(
    private val templateList: ArrayList<HomeTemplateBean>
) : TabLayoutMediator.TabConfigurationStrategy {
    private val templates = templateList
    val iconHeight = 20.intDpToPx // 设置固定高度
    val iconSpacing = 16.intDpToPx

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // A tab without a view leaves early with no custom view, so TabAnimator later skips that
        // tab.
        val context = tab.view?.context ?: return
        val template = templates[position]

        val customView: View = if (template.icon.isEmpty()) {
            LayoutHomeTabTextBinding.inflate(LayoutInflater.from(context)).apply {
                val name = template.name

                textView.text = name
                // Both branches store the template type under tag_template_type, so code holding
                // only the tab view can tell which template it shows.
                textView.setTag(R.id.tag_template_type, template.type)
            }.textView
        } else {
            LayoutHomeTabImageBinding.inflate(LayoutInflater.from(context)).apply {
                imageView.let {
                    val icon = template.icon
                    Glide.with(it.context).asBitmap().load(icon)
                        .into(ScaledImageTarget(this@HomeTabConfigurator, it))
                }

                imageView.setTag(R.id.tag_template_type, template.type)
            }.imageView
        }

        tab.customView = customView
    }
}
