/*
 * Loads the banner's icons and colours them with the theme.
 */
package com.usercentrics.sdk.ui.components.drawable

import android.content.Context
import android.graphics.drawable.Drawable
import com.usercentrics.sdk.ui.R
import com.usercentrics.sdk.ui.theme.UCThemeData

object ThemedDrawable {

    fun getLanguageIcon(context: Context): Drawable? = context.getDrawable(R.drawable.uc_ic_language)

    fun styleIcon(drawable: Drawable, theme: UCThemeData) {
        drawable.setTint(theme.accentColor)
    }
}
