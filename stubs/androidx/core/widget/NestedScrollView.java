/*
 * Stand-in for AndroidX Core's NestedScrollView, which no registry here serves: the framework's
 * ScrollView under the AndroidX name.
 */
package androidx.core.widget;

import android.content.Context;
import android.widget.ScrollView;

public class NestedScrollView extends ScrollView {

    public NestedScrollView(Context context) {
        super(context);
    }
}
