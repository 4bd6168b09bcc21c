/*
 * Runnable that shows a toast saying the application does not exist, using the context of the held
 * PeppermintDialog.
 */
package com.daldavel.peppermint;

import android.widget.Toast;

class ApplicationMissingToast implements Runnable {
  final PeppermintDialog dialog;

  ApplicationMissingToast(final PeppermintDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void run() {
    Toast.makeText(this.dialog.getContext(), "Application does not exist.", 1000).show();
  }
}
