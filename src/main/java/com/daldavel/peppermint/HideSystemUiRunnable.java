/*
 * Hides the status bar by setting only the fullscreen system UI flag on the window decor view of
 * the wrapped activity whenever run is called.
 */
package com.daldavel.peppermint;

import android.view.View;

class HideSystemUiRunnable implements Runnable {
  final PeppermintActivity activity;

  HideSystemUiRunnable(final PeppermintActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    this.activity.activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
  }
}
