/*
 * Checks that the ApiModelOutline0 helpers hand back working objects: a per-class cached value, an
 * incomplete future, and a gradient built from packed long colors.
 */
package sg.bigo.ads.common.apimodel

import android.graphics.Color
import android.graphics.Shader
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApiModelOutline0Test {
    @Test
    fun `helpers wrap their calls`() {
        val cache = object : ClassValue<Any>() {
            override fun computeValue(type: Class<*>) = StringBuilder(type.simpleName)
        }
        val value = ApiModelOutline0.getFromCache(cache, String::class.java)
        assertEquals("String", value.toString())
        // StringBuilder has no value equality, so assertSame shows that the second call returns
        // the cached instance rather than computing a new one.
        assertSame(value, ApiModelOutline0.getFromCache(cache, String::class.java))

        val future = ApiModelOutline0.newCompletableFuture()
        assertFalse(future.isDone)
        future.complete("done")
        assertTrue(future.isDone)

        // Color.pack converts the int colors to the packed long form, which this gradient overload
        // requires.
        val colors = longArrayOf(Color.pack(Color.RED), Color.pack(Color.BLUE))
        assertNotNull(ApiModelOutline0.createRadialGradient(0f, 0f, 1f, 10f, 10f, 20f, colors, floatArrayOf(0f, 1f), Shader.TileMode.CLAMP))
    }
}
