/*
 * Holds five fixed int ids named for dialog, progress, popup-item and push layouts; all values are
 * distinct.
 */
package com.evrarel.push;

public final class LayoutIds {
    public static final int custom_dialog_holo = 0x7f030000;
    public static final int popup_menu_item_layout = 0x7f030010;
    public static final int progress_dialog_horizontal = 0x7f030011;
    public static final int progress_dialog_spinner = 0x7f030012;
    public static final int push_dialog = 0x7f030013;
}
