/*
 * Shows the user's bound bank card and the Pingan account card, and runs the flow for changing the
 * bound card. On every resume it asks the model for the record list through a RecordListCallback.
 * The MyCardView methods render the outcomes: showMyCardInfo fills both cards, hideMyCardLoading
 * shows a zero-balance tip, and setMyCardRefreshing opens a password dialog. A non-empty password
 * is sent with the user id to requestRecordDetail. showMyCardEmpty closes that dialog and opens
 * the bind-card screen in change-binding mode, and changeBindDialog is the state these steps share
 * with onDestroy.
 */
package com.dalsalor.compat_component.mvp.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.Lifecycle

import butterknife.BindView

import com.dalsalor.common.utils.Eyes
import com.dalsalor.common_component.manager.UserInfoManager
import com.dalsalor.compat_component.R
import com.dalsalor.compat_component.R2
import com.dalsalor.compat_component.app.view.TitleLayout
import com.dalsalor.compat_component.mvp.model.PlatformBalanceMyCardModel
import com.dalsalor.compat_component.mvp.model.entity.MyCardInfoResult
import com.dalsalor.compat_component.mvp.model.eumu.PlatformBalanceBindCardType
import com.dalsalor.compat_component.mvp.presenter.BasePresenter
import com.dalsalor.compat_component.mvp.presenter.PlatformBalanceMyCardPresenter
import com.dalsalor.compat_component.mvp.presenter.RecordDetailCallback
import com.dalsalor.compat_component.mvp.presenter.RecordListCallback
import com.dalsalor.compat_component.mvp.ui.dialog.DialogChangeBindCard
import com.dalsalor.compat_component.mvp.ui.dialog.GameLoadingDialog
import com.dalsalor.compat_component.mvp.ui.dialog.TipsDialog
import com.bumptech.glide.Glide
import com.growingio.android.sdk.autoburry.VdsAgent
import app.contract.MyCardView
import androidx.core.content.ContextCompat
import com.dalsalor.common.utils.ScreenTools
import com.jess.arms.di.component.AppComponent
import com.dalsalor.common_component.utils.ToastUtils

import java.util.HashMap

