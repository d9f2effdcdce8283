/*
 * Loads one received gift by the "giftId" extra, 0 when absent, and fills the detail views and
 * gift code once the answer is valid. The request runs in lifecycleScope, so it is cancelled with
 * the activity, and the copy button gets its handler only after a successful load.
 */
package com.dalsalor.gift_component.ui.activities.my_gift_detail

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsalor.common_component.network.repository.GiftRepository
import com.dalsalor.common_component.utils.ToastUtils
import com.dalsalor.gift_component.R
import kotlinx.coroutines.launch

/**
 * 我的礼包详情：礼包名、内容、兑换码（可复制）、使用方法与有效期
 */
@Route(path = "/gift/my_gift_detail")
class MyGiftDetailActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_gift_detail)
        title = "礼包详情"
        val giftId = intent.getIntExtra("giftId", 0)
        // Close only finishes the activity; it is wired before the load so it works while waiting.
        requireViewById<TextView>(R.id.btn_close).setOnClickListener { finish() }

        lifecycleScope.launch {
            val data = GiftRepository.getMyGiftDetail(giftId)
            val detail = data?.giftDetailVo
            // A missing answer, a failure or no detail only shows a toast; the page stays empty.
            if (data == null || data.isFail() || detail == null) {
                // A null message also falls back to "数据错误".
                ToastUtils.showToastOnApp(data?.message ?: "数据错误")
                return@launch
            }
            requireViewById<TextView>(R.id.get_gift_detail_tv_title).text = detail.name
            requireViewById<TextView>(R.id.get_gift_detail_tv_content).text = detail.content
            requireViewById<TextView>(R.id.get_gift_detail_tv_use_method).text = detail.useMethod
            requireViewById<TextView>(R.id.get_gift_detail_tv_use_valid).text = detail.validTime
            // The code comes from the top-level answer, not from giftDetailVo.
            requireViewById<TextView>(R.id.tv_gift_code).text = data.giftCode
            requireViewById<TextView>(R.id.tv_gift_copy).setOnClickListener {
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Puts the code on the clipboard as plain text labelled "giftCode", then confirms
                // with a toast.
                clipboard.setPrimaryClip(ClipData.newPlainText("giftCode", data.giftCode))
                ToastUtils.showToastOnApp("复制成功")
            }
        }
    }
}
