/*
 * Tests the card-flip page against the server from Screen.server(). Before each test the server's
 * flip count and gold are reset, RedEnvelopesActivity is built and settled, and cards are then
 * tapped by id. Each test checks the card text, the balance label and the server's gold.
 */
package com.garrilix.walk.plays

import android.widget.TextView
import app.Screen
import com.garrilix.walk.plays.activity.RedEnvelopesActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RedEnvelopesActivityTest {
    private val server = Screen.server()

    @Before
    fun open() {
        server.cardsFlipped = 0
        server.gold = 0
        Robolectric.buildActivity(RedEnvelopesActivity::class.java).setup()
        Screen.settle()
    }

    private fun text(id: String) = (Screen.find(id) as TextView).text.toString()

    /** Taps a card, then gives the server's answer time to come, on a busy machine too. */
    private fun flip(id: String) {
        Screen.tap(id)
        // settle(50) waits for the server's answer before the assertions read the card.
        Screen.settle(50)
    }

    @Test
    fun aTurnedCardShowsTheServersPrizeWhichIsCredited() {
        flip("card_2")
        assertEquals("+88金币", text("card_2"))
        assertEquals("金币余额：88", text("gold_text"))
        assertEquals(88, server.gold)
    }

    @Test
    fun aCardTurnsOnceAndTurnsEndWithTheServersLimit() {
        listOf("card_0", "card_0", "card_1", "card_2").forEach { flip(it) }
        // Tapping card_0 twice counts once: three distinct cards give three flips, and 88 + 20 +
        // 50 = 158 gold.
        assertEquals(3, server.cardsFlipped)
        assertEquals(88 + 20 + 50, server.gold)

        // A fourth card over the server's limit shows the limit tip, keeps its unturned text and
        // leaves the gold at 158.
        flip("card_3")
        assertEquals("今日翻牌次数已用完", text("flip_tip"))
        assertEquals("红包", text("card_3"))
        assertEquals(158, server.gold)
    }
}
