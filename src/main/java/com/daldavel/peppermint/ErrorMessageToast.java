/*
 * Shows a short toast reading "Error : " plus the stored message, using the context of the
 * helper's dialog, each time run is called.
 */
package com.daldavel.peppermint;

import android.widget.Toast;

class ErrorMessageToast implements Runnable {
  final PeppermintDialog.DialogHelper owner;

  private final String message;

  ErrorMessageToast(final PeppermintDialog.DialogHelper owner, final String message) {
    this.owner = owner;
    this.message = message;
  }

  @Override
  public void run() {
    Toast.makeText(this.owner.dialog.context, "Error : " + this.message, Toast.LENGTH_SHORT).show();
  }
}
