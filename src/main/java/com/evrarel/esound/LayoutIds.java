/*
 * Groups 22 public static final int constants under layout-style names; the class has no methods
 * or state, and every value is a literal known at compile time.
 */
package com.evrarel.esound;

public final class LayoutIds {
    /**
     * Values are consecutive in declaration order, from 2130903040 for custom_dialog_holo up to
     * 2130903061 for valume_item, one per constant.
     */
    public static final int custom_dialog_holo = 2130903040;
    public static final int domarket = 2130903041;
    public static final int domarket_list = 2130903042;
    public static final int domarket_list_item = 2130903043;
    public static final int domo_exit_dialog = 2130903044;
    public static final int domo_footer = 2130903045;
    public static final int domo_help = 2130903046;
    public static final int domo_help_item = 2130903047;
    public static final int domo_menu = 2130903048;
    public static final int domo_menu_item = 2130903049;
    public static final int editor = 2130903050;
    public static final int esound_main = 2130903051;
    public static final int esound_main_content = 2130903052;
    public static final int esound_ring = 2130903053;
    public static final int esound_ringedit = 2130903054;
    public static final int list_item = 2130903055;
    public static final int popup_menu_item_layout = 2130903056;
    public static final int progress_dialog_horizontal = 2130903057;
    public static final int progress_dialog_spinner = 2130903058;
    public static final int push_dialog = 2130903059;
    public static final int save_dialog = 2130903060;
    public static final int valume_item = 2130903061;
}
