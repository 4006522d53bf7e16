/*
 * Shows the app's preference screen and copies each change into static AppUtils fields that the
 * rest of the app reads. On creation it loads the preference XML, registers itself as the change
 * listener on four preferences, and sets their summaries from the current AppUtils values. While
 * sameAsLastTime is on, the hidden-files and view-mode preferences are disabled, both at start and
 * whenever the "last" box changes.
 */
package com.evrarel.esound;

import android.app.AlertDialog;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;

public class SettingActivity extends PreferenceActivity implements Preference.OnPreferenceChangeListener {
    CheckBoxPreference hiddenPref;
    CheckBoxPreference lastPref;
    ListPreference viewsPref;
    ListPreference operatePref;
    /**
     * Labels for the tap modes, with index 0 for DOUBLETAP and index 1 for any other mode.
     */
    String[] operateChoices;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preference);

        lastPref = (CheckBoxPreference) findPreference("last");
        lastPref.setOnPreferenceChangeListener(this);
        hiddenPref = (CheckBoxPreference) findPreference("hidden");
        hiddenPref.setOnPreferenceChangeListener(this);
        
        viewsPref = (ListPreference) findPreference("views");
        viewsPref.setOnPreferenceChangeListener(this);
        // Any view mode other than "LIST" is shown as grid.
        viewsPref.setSummary(getString(AppUtils.viewMode.equals("LIST")?R.string.list:R.string.grid));
        
        operateChoices = getResources().getStringArray(R.array.pref_operate_choices);
        operatePref = (ListPreference)findPreference("operate");
        operatePref.setOnPreferenceChangeListener(this);
        // Any tap mode other than "DOUBLETAP" gets the second label.
        operatePref.setSummary(AppUtils.tapMode.equals("DOUBLETAP")?operateChoices[0]:operateChoices[1]);
        
        if (AppUtils.sameAsLastTime) {
            hiddenPref.setEnabled(false);
            viewsPref.setEnabled(false);
        } else {
            hiddenPref.setEnabled(true);
            viewsPref.setEnabled(true);
        }
    }

    
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        String key = preference.getKey();
        boolean handled = false;
        
        if (key.equals("last")) {
            handled = true;
            // Check-box preferences deliver a Boolean and list preferences a String, matching the
            // casts in each branch.
            AppUtils.sameAsLastTime = (Boolean)newValue;
            if (AppUtils.sameAsLastTime) {
                hiddenPref.setEnabled(false);
                viewsPref.setEnabled(false);
            } else {
                hiddenPref.setEnabled(true);
                viewsPref.setEnabled(true);
            }
        } else if (key.equals("hidden")) {
            handled = true;
            AppUtils.showHiddenFiles = (Boolean)newValue;
        } else if (key.equals("views")) {
            handled = true;
            AppUtils.viewMode = (String)newValue;
            viewsPref.setSummary(getString(AppUtils.viewMode.equals("LIST")?R.string.list:R.string.grid));
        } else if (key.equals("operate")) {
            handled = true;
            // Also opens a dialog explaining the new mode. For example, picking DOUBLETAP titles
            // the dialog with operateChoices[0] and shows the double-tap tip.
            AppUtils.tapMode = (String)newValue;
            String summary, msg;
            if (AppUtils.tapMode.equals("DOUBLETAP")) {
                summary = operateChoices[0];
                msg = getString(R.string.operate_tip_doubletap);
            } else {
               summary = operateChoices[1];
               msg = getString(R.string.operate_tip_singletap);
            }
            operatePref.setSummary(summary);
            AlertDialog.Builder dlg = new AlertDialog.Builder(this);
            dlg.setTitle(summary);
            dlg.setMessage(msg);
            dlg.setIcon(R.drawable.icon);
            dlg.setNegativeButton(R.string.ok, null);
            dlg.show();
        }
        return handled;
    }
}
