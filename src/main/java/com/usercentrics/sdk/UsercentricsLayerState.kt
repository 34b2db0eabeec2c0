/*
 * The public banner states that UsercentricsBanner.kt converts to and from the internal initial states.
 */
package com.usercentrics.sdk

data class UsercentricsServiceDecision(val serviceId: String, val consentTypeValues: Map<String, Boolean>)

data class UsercentricsFirstLayerState(
    val serviceDecisions: List<UsercentricsServiceDecision>,
    val ccpaOptOutToggleValue: Boolean,
)

data class UsercentricsSecondLayerState(
    val serviceDecisions: List<UsercentricsServiceDecision>,
    val ccpaOptOutToggleValue: Boolean,
    val activeTabIndex: Int,
)
