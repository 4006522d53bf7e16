/*
 * Assigns a SoundController as the inherited delegate before calling its setup().
 */
package com.evrarel.esound;

import android.os.Bundle;

import com.evrarel.eframe.BaseActivity;

public class SoundActivity extends BaseActivity {
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        delegate = new SoundController(this);
        delegate.setup();
    }
}
