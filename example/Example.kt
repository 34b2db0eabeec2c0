/*
 * The library's short example: does a host app's part under Robolectric and prints each result.
 * Run by the README's example command; a step that throws fails the run.
 */
package example

import android.app.Activity
import android.content.Context
import android.graphics.*
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evrora.gpsadidplugin.BuildConfig
import com.mbridge.msdk.foundation.entity.*
import com.mbridge.msdk.video.module.MBridgeVideoView
import com.usercentrics.sdk.*
import com.usercentrics.sdk.log.UsercentricsLogger
import com.usercentrics.sdk.mediation.sdk.BrazeMediationSDK
import com.usercentrics.sdk.models.common.UsercentricsVariant.DEFAULT
import com.usercentrics.sdk.models.settings.*
import com.usercentrics.sdk.ui.components.*
import com.usercentrics.sdk.ui.firstLayer.*
import com.usercentrics.sdk.ui.theme.UCThemeData
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowPopupMenu
import sg.bigo.ads.common.apimodel.ApiModelOutline0

/**
 * Runs under Robolectric with native graphics, so drawing the screen into a bitmap paints real
 * pixels.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Example {
    /**
     * setup() drives the activity through create, start and resume until visible, so the views
     * below can be shown and laid out.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun run() {
        println("== Banner states")
        // The second decision has no consent values, so the empty case is printed too.
        val decisions = listOf(UsercentricsServiceDecision("braze", mapOf("marketing" to true)), UsercentricsServiceDecision("maps", mapOf()))
        val first = UsercentricsFirstLayerState(decisions, ccpaOptOutToggleValue = true)
        // Prints the internal form, then that form turned back; UsercentricsBannerTest asserts
        // that the round trip gives an equal state.
        println("${first.toInternalState()}\n${first.toInternalState().toPublicState()}")
        val second = UsercentricsSecondLayerState(decisions, ccpaOptOutToggleValue = false, activeTabIndex = 1)
        println("${second.toInternalState()}\n${second.toInternalState().toPublicState()}")

        println("== Braze mediation")
        val braze = BrazeMediationSDK("Braze", UsercentricsLogger(), activity)
        // BrazeMediationSDKTest reads this file and key to see whether consent arrived; with a
        // default of false, a key never written also prints false.
        val prefs = activity.getSharedPreferences("com.braze.Braze", Context.MODE_PRIVATE)
        for (consent in listOf(true, false)) {
            println("apply($consent) = ${braze.apply(consent, DEFAULT)}, Braze enabled = ${prefs.getBoolean("enabled", false)}")
        }
        println("no context: apply(true) = ${BrazeMediationSDK("Braze", UsercentricsLogger(), null).apply(true, DEFAULT)}")

        println("== Consent-or-pay first layer")
        val languages = listOf(UCLanguage("en", "English"), UCLanguage("de", "Deutsch"))
        // One row holds both buttons and the first language is selected; the callback prints each
        // event the screen sends.
        val viewModel = UCFirstLayerViewModel(
            "Your privacy", "We use cookies.", "Subscribe: no ads.", "Accept: free.",
            listOf(listOf(UCButtonSettings("Subscribe", UCButtonType.SUBSCRIBE), UCButtonSettings("Accept", UCButtonType.ACCEPT_ALL))),
            UCAriaLabels("Language"), readMoreText = "Read more", links = listOf(PredefinedUILink("Privacy", PredefinedUILinkType.PRIVACY_POLICY)),
            closeLink = "Continue", language = UCLanguageSettings(languages, languages[0]), headerImage = ColorDrawable(Color.GREEN), poweredBy = "Powered by",
            callback = { println("callback: $it") },
        )
        val screen = UCConsentOrPayFirstLayerView(activity, UCThemeData(), 8f, viewModel)
        activity.setContentView(screen)
        // Each spec ORs a pixel size into EXACTLY, forcing a 480 by 800 measure.
        screen.measure(480 or View.MeasureSpec.EXACTLY, 800 or View.MeasureSpec.EXACTLY)
        screen.layout(0, 0, 480, 800)
        printTree(screen, "")
        // find returns the first depth-first match, and !! throws if no view has the text, failing
        // the run.
        for (text in listOf("Subscribe", "Accept", "Privacy", "Continue")) find(screen) { it.text() == text }!!.performClick()
        find(screen) { it.contentDescription == "Language" }!!.performClick()
        // This is null, and so throws, unless the click above opened a popup; LanguagePopup gives
        // each item its list index as id, so id 1 would pick Deutsch.
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(1, 0)
        val bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)
        // White goes down first, as a new ARGB_8888 bitmap is fully transparent.
        screen.draw(Canvas(bitmap).apply { drawColor(Color.WHITE) })
        // The path is relative to the working directory, and outputStream throws if target does
        // not exist.
        File("target/consent-or-pay.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen written to target/consent-or-pay.png")

        println("== Video view clicks")
        // Per MBridgeVideoViewTest, a text click with 902 is a direct click from source 1, and a
        // frame click with 5 is a video_play_click event from source 2.
        for (mode in listOf(902, 5)) {
            val campaign = Campaign(TemplateMode(mode))
            val video = MBridgeVideoView(activity, campaign)
            video.setClickListener(object : MBridgeVideoView.ClickListener {
                override fun onDirectClick(campaign: Campaign) = println("template $mode: direct click, source ${campaign.triggerClickSource}")
                override fun onEvent(event: String, campaign: Campaign) = println("template $mode: event $event, source ${campaign.triggerClickSource}")
            })
            // Child 0 is the Play text view that the constructor adds; it and the frame share one
            // handler.
            video.getChildAt(0).performClick()
            video.performClick()
        }

        println("== ApiModelOutline0 and BuildConfig")
        // ClassValue caches one computed value per class; for String this gives "computed for
        // String".
        val cache = object : ClassValue<String>() { override fun computeValue(type: Class<*>) = "computed for ${type.simpleName}" }
        val future = ApiModelOutline0.newCompletableFuture()
        println("getFromCache: ${ApiModelOutline0.getFromCache(cache, String::class.java)}, new future done: ${future.isDone}")
        println("createRadialGradient: ${ApiModelOutline0.createRadialGradient(0f, 0f, 1f, 50f, 50f, 100f, longArrayOf(Color.pack(Color.RED), Color.pack(Color.BLUE)), floatArrayOf(0f, 1f), Shader.TileMode.CLAMP)}")
        ApiModelOutline0.noOp()
        println("BuildConfig: DEBUG=${BuildConfig.DEBUG}, LIBRARY_PACKAGE_NAME=${BuildConfig.LIBRARY_PACKAGE_NAME}, BUILD_TYPE=${BuildConfig.BUILD_TYPE}")
    }

    /**
     * Null for views that are not TextViews; buttons are TextViews, so their labels count.
     */
    private fun View.text() = (this as? TextView)?.text?.toString()

    /**
     * Prints depth first, two spaces deeper per level, with each view's class, its text if any and
     * its visibility.
     */
    private fun printTree(view: View, indent: String) {
        val visibility = mapOf(View.VISIBLE to "VISIBLE", View.INVISIBLE to "INVISIBLE", View.GONE to "GONE")[view.visibility]
        println("$indent${view.javaClass.simpleName} ${view.text() ?: ""} $visibility")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTree(view.getChildAt(i), "$indent  ")
    }

    /**
     * Checks the view, then each child's subtree in order, and returns null when nothing matches.
     */
    private fun find(view: View, match: (View) -> Boolean): View? =
        if (match(view)) view else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), match) } }
}
