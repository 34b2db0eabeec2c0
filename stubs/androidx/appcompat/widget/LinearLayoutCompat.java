/*
 * Stand-in for AndroidX AppCompat's LinearLayoutCompat, which no registry here serves: the
 * framework's LinearLayout under the AndroidX name.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class LinearLayoutCompat extends LinearLayout {

    public LinearLayoutCompat(Context context) {
        super(context);
    }

    public static class LayoutParams extends LinearLayout.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
