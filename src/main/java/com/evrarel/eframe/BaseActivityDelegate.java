/*
 * Gives an activity shared title-bar behaviour. It finds the title bar, search bar and buttons,
 * routes their clicks through one onClick, flips between the title bar and the search bar with a
 * 3D rotation, and opens popup menus. Subclasses supply the load, setup, refresh, search and
 * message hooks, and messages posted through sendMessage come back through DelegateHandler to
 * handleMessage. Most flags set in the constructor must be changed before initViews, which reads
 * them. animState and searchOpen are shared with SwitchAnimationListener, which completes each bar
 * switch.
 */
package com.evrarel.eframe;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evrarel.esound.AppUtils;
import com.evrarel.esound.R;

@SuppressWarnings("unused")
public abstract class BaseActivityDelegate implements
		android.view.View.OnClickListener {

	public boolean locked;
	/**
	 * Built with the default Handler constructor, so it is bound to the looper of the thread that
	 * constructs the delegate.
	 */
	public final Handler handler=new DelegateHandler(this);
	/**
	 * 0 when idle, 99 while toggleSearchBar sets up animations, 1 while switching back to the
	 * title bar, and 2 while switching to the search bar.
	 */
	public int animState;
	/**
	 * menuIcons, menuTitles and menuActivities are parallel arrays read by index in showTitleMenu,
	 * so the icon and activity arrays must be at least as long as menuTitles.
	 */
	public int[] menuIcons; 
	public Class[] menuActivities;
	public ImageButton domoButton;
	public ImageButton searchButton;
	public TextView titleView;
	public Button exitButton;
	public Button cancelButton;
	public int[] menuTitles; 
	public LinearLayout titleBar;
	public ImageButton searchBarButton;
	public ImageButton searchBackButton;
	public ImageButton marketButton;
	public LinearLayout searchBar;
	public EditText searchEdit;
	public ProgressBar progressBar;
	public ActionPresenter presenter;
	public PagerHost host;
	public Activity activity;
	public boolean searchEnabled;
	public boolean confirmExit;
	public boolean showSettings;
	public boolean menuEnabled;
	/**
	 * Becomes true only once the switch to the search bar has finished; while it is true the Menu
	 * key does nothing.
	 */
	public boolean searchOpen;
	public int titleRes;
	public int titleDrawable;
	public PopupMenu popupMenu;

	

	
	private MenuItem settingsItem;

	private MenuItem helpItem;

	private MenuItem rateItem;

	private MenuItem shareItem;

	private void dismissMenu()
	{
		if(popupMenu != null)
			popupMenu.dismiss();
	}

	public abstract void handleMessage(int i, Message message);
	
	public void handleActivityResult(int requestCode, int resultCode, Intent data) {}
	
	public void handleConfigurationChanged(Configuration newConfig) {}
	
	/**
	 * Only the first event of a press (repeat count 0) acts. Back is always handled, by showing
	 * the exit dialog or finishing. Search toggles the bar only when searchEnabled is set, and
	 * Menu opens the options menu only while search is closed. Anything else returns false.
	 */
	public boolean handleKeyDown(int keyCode, KeyEvent event) {
		boolean handled = true;

		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0)
			showExitDialog();
		else if (keyCode == KeyEvent.KEYCODE_SEARCH
				&& event.getRepeatCount() == 0 && searchEnabled)
			toggleSearchBar();
		else if (keyCode == KeyEvent.KEYCODE_MENU
				&& event.getRepeatCount() == 0 && !searchOpen)
			showOptionsMenu();
		else
			handled = false;
		return handled;
	}

	public abstract void load();

	public abstract void onViewClick(View view);
	public abstract void onSearch(String search);
	public abstract void onSearchClosed();

	public void onDestroy() {}
	public void onPause() {}
	public void onResume() {}
	public abstract void refresh();

	private MenuItem centerItem;

	public void onStart() {}

	public void onStop()
	{
		dismissMenu();
	}

    @SuppressWarnings("static-access")
	public final void showUpdateDialog()
	{
    	AlertDialog.Builder builder=new AlertDialog.Builder(activity);
    	builder.setTitle(R.string.domo_update_title);
    	builder.setMessage(R.string.domo_update_content);
    	builder.setIcon(R.drawable.domo_logo_down);
    	builder.setPositiveButton(R.string.domo_ok, null);
    	builder.show();
	}
    
	@SuppressWarnings("static-access")
	public final void showExitDialog()
	{
		// With confirmExit false the activity finishes at once; otherwise Yes finishes it through
		// ExitDialogListener and Cancel only closes the dialog.
		if(confirmExit)
		{
			AlertDialog.Builder builder=new AlertDialog.Builder(activity);
			builder.setTitle(R.string.domo_exit_tip);
			builder.setIcon(R.drawable.domo_exit);
			builder.setPositiveButton(R.string.domo_yes, new ExitDialogListener(this));
			builder.setNegativeButton(R.string.domo_cancel, null);
			builder.show();
		}
		else
		{
			activity.finish();
		}
	}

	public abstract void setup();

	/**
	 * Must run after the content view holding these ids is set, and before showOptionsMenu, which
	 * adds the items built here.
	 */
	public final void initViews()
	{
		progressBar = (ProgressBar)activity.findViewById(R.id.domo_main_progressbar);
		titleView = (TextView)activity.findViewById(R.id.main_title_textview);
		titleView.setOnClickListener(this);
		titleView.setText(titleRes);
		// The down arrow is drawn only when menuEnabled is false, the same condition under which
		// showTitleMenu opens a menu.
		titleView.setCompoundDrawablesWithIntrinsicBounds(titleDrawable, 0, menuEnabled ? 0 : R.drawable.grouplist_title_arrow_down, 0);
		domoButton = (ImageButton)activity.findViewById(R.id.domo_main_domo_button);
		domoButton.setOnClickListener(this);
		marketButton = (ImageButton)activity.findViewById(R.id.domo_main_market);
		marketButton.setOnClickListener(this);
		searchButton = (ImageButton)activity.findViewById(R.id.domo_main_search_button);
		searchBackButton = (ImageButton)activity.findViewById(R.id.domo_main_search_back_button);
		searchBackButton.setOnClickListener(this);
		searchBar = (LinearLayout)activity.findViewById(R.id.main_search_bar);
		// With search disabled, the bar, its button and the divider are hidden, and the search
		// button gets no click listener.
		if(searchEnabled)
		{
			searchButton.setOnClickListener(this);
		} else
		{
			searchBar.setVisibility(View.GONE);
			searchButton.setVisibility(View.GONE);
			activity.findViewById(R.id.domo_main_search_button_vline).setVisibility(View.GONE);
		}
		titleBar = (LinearLayout)activity.findViewById(R.id.domo_main_title_bar);
		searchBarButton = (ImageButton)activity.findViewById(R.id.domo_main_search_bar_button);
		searchBarButton.setOnClickListener(this);
		searchEdit = (EditText)activity.findViewById(R.id.domo_main_search_edittext);
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));
		searchEdit.setEnabled(false);
	    shareItem = createMenuItemFromRes(R.string.domo_share, R.drawable.domo_share, new ShareClickListener(this));
	    rateItem = createMenuItemFromRes(R.string.domo_rate, R.drawable.domo_rate, new RateClickListener(this));
	    helpItem = createMenuItemFromRes(R.string.domo_help, R.drawable.domo_help, new HelpClickListener(this));
	    settingsItem = createMenuItemFromRes(R.string.domo_setting, R.drawable.domo_setting, new SettingsClickListener(this));
	    centerItem = createMenuItemFromRes(R.string.domo_center, R.drawable.domo_user_center, new CenterClickListener(this));
		// Shows the update notice once per new version. For example, stored version 3 with
		// versionCode 5 stores 5 and shows the dialog; the next launch compares 5 with 5 and shows
		// nothing.
		if(confirmExit)
		{
			try {
				PackageInfo info=activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
				int version=AppUtils.getAppVersion(activity);
				if(version<info.versionCode){
					AppUtils.setAppVersion(activity, info.versionCode);
					showUpdateDialog();
				}
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}
	}

	public final MenuItem createMenuItem(String title, int icon, android.view.View.OnClickListener listener)
	{
		MenuItem item = new MenuItem();
		item.setTitle(title);
		Drawable d=activity.getResources().getDrawable(icon);
		item.setIcon(d);
		item.setListener(listener);	    
		return item;
	}
	
	/**
	 * Search, exit confirmation, the settings item and menuEnabled start on, search starts closed,
	 * and the title defaults to app_name.
	 */
	public BaseActivityDelegate(Activity activity)
	{
		locked = false;
		animState = 0;
		searchEnabled = true;
		confirmExit = true;
		showSettings = true;
		menuEnabled = true;
		searchOpen = false;
		titleRes = R.string.app_name;
		this.activity=activity;
	}

	public final MenuItem createMenuItemFromRes(int title, int icon, android.view.View.OnClickListener listener)
	{
		return createMenuItem(activity.getString(title), icon, listener);
	}

	/**
	 * Delivery is asynchronous: the message reaches handleMessage(what, message) through
	 * DelegateHandler on the handler's looper.
	 */
	public final void sendEmptyMessage(int what)
	{
		Message message = new Message();
		sendMessage(what, message);
	}

	public final void sendMessage(int what, Message message)
	{
		message.what = what;
		handler.sendMessage(message);
	}

	/**
	 * Builds a new menu on each call, with one row per menuTitles entry that starts the activity
	 * at the same index. Does nothing when menuEnabled is true.
	 */
	public final synchronized void showTitleMenu()
	{
		if(!menuEnabled)
		{
			PopupMenu menu = new PopupMenu(titleView);
			int length=menuTitles.length;
			for(int i=0;i<length;i++){
				int title=menuTitles[i];
				int icon=menuIcons[i];
				Intent intent=new Intent(activity, menuActivities[i]);
			    MenuItem item = createMenuItemFromRes(title, icon,new IntentClickListener(this,intent));
				menu.addItem(item);
			}
			menu.show();
		}
	}

	public final synchronized void toggleSearchBar()
	{
		// Calls made while a switch is running (animState not 0) are ignored, so repeated taps
		// cannot start overlapping animations.
		if(animState == 0)
		{
			animState = 99;
			float centerX;
			float centerY;
			// The pivot is the centre of the bar now showing; for example, a 480x48 bar gives
			// (240, 24).
			if(searchBar.getVisibility() == View.VISIBLE)
			{
				centerX = searchBar.getWidth() / 2.0F;
				centerY = searchBar.getHeight() / 2.0F;
			} else
			{
				centerX = titleBar.getWidth() / 2.0F;
				centerY = titleBar.getHeight() / 2.0F;
			}
			// The outgoing bar turns from 0 to -90 degrees while the incoming bar turns from 90 to
			// 0, over 800 ms each; setFillAfter keeps the final pose.
			Rotate3dAnimation rotateOut = new Rotate3dAnimation(0.0F, -90F, 0.0F, 0.0F, centerX, centerY);
			Rotate3dAnimation rotateIn = new Rotate3dAnimation(90F, 0.0F, 0.0F, 0.0F, centerX, centerY);
			rotateOut.setFillAfter(true);
			rotateOut.setDuration(800L);
			rotateIn.setFillAfter(true);
			rotateIn.setDuration(800L);
			if(searchBar.getVisibility() == View.VISIBLE)
			{
				searchBar.startAnimation(rotateOut);
				titleBar.startAnimation(rotateIn);
				titleBar.setVisibility(View.VISIBLE);
				titleBar.bringToFront();
				animState = 1;
			} else
			{
				titleBar.startAnimation(rotateOut);
				searchBar.startAnimation(rotateIn);
				searchBar.setVisibility(View.VISIBLE);
				searchBar.bringToFront();
				animState = 2;
				searchEdit.setEnabled(true);
			}
			// Only the outgoing animation gets the listener, so the end-of-switch work runs once
			// per toggle.
			rotateOut.setAnimationListener(new SwitchAnimationListener(this));
		}
	}

	/**
	 * Replaces any open popup with a new one anchored on domoButton; the settings item comes first
	 * and appears only when showSettings is true.
	 */
	public final synchronized void showOptionsMenu()
	{
		dismissMenu();
		popupMenu = new PopupMenu(domoButton);
		if(showSettings)
			popupMenu.addItem(settingsItem);
		popupMenu.addItem(helpItem);
		popupMenu.addItem(rateItem);
		popupMenu.addItem(shareItem);
		popupMenu.show();
	}
	
	/**
	 * Matches the clicked view by identity against the known buttons and passes anything else to
	 * onViewClick; the search submit button sends the edit text to onSearch.
	 */
	public final void onClick(View view) {
		if(view == domoButton)
			showOptionsMenu();
		else
		if(view == searchButton)
			toggleSearchBar();
		else
		if(view == searchBarButton)
			onSearch(searchEdit.getText().toString());
		else
		if(view == searchBackButton)
			toggleSearchBar();
		else
		if(view == exitButton)
			activity.finish();
		else
	    if(view == cancelButton)//取消
	    {
	    	dialog.dismiss();
	    }
		else
		if(view == titleView)
			showTitleMenu();
		else
		if(view==marketButton){
			Intent intent=new Intent(activity,DoMarketActivity.class);
			activity.startActivity(intent);
		}
		else{
			onViewClick(view);
		}
	}

	public Dialog dialog;

}
