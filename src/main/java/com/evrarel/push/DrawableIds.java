/*
 * Holds fixed int ids named for dialog buttons, dividers, text fields, checkboxes, colors and
 * push-dialog backgrounds, all with distinct values. Being static final ints set from constant
 * expressions, they are copied into every class that reads them at compile time, so changing a
 * value here has no effect on an already compiled caller until it is rebuilt. The final modifier
 * keeps the class from being subclassed.
 */
package com.evrarel.push;

public final class DrawableIds {
    public static final int a0 = 0x7f020001;
    /**
     * Values don't follow declaration order: background_holo_dark is 0x7f02007b, while black,
     * declared after it, is 0x7f020078. Look each id up by its name, never by position or offset.
     */
    public static final int background_holo_dark = 0x7f02007b;
    public static final int black = 0x7f020078;
    public static final int bright_foreground_disabled_holo_dark = 0x7f02007d;
    public static final int bright_foreground_holo_dark = 0x7f02007c;
    public static final int dialog_btn_left_holo_dark = 0x7f020006;
    public static final int dialog_btn_left_holo_light = 0x7f020007;
    public static final int dialog_btn_left_pressed_holo_dark = 0x7f020008;
    public static final int dialog_btn_left_pressed_holo_light = 0x7f020009;
    public static final int dialog_btn_middle_holo_dark = 0x7f02000a;
    public static final int dialog_btn_middle_holo_light = 0x7f02000b;
    public static final int dialog_btn_middle_pressed_holo_dark = 0x7f02000c;
    public static final int dialog_btn_middle_pressed_holo_light = 0x7f02000d;
    public static final int dialog_btn_right_holo_dark = 0x7f02000e;
    public static final int dialog_btn_right_holo_light = 0x7f02000f;
    public static final int dialog_btn_right_pressed_holo_dark = 0x7f020010;
    public static final int dialog_btn_right_pressed_holo_dark2 = 0x7f020011;
    public static final int dialog_btn_right_pressed_holo_light = 0x7f020012;
    public static final int dialog_btn_single_holo_dark = 0x7f020013;
    public static final int dialog_btn_single_holo_light = 0x7f020014;
    public static final int dialog_btn_single_pressed_holo_dark = 0x7f020015;
    public static final int dialog_btn_single_pressed_holo_light = 0x7f020016;
    /**
     * The dark divider is declared before the light one yet holds the higher value; the same
     * reversal occurs for the two bright_foreground ids above.
     */
    public static final int dialog_button_divider_dark = 0x7f02007f;
    public static final int dialog_button_divider_light = 0x7f02007e;
    public static final int dialog_full_holo_dark = 0x7f020017;
    public static final int dialog_full_holo_light = 0x7f020018;
    public static final int domo_checkbox = 0x7f02001e;
    public static final int domo_checkbox_bg = 0x7f02001f;
    public static final int domo_checkbox_press = 0x7f020020;
    public static final int domo_listview_divider_horizontal = 0x7f020027;
    public static final int edittext_holo_light = 0x7f02003e;
    public static final int icon = 0x7f020044;
    public static final int list_divider_holo_light = 0x7f020045;
    public static final int popup_menu_item_bg = 0x7f02005a;
    public static final int push_dialog_button = 0x7f02005b;
    public static final int push_dialog_button_bg = 0x7f02005c;
    public static final int push_dialog_button_down = 0x7f02005d;
    public static final int push_dialog_footer_bg = 0x7f02005e;
    public static final int push_dialog_mid_bg = 0x7f02005f;
    public static final int push_dialog_title_bg = 0x7f020060;
    /**
     * push_menu_box_pressed holds the highest value in the class, though it sits among lower ones.
     */
    public static final int push_menu_box_pressed = 0x7f020080;
    public static final int red = 0x7f020079;
    public static final int textfield_default_holo_light = 0x7f02006e;
    public static final int textfield_disabled_focused_holo_light = 0x7f02006f;
    public static final int textfield_disabled_holo_light = 0x7f020070;
    public static final int textfield_focused_holo_light = 0x7f020071;
    public static final int transparent = 0x7f02007a;
    public static final int white = 0x7f020077;
}
