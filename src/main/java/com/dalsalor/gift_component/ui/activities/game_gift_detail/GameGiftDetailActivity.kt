/*
 * Shows one gift's detail and receives it, possibly for a chosen fan account. onCreate stores the
 * giftId extra in the ViewModel, starts the collectors, then requests the detail; the detail flow
 * fills the four text views. The commit button asks the ViewModel for fan accounts of the loaded
 * detail, and the account flow either receives at once or opens a chooser, passing the choice to
 * GameNavigator's gift instance.
 */
package com.dalsalor.gift_component.ui.activities.game_gift_detail

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsalor.common_component.extension.checkLogin
import com.dalsalor.common_component.extension.collectAtStarted
import com.dalsalor.data_component.bean.ReceiveGiftParams
import com.dalsalor.data_component.data.GameGiftAccountBean
import com.dalsalor.gift_component.R
import navigator.GameNavigator

/**
 * 礼包详情：礼包名、内容、使用方法与有效期；领取前先查询可用的粉丝账号，选定账号后如礼包列表一样领取礼包码
 */
@Route(path = "/gift/game_gift_detail")
class GameGiftDetailActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before the buttons get their listener; handleViewClick reads it.
     */
    lateinit var viewModel: GameGiftDetailViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_get_gift_detail)
        viewModel = ViewModelProvider(this)[GameGiftDetailViewModel::class.java]
        // 0 when the extra is missing.
        viewModel.giftId = intent.getIntExtra("giftId", 0)

        // Both buttons share one listener, and handleViewClick tells them apart by view id.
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
        // Ignored until a detail has loaded.
        viewModel.fanAccountListFlow.collectAtStarted(this) { list ->
            val detail = viewModel.giftDetailStateFlow.value ?: return@collectAtStarted
            // A null list counts as empty, and entries that are not GameGiftAccountBean are
            // dropped.
            val accounts = list.orEmpty().filterIsInstance<GameGiftAccountBean>()
            // The chooser's index picks from the same accounts list its labels were built from,
            // shown as account（platformName）.
            val receive = { account: GameGiftAccountBean? ->
                GameNavigator.getGiftInstance().receiveGift(this, lifecycleScope, ReceiveGiftParams.generate(detail, account))
            }
            // Without a fan account the gift goes to the user; otherwise the user picks the account.
            if (accounts.isEmpty()) receive(null)
            else AlertDialog.Builder(this).setTitle("选择领取账号")
                .setItems(accounts.map { "${it.account}（${it.platformName}）" }.toTypedArray()) { _, which -> receive(accounts[which]) }
                .show()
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
                    // A true result from checkLogin ends the tap here; a tap before the detail has
                    // loaded is ignored too.
                    if (activity.checkLogin(false)) return
                    val detail = activity.viewModel.giftDetailStateFlow.value ?: return
                    activity.viewModel.findGiftFanAccount(detail)
                }
                R.id.btn_close -> activity.finish()
            }
        }
    }
}
