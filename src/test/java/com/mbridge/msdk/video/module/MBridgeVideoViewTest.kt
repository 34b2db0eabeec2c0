/*
 * Checks the two click paths of MBridgeVideoView: a click on its text with template 902 must reach
 * the listener as one direct click with source 1, and a click on the frame with template 5 or none
 * must reach it as one video_play_click event with source 2.
 */
package com.mbridge.msdk.video.module

import com.mbridge.msdk.foundation.entity.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class MBridgeVideoViewTest {
    // Each listener call appends to paths, so the assertions see both the count and the order of
    // calls.
    private fun videoView(campaign: Campaign, paths: MutableList<String>) =
        MBridgeVideoView(RuntimeEnvironment.getApplication(), campaign).apply {
            setClickListener(object : MBridgeVideoView.ClickListener {
                override fun onDirectClick(campaign: Campaign) { paths += "direct" }
                override fun onEvent(event: String, campaign: Campaign) { paths += event }
            })
        }

    @Test
    fun `text click with template 902 is a direct click from source 1`() {
        val paths = mutableListOf<String>()
        val campaign = Campaign(TemplateMode(902))
        videoView(campaign, paths).textView.performClick()
        assertEquals(1, campaign.triggerClickSource)
        assertEquals(listOf("direct"), paths)
    }

    @Test
    fun `view click with another or no template is a play event from source 2`() {
        // Null stands for a campaign with no template mode.
        for (mode in listOf(TemplateMode(5), null)) {
            val paths = mutableListOf<String>()
            val campaign = Campaign(mode)
            videoView(campaign, paths).performClick()
            assertEquals(2, campaign.triggerClickSource)
            assertEquals(listOf("video_play_click"), paths)
        }
    }
}
