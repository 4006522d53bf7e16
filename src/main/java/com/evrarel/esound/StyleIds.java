/*
 * Declares 49 int constants with style-like names and nothing else; every value is a literal fixed
 * at compile time and inlined into any class that reads it.
 */
package com.evrarel.esound;

public final class StyleIds {
    /**
     * Names sort with capitalised entries first, so declaration order says nothing about value
     * order; AudioFileInfoOverlayText is 2131361800 while domo_checkbox, further down, has the
     * lowest value, 2131361792.
     */
    public static final int AudioFileInfoOverlayText = 2131361800;
    public static final int ChooseContactBackground = 2131361802;
    public static final int HorizontalDividerBottom = 2131361807;
    /**
     * HorizontalDividerTop (2131361806) is one below HorizontalDividerBottom (2131361807) although
     * it is declared after it.
     */
    public static final int HorizontalDividerTop = 2131361806;
    public static final int ToolbarBackground = 2131361801;
    public static final int VerticalDividerForList = 2131361803;
    public static final int VerticalDividerLeft = 2131361804;
    public static final int VerticalDividerRight = 2131361805;
    /**
     * Widget_Button (2131361793) and Widget_Holo_Button_light (2131361794) are adjacent values but
     * separate constants.
     */
    public static final int Widget_Button = 2131361793;
    public static final int Widget_Holo_Button_light = 2131361794;
    public static final int custom_dialog_holo_dark = 2131361798;
    public static final int custom_dialog_holo_light = 2131361797;
    public static final int domo_checkbox = 2131361792;
    public static final int domo_h_line = 2131361812;
    public static final int domo_listview = 2131361825;
    public static final int domo_listview_item = 2131361826;
    public static final int domo_listview_item_icon = 2131361827;
    public static final int domo_listview_item_title = 2131361828;
    public static final int domo_main_tab_bottom = 2131361810;
    public static final int domo_menu_animations = 2131361829;
    public static final int domo_menu_animations_popdown = 2131361830;
    public static final int domo_menu_animations_popdown_center = 2131361831;
    public static final int domo_menu_animations_popdown_left = 2131361832;
    /**
     * popdown_reflect is 2131361834 and popdown_right is 2131361833, one apart in reverse of the
     * listing; the popup variants at 2131361839 and 2131361838 follow the same pattern.
     */
    public static final int domo_menu_animations_popdown_reflect = 2131361834;
    public static final int domo_menu_animations_popdown_right = 2131361833;
    public static final int domo_menu_animations_popup = 2131361835;
    public static final int domo_menu_animations_popup_center = 2131361836;
    public static final int domo_menu_animations_popup_left = 2131361837;
    public static final int domo_menu_animations_popup_reflect = 2131361839;
    public static final int domo_menu_animations_popup_right = 2131361838;
    public static final int domo_menu_text = 2131361813;
    public static final int domo_progressbar = 2131361808;
    public static final int domo_seekbar = 2131361809;
    /**
     * domo_setting_theme holds the highest value, 2131361840, so the 49 values span exactly 49
     * numbers starting at 2131361792.
     */
    public static final int domo_setting_theme = 2131361840;
    public static final int domo_titlebar = 2131361818;
    public static final int domo_titlebar_bar = 2131361819;
    public static final int domo_titlebar_button = 2131361821;
    public static final int domo_titlebar_edittext = 2131361823;
    public static final int domo_titlebar_logo = 2131361824;
    public static final int domo_titlebar_text = 2131361822;
    public static final int domo_titlebar_title = 2131361820;
    public static final int domo_toolbar = 2131361815;
    public static final int domo_toolbar_bar = 2131361816;
    public static final int domo_toolbar_button = 2131361817;
    public static final int domo_toolbar_sup_text = 2131361814;
    public static final int domo_v_line = 2131361811;
    public static final int list_menu_animations_popdown = 2131361795;
    public static final int list_menu_animations_popup = 2131361796;
    public static final int popup_menu_text = 2131361799;
}
