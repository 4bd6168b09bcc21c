/*
 * Runnable that toasts the held dialog's message field, which is read when run rather than when
 * constructed.
 */
package com.daldavel.peppermint;

import android.widget.Toast;

class DialogMessageToast implements Runnable {
  final PeppermintDialog dialog;

  DialogMessageToast(final PeppermintDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void run() {
    Toast.makeText(this.dialog.getContext(), this.dialog.message, 1000).show();
  }
}
