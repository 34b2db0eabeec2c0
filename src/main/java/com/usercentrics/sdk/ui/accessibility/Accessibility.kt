/*
 * Accessibility helpers for the banner's controls.
 */
package com.usercentrics.sdk.ui.accessibility

import android.view.View
import com.usercentrics.sdk.ui.R

/** Gives the view at least the usual 48dp touch target. */
fun View.accessibleTouchTarget() {
    val minSize = resources.getDimensionPixelSize(R.dimen.ucMinTouchTarget)
    minimumWidth = minSize
    minimumHeight = minSize
}

/** Makes the view focusable, with a foreground that draws a ring only while it is focused. */
fun View.applyFocusRingForeground() {
    isFocusable = true
    foreground = context.getDrawable(R.drawable.uc_focus_ring)
}
