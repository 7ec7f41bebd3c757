/*
 * Fetches the mine tool data with ApiClient and exposes it as an ApiResult in result, using a
 * loading, success and error flow.
 */
package com.garrilix.zlwz.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.ToolMineBean
import com.garrilix.common.network.ApiResult
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ApiClient
import unnamed.Callbacks

class ToolMineViewModel: BaseViewModel() {

    val result = MutableLiveData<ApiResult<ToolMineBean>>()

    fun requestToolMine() {
        // A repeat request keeps the loaded data instead of switching back to loading.
        if (result.value?.data == null) {
            result.value = ApiResult.loading(null)
        }

        ApiClient().getToolMine(Callbacks<ToolMineBean>(
            {
                result.value = ApiResult.success(it)
            },
            {
                // The error is emitted only when nothing has loaded yet, so its data argument is
                // then null.
                if (result.value?.data == null) {
                    result.value = ApiResult.error("网络连接失败", result.value?.data, "请检查你的网络")
                }
            }))
    }
}
