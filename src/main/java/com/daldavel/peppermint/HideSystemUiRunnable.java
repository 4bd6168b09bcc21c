/*
 * Runnable that applies fullscreen system UI visibility to the window decor view of the activity
 * held by the given PeppermintActivity.
 */
package com.daldavel.peppermint;

class HideSystemUiRunnable implements Runnable {
  final PeppermintActivity activity;

  HideSystemUiRunnable(final PeppermintActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    // 4 = View.SYSTEM_UI_FLAG_FULLSCREEN
    this.activity.activity.getWindow().getDecorView().setSystemUiVisibility(4);
  }
}
