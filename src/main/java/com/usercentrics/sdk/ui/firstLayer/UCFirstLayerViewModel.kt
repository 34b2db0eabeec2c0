/*
 * The first layer's content, created by its caller; every action goes to the caller's callback.
 */
package com.usercentrics.sdk.ui.firstLayer

import android.graphics.drawable.Drawable
import com.usercentrics.sdk.models.settings.PredefinedUILink
import com.usercentrics.sdk.ui.components.UCButtonSettings
import com.usercentrics.sdk.ui.components.UCButtonType

data class UCLanguage(val isoCode: String, val name: String)

data class UCLanguageSettings(val available: List<UCLanguage>, val selected: UCLanguage)

data class UCAriaLabels(val languageSelector: String)

/**
 * Every action the first layer reports is one of these; because the class is sealed, a when over
 * it can be exhaustive.
 */
sealed class UCFirstLayerEvent {
    data class ButtonClicked(val type: UCButtonType) : UCFirstLayerEvent()
    data class LinkClicked(val link: PredefinedUILink) : UCFirstLayerEvent()
    /**
     * Data objects have a single instance and print by name, such as ReadMore.
     */
    data object ReadMore : UCFirstLayerEvent()
    data object Close : UCFirstLayerEvent()
    data object ContinueWithoutAccepting : UCFirstLayerEvent()
    data class LanguageSelected(val language: UCLanguage) : UCFirstLayerEvent()
}

/**
 * Holds the first layer's content. The shown builders skip a null readMoreText, headerImage or
 * poweredBy, and turn a null closeLink into an empty link; buttons is a list of rows.
 */
class UCFirstLayerViewModel(
    val title: String,
    val message: String,
    val subscribeCardText: String,
    val acceptCardText: String,
    val buttons: List<List<UCButtonSettings>>,
    val ariaLabels: UCAriaLabels,
    val readMoreText: String? = null,
    val links: List<PredefinedUILink> = emptyList(),
    val closeLink: String? = null,
    val closeIcon: Boolean = false,
    val language: UCLanguageSettings? = null,
    val headerImage: Drawable? = null,
    val poweredBy: String? = null,
    private val closeAfterHeaderImage: Boolean = false,
    private val callback: (UCFirstLayerEvent) -> Unit,
) {
    fun isCloseAfterHeaderImage() = closeAfterHeaderImage

    /**
     * Each on function wraps its argument in one event and calls the callback at once, on the
     * calling thread.
     */
    fun onButtonClick(type: UCButtonType) = callback(UCFirstLayerEvent.ButtonClicked(type))

    fun onLinkClick(link: PredefinedUILink) = callback(UCFirstLayerEvent.LinkClicked(link))

    fun onReadMore() = callback(UCFirstLayerEvent.ReadMore)

    fun onClose() = callback(UCFirstLayerEvent.Close)

    fun onContinueWithoutAccepting() = callback(UCFirstLayerEvent.ContinueWithoutAccepting)

    fun onSelectLanguage(language: UCLanguage) = callback(UCFirstLayerEvent.LanguageSelected(language))
}
