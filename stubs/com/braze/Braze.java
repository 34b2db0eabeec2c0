/*
 * Stand-in for the Braze analytics SDK, which no registry here serves. The service itself is not
 * rebuilt: enabling or disabling the SDK only records that state in the context's
 * SharedPreferences file "com.braze.Braze" under the key "enabled".
 */
package com.braze;

import android.content.Context;

public final class Braze {

    private Braze() {
    }

    public static void enableSdk(Context context) {
        record(context, true);
    }

    public static void disableSdk(Context context) {
        record(context, false);
    }

    private static void record(Context context, boolean enabled) {
        context.getSharedPreferences("com.braze.Braze", Context.MODE_PRIVATE)
                .edit().putBoolean("enabled", enabled).commit();
    }
}
