package com.mbridge.msdk.video.module;

/*
 * Set up by MBridgeVideoView when it is built: the same click handler on the view and its text.
 */
final class MBridgeVideoView$12 implements Runnable {
   final MBridgeVideoView videoView;

   MBridgeVideoView$12(MBridgeVideoView outer) {
      this.videoView = outer;
   }

   @Override
   public void run() {
      MBridgeVideoView$12$1 listener = new MBridgeVideoView$12$1(this);
      this.videoView.setOnClickListener(listener);
      this.videoView.textView.setOnClickListener(listener);
   }
}
