/*
 * Popup list of MenuItem rows shown beside an anchor view. addItem only collects items. show turns
 * them into row views, measures the menu, places it on the side of the anchor with more room,
 * shrinks the scroller when the menu would not fit, picks an animation style and opens the window.
 * Rows are rebuilt on every show, so items added later appear the next time it is shown.
 */
package com.evrarel.eframe;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evrarel.esound.R;

import java.util.ArrayList;

public class PopupMenu extends BasePopup {

	private final View menuView;
	private final Context context;
	private ViewGroup tracksContainer;
	private ScrollView scroller;
	private final LayoutInflater inflater;
	private ArrayList<MenuItem> items = new ArrayList<MenuItem>();
	private int animationType;

	public PopupMenu(View anchor) {
		super(anchor);
		context = anchor.getContext();
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		menuView = inflater.inflate(R.layout.domo_menu, null);
		menuView.setFocusableInTouchMode(true);
		// Any key pressed while the menu has focus closes it.
		menuView.setOnKeyListener(new PopupMenuKeyListener(this));
		setContentView(menuView);
		tracksContainer = (ViewGroup) menuView
				.findViewById(R.id.domo_menu_tracks);
		scroller = (ScrollView) menuView.findViewById(R.id.domo_menu_scroller);
		// Style 5 picks left, centre or right animations from the anchor's horizontal position,
		// and nothing here changes it.
		animationType = 5;
	}

	/**
	 * A null icon or title hides that part of the row, and a null listener leaves the row with no
	 * click handler.
	 */
	private View createItemView(String title, Drawable icon,
			android.view.View.OnClickListener listener) {
		LinearLayout view = (LinearLayout) inflater.inflate(
				R.layout.domo_menu_item, null);
		ImageView iconView = (ImageView) view
				.findViewById(R.id.domo_menu_item_icon);
		TextView titleView = (TextView) view
				.findViewById(R.id.domo_menu_item_title);
		if (icon == null)
			iconView.setVisibility(View.GONE);
		else
			iconView.setImageDrawable(icon);
		if (title == null)
			titleView.setVisibility(View.GONE);
		else
			titleView.setText(title);
		if (listener != null)
			view.setOnClickListener(new MenuRowClickListener(this, listener));
		return view;
	}

	private void applyAnimationStyle(int screenWidth, int requestedX,
			boolean onTopOfAnchorView) {
		switch (animationType) {
		case 1:
			popupWindow
					.setAnimationStyle(onTopOfAnchorView ? R.style.domo_menu_animations_popup_left
							: R.style.domo_menu_animations_popdown_left);
			return;

		case 2:
			popupWindow
					.setAnimationStyle(onTopOfAnchorView ? R.style.domo_menu_animations_popup_right
							: R.style.domo_menu_animations_popdown_right);
			return;

		case 3:
			popupWindow
					.setAnimationStyle(onTopOfAnchorView ? R.style.domo_menu_animations_popup_center
							: R.style.domo_menu_animations_popdown_center);
			return;
		case 4:
			popupWindow
					.setAnimationStyle(onTopOfAnchorView ? R.style.domo_menu_animations_popup_reflect
							: R.style.domo_menu_animations_popdown_reflect);
			return;
		// For example, screenWidth 480 gives a quarter of 120: an anchor centre up to 120 uses
		// left styles, 121 to 359 centre, and 360 or more right.
		case 5:
			if (requestedX <= screenWidth / 4)
				popupWindow
						.setAnimationStyle(onTopOfAnchorView ? R.style.domo_menu_animations_popup_left
								: R.style.domo_menu_animations_popdown_left);
			else if (requestedX > screenWidth / 4
					&& requestedX < (screenWidth / 4) * 3)
				popupWindow
						.setAnimationStyle(onTopOfAnchorView ? R.style.domo_menu_animations_popup_center
								: R.style.domo_menu_animations_popdown_center);
			else
				popupWindow
						.setAnimationStyle(onTopOfAnchorView ? R.style.domo_menu_animations_popup_right
								: R.style.domo_menu_animations_popdown_right);
			break;
		}
	}

	private void populateItems() {
		// Clears the old rows first so that repeated shows do not duplicate them.
		tracksContainer.removeAllViews();
		int count = items.size();
		for (int i = 0; i < count; i++) {
			View view = createItemView(
					items.get(i).getTitle(),
					items.get(i).getIcon(),
					items.get(i).getListener());
			tracksContainer.addView(view);
		}

	}

	public void addItem(MenuItem item) {
		items.add(item);
	}

	public void show() {
		// Any exception while preparing or showing is swallowed, so a failed show displays nothing
		// and reports nothing.
		try {
			prepareWindow();
			int location[] = new int[2];
			anchor.getLocationOnScreen(location);
			Rect anchorRect = new Rect(location[0], location[1], location[0]
					+ anchor.getWidth(), location[1] + anchor.getHeight());
			populateItems();
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
			menuView.setLayoutParams(params);
			menuView.measure(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
			int height = menuView.getMeasuredHeight();
			int width = menuView.getMeasuredWidth();
			int screenWidth = windowManager.getDefaultDisplay().getWidth();
			int screenHeight = windowManager.getDefaultDisplay().getHeight();
			int xPos;

			// For example, with screen width 480, anchor left 400 and width 60, and menu width
			// 200: 600 is over 480, so x = 400 - 140 = 260 and both right edges land at 460. An
			// anchor wider than the menu centres it; otherwise the left edges align.
			if (anchorRect.left + width > screenWidth)
				xPos = anchorRect.left - (width - anchor.getWidth());
			else if (anchor.getWidth() > width)
				xPos = anchorRect.centerX() - width / 2;
			else
				xPos = anchorRect.left;
			int topH = anchorRect.top;
			int botH = screenHeight - anchorRect.bottom;
			// The menu goes on whichever side of the anchor has more vertical space; a tie places
			// it below.
			boolean onUpper = topH > botH;
			int yPos;
			if (onUpper) {
				// If it is too tall above, the scroller is limited to topH minus the anchor height
				// and the menu is pinned to y 0.
				if (height > topH) {
					params = scroller.getLayoutParams();
					params.height = topH - anchor.getHeight();
					yPos = 0;
				} else {
					yPos = anchorRect.top - height;
				}
			} else {
				yPos = anchorRect.bottom;
				// If it is too tall below, the scroller is limited to the space under the anchor.
				if (height > botH) {
					params = scroller.getLayoutParams();
					params.height = botH;
				}
			}
			applyAnimationStyle(screenWidth, anchorRect.centerX(), onUpper);
			popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, xPos, yPos);
		} catch (Exception e) {
		}
	}

}
