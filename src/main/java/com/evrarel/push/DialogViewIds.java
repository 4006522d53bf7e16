/*
 * Holds fixed int ids named for dialog, push-dialog and gesture views. Every value is distinct,
 * and none equals AdViewIds.domo_adview, which sits in the gap between onLongPress and
 * custom_dialog_panelLayout. As static final ints set from constants, they are compiled into each
 * class that reads them, so a changed value here reaches callers only after they are recompiled.
 */
package com.evrarel.push;

public final class DialogViewIds {
	
    public final static int clickRemove = 0x7f060000;
    

    public final static int flingRight = 0x7f060001;
    public final static int flingLeft = 0x7f060002;
    public final static int slideRight = 0x7f060003;
    public final static int slideLeft = 0x7f060004;
    public final static int onDown = 0x7f060005;
    public final static int onMove = 0x7f060006;
    public final static int onLongPress = 0x7f060007;
    /**
     * Values don't follow declaration order: animView holds a higher value than panelLayout
     * declared after it, so never derive one id from another by arithmetic.
     */
    public final static int custom_dialog_animView = 0x7f06000a;
    public final static int custom_dialog_panelLayout = 0x7f060009;
    public final static int custom_dialog_topPanel = 0x7f06000c;
    public final static int custom_dialog_parentPanel = 0x7f06000b;
    public final static int custom_dialog_icon = 0x7f06000d;
    public final static int custom_dialog_title = 0x7f06000e;
    public final static int custom_dialog_titleDivider = 0x7f06000f;
    public final static int custom_dialog_middlePanel = 0x7f060010;
    public final static int custom_dialog_scrollView = 0x7f060011;
    public final static int custom_dialog_message = 0x7f060012;
    public final static int custom_dialog_list = 0x7f060013;
    public final static int custom_dialog_bottomPanel = 0x7f060014;
    public final static int custom_dialog_bottomDivider = 0x7f060015;
    public final static int custom_dialog_cancel = 0x7f060016;
    public final static int custom_dialog_mid_divider = 0x7f060017;
    public final static int custom_dialog_mid_button = 0x7f060018;
    public final static int custom_dialog_ok_divider = 0x7f060019;
    public final static int custom_dialog_ok = 0x7f06001a;
    /**
     * body is declared before message yet holds a higher value, a second place where order and
     * value differ.
     */
    public final static int body = 0x7f060057;
	public final static int message = 0x7f060053;
	public final static int progress = 0x7f060054;
	public final static int progress_percent = 0x7f060055;
	public final static int progress_number = 0x7f060056;
	public final static int push_dialog_title = 0x7f060058;
	public final static int push_dialog_top_content = 0x7f060059;
	public final static int push_dialog_content_icon = 0x7f06005a;
	public final static int push_dialog_content_maintitle = 0x7f06005b;
	public final static int push_dialog_content_subtitle = 0x7f06005c;
	public final static int push_dialog_content_msg = 0x7f06005d;
        public final static int push_dialog_button1 = 0x7f06005e;
        public final static int push_dialog_button2 = 0x7f06005f;
        public final static int push_dialog_button3 = 0x7f060060;
}
