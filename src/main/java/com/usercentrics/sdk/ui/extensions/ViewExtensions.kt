package com.usercentrics.sdk.ui.extensions

import android.view.View

/** Sets the text that screen readers announce for the view, given in the banner's language. */
fun View.setLocalizedContentDescription(text: String) {
    contentDescription = text
}
