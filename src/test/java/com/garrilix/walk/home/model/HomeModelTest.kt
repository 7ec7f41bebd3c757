/*
 * Calls HomeModel.request() with a HomeStepEvents callback that keeps the GoldBean it receives.
 * After settling, 10 gold must appear both in that bean and in the gold of the server from
 * Screen.server().
 */
package com.garrilix.walk.home.model

import app.Screen
import com.garrilix.common.bean.GoldBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.HomeStepEvents

@RunWith(RobolectricTestRunner::class)
class HomeModelTest {
    @Test
    fun floatingRedPacketAddsTheServersGold() {
        val server = Screen.server()
        val before = server.gold
        var received: GoldBean? = null
        HomeModel(HomeStepEvents { bean, _ -> received = bean }).request()
        Screen.settle()
        assertEquals(10, received?.gold)
        assertEquals(before + 10, server.gold)
    }
}
