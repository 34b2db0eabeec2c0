/*
 * Robolectric tests that build a consent-or-pay first-layer view inside a real Activity and check
 * what it shows and emits. They cover the order of its children, click events, the separator that
 * tracks overflow, the language popup, and right-to-left gravities. screen() builds the view model
 * with overridable defaults and appends every callback event to events. content() returns the
 * inner child list, and the assertions then pick out children by index.
 */
package com.usercentrics.sdk.ui.firstLayer

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.makeMeasureSpec
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.usercentrics.sdk.models.settings.*
import com.usercentrics.sdk.ui.components.*
import com.usercentrics.sdk.ui.theme.UCThemeData
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
class UCConsentOrPayFirstLayerViewTest {
    /**
     * JUnit gives each test method a fresh instance, so this list starts empty in every test but
     * collects events across several screen() calls in one test.
     */
    private val events = mutableListOf<UCFirstLayerEvent>()
    private val languages = listOf(UCLanguage("en", "English"), UCLanguage("de", "Deutsch"))
    private val privacy = PredefinedUILink("Privacy", PredefinedUILinkType.PRIVACY_POLICY)

    /**
     * Each default gives the full layout: a "Continue" link, a language row with two languages,
     * and the default theme. Tests override one argument to reach the other branch.
     */
    private fun screen(
        closeAfterHeader: Boolean = false,
        closeLink: String? = "Continue",
        language: UCLanguageSettings? = UCLanguageSettings(languages, languages[0]),
        theme: UCThemeData = UCThemeData(),
    ): UCConsentOrPayFirstLayerView {
        val viewModel = UCFirstLayerViewModel(
            "Title", "Message", "Subscribe text", "Accept text",
            listOf(listOf(UCButtonSettings("Subscribe", UCButtonType.SUBSCRIBE))), UCAriaLabels("Language"),
            links = listOf(privacy, PredefinedUILink("Login", PredefinedUILinkType.SUBSCRIBER_LOGIN)),
            closeLink = closeLink, closeIcon = true, language = language, headerImage = ColorDrawable(),
            closeAfterHeaderImage = closeAfterHeader, callback = { events += it },
        )
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The view is attached as the content view, so measurement, layout and click handling run
        // as they would on a device.
        return UCConsentOrPayFirstLayerView(activity, theme, 8f, viewModel).also { activity.setContentView(it) }
    }

    private fun View.children() = (this as ViewGroup).let { group -> (0 until group.childCount).map { group.getChildAt(it) } }
    /**
     * The indices in the tests depend on this nesting: the view's first child, then that child's
     * first child, then its children.
     */
    private fun UCConsentOrPayFirstLayerView.content() = getChildAt(0).children()[0].children()
    private fun View.text() = (this as TextView).text.toString()

    @Test
    fun `content comes in order and clicks reach the callback`() {
        val content = screen().content()
        assertEquals("Continue", content[0].text())
        assertTrue(content[1] is UCImageView)
        // Index 2 is the title and language row, checked in the popup test, so the subscribe block
        // sits at index 3.
        assertEquals(listOf("Subscribe text", "Subscribe"), content[3].children().map { it.text() })
        assertEquals(listOf("Accept text"), content[4].children().map { it.text() })
        assertEquals("Message", content[5].text())
        assertEquals(listOf("Privacy"), content[6].children().map { it.text() })
        // The three clicks run in the same order as the expected list, so the equality check also
        // verifies the order of the events.
        content[0].performClick()
        content[3].children()[1].performClick()
        content[6].children()[0].performClick()
        val expected = listOf(UCFirstLayerEvent.ContinueWithoutAccepting, UCFirstLayerEvent.ButtonClicked(UCButtonType.SUBSCRIBE), UCFirstLayerEvent.LinkClicked(privacy))
        assertEquals(expected, events)

        // This second view reports into the same events list, so only the last entry is checked.
        val afterHeader = screen(closeAfterHeader = true, closeLink = null).content()
        assertNull(afterHeader[0].contentDescription)
        assertEquals("Close", afterHeader[1].contentDescription)
        afterHeader[1].performClick()
        assertEquals(UCFirstLayerEvent.Close, events.last())
    }

    @Test
    fun `separator shows only while the content overflows`() {
        val view = screen()
        // The height goes from tall (4000) to short (200) and back, so the check covers the
        // separator appearing and then hiding again.
        for ((height, visibility) in listOf(4000 to View.GONE, 200 to View.VISIBLE, 4000 to View.GONE)) {
            view.measure(makeMeasureSpec(480, EXACTLY), makeMeasureSpec(height, EXACTLY))
            view.layout(0, 0, 480, height)
            assertEquals(visibility, view.getChildAt(1).visibility)
        }
    }

    @Test
    fun `language icon opens the popup and the pick reaches the callback`() {
        screen().content()[2].children()[1].performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu().menu
        assertTrue(menu.getItem(0).isChecked)
        // Item id 1 should map to languages[1]. single() also confirms that opening the popup
        // emitted no event of its own.
        menu.performIdentifierAction(1, 0)
        assertEquals(UCFirstLayerEvent.LanguageSelected(languages[1]), events.single())

        // With the switcher hidden or no language settings, the row keeps only its title.
        assertEquals(1, screen(theme = UCThemeData(hideLanguageSwitcher = true)).content()[2].children().size)
        assertEquals(1, screen(language = null).content()[2].children().size)
    }

    @Test
    fun `right-to-left resolves gravities through the tree`() {
        // The RTL qualifier must be set before screen() builds the view so that it inflates with
        // right-to-left direction.
        RuntimeEnvironment.setQualifiers("+ldrtl")
        val content = screen().content()
        assertEquals(Gravity.LEFT or Gravity.CENTER_VERTICAL, (content[0] as TextView).gravity)
        // The mask removes the vertical bits, so the check compares only the horizontal side.
        assertEquals(Gravity.RIGHT, (content[2].children()[0] as TextView).gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK)
        assertEquals(Gravity.LEFT, (screen(closeLink = null).content()[0].layoutParams as LinearLayout.LayoutParams).gravity)
    }
}
