/*
 * Pages through lottery boxes in a ViewPager, inflating one image per page, loading the box icon
 * with Glide and calling onBoxClick with that page's box on tap. instantiateItem adds each page
 * view to the container and destroyItem removes it. The view itself serves as the page key.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.dalsalor.compat_component.R
import com.dalsalor.compat_component.mvp.model.entity.LotteryBoxResult
import com.bumptech.glide.Glide

class LotteryBoxPagerAdapter(boxes: ArrayList<LotteryBoxResult>, val onBoxClick: (LotteryBoxResult) -> Unit) : PagerAdapter() {

    val boxes: List<LotteryBoxResult> = boxes

    override fun getCount(): Int = boxes.size

    /**
     * instantiateItem returns the page view as its key, so a page matches only its own view.
     */
    override fun isViewFromObject(view: View, any: Any): Boolean = view == any

    /**
     * POSITION_NONE makes notifyDataSetChanged rebuild every page instead of keeping old ones, so
     * a changed box list is redrawn.
     */
    override fun getItemPosition(any: Any): Int = PagerAdapter.POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view: View = LayoutInflater.from(container.context).inflate(R.layout.item_box, container, false)
        // item 实体
        val bean: LotteryBoxResult = boxes[position]
        val boxIv: ImageView = view.findViewById<View>(R.id.box_iv) as ImageView
        Glide.with(view.context)
            .load(bean.icon)
            .into(boxIv)

        // The lambda captures bean, so a tap reports the box this page was built for.
        boxIv.setOnClickListener { onBoxClick(bean) }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as View)
    }
}
