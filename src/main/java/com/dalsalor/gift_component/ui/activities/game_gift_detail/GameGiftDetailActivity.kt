package com.dalsalor.gift_component.ui.activities.game_gift_detail

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsalor.common_component.extension.checkLogin
import com.dalsalor.common_component.extension.collectAtStarted
import com.dalsalor.gift_component.R

/**
 * 礼包详情：礼包名、内容、使用方法与有效期；领取前先查询可用的粉丝账号
 */
@Route(path = "/gift/game_gift_detail")
class GameGiftDetailActivity : AppCompatActivity() {

    lateinit var viewModel: GameGiftDetailViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_get_gift_detail)
        viewModel = ViewModelProvider(this)[GameGiftDetailViewModel::class.java]
        viewModel.giftId = intent.getIntExtra("giftId", 0)

        val listener = View.OnClickListener { handleViewClick(this, it) }
        requireViewById<View>(R.id.btn_commit).setOnClickListener(listener)
        requireViewById<View>(R.id.btn_close).setOnClickListener(listener)

        viewModel.giftDetailStateFlow.collectAtStarted(this) { detail ->
            detail ?: return@collectAtStarted
            requireViewById<TextView>(R.id.get_gift_detail_tv_title).text = detail.name
            requireViewById<TextView>(R.id.get_gift_detail_tv_content).text = detail.content
            requireViewById<TextView>(R.id.get_gift_detail_tv_use_method).text = detail.useMethod
            requireViewById<TextView>(R.id.get_gift_detail_tv_use_valid).text = detail.validTime
        }
        viewModel.getGiftDetail()
    }

    companion object {
        /**
         * 页面按钮：领取（未登录时先登录）查询可用账号，关闭则退出
         */
        @JvmStatic
        fun handleViewClick(activity: GameGiftDetailActivity, v: View) {
            when (v.id) {
                R.id.btn_commit -> {
                    if (activity.checkLogin(false)) return
                    val detail = activity.viewModel.giftDetailStateFlow.value ?: return
                    activity.viewModel.findGiftFanAccount(detail)
                }
                R.id.btn_close -> activity.finish()
            }
        }
    }
}
