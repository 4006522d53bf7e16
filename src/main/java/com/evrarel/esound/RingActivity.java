/*
 * Runs a RingController as the inherited delegate and applies a ringtone picked in the system
 * ringtone picker. When the picker returns a URI, request code 1 makes it the default ringtone and
 * request code 2 the default alarm sound, each followed by a success toast.
 */
package com.evrarel.esound;

import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;

import com.evrarel.eframe.BaseActivity;

public class RingActivity extends BaseActivity {    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        // A cancelled pick or a result without data changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        
        Uri uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
        // Without a picked URI, the current defaults stay as they are.
        if (uri == null) {
            return;
        }
        
        switch (requestCode) {
            case 1:
                RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, uri);
                AppUtils.showToastRes(this, R.string.set_ring_succeed);
                break;
                
            case 2:
                RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_ALARM, uri);
                AppUtils.showToastRes(this, R.string.set_ring_succeed);
                break;
                
            // Any other request code is ignored.
            default:
                break;
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The inherited delegate is assigned before setup() is called on it.
        delegate = new RingController(this);
        delegate.setup();
    }
}
