/*
 * Builds the consent-or-pay first layer as a vertical layout. A weighted scroll view holds the
 * content, and the separator and footer sit below it, outside the scroll. The init block adds
 * views in a fixed order, and that order is the display order. After each layout, onLayout
 * compares the heights of the scroll view and its content, and shows the separator only when the
 * content overflows.
 */
package com.usercentrics.sdk.ui.firstLayer

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView

import com.usercentrics.sdk.models.settings.PredefinedUILinkType
import com.usercentrics.sdk.ui.R
import com.usercentrics.sdk.ui.accessibility.accessibleTouchTarget
import com.usercentrics.sdk.ui.accessibility.applyFocusRingForeground
import com.usercentrics.sdk.ui.components.UCButtonType
import com.usercentrics.sdk.ui.components.UCImageView
import com.usercentrics.sdk.ui.components.drawable.ThemedDrawable
import com.usercentrics.sdk.ui.extensions.setLocalizedContentDescription
import com.usercentrics.sdk.ui.firstLayer.component.addContinueWithoutAccepting
import com.usercentrics.sdk.ui.firstLayer.component.addCloseButton
import com.usercentrics.sdk.ui.firstLayer.component.addHeaderImage
import com.usercentrics.sdk.ui.firstLayer.component.addLinks
import com.usercentrics.sdk.ui.firstLayer.component.addMessageAndReadMoreButton
import com.usercentrics.sdk.ui.firstLayer.component.addPoweredBy
import com.usercentrics.sdk.ui.firstLayer.component.addTitle
import com.usercentrics.sdk.ui.popup.LanguagePopup
import com.usercentrics.sdk.ui.theme.UCThemeData

/**
 * Standalone first-layer variant for Consent-or-Pay: a single scroll view holding the header image,
 * the close/continue action, title, subscribe and accept cards, message, read-more and links,
 * followed by a separator and Powered-by footer.
 */
@SuppressLint("ViewConstructor")
internal class UCConsentOrPayFirstLayerView(
    context: Context,
    theme: UCThemeData,
    cornerRadius: Float,
    viewModel: UCFirstLayerViewModel
) : LinearLayoutCompat(context) {

    private val scrollView: NestedScrollView by lazy { NestedScrollView(context) }
    private val scrollableContainer: LinearLayoutCompat by lazy {
        LinearLayoutCompat(context).apply { orientation = VERTICAL }
    }
    private val footerSeparator: View

    init {
        // Copies the configuration's layout direction so this layout and its children follow the
        // locale's direction.
        layoutDirection = resources.configuration.layoutDirection
        orientation = VERTICAL
        addView(
            scrollView,
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                // Weight 1 sizes the scroll view from the height left after the footer views,
                // which keeps them below the scrolling content.
                weight = 1f
            }
        )
        // A scroll view holds a single child, so all content below goes into this inner vertical
        // container rather than into the scroll view directly.
        scrollView.addView(scrollableContainer, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        ))

        // Close/continue action goes below the header image when the view model asks for it,
        // otherwise above it.
        val closeAfterHeaderImage = viewModel.isCloseAfterHeaderImage()
        // Both branches add the same two parts, and only their order changes.
        if (closeAfterHeaderImage) {
            addHeaderImage(scrollableContainer, cornerRadius, viewModel)
            addCloseViewIfNeeded(theme, viewModel)
        } else {
            addCloseViewIfNeeded(theme, viewModel)
            addHeaderImage(scrollableContainer, cornerRadius, viewModel)
        }

        // This spacing is passed only to the message and read-more block.
        val itemSpacing = context.resources.getDimensionPixelOffset(R.dimen.ucConsentOrPayElementSpacing)

        // Title (+ language switcher)
        addTitle(scrollableContainer, theme, viewModel.title, false, 0, buildLanguageIcon(theme, viewModel))
        // Subscribe and accept cards, then message + read-more and links
        val buttons = viewModel.buttons.flatten()
        // Buttons come in rows and are flattened so each card can find its button by type. If no
        // button of that type exists, firstOrNull yields null and that null is passed to the card.
        scrollableContainer.addConsentOrPayCard(
            theme,
            viewModel,
            viewModel.subscribeCardText,
            buttons.firstOrNull { it.type == UCButtonType.SUBSCRIBE }
        )
        scrollableContainer.addConsentOrPayCard(
            theme,
            viewModel,
            viewModel.acceptCardText,
            buttons.firstOrNull { it.type == UCButtonType.ACCEPT_ALL }
        )
        scrollableContainer.addMessageAndReadMoreButton(theme, viewModel, itemSpacing)
        // The subscriber-login link is left out of the link list.
        scrollableContainer.addLinks(theme, viewModel, exclude = setOf(PredefinedUILinkType.SUBSCRIBER_LOGIN))

        // These are added to the outer layout, not the scroll container, so they stay fixed below
        // the content. The separator is kept so onLayout can toggle it.
        footerSeparator = addSeparator(this, theme)
        addPoweredBySpacing(this, viewModel)
        addPoweredBy(this, theme, viewModel)

        // This runs only for right-to-left layouts.
        if (context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            resolveRelativeGravityRecursively(this)
        }
    }

    private fun addCloseViewIfNeeded(
        theme: UCThemeData,
        viewModel: UCFirstLayerViewModel
    ) {
        // A close link wins over the close icon. If closeLink is set and closeIcon is true, only
        // the continue-without-accepting action is added. If neither is set, nothing is added.
        when {
            viewModel.closeLink != null -> scrollableContainer.addContinueWithoutAccepting(theme, viewModel)
            viewModel.closeIcon -> scrollableContainer.addCloseButton(theme, viewModel)
        }
    }

    private fun buildLanguageIcon(theme: UCThemeData, viewModel: UCFirstLayerViewModel): View? {
        // With no language data, or when the theme hides the switcher, no icon is built and the
        // title gets null.
        val language = viewModel.language ?: return null
        if (theme.hideLanguageSwitcher) return null

        val size = resources.getDimensionPixelSize(R.dimen.ucHeaderBarItemSize)
        val padding = resources.getDimensionPixelSize(R.dimen.ucHeaderBarItemPadding)
        val languageIcon = UCImageView(context)
        languageIcon.layoutParams = LinearLayoutCompat.LayoutParams(size, size)
        languageIcon.setPadding(padding, padding, padding, padding)
        languageIcon.setImageDrawable(
            ThemedDrawable.getLanguageIcon(languageIcon.context)?.also {
                ThemedDrawable.styleIcon(it, theme)
            }
        )
        languageIcon.setLocalizedContentDescription(viewModel.ariaLabels.languageSelector)
        languageIcon.accessibleTouchTarget()
        // A new popup is made on each click, with the available languages and the selected ISO
        // code. The chosen language goes to viewModel.onSelectLanguage.
        languageIcon.setOnClickListener {
            val languagePopup = LanguagePopup(languageIcon.context, theme)
                .setLanguageSelectedListener { selectedLanguage -> viewModel.onSelectLanguage(selectedLanguage) }
            languagePopup.show(languageIcon, language.available, language.selected.isoCode)
        }
        // Posted so the focus ring is applied later through the view's message queue rather than
        // during construction.
        languageIcon.post { languageIcon.applyFocusRingForeground() }
        return languageIcon
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // For example, a 600 px scroll view with 900 px of content shows the separator. With 400
        // px of content the separator is GONE and takes no space.
        val isScrolling = scrollView.height < scrollableContainer.height
        footerSeparator.visibility = if (isScrolling) View.VISIBLE else View.GONE
    }
}
