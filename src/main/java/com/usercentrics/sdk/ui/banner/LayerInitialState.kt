/*
 * The internal states a banner layer opens with; null decisions mean none were given.
 */
package com.usercentrics.sdk.ui.banner

import com.usercentrics.sdk.models.settings.PredefinedUIDecision

data class FirstLayerInitialState(val ccpaToggleValue: Boolean, val decisions: List<PredefinedUIDecision>?)

data class SecondLayerInitialState(val ccpaToggleValue: Boolean, val tabIndex: Int, val decisions: List<PredefinedUIDecision>?)
