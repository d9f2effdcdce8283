/*
 * initAddress and getJobTypes first serve their cached list; only an empty cache shows loading and
 * asks the model, and the callbacks then store the answer. An empty answer leaves the cache empty,
 * so the next call asks again. bindUser checks the input in a fixed order, flattens the chosen
 * regions and job into one JSON body and submits it; BindUserCallback reports the result. Every
 * callback gives its subscription to the presenter and ignores answers once the view is detached.
 */
package com.dalsalor.compat_component.mvp.presenter

import app.contract.JobTypeView
import app.contract.PlatformBalanceModel
import com.dalsalor.compat_component.mvp.model.entity.JobTypeResult
import com.dalsalor.data_component.data.AddressResultBean
import com.dalsalor.data_component.model.BaseDataModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * The second step of opening the platform balance: the user's home address and job, sent with
 * the verified identity. Addresses and jobs are loaded once and kept.
 */
class PlatformBalanceBindUserSuccessPresenter(model: PlatformBalanceModel, view: JobTypeView) :
    BasePresenter<PlatformBalanceModel, JobTypeView>(model, view) {

    /**
     * Filled in place by BalanceDetailCallback; empty means no jobs yet.
     */
    val jobTypeList = mutableListOf<JobTypeResult>()
    /**
     * Replaced as a whole by BalanceInfoCallback.
     */
    var addressList: List<AddressResultBean> = emptyList()

    /**
     * A cache hit shows the list at once without the spinner or a request.
     */
    fun initAddress() {
        if (addressList.isNotEmpty()) {
            mRootView?.showAddressList(addressList)
            return
        }
        mRootView?.showLoading()
        val map = HashMap<String, Any>()
        addGetParams(map)
        // The answer goes to BalanceInfoCallback, which stores it in addressList.
        mModel?.requestBalanceInfo(map, BalanceInfoCallback(this))
    }

    fun getJobTypes() {
        if (jobTypeList.isNotEmpty()) {
            mRootView?.showJobTypes(jobTypeList)
            return
        }
        mRootView?.showLoading()
        val map = HashMap<String, Any>()
        addGetParams(map)
        // The answer goes to BalanceDetailCallback, which refills jobTypeList.
        mModel?.getJobs(map, BalanceDetailCallback(this))
    }

    /**
     * The region list is read by position: 0 province, 1 city, 2 county, 3 street; missing levels
     * go as empty strings. Checks stop at the first failure: region, detail address, job.
     */
    fun bindUser(addresses: List<AddressResultBean>?, address: String, jobType: JobTypeResult?, company: String) {
        // Without a view nothing is checked or sent.
        val view = mRootView ?: return
        if (addresses.isNullOrEmpty()) {
            view.showMessage("请选择家庭住址")
            return
        }
        // Only an empty string is refused; a detail made of spaces passes.
        if (address.isEmpty()) {
            view.showMessage("请输入详细地址")
            return
        }
        if (jobType == null) {
            view.showMessage("请选择职业信息")
            return
        }
        // getOrNull keeps short lists safe: with two levels picked, say province and city, county
        // and street are missing and their four fields go as empty strings.
        val province = addresses.getOrNull(0)
        val city = addresses.getOrNull(1)
        val county = addresses.getOrNull(2)
        val street = addresses.getOrNull(3)
        val map = HashMap<String, Any?>()
        map["province"] = province?.areaName ?: ""
        map["provinceCode"] = province?.areaCode ?: ""
        map["city"] = city?.areaName ?: ""
        map["cityCode"] = city?.areaCode ?: ""
        map["county"] = county?.areaName ?: ""
        map["countyCode"] = county?.areaCode ?: ""
        map["streets"] = street?.areaName ?: ""
        map["streetsCode"] = street?.areaCode ?: ""
        map["addressDetail"] = address
        map["occupationCode"] = jobType.occupationCode
        // The company name is not checked and may be sent empty.
        map["workOrgName"] = company
        // Hidden again by BindUserCallback in onNext or onError.
        view.showLoading()
        mModel?.submitAddress(setPostParams(map), BindUserCallback(this))
    }

    /**
     * The cast only retypes the map, so null values such as a missing occupationCode stay in it.
     */
    fun setPostParams(map: HashMap<String, Any?>) = buildJsonBody(map as MutableMap<String, Any>)
}

/** The regions to pick the home address from. */
class BalanceInfoCallback(private val presenter: PlatformBalanceBindUserSuccessPresenter) : Observer<BaseDataModel<Any>> {
    override fun onSubscribe(d: Disposable) {
        presenter.addDisposable(d)
    }

    override fun onNext(result: BaseDataModel<Any>) {
        // A detached view drops the answer before hideLoading.
        val view = presenter.mRootView ?: return
        view.hideLoading()
        if (result.isFail()) {
            view.showMessage(result.message ?: "获取地址失败")
            return
        }
        val gson = Gson()
        // The untyped data is written back to JSON and parsed as a list of AddressResultBean; a
        // null parse becomes an empty list.
        val list: List<AddressResultBean> = gson.fromJson(gson.toJson(result.data), object : TypeToken<List<AddressResultBean>>() {}.type) ?: emptyList()
        // Stored before showing, so the next initAddress is served from it unless it is empty.
        presenter.addressList = list
        view.showAddressList(list)
    }

    override fun onError(e: Throwable) {
        presenter.mRootView?.hideLoading()
        presenter.mRootView?.showMessage("网络异常")
    }

    override fun onComplete() {
    }
}

/** The jobs to pick from. */
class BalanceDetailCallback(private val presenter: PlatformBalanceBindUserSuccessPresenter) : Observer<BaseDataModel<Any>> {
    override fun onSubscribe(d: Disposable) {
        presenter.addDisposable(d)
    }

    override fun onNext(result: BaseDataModel<Any>) {
        val view = presenter.mRootView ?: return
        view.hideLoading()
        if (result.isFail()) {
            view.showMessage(result.message ?: "获取职业失败")
            return
        }
        val gson = Gson()
        // Same round trip as the addresses, giving JobTypeResult items or an empty list.
        val list: List<JobTypeResult> = gson.fromJson(gson.toJson(result.data), object : TypeToken<List<JobTypeResult>>() {}.type) ?: emptyList()
        // Refilled in place, so the view gets the same list the presenter keeps.
        presenter.jobTypeList.clear()
        presenter.jobTypeList.addAll(list)
        view.showJobTypes(presenter.jobTypeList)
    }

    override fun onError(e: Throwable) {
        presenter.mRootView?.hideLoading()
        presenter.mRootView?.showMessage("网络异常")
    }

    override fun onComplete() {
    }
}

/** The user's details were taken: the card is bound next. */
class BindUserCallback(private val presenter: PlatformBalanceBindUserSuccessPresenter) : Observer<BaseDataModel<Any>> {
    override fun onSubscribe(d: Disposable) {
        presenter.addDisposable(d)
    }

    override fun onNext(result: BaseDataModel<Any>) {
        val view = presenter.mRootView ?: return
        view.hideLoading()
        if (result.isSuccess()) {
            view.hideJobTypeLoading()
        } else {
            // The server message wins; the fixed text shows only when it is null.
            view.showMessage(result.message ?: "提交失败")
        }
    }

    /**
     * Transport errors hide the spinner and show the fixed network text, with no retry.
     */
    override fun onError(e: Throwable) {
        presenter.mRootView?.hideLoading()
        presenter.mRootView?.showMessage("网络异常")
    }

    override fun onComplete() {
    }
}
