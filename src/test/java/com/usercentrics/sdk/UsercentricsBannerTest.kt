/*
 * Checks the conversions between public banner states and internal initial states: converting to
 * internal and back must give an equal state, the second layer's tab index included, and null
 * internal decisions must come out as an empty list.
 */
package com.usercentrics.sdk

import com.usercentrics.sdk.ui.banner.FirstLayerInitialState
import com.usercentrics.sdk.ui.banner.SecondLayerInitialState
import org.junit.Assert.*
import org.junit.Test

class UsercentricsBannerTest {
    private val decisions = listOf(
        UsercentricsServiceDecision("a", mapOf("marketing" to true)),
        UsercentricsServiceDecision("b", mapOf("analytics" to false)),
    )

    @Test
    fun `states survive the round trip`() {
        val first = UsercentricsFirstLayerState(decisions, ccpaOptOutToggleValue = true)
        // Data class equality compares every field, so each decision must survive unchanged.
        assertEquals(first, first.toInternalState().toPublicState())
        val second = UsercentricsSecondLayerState(decisions, ccpaOptOutToggleValue = false, activeTabIndex = 1)
        // activeTabIndex must arrive as tabIndex.
        assertEquals(1, second.toInternalState().tabIndex)
        assertEquals(second, second.toInternalState().toPublicState())
    }

    @Test
    fun `null decisions become an empty list`() {
        assertEquals(emptyList<UsercentricsServiceDecision>(), FirstLayerInitialState(true, null).toPublicState().serviceDecisions)
        assertEquals(emptyList<UsercentricsServiceDecision>(), SecondLayerInitialState(true, 2, null).toPublicState().serviceDecisions)
    }
}
