/*
 * The first layer's parts, in the theme's colours and font; their clicks go to the view model.
 */
package com.usercentrics.sdk.ui.firstLayer.component

import android.content.Context
import android.graphics.Outline
import android.graphics.Paint
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.usercentrics.sdk.models.settings.PredefinedUILinkType
import com.usercentrics.sdk.ui.R
import com.usercentrics.sdk.ui.accessibility.accessibleTouchTarget
import com.usercentrics.sdk.ui.components.UCImageView
import com.usercentrics.sdk.ui.firstLayer.UCFirstLayerViewModel
import com.usercentrics.sdk.ui.theme.UCThemeData

/**
 * getDimensionPixelOffset truncates: a dimension of 12.6 pixels gives 12, where
 * getDimensionPixelSize would round to 13.
 */
internal fun Context.elementSpacing() = resources.getDimensionPixelOffset(R.dimen.ucConsentOrPayElementSpacing)

/**
 * The size is in sp, as the float textSize setter takes it; START gravity follows layout direction
 * until resolveRelativeGravityRecursively makes it absolute.
 */
internal fun themedText(context: Context, theme: UCThemeData, text: String, sizeSp: Float): TextView =
    TextView(context).apply {
        this.text = text
        textSize = sizeSp
        typeface = theme.font
        setTextColor(theme.textColor)
        gravity = Gravity.START
    }

/**
 * Full width, with one element spacing on both sides, the given top margin and none at the bottom.
 */
internal fun Context.rowParams(topMargin: Int): LinearLayout.LayoutParams =
    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
        setMargins(elementSpacing(), topMargin, elementSpacing(), 0)
    }

/**
 * Restyles the text as a link and returns the same view, so callers can chain it after themedText.
 */
private fun TextView.asLink(theme: UCThemeData, onClick: () -> Unit) = apply {
    setTextColor(theme.accentColor)
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
    accessibleTouchTarget()
    gravity = Gravity.START or Gravity.CENTER_VERTICAL
    setOnClickListener { onClick() }
}

/**
 * Does nothing when the view model has no header image; otherwise adds the image with its aspect
 * ratio kept and its corners clipped to the given radius.
 */
fun addHeaderImage(container: ViewGroup, cornerRadius: Float, viewModel: UCFirstLayerViewModel) {
    val image = viewModel.headerImage ?: return
    val context = container.context
    val imageView = UCImageView(context)
    imageView.setImageDrawable(image)
    imageView.adjustViewBounds = true
    imageView.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // The rectangle uses the view's size at the time the outline is asked for, so it fits
            // the image as laid out.
            outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
        }
    }
    imageView.clipToOutline = true
    container.addView(imageView, context.rowParams(context.elementSpacing()))
}

/**
 * Puts the title and an optional icon in one row; the title has weight 1 and zero width, so it
 * fills whatever space the icon leaves, and centerTitle swaps its START gravity for horizontal
 * centring.
 */
fun addTitle(
    container: ViewGroup,
    theme: UCThemeData,
    title: String,
    centerTitle: Boolean,
    topMargin: Int,
    icon: View?,
) {
    val context = container.context
    val row = LinearLayout(context)
    row.orientation = LinearLayout.HORIZONTAL
    row.gravity = Gravity.CENTER_VERTICAL
    val titleView = themedText(context, theme, title, 20f)
    if (centerTitle) titleView.gravity = Gravity.CENTER_HORIZONTAL
    row.addView(titleView, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
    if (icon != null) row.addView(icon)
    container.addView(row, context.rowParams(topMargin))
}

fun LinearLayoutCompat.addContinueWithoutAccepting(theme: UCThemeData, viewModel: UCFirstLayerViewModel) {
    // A null closeLink gives an empty link that is still sized to the touch target and clickable.
    val link = themedText(context, theme, viewModel.closeLink.orEmpty(), 14f)
        .asLink(theme) { viewModel.onContinueWithoutAccepting() }
    // This must come after asLink, whose START gravity it replaces so the link sits at the end.
    link.gravity = Gravity.END or Gravity.CENTER_VERTICAL
    addView(link, context.rowParams(0))
}

fun LinearLayoutCompat.addCloseButton(theme: UCThemeData, viewModel: UCFirstLayerViewModel) {
    // Both sizes are read from dimensions; the padding shrinks the icon inside the fixed square.
    val size = resources.getDimensionPixelSize(R.dimen.ucHeaderBarItemSize)
    val padding = resources.getDimensionPixelSize(R.dimen.ucHeaderBarItemPadding)
    val closeButton = UCImageView(context)
    closeButton.setImageResource(R.drawable.uc_ic_close)
    closeButton.setPadding(padding, padding, padding, padding)
    closeButton.contentDescription = "Close"
    closeButton.accessibleTouchTarget()
    closeButton.setOnClickListener { viewModel.onClose() }
    addView(closeButton, LinearLayout.LayoutParams(size, size).apply { gravity = Gravity.END })
}

fun LinearLayoutCompat.addMessageAndReadMoreButton(theme: UCThemeData, viewModel: UCFirstLayerViewModel, spacing: Int) {
    addView(themedText(context, theme, viewModel.message, 14f), context.rowParams(spacing))
    // Without read-more text only the message is added, with one element spacing above it.
    val readMoreText = viewModel.readMoreText ?: return
    val readMore = themedText(context, theme, readMoreText, 14f).asLink(theme) { viewModel.onReadMore() }
    addView(readMore, context.rowParams(0))
}

fun LinearLayoutCompat.addLinks(theme: UCThemeData, viewModel: UCFirstLayerViewModel, exclude: Set<PredefinedUILinkType>) {
    // Links of an excluded type are dropped; when none remain, no row is added.
    val links = viewModel.links.filterNot { it.type in exclude }
    if (links.isEmpty()) return
    val row = LinearLayout(context)
    row.orientation = LinearLayout.HORIZONTAL
    links.forEach { link ->
        val linkView = themedText(context, theme, link.label, 14f).asLink(theme) { viewModel.onLinkClick(link) }
        row.addView(linkView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            // marginEnd follows layout direction, so in RTL the gap falls on each link's left.
            marginEnd = context.elementSpacing()
        })
    }
    addView(row, context.rowParams(0))
}

fun addPoweredBy(parent: ViewGroup, theme: UCThemeData, viewModel: UCFirstLayerViewModel) {
    // Adds nothing when poweredBy is null, matching addPoweredBySpacing; otherwise the 12sp footer
    // is centred across the full width.
    val poweredBy = viewModel.poweredBy ?: return
    val footer = themedText(parent.context, theme, poweredBy, 12f)
    footer.gravity = Gravity.CENTER_HORIZONTAL
    parent.addView(footer, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
}
