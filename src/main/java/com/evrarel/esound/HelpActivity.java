/*
 * Shows a list of help entries from a string-array resource chosen by the launching intent, plus a
 * back button and an ad banner. HelpAdapter reads the public inflater field when it builds rows,
 * so the field is set before the adapter is attached.
 */
package com.evrarel.esound;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.ListView;

import com.evrarel.ads.BannerAds;

import java.util.regex.Pattern;

public class HelpActivity extends Activity {
    static final Pattern drawablePattern = Pattern.compile(" *@(drawable/[a-z0-9_]+) *");
    public LayoutInflater inflater;
    ListView listView;
    ImageButton backButton;
    
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.domo_help);
        
        Intent intent = getIntent();
        // Without a help_id extra, the default help array is used.
        final int resId = intent.getIntExtra("help_id", R.array.help_content);
        
        inflater = LayoutInflater.from(this);
        
        listView = (ListView)findViewById(R.id.domo_help_list);
        HelpAdapter adapter = new HelpAdapter(this, getResources().getStringArray(resId));
        listView.setAdapter(adapter);
        // A transparent selector hides the row highlight on touch.
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        
        backButton = (ImageButton)findViewById(R.id.domo_help_back_button);
        backButton.setOnClickListener(new FinishClickListener(this));
        
        BannerAds.createBanner(this, "YOUR_AD_PUBLISHER_ID");
    }
}
