/*
 * The ad video view and its text, clicked through the handler that MBridgeVideoViewClickSetup sets.
 * The ad server is not rebuilt: a click ends at the creator's listener, as a direct click or a named
 * event.
 */
package com.mbridge.msdk.video.module;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mbridge.msdk.foundation.entity.Campaign;

public class MBridgeVideoView extends FrameLayout {

    /** Where the view's clicks end. */
    public interface ClickListener {
        void onDirectClick(Campaign campaign);

        void onEvent(String event, Campaign campaign);
    }

    Campaign campaign;
    final TextView textView;
    private ClickListener clickListener;

    public MBridgeVideoView(Context context, Campaign campaign) {
        super(context);
        this.campaign = campaign;
        this.textView = new TextView(context);
        this.textView.setText("Play");
        addView(this.textView);
        new MBridgeVideoViewClickSetup(this).run();
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private void directClick() {
        if (clickListener != null) {
            clickListener.onDirectClick(campaign);
        }
    }

    private void reportEvent(String event) {
        if (clickListener != null) {
            clickListener.onEvent(event, campaign);
        }
    }

    static void accessDirectClick(MBridgeVideoView view) {
        view.directClick();
    }

    static void accessReportEvent(MBridgeVideoView view, String event) {
        view.reportEvent(event);
    }
}
