/*
 * Sets the second-layer tab that opens first, creating an initial state when there is none.
 */
package com.usercentrics.sdk.ui.banner

import com.usercentrics.sdk.models.settings.SecondLayerTab
import com.usercentrics.sdk.models.settings.UCUISecondLayerSettings

internal fun SecondLayerInitialState?.withTab(
    layer: UCUISecondLayerSettings,
    tab: SecondLayerTab?,
): SecondLayerInitialState? {
    // A null tab returns the receiver unchanged, even when the receiver is null.
    if (tab == null) return this
    val index = layer.resolveTabIndex(tab)
    return this?.copy(tabIndex = index)
        ?: SecondLayerInitialState(tabIndex = index)
}
