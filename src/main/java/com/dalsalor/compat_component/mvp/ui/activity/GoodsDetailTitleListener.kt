/*
 * Handles title bar clicks on the goods detail screen: back closes the activity, and the first
 * right button opens a share dialog filled from the loaded goods detail. The second right button
 * does nothing. Sharing needs a presenter and a goods detail with data, and it quietly does
 * nothing until both exist.
 */
package com.dalsalor.compat_component.mvp.ui.activity

import com.dalsalor.common_component.dialog.ShareDialog
import com.dalsalor.compat_component.app.view.TitleLayout
import com.dalsalor.compat_component.mvp.model.entity.GoodsDetailResult
import com.dalsalor.data_component.enums.ShareType

public class GoodsDetailTitleListener(private val activity: GoodsDetailActivity) : TitleLayout.TitleListener {

    override fun onClickBack() {
        this.activity.finish()
    }

    override fun onClickRight1() {
        val goodsActivity = this.activity
        if (goodsActivity.mPresenter == null) {
            return
        }
        val goodsDetailResult: GoodsDetailResult? = goodsActivity.goodsDetail
        if (goodsDetailResult == null) {
            return
        }
        if (goodsDetailResult.data == null) {
            return
        }
        val builder = ShareDialog.Builder()
        // The goodsDetail!! reads rely on the checks above, which assume goodsDetail is not
        // cleared between the check and the reads.
        builder.setTitle(goodsActivity.goodsDetail!!.data.goodsName)
        // Content is built as price in brackets, then the OS label text, a dash and the game name.
        // For example, price 10 gives "【¥10】" followed by the label, "-" and the name.
        builder.setContent("【¥" + goodsActivity.goodsDetail!!.data.salesPrice + "】" + goodsActivity.tvOs.text + "-"
                + goodsActivity.goodsDetail!!.data.classifygameName)
        builder.setImageUrl(goodsActivity.goodsDetail!!.data.classifygameIcon)
        builder.setShareType(ShareType.COMMODITY.value)
        val goodsNo = goodsActivity.goodsNo
        builder.goodsNo = goodsNo
        builder.gameId = goodsActivity.goodsDetail!!.data.classifygameid.toInt()
        builder.show(goodsActivity)
    }

    override fun onClickRight2() {
    }
}
