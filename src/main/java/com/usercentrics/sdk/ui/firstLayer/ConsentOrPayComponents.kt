/*
 * The consent-or-pay parts of the first layer: cards, footer separator and spacing, RTL gravities.
 */
package com.usercentrics.sdk.ui.firstLayer

import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.usercentrics.sdk.ui.R
import com.usercentrics.sdk.ui.accessibility.accessibleTouchTarget
import com.usercentrics.sdk.ui.components.UCButtonSettings
import com.usercentrics.sdk.ui.firstLayer.component.elementSpacing
import com.usercentrics.sdk.ui.firstLayer.component.rowParams
import com.usercentrics.sdk.ui.firstLayer.component.themedText
import com.usercentrics.sdk.ui.theme.UCThemeData

/**
 * Adds a padded, rounded card with the text in 14sp and, when a button is given, a full-width
 * button below it whose click sends ButtonClicked with its type through viewModel.onButtonClick;
 * with a null button the card holds only the text. The card gets side and top margins of one
 * element spacing.
 */
fun LinearLayoutCompat.addConsentOrPayCard(
    theme: UCThemeData,
    viewModel: UCFirstLayerViewModel,
    text: String,
    button: UCButtonSettings?,
) {
    val spacing = context.elementSpacing()
    val card = LinearLayout(context)
    card.orientation = LinearLayout.VERTICAL
    card.setPadding(spacing, spacing, spacing, spacing)
    // roundedBackground makes a new drawable on each call, so the card and its button do not share
    // drawable state.
    card.background = roundedBackground(theme.cardColor)
    card.addView(themedText(context, theme, text, 14f))
    if (button != null) {
        val buttonView = Button(context)
        buttonView.text = button.label
        buttonView.typeface = theme.font
        buttonView.setTextColor(theme.buttonTextColor)
        buttonView.background = roundedBackground(theme.accentColor)
        buttonView.accessibleTouchTarget()
        buttonView.setOnClickListener { viewModel.onButtonClick(button.type) }
        card.addView(buttonView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            topMargin = spacing
        })
    }
    addView(card, context.rowParams(spacing))
}

/**
 * Extends View only to reach resources for the corner radius dimension.
 */
private fun View.roundedBackground(color: Int) = GradientDrawable().apply {
    setColor(color)
    cornerRadius = resources.getDimension(R.dimen.ucCardCornerRadius)
}

/** A thin line in the theme's separator colour, hidden until the screen's layout shows it. */
fun addSeparator(parent: ViewGroup, theme: UCThemeData): View {
    val separator = View(parent.context)
    separator.setBackgroundColor(theme.separatorColor)
    // GONE rather than INVISIBLE, so the line takes no height until it is made visible.
    separator.visibility = View.GONE
    val height = parent.resources.getDimensionPixelSize(R.dimen.ucSeparatorHeight)
    parent.addView(separator, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height))
    return separator
}

fun addPoweredBySpacing(parent: ViewGroup, viewModel: UCFirstLayerViewModel) {
    // Skipped when there is no powered-by text, as addPoweredBy is, so the gap and the footer
    // appear together or not at all.
    if (viewModel.poweredBy == null) return
    parent.addView(Space(parent.context), LinearLayout.LayoutParams(0, parent.context.elementSpacing()))
}

/** Turns START and END gravities of the view and all its children into absolute ones. */
fun resolveRelativeGravityRecursively(view: View, layoutDirection: Int = view.layoutDirection) {
    // Only TextViews, buttons included, and LinearLayouts have their own gravity rewritten; in
    // RTL, START with CENTER_VERTICAL becomes RIGHT with CENTER_VERTICAL, and in LTR START becomes
    // LEFT.
    when (view) {
        is TextView -> view.gravity = Gravity.getAbsoluteGravity(view.gravity, layoutDirection)
        is LinearLayout -> view.gravity = Gravity.getAbsoluteGravity(view.gravity, layoutDirection)
    }
    val params = view.layoutParams
    // A null layoutParams fails the type check, and -1 is the unset value, which is left as it is.
    if (params is LinearLayout.LayoutParams && params.gravity != -1) {
        params.gravity = Gravity.getAbsoluteGravity(params.gravity, layoutDirection)
    }
    if (view is ViewGroup) {
        // Children use the direction read once at the root, not their own.
        for (index in 0 until view.childCount) {
            resolveRelativeGravityRecursively(view.getChildAt(index), layoutDirection)
        }
    }
}
