package com.garrilix.walk.home.model

import com.garrilix.common.bean.GoldBean
import unnamed.ApiClient
import unnamed.HomeStepEvents

/** The floating red packet of the home page: asks the server for its gold and hands it to the listener. */
class HomeModel(private val listener: HomeStepEvents) {
    private val apiClient = ApiClient()

    fun request() {
        apiClient.floatingRedPacket(object : ApiClient.ResultCallback<GoldBean> {
            override fun onError(serverError: Boolean, errCode: Int, errMsg: String) {
                listener.onRewardRequest(errMsg)
            }

            override fun onSuccess(bean: GoldBean?, status: Int, msg: String?) {
                if (bean != null) listener.onGoldReceived(bean, msg ?: "") else listener.onRewardRequest(msg ?: "")
            }
        })
    }
}
