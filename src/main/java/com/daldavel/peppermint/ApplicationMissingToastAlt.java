/*
 * Runnable that shows the same missing-application toast, taking its context from the
 * PeppermintDialog passed at construction.
 */
package com.daldavel.peppermint;

import android.widget.Toast;

class ApplicationMissingToastAlt implements Runnable {
  final PeppermintDialog dialog;

  ApplicationMissingToastAlt(final PeppermintDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void run() {
    Toast.makeText(this.dialog.getContext(), "Application does not exist.", 1000).show();
  }
}
