/*
 * Declares 102 int constants with view-style names and no other members; each is a literal
 * compile-time constant, so a reading class inlines the value and sees a change only after it is
 * recompiled.
 */
package com.evrarel.esound;

public final class ViewIds {
    /**
     * Listed by name, not value: bkgnd is 2131099697 while clickRemove, two lines down, holds the
     * lowest value, 2131099648.
     */
    public static final int bkgnd = 2131099697;
    public static final int body = 2131099735;
    /**
     * clickRemove, flingRight, flingLeft, slideRight, slideLeft, onDown, onMove and onLongPress
     * take the eight consecutive values 2131099648 through 2131099655.
     */
    public static final int clickRemove = 2131099648;
    public static final int custom_dialog_animView = 2131099658;
    public static final int custom_dialog_bottomDivider = 2131099669;
    public static final int custom_dialog_bottomPanel = 2131099668;
    /**
     * custom_dialog_cancel (2131099670), custom_dialog_mid_button (2131099672) and
     * custom_dialog_ok (2131099674) are each two apart, with the two divider ids, 2131099671 and
     * 2131099673, between them.
     */
    public static final int custom_dialog_cancel = 2131099670;
    public static final int custom_dialog_icon = 2131099661;
    public static final int custom_dialog_list = 2131099667;
    public static final int custom_dialog_message = 2131099666;
    public static final int custom_dialog_mid_button = 2131099672;
    public static final int custom_dialog_mid_divider = 2131099671;
    public static final int custom_dialog_middlePanel = 2131099664;
    public static final int custom_dialog_ok = 2131099674;
    public static final int custom_dialog_ok_divider = 2131099673;
    public static final int custom_dialog_panelLayout = 2131099657;
    public static final int custom_dialog_parentPanel = 2131099659;
    public static final int custom_dialog_scrollView = 2131099665;
    public static final int custom_dialog_title = 2131099662;
    public static final int custom_dialog_titleDivider = 2131099663;
    public static final int custom_dialog_topPanel = 2131099660;
    /**
     * dialog_message (2131099680), custom_dialog_message (2131099666) and message (2131099731) are
     * three distinct ids, as are dialog_title (2131099679) and custom_dialog_title (2131099662).
     */
    public static final int dialog_message = 2131099680;
    public static final int dialog_title = 2131099679;
    public static final int domarket_alert_text = 2131099678;
    public static final int domo_adview = 2131099656;
    public static final int domo_exit_dialog_no_button = 2131099682;
    public static final int domo_exit_dialog_yes_button = 2131099681;
    public static final int domo_help_back_button = 2131099684;
    public static final int domo_help_list = 2131099685;
    public static final int domo_main_domo_button = 2131099717;
    public static final int domo_main_market = 2131099716;
    public static final int domo_main_progressbar = 2131099714;
    public static final int domo_main_search_back_button = 2131099713;
    public static final int domo_main_search_bar_button = 2131099712;
    public static final int domo_main_search_button = 2131099715;
    public static final int domo_main_search_button_vline = 2131099694;
    public static final int domo_main_search_edittext = 2131099711;
    public static final int domo_main_title_bar = 2131099692;
    public static final int domo_main_zoom_in_button = 2131099695;
    public static final int domo_main_zoom_out_button = 2131099696;
    public static final int domo_menu_item_icon = 2131099690;
    public static final int domo_menu_item_title = 2131099691;
    public static final int domo_menu_scroller = 2131099688;
    public static final int domo_menu_tracks = 2131099689;
    public static final int editor_fast_forward_button_menu = 2131099708;
    public static final int editor_play_button_menu = 2131099707;
    public static final int editor_rewind_button_menu = 2131099706;
    public static final int editor_save_button_menu = 2131099709;
    public static final int editor_title_textview = 2131099693;
    public static final int endmarker = 2131099700;
    public static final int endtext = 2131099705;
    public static final int esound_main_ring_button_menu = 2131099723;
    public static final int esound_main_silent_button_menu = 2131099719;
    public static final int esound_main_silent_state_textview = 2131099720;
    public static final int esound_main_vibrate_button_menu = 2131099721;
    public static final int esound_main_vibrate_state_textview = 2131099722;
    /**
     * esound_ring_notice_ring_button (2131099726) is one above esound_ring_phone_ring_button
     * (2131099725) although it is declared first.
     */
    public static final int esound_ring_notice_ring_button = 2131099726;
    public static final int esound_ring_phone_ring_button = 2131099725;
    public static final int esound_volume_list = 2131099724;
    /**
     * flingLeft (2131099650) is declared before flingRight but holds the higher value; the same
     * holds for slideLeft and slideRight.
     */
    public static final int flingLeft = 2131099650;
    public static final int flingRight = 2131099649;
    public static final int help_item_content = 2131099687;
    public static final int help_item_icon = 2131099686;
    public static final int icon = 2131099748;
    public static final int info = 2131099701;
    public static final int list_item_desc_textview = 2131099729;
    public static final int list_item_name_textview = 2131099728;
    public static final int list_item_play_clip_imageview = 2131099730;
    public static final int main_content = 2131099718;
    public static final int main_list = 2131099727;
    public static final int main_search_bar = 2131099710;
    public static final int main_title_textview = 2131099683;
    public static final int mark_end = 2131099704;
    public static final int mark_start = 2131099702;
    public static final int message = 2131099731;
    public static final int name = 2131099746;
    public static final int onDown = 2131099653;
    public static final int onLongPress = 2131099655;
    public static final int onMove = 2131099654;
    public static final int pager = 2131099677;
    /**
     * progress, progress_percent and progress_number are 2131099732, 2131099733 and 2131099734, so
     * the declared order of the last two is the reverse of their values.
     */
    public static final int progress = 2131099732;
    public static final int progress_number = 2131099734;
    public static final int progress_percent = 2131099733;
    /**
     * The three push dialog buttons run 2131099742, 2131099743 and 2131099744 in step with their
     * suffixes.
     */
    public static final int push_dialog_button1 = 2131099742;
    public static final int push_dialog_button2 = 2131099743;
    public static final int push_dialog_button3 = 2131099744;
    public static final int push_dialog_content_icon = 2131099738;
    public static final int push_dialog_content_maintitle = 2131099739;
    public static final int push_dialog_content_msg = 2131099741;
    public static final int push_dialog_content_subtitle = 2131099740;
    public static final int push_dialog_title = 2131099736;
    public static final int push_dialog_top_content = 2131099737;
    public static final int save_dialog_filename_edittext = 2131099745;
    /**
     * sb holds the highest value, 2131099749, so the 102 constants span 102 numbers from
     * 2131099648.
     */
    public static final int sb = 2131099749;
    public static final int slideLeft = 2131099652;
    public static final int slideRight = 2131099651;
    public static final int startmarker = 2131099699;
    public static final int starttext = 2131099703;
    public static final int tabs = 2131099676;
    public static final int tabs_layout = 2131099675;
    public static final int value = 2131099747;
    /**
     * waveform (2131099698) sits just above bkgnd (2131099697) and below startmarker (2131099699)
     * and endmarker (2131099700).
     */
    public static final int waveform = 2131099698;
}
