/*
 * Stateless static wrappers around single platform or library calls: a two-circle radial gradient,
 * a cache lookup by class and a new future, plus an empty method.
 */
package sg.bigo.ads.common.apimodel;

import android.graphics.RadialGradient;
import android.graphics.Shader;

import java.util.concurrent.CompletableFuture;

public final class ApiModelOutline0 {
    /**
     * Colors arrive as packed long values, matched by index with the stop positions.
     */
    public static RadialGradient createRadialGradient(float startX, float startY, float startRadius, float endX, float endY, float endRadius, long[] colors, float[] stops, Shader.TileMode tileMode) {
        return new RadialGradient(startX, startY, startRadius, endX, endY, endRadius, colors, stops, tileMode);
    }

    public static Object getFromCache(ClassValue cache, Class cls) {
        return cache.get(cls);
    }

    public static CompletableFuture newCompletableFuture() {
        // The future starts incomplete.
        return new CompletableFuture();
    }

    public static void noOp() {
    }
}
