package com.mbridge.msdk.video.module;

import android.view.View;
import android.widget.TextView;

import com.mbridge.msdk.widget.a;

final class MBridgeVideoView$12$1 extends a {
   // $FF: synthetic field
   final MBridgeVideoView$12 this$1;

   MBridgeVideoView$12$1(MBridgeVideoView$12 outer) {
      super();
      this.this$1 = outer;
   }

   @Override
   protected final void a(View view) {
      // TextView clicks record source 1; any other view, including null, records 2.
      if (view instanceof TextView) {
         this.this$1.this$0.campaign.setTriggerClickSource(1);
      } else {
         this.this$1.this$0.campaign.setTriggerClickSource(2);
      }

      // The null check guards f(); only template mode 902 bypasses the "video_play_click" path.
      if (this.this$1.this$0.campaign.getRewardTemplateMode() != null && this.this$1.this$0.campaign.getRewardTemplateMode().f() == 902) {
         MBridgeVideoView.access$65200(this.this$1.this$0);
      } else {
         MBridgeVideoView.access$64700(this.this$1.this$0, "video_play_click");
      }
   }
}
