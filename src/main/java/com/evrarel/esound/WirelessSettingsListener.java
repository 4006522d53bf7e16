package com.evrarel.esound;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/** Opens the wireless settings screen when the dialog button is clicked. */
class WirelessSettingsListener implements DialogInterface.OnClickListener {

  private final Activity activity;

  WirelessSettingsListener(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Any button wired to this listener opens the settings screen; the button index is ignored.
    activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
  }
}
