/*
 * Converts the public first- and second-layer banner states to the internal initial states and
 * back, field by field. All four converters share the two private list helpers. Each service
 * decision keeps its id and consent values.
 */
package com.usercentrics.sdk

import com.usercentrics.sdk.models.settings.PredefinedUIDecision
import com.usercentrics.sdk.ui.banner.FirstLayerInitialState
import com.usercentrics.sdk.ui.banner.SecondLayerInitialState

private fun List<UsercentricsServiceDecision>.toInternalDecisions() =
    this.map { publicDecision -> PredefinedUIDecision(publicDecision.serviceId, publicDecision.consentTypeValues) }

/**
 * A null internal decision list becomes an empty public list, so public states never receive null
 * decisions.
 */
private fun List<PredefinedUIDecision>?.toPublicDecisions() =
    this?.map { internalDecision -> UsercentricsServiceDecision(internalDecision.serviceId, internalDecision.values) } ?: emptyList()

fun UsercentricsFirstLayerState.toInternalState() = FirstLayerInitialState(
    ccpaToggleValue = this.ccpaOptOutToggleValue,
    decisions = this.serviceDecisions.toInternalDecisions(),
)

fun FirstLayerInitialState.toPublicState() = UsercentricsFirstLayerState(
    serviceDecisions = this.decisions.toPublicDecisions(),
    ccpaOptOutToggleValue = this.ccpaToggleValue,
)

fun UsercentricsSecondLayerState.toInternalState() = SecondLayerInitialState(
    ccpaToggleValue = this.ccpaOptOutToggleValue,
    tabIndex = this.activeTabIndex,
    decisions = this.serviceDecisions.toInternalDecisions(),
)

fun SecondLayerInitialState.toPublicState() = UsercentricsSecondLayerState(
    serviceDecisions = this.decisions.toPublicDecisions(),
    ccpaOptOutToggleValue = this.ccpaToggleValue,
    activeTabIndex = this.tabIndex,
)
