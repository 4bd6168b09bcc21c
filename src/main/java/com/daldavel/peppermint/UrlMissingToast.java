/*
 * Runnable that shows a toast saying the URL does not exist, on the context of the owner
 * DialogHelper's dialog.
 */
package com.daldavel.peppermint;

import android.widget.Toast;

class UrlMissingToast implements Runnable {
  final PeppermintDialog.DialogHelper owner;

  UrlMissingToast(final PeppermintDialog.DialogHelper owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    Toast.makeText(this.owner.dialog.getContext(), "URL does not exist.", 1000).show();
  }
}
