/*
 * Records which kind of view was clicked on the campaign, then either triggers a direct click or
 * reports a video_play_click event.
 */
package com.mbridge.msdk.video.module;

import android.view.View;
import android.widget.TextView;

import com.mbridge.msdk.widget.a;

final class MBridgeVideoViewClickHandler extends a {
   final MBridgeVideoViewClickSetup setup;

   MBridgeVideoViewClickHandler(MBridgeVideoViewClickSetup outer) {
      this.setup = outer;
   }

   @Override
   protected final void a(View view) {
      // TextView clicks record source 1; any other view records 2.
      if (view instanceof TextView) {
         this.setup.videoView.campaign.setTriggerClickSource(1);
      } else {
         this.setup.videoView.campaign.setTriggerClickSource(2);
      }

      // A null template mode goes to the reporting branch.
      if (this.setup.videoView.campaign.getRewardTemplateMode() != null && this.setup.videoView.campaign.getRewardTemplateMode().f() == 902) {
         MBridgeVideoView.accessDirectClick(this.setup.videoView);
      } else {
         MBridgeVideoView.accessReportEvent(this.setup.videoView, "video_play_click");
      }
   }
}