class PlatformBalanceMyCardActivity :
	BuffBaseActivity<PlatformBalanceMyCardPresenter>(),
	MyCardView {

	@BindView(R2.id.layout_my_card)
	lateinit var layoutMayCard: View

	@BindView(R2.id.layout_pingan_card)
	lateinit var layoutPinganCard: View

	@BindView(R2.id.title_layout)
	lateinit var titleLayout: TitleLayout

	/**
	 * Holds the latest password dialog so showMyCardEmpty and onDestroy can dismiss it. It stays
	 * null until setMyCardRefreshing first runs.
	 */
	var changeBindDialog: DialogChangeBindCard? = null

	/**
	 * Both card layouts use the same child ids, so one holder class serves each card. Each view is
	 * looked up on first access and then cached by lazy.
	 */
	class CardLayoutHolder(view: View) {
		val tvCardLogo: ImageView by lazy { view.findViewById<View>(R.id.iv_bank_logo) as ImageView }
		val tvCardName: TextView by lazy { view.findViewById<View>(R.id.tv_bank_name) as TextView }
		val tvCardNumber: TextView by lazy { view.findViewById<View>(R.id.tv_card_number) as TextView }
		val tvOpeningBank: TextView by lazy { view.findViewById<View>(R.id.tv_opening_bank) as TextView }
		val tvTips1: TextView by lazy { view.findViewById<View>(R.id.tv_tips_1) as TextView }
		val tvTips2: TextView by lazy { view.findViewById<View>(R.id.tv_tips_2) as TextView }
	}

	/**
	 * These read the ButterKnife-bound lateinit views, so touching a holder before binding throws
	 * an uninitialized-property error.
	 */
	private val layoutMyCardHolder: CardLayoutHolder by lazy { CardLayoutHolder(layoutMayCard) }
	private val layoutPinganCardHolder: CardLayoutHolder by lazy { CardLayoutHolder(layoutPinganCard) }

	override fun initViews() {
		Eyes.setStatusBarLightMode(this, Color.WHITE)
		// Adds the right-hand title action labelled "change bound bank card". Its clicks go to the
		// title listener.
		titleLayout.setRight1Style(DEFAULT_VALUE, "改绑银行卡")
		titleLayout.setOnTitleListener(PlatformBalanceMyCardTitleListener(this))
	}

	override fun getLayoutId(savedInstanceState: Bundle?): Int {
		return R.layout.activity_platform_balance_my_card
	}

	override fun setMyCardRefreshing(refreshing: Boolean) {
		// The lambda runs with the typed password. Inside apply, this is the presenter, so
		// mRootView and mModel are the presenter's fields.
		changeBindDialog = DialogChangeBindCard(this, refreshing) { password ->
			mPresenter?.apply {
				// return@apply leaves only the apply block, so an empty password shows the prompt
				// and sends no request.
				if (password.isEmpty()) {
					mRootView?.showMessage("请输入支付密码")
					return@apply
				}
				val map = HashMap<String, Any>()
				map["payPassWord"] = password
				// When no user info is present, an empty appUserId is sent instead of skipping the
				// request.
				map["appUserId"] = UserInfoManager.Holder.instance.getUserInfo()?.userid ?: ""
				mRootView?.showLoading()
				mModel?.let {
					// The common parameters go in after the last entry is put into the map.
					BasePresenter.addGetParams(map)
					it.requestRecordDetail(
						map,
						RecordDetailCallback(this)
					)
				}
			}
		}.also {
			it.show()
			VdsAgent.showDialog(it)
		}
	}

	override fun showLoading() {
		GameLoadingDialog.showLoading(this, "Loading...")
	}

	/**
	 * Despite its name, this shows a centred tip saying the platform balance must be 0 before a
	 * card can be rebound.
	 */
	override fun hideMyCardLoading() {
		val tipsConfig = TipsDialog.TipsConfig()
		tipsConfig.title = "改绑银行卡"
		tipsConfig.content = "请确保当前平台余额为 0 才可发起换绑卡操作"
		tipsConfig.gravity = Gravity.CENTER
		val dialog = TipsDialog(this, tipsConfig)
		dialog.show()
		VdsAgent.showDialog(dialog)
	}

	override fun hideLoading() {
		GameLoadingDialog.dismissLoading()
	}

	@SuppressLint("SetTextI18n")
	override fun showMyCardInfo(result: MyCardInfoResult) {
		// 1. 我的银行卡
		Glide.with(this)
			.load(result.bindCardIcon)
			.into(layoutMyCardHolder.tvCardLogo)
		val cardStarColor = result.cardStarColor
		val cardEndColor = result.cardEndColor
		// If either colour string fails to parse, both colours fall back to the two resource
		// colours. For example, a valid start with a malformed end still gives the default
		// gradient, not a mix of the two.
		val myCardBackI = GradientDrawable(
			GradientDrawable.Orientation.LEFT_RIGHT,
			try {
				intArrayOf(Color.parseColor(cardStarColor), Color.parseColor(cardEndColor))
			} catch (e: Exception) {
				intArrayOf(ContextCompat.getColor(this@PlatformBalanceMyCardActivity, R.color.color_0972C3), ContextCompat.getColor(this@PlatformBalanceMyCardActivity, R.color.color_4A9FE0))
			}
		)
		myCardBackI.cornerRadius = ScreenTools.dip2px(this, 5.33f).toFloat()
		layoutMayCard.background = myCardBackI
		layoutMyCardHolder.tvCardName.text = result.bindCardName
		layoutMyCardHolder.tvCardNumber.text = result.bindCardNo
		// The first card shows no tips and no branch. Clearing the tips and hiding the branch
		// keeps whatever the layout holds by default from showing.
		layoutMyCardHolder.tvTips1.text = ""
		layoutMyCardHolder.tvTips2.text = ""
		val tvOpeningBank = layoutMyCardHolder.tvOpeningBank
		tvOpeningBank.visibility = View.GONE
		VdsAgent.onSetViewVisibility(tvOpeningBank, View.GONE)
		// 2. 平安卡
		Glide.with(this)
			.load(result.accountIcon)
			.into(layoutPinganCardHolder.tvCardLogo)
		layoutPinganCard.setBackgroundResource(R.drawable.bg_platform_balance_card)
		layoutPinganCardHolder.tvCardName.text = result.accountName
		layoutPinganCardHolder.tvCardNumber.text = result.accountNo
		// The labels read "remaining daily limit" and "remaining yearly limit", and the values are
		// shown as received.
		layoutPinganCardHolder.tvTips1.text = "剩余日额度 ${result.dailyLimit}"
		layoutPinganCardHolder.tvTips2.text = "剩余年额度 ${result.yearlyLimit}"
		layoutPinganCardHolder.tvOpeningBank.text = result.accountBranchName
	}

	override fun showMyCardEmpty() {
		changeBindDialog?.dismiss()
		val intent = Intent(this, PlatformBalanceBindCardActivity::class.java)
		// Passes CHANGE_BINDING under key_bind_card_type to the bind-card screen.
		intent.putExtra("key_bind_card_type", PlatformBalanceBindCardType.CHANGE_BINDING)
		startActivity(intent)
	}

	override fun setupActivityComponent(appComponent: AppComponent) {
		// The presenter is built by hand, with the model taken from the repository manager and
		// this activity as its view.
		mPresenter = PlatformBalanceMyCardPresenter(PlatformBalanceMyCardModel(appComponent.repositoryManager()), this)
	}

	override fun showMessage(message: String) {
		ToastUtils.show(Toast.LENGTH_SHORT, message, this)
	}

	override fun onResume() {
		// This runs on each resume, so coming back from the bind-card screen reloads the list.
		// Only the common parameters are sent.
		mPresenter?.apply {
			val map = HashMap<String, Any>()
			mRootView?.showLoading()
			mModel?.let {
				BasePresenter.addGetParams(map)
				it.requestRecordList(
					map,
					RecordListCallback(this)
				)
			}
		}
		super.onResume()
	}

	override fun onDestroy() {
		// Closes a password dialog that is still open, so it is not left attached to a destroyed
		// window.
		changeBindDialog?.dismiss()
		super.onDestroy()
	}

	companion object {
		const val DEFAULT_VALUE = 0
	}
}
