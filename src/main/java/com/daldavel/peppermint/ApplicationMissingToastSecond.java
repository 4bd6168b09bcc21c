/*
 * Runnable that shows the missing-application toast, reaching the context through the dialog of
 * the given DialogHelper owner.
 */
package com.daldavel.peppermint;

import android.widget.Toast;

class ApplicationMissingToastSecond implements Runnable {
  final PeppermintDialog.DialogHelper owner;

  ApplicationMissingToastSecond(final PeppermintDialog.DialogHelper owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    Toast.makeText(this.owner.dialog.getContext(), "Application does not exist.", 1000).show();
  }
}
