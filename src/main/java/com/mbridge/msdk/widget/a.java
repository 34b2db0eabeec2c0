/*
 * The SDK's click listener base: hands each clicked view to its subclass.
 */
package com.mbridge.msdk.widget;

import android.view.View;

public abstract class a implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        a(v);
    }

    protected abstract void a(View view);
}
