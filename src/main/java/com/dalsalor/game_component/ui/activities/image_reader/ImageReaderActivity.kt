/*
 * Full-screen image pager reached by the route "/game/image/reader". ARouter injects the image
 * list and starting index. initView then fills the counter label, attaches the adapter and jumps
 * to the starting page. It also wires the save button and the page-change listener. Both listeners
 * read and write this activity's images and currentItem, so those fields are the state shared with
 * them.
 */
package com.dalsalor.game_component.ui.activities.image_reader

import adapter.ImageReaderAdapter
import android.annotation.SuppressLint
import androidx.core.view.isVisible
import app.binding.TabPagerBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsalor.common_component.base.BaseActivity
import com.dalsalor.game_component.R
import com.gyf.immersionbar.ImmersionBar
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/game/image/reader")
class ImageReaderActivity : BaseActivity<ImageReaderViewModel, TabPagerBinding>(){

    @Autowired(name = "images")
    @JvmField
    var images :ArrayList<String> = ArrayList()

    @Autowired(name = "currentItem")
    @JvmField
    var currentItem :Int = 0

    /**
     * Built lazily so the adapter is created at first use in initView. By then injection has
     * replaced the default empty list.
     */
    private val readerAdapter: Lazy<ImageReaderAdapter> = lazy {
        ImageReaderAdapter(images)
    }

    override fun getViewModelClass() = ImageReaderViewModel::class

    override fun getLayoutId() = R.layout.activity_image_reader

    override fun initStatusBar(){
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(true)
        immersionBar.barParams.statusBarTempAlpha = 0.0F
        immersionBar.barParams.navigationBarAlpha = 0.0F
        immersionBar.init()
    }

    @SuppressLint("SetTextI18n")
    override fun initView(){
        // injects the @Autowired fields
        ARouter.getInstance()
        // This must run before the fields are read below; otherwise the label and pager use the
        // defaults of an empty list and 0.
        ARouter.getInstance().inject(this)
        with(dataBinding){
            rightText.text = "保存"
            leftText.run {
                text = "${currentItem+1}/${images.count()}"
                // The counter is hidden when there are zero or one images.
                isVisible = images.count() > 1
            }
            pager.run {
                adapter = readerAdapter.value
                // false jumps straight to the starting page without a scroll animation.
                setCurrentItem(this@ImageReaderActivity.currentItem,false)
            }
            rightText.setOnClickListener(ImageSaveClickListener(rightText,this@ImageReaderActivity))
            pager.registerOnPageChangeCallback(ImagePageChangeListener(this@ImageReaderActivity))
        }
    }

}
