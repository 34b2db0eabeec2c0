package com.mbridge.msdk.video.module;

/*
 * Set up by MBridgeVideoView when it is built: the same click handler on the view and its text.
 */
final class MBridgeVideoView$12 implements Runnable {
   // $FF: synthetic field
   final MBridgeVideoView this$0;

   MBridgeVideoView$12(MBridgeVideoView outer) {
      this.this$0 = outer;
   }

   @Override
   public void run() {
      MBridgeVideoView$12$1 listener = new MBridgeVideoView$12$1(this);
      this.this$0.setOnClickListener(listener);
      this.this$0.textView.setOnClickListener(listener);
   }
}
