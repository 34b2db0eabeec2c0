/*
 * The colours and font of the banner, and whether it shows the language switcher.
 */
package com.usercentrics.sdk.ui.theme

import android.graphics.Typeface

data class UCThemeData(
    val textColor: Int = 0xFF303030.toInt(),
    val accentColor: Int = 0xFF0045A5.toInt(),
    val buttonTextColor: Int = 0xFFFFFFFF.toInt(),
    val cardColor: Int = 0xFFF2F2F2.toInt(),
    val separatorColor: Int = 0xFFD0D0D0.toInt(),
    val font: Typeface = Typeface.DEFAULT,
    val hideLanguageSwitcher: Boolean = false,
)
