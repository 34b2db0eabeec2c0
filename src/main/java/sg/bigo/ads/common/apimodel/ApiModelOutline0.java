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
     * Colors arrive as packed long values, matched by index with the stop positions in array2.
     */
    public static RadialGradient createRadialGradient(float f3, float f4, float f5, float f6, float f7, float f8, long[] array, float[] array2, Shader.TileMode tileMode) {
        return new RadialGradient(f3, f4, f5, f6, f7, f8, array, array2, tileMode);
    }

    public static Object getFromCache(ClassValue classValueCtorCache$cache$1, Class cls) {
        return classValueCtorCache$cache$1.get(cls);
    }

    public static CompletableFuture newCompletableFuture() {
        // The future starts incomplete.
        return new CompletableFuture();
    }

    public static void noOp() {
    }
}
