/*
 * Shows an identity-verification failure screen that reads a reason from the launching intent,
 * appends it to a fixed failure message and closes when the action text is tapped. Views are bound
 * with ButterKnife in onCreate and released in onDestroy. The getResources override runs on every
 * resource lookup.
 */
package com.dalsalor.compat_component.mvp.ui.activity

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.dalsalor.common.utils.Eyes
import com.dalsalor.compat_component.R

class PlatformBalanceBindUserFailedActivity : AppCompatActivity() {
    @BindView(R.id.tv_status)
    lateinit var tvStatus: TextView

    @BindView(R.id.tv_action)
    lateinit var tvAction: TextView

    private var unbinder: Unbinder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_platform_balance_bind_user_failed)

        // If binding throws, the error is printed and the screen closes; unbinder stays null, so
        // onDestroy skips unbind.
        try {
            unbinder = ButterKnife.bind(this)
        } catch (e: Exception) {
            e.printStackTrace()
            finish()
            return
        }

        Eyes.setStatusBarLightMode(this, -1)
        // If the "key_bind_msg" extra is missing, the message keeps its fixed prefix and shows no
        // reason after the colon, instead of failing.
        val failedReason = intent.getStringExtra("key_bind_msg") ?: ""
        tvStatus.text = "身份证信息认证失败，失败原因：$failedReason"
        tvAction.setOnClickListener { onClick(it) }
    }

    private fun onClick(view: View) {
        when (view.id) {
            R.id.tv_action -> {
                finish()
            }
        }
    }

    override fun onDestroy() {
        // A binder equal to Unbinder.EMPTY is skipped, so unbind runs only on a real binding made
        // in onCreate.
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder!!.unbind()
        }
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_STATE = 0
    }

    // Resets the configuration to defaults so system font scaling is not applied
    override fun getResources(): Resources {
        // Every call resets and updates the shared Resources object in place before returning it,
        // so each lookup sees the default configuration.
        val res: Resources = super.getResources()
        val config = Configuration()
        config.setToDefaults()
        res.updateConfiguration(config, res.displayMetrics)
        return res
    }
}
