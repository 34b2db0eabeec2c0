package com.mbridge.msdk.video.module;

/*
 * Set up by MBridgeVideoView when it is built: the same click handler on the view and its text.
 */
final class MBridgeVideoViewClickSetup implements Runnable {
   final MBridgeVideoView videoView;

   MBridgeVideoViewClickSetup(MBridgeVideoView outer) {
      this.videoView = outer;
   }

   @Override
   public void run() {
      MBridgeVideoViewClickHandler listener = new MBridgeVideoViewClickHandler(this);
      this.videoView.setOnClickListener(listener);
      this.videoView.textView.setOnClickListener(listener);
   }
}
