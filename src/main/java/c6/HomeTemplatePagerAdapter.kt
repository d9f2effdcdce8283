package c6

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dalsalor.data_component.data.HomeTemplateBean
import com.dalsalor.data_component.enums.HomeTemplate
import com.dalsalor.home_component.ui.fragment.home_game.HomeGameFragment
import com.dalsalor.home_component.ui.fragment.home_rank.HomeRankFragment
import com.dalsalor.home_component.ui.fragment.home_web.HomeWebFragment

/**
 * The home page's child pages, one a template: a rank page, a web page, or game cards (every other
 * type). Each page gets its template under the "template" argument.
 */
class HomeTemplatePagerAdapter(
    fragment: Fragment,
    val templates: List<HomeTemplateBean>,
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = templates.size

    override fun createFragment(position: Int): Fragment {
        val template = templates[position]
        val page = when (HomeTemplate.formType(template.type)) {
            HomeTemplate.RANK -> HomeRankFragment()
            HomeTemplate.WEB -> HomeWebFragment()
            else -> HomeGameFragment()
        }
        page.arguments = Bundle().apply { putParcelable("template", template) }
        return page
    }
}
