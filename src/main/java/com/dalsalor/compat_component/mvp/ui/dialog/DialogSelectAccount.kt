/*
 * Lets the user either pick one of the given game accounts from a list or type a new account, then
 * hands a string back through onAccountSelected and closes. selectMode records which of the two
 * layouts is visible. showAccountSelect and showAccountInput swap the layouts, the label and the
 * keyboard together, and onCreate starts in list mode. Selection state lives on the account
 * objects themselves: the adapter callback rewrites every account's select flag, and the confirm
 * handler reads the first account that is flagged.
 */
package com.dalsalor.compat_component.mvp.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.dalsalor.common.utils.KeyboardUtils
import com.dalsalor.compat_component.R
import com.dalsalor.compat_component.R2
import com.dalsalor.compat_component.mvp.model.entity.GameFanAccountResult

import app.ui.adapter.GameFanAccountAdapter

class DialogSelectAccount(context: Context, val accounts: List<GameFanAccountResult>, val onAccountSelected: ((String) -> Unit))
    : Dialog(context, R.style.dialog_custom){

    /**
     * Filled by ButterKnife.bind in onCreate; reading any of these lateinit views before that
     * throws.
     */
    @BindView(R2.id.tv_select_mode)
    lateinit var selectModeTv: TextView

    @BindView(R2.id.tv_cancel)
    lateinit var cancelTv: TextView

    @BindView(R2.id.tv_confirm)
    lateinit var confirmTv: TextView

    @BindView(R2.id.et_input_account)
    lateinit var inputAccountEt: EditText

    @BindView(R2.id.rv_account)
    lateinit var accountRv: RecyclerView

    @BindView(R2.id.llay_account_select)
    lateinit var accountSelectLayout: LinearLayout

    @BindView(R2.id.flay_account_input)
    lateinit var accountInputLayout: FrameLayout

    @BindView(R2.id.llay_change_mode)
    lateinit var changeModeLayout: LinearLayout

    /**
     * Built in onCreate over the same accounts list, so flags changed on the items show up once
     * the adapter is notified.
     */
    lateinit var accountAdapter: GameFanAccountAdapter

    /**
     * True while the list is shown and false while the text field is shown; it decides what
     * confirm returns.
     */
    var selectMode = true

    /**
     * Toggles between list and text entry for clicks whose view id matches one of the two ids
     * here.
     */
    @SuppressLint("SetTextI18n")
    private val onClickListener: View.OnClickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.change_mode_layout, R.id.select_mode_tv -> {
                if (selectMode) {
                    //切换输入模式
                    showAccountInput()
                } else {
                    showAccountSelect()
                }
            }
        }
    }

    /**
     * Cancel closes without a callback; confirm sends one string and then closes.
     */
    @SuppressLint("SetTextI18n")
    private val dialogClickListener: View.OnClickListener = View.OnClickListener {
        when (it.id) {
            R.id.cancel_tv -> {
                dismiss()
            }
            R.id.confirm_tv -> {
                if (selectMode) {
                    //当前为选择模式，返回选中账号的绑定信息
                    accounts.filter { it.isSelect }[0].let {
                        onAccountSelected("${it.fanAccount}(${it.numberId}_${it.belongId}_${it.clanId})")
                    }
                } else {
                    //当前为输入模式，返回输入的字符串
                    onAccountSelected(inputAccountEt.text.toString())
                }
                dismiss()
            }
        }
    }

    /**
     * Focus is requested before the soft keyboard is shown so that the keyboard opens for this
     * field.
     */
    private fun showAccountInput() {
        selectMode = false
        accountSelectLayout.visibility = View.GONE
        accountInputLayout.visibility = View.VISIBLE
        selectModeTv.text = "选择已绑定账号"
        inputAccountEt.requestFocus()
        KeyboardUtils.showSoftInput(inputAccountEt)
    }

    /**
     * Also called at the end of onCreate to set the starting state.
     */
    fun showAccountSelect() {
        selectMode = true
        accountSelectLayout.visibility = View.VISIBLE
        accountInputLayout.visibility = View.GONE
        selectModeTv.text = "输入新账号"
        KeyboardUtils.hideSoftInput(inputAccountEt)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_select_account)
        // Must follow setContentView, because binding looks up the annotated ids in the inflated
        // layout.
        ButterKnife.bind(this)
        window?.let {
            val lp = it.attributes
            it.setGravity(Gravity.CENTER)
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = lp
        }
        // On each tap the adapter reports an account. Every account whose fanAccount, roleName and
        // serverName all equal that account's is marked selected and all others are cleared, so
        // accounts that share those three fields end up selected together.
        accountAdapter = GameFanAccountAdapter(accounts){
            accounts.forEach {account ->
                account.setSelect(
                        account.fanAccount == it.fanAccount
                                && account.roleName == it.roleName
                                && account.serverName == it.serverName)
            }
            // Redraws every row, since any number of flags may have changed.
            accountAdapter.notifyDataSetChanged()
        }
        accountRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        accountRv.adapter = accountAdapter
        selectModeTv.setOnClickListener(onClickListener)
        changeModeLayout.setOnClickListener(onClickListener)
        cancelTv.setOnClickListener(dialogClickListener)
        confirmTv.setOnClickListener(dialogClickListener)
        showAccountSelect()
    }

}
