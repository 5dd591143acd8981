/*
 * Click listener that opens the system app-details settings screen for the host fragment's
 * package. Both switch branches build and start the same intent, so kind does not change what a
 * click does.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

/**
 * Listener that opens the Android app-settings screen for this package.
 */
public final class SettingsClickListener implements View.OnClickListener {

    public final int kind;
    public final PermissionFragment host;

    public SettingsClickListener(PermissionFragment host, int kind) {
        this.kind = kind;

        this.host = host;
    }

     @Override
    public final  void onClick(View view){
         switch (kind){


             case 0:{
                 // requireActivity throws IllegalStateException when the fragment is not attached
                 // to an activity, so a click after detach fails at this point.
                 Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                         Uri.fromParts("package", host.requireActivity().getPackageName(), null));
                 // FLAG_ACTIVITY_NEW_TASK starts the settings screen in its own task instead of on
                 // this app's back stack.
                 intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                 host.startActivity(intent);
                 return;          }
             default:{
                 Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                         Uri.fromParts("package", host.requireActivity().getPackageName(), null));
                 intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                 host.startActivity(intent);
                 return;          }
         }



    }
}
