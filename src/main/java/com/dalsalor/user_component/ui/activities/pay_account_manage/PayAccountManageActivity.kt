package com.dalsalor.user_component.ui.activities.pay_account_manage

import app.binding2.ViewPagerTabBaseBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsalor.common_component.base.BaseActivity
import com.dalsalor.common_component.base.BaseViewModel
import com.dalsalor.compat_component.app.utils.CallbackDispatcher
import com.dalsalor.user_component.R
import com.google.android.material.tabs.TabLayoutMediator
import kotlin.reflect.KClass

/**
 * 支付账号管理：每种支付账号类型（微信、支付宝）一页，列出已绑定的账号，可绑定、解绑
 */
@Route(path = "/user/pay_account_manage")
class PayAccountManageActivity : BaseActivity<BaseViewModel, ViewPagerTabBaseBinding>() {

    /**
     * The tab titles (CallbackDispatcher type 0) are read from this adapter's typeList.
     */
    val pageTypeAdapterViewModel = lazy { PayAccountPagerAdapter(this) }

    override fun getLayoutId(): Int = R.layout.activity_pay_account_manage

    override fun getViewModelClass(): KClass<BaseViewModel> = BaseViewModel::class

    override fun initView() {
        setTitle("支付账号管理")
        with(dataBinding) {
            viewPager.adapter = pageTypeAdapterViewModel.value
            TabLayoutMediator(tabLayout, viewPager, CallbackDispatcher(0, this@PayAccountManageActivity)).attach()
        }
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsalor.data_component.enums.PayAccountType
import com.google.android.material.tabs.TabLayout
 * 支付账号管理：one tab per pay account type (titles from CallbackDispatcher type 0), each page
 * opens the bind screen of its type.
class PayAccountManageActivity : AppCompatActivity() {
    val pageTypeAdapterViewModel by lazy { PayAccountTypeAdapter(PayAccountType.values().toList()) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "支付账号管理"
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val tabLayout = TabLayout(this)
        val viewPager = ViewPager2(this)
        root.addView(tabLayout, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        root.addView(viewPager, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(root)
        viewPager.adapter = pageTypeAdapterViewModel
        TabLayoutMediator(tabLayout, viewPager, CallbackDispatcher(0, this)).attach()
    }
    class PayAccountTypeAdapter(val typeList: List<PayAccountType>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val button = Button(parent.context)
            button.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return object : RecyclerView.ViewHolder(button) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val type = typeList[position]
            (holder.itemView as Button).text = "绑定${type.typeName}"
            holder.itemView.setOnClickListener {
                ARouter.getInstance().build("/user/pay_account_bind").withSerializable("type", type).navigation()
            }
        override fun getItemCount(): Int = typeList.size
    }
}
