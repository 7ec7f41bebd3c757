/*
 * Loads the meditation tool data through ApiClient and publishes loading, success or error states
 * in result, keeping data that has already loaded on screen when the request is repeated.
 */
package com.garrilix.zlwz.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.ToolMeditationBean
import com.garrilix.common.network.ApiResult
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ApiClient
import unnamed.Callbacks

class ToolMeditationViewModel : BaseViewModel() {

    val result = MutableLiveData<ApiResult<ToolMeditationBean>>()

    fun requestToolMeditation() {
        // Loading and error are emitted only while no data has arrived, so a failed refresh after
        // a success leaves the earlier success in place.
        if (result.value?.data == null) {
            result.value = ApiResult.loading(null)
        }

        ApiClient().getToolMeditation(Callbacks<ToolMeditationBean>(
            {
                result.value = ApiResult.success(it)
            },
            {
                if (result.value?.data == null) {
                    result.value = ApiResult.error("网络连接失败", result.value?.data, "请检查你的网络")
                }
            }))
    }
}
