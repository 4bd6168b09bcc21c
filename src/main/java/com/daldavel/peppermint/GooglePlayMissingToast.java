/*
 * Runnable that tells the user GooglePlay does not exist, showing a toast on the owner dialog's
 * context.
 */
package com.daldavel.peppermint;

import android.widget.Toast;

class GooglePlayMissingToast implements Runnable {
  final PeppermintDialog.DialogHelper owner;

  GooglePlayMissingToast(final PeppermintDialog.DialogHelper owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    Toast.makeText(this.owner.dialog.getContext(), "GooglePlay does not exist.", 1000).show();
  }
}
