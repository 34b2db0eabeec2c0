/*
 * A popup menu of the banner's languages, the selected one checked; hands the pick to its listener.
 */
package com.usercentrics.sdk.ui.popup

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.View
import android.widget.PopupMenu
import com.usercentrics.sdk.ui.firstLayer.UCLanguage
import com.usercentrics.sdk.ui.theme.UCThemeData

class LanguagePopup(private val context: Context, private val theme: UCThemeData) {

    /**
     * Null until set; a pick made with no listener is still consumed and then dropped.
     */
    private var listener: ((UCLanguage) -> Unit)? = null

    fun setLanguageSelectedListener(listener: (UCLanguage) -> Unit): LanguagePopup {
        this.listener = listener
        return this
    }

    /**
     * Builds a new menu on each call, with each item's id and order equal to its list index, so a
     * click maps back through available. With en and de given and "de" selected, item 1 is
     * checked, and clicking it passes the de entry. Matching is by isoCode only.
     */
    fun show(anchor: View, available: List<UCLanguage>, selectedIsoCode: String) {
        val popup = PopupMenu(context, anchor)
        available.forEachIndexed { index, language ->
            val title = SpannableString(language.name)
            title.setSpan(ForegroundColorSpan(theme.textColor), 0, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            popup.menu.add(Menu.NONE, index, index, title).apply {
                isCheckable = true
                isChecked = language.isoCode == selectedIsoCode
            }
        }
        popup.setOnMenuItemClickListener { item ->
            listener?.invoke(available[item.itemId])
            // Returning true marks the click as handled.
            true
        }
        popup.show()
    }
}
