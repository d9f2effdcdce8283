package com.dalsalor.common_component.network.repository

import app.api.ApiClient
import com.dalsalor.common_component.network.request.Requester
import com.dalsalor.data_component.data.ClassifyTagsBean
import com.dalsalor.data_component.data.HomeSkinBean
import com.dalsalor.data_component.data.HomeTemplateBean
import com.dalsalor.data_component.model.BaseDataModel

/**
 * 首页相关请求
 */
object HomeRepository {

    /**
     * 主界面换肤：公共参数随 GET 请求发出。请求失败时返回 code 为 -1 的结果，不抛出。
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getHomeSkin(): BaseDataModel<HomeSkinBean> {
        return Requester().doGet {
            ApiClient.shared.getHomeSkin(it as Map<String, Any>) ?: BaseDataModel.onFail()
        }
    }

    /**
     * 首页子 tab 模版列表：公共参数随 GET 请求发出。请求失败时返回 code 为 -1 的结果，不抛出。
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getHomeTemplateList(): BaseDataModel<List<HomeTemplateBean>> {
        return Requester().doGet {
            ApiClient.shared.getHomeTemplateList(it as Map<String, Any>) ?: BaseDataModel.onFail()
        }
    }

    /**
     * 分类页标签列表：公共参数随 GET 请求发出。请求失败时返回 code 为 -1 的结果，不抛出。
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getClassifyTagList(): BaseDataModel<List<ClassifyTagsBean>> {
        return Requester().doGet {
            ApiClient.shared.getClassifyTagList(it as Map<String, Any>) ?: BaseDataModel.onFail()
        }
    }
}
