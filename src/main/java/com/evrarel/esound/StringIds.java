/*
 * Declares 111 int constants with string-style names, each a literal compile-time constant, with
 * no methods, instances or mutable state.
 */
package com.evrarel.esound;

public final class StringIds {
    /**
     * Because each field is a constant expression, javac copies the value into any class that
     * reads it, so a changed number takes effect there only after that class is recompiled; the
     * same property lets these names serve as switch case labels.
     */
    public static final int app_name = 2131296257;
    public static final int artist_name = 2131296343;
    public static final int back = 2131296337;
    public static final int bad_extension_error = 2131296350;
    /**
     * Similar names are separate ids: cancel is 2131296261 while domo_cancel is 2131296282, and ok
     * is 2131296266 while domo_ok is 2131296284.
     */
    public static final int cancel = 2131296261;
    public static final int continue_edit = 2131296338;
    public static final int delete = 2131296309;
    public static final int delete_fail = 2131296313;
    public static final int delete_success = 2131296312;
    public static final int domo_cancel = 2131296282;
    public static final int domo_center = 2131296277;
    public static final int domo_exit_tip = 2131296281;
    public static final int domo_help = 2131296274;
    public static final int domo_ok = 2131296284;
    public static final int domo_rate = 2131296275;
    public static final int domo_search_input_tip = 2131296278;
    public static final int domo_setting = 2131296273;
    public static final int domo_share = 2131296276;
    /**
     * Entries are ordered by name, not value: domo_share_by holds the lowest value, 2131296256,
     * one below app_name at 2131296257.
     */
    public static final int domo_share_by = 2131296256;
    public static final int domo_share_message = 2131296279;
    public static final int domo_share_message_title = 2131296280;
    public static final int domo_update_content = 2131296286;
    public static final int domo_update_title = 2131296285;
    public static final int domo_yes = 2131296283;
    public static final int done = 2131296262;
    public static final int edit_intent = 2131296341;
    public static final int empty = 2131296259;
    public static final int end_label = 2131296340;
    public static final int end_marker = 2131296360;
    public static final int error = 2131296354;
    public static final int exit = 2131296270;
    public static final int exit_tip = 2131296269;
    public static final int fail = 2131296263;
    public static final int ffwd = 2131296358;
    public static final int file_saved = 2131296335;
    public static final int file_saved_msg = 2131296336;
    public static final int filename_error = 2131296333;
    public static final int fileview = 2131296316;
    public static final int g_operate = 2131296326;
    public static final int g_trash = 2131296323;
    public static final int g_view = 2131296314;
    public static final int grid = 2131296318;
    public static final int hiddenfile = 2131296317;
    public static final int ignore = 2131296268;
    public static final int list = 2131296319;
    public static final int loading_text = 2131296364;
    public static final int network_disconnect_msg = 2131296365;
    /**
     * network_disconnect_title holds the highest value, 2131296366, so the values span 111 numbers
     * from 2131296256 for 111 constants.
     */
    public static final int network_disconnect_title = 2131296366;
    public static final int no = 2131296265;
    public static final int no_extension_error = 2131296351;
    public static final int no_items = 2131296362;
    public static final int no_space_error = 2131296349;
    public static final int no_unique_filename = 2131296353;
    public static final int nodata = 2131296260;
    public static final int notice_ring = 2131296304;
    public static final int off = 2131296272;
    public static final int ok = 2131296266;
    public static final int on = 2131296271;
    public static final int operate_tip_doubletap = 2131296328;
    public static final int operate_tip_selectmode = 2131296330;
    public static final int operate_tip_singletap = 2131296329;
    public static final int out_of_memory = 2131296361;
    public static final int phone_ring = 2131296303;
    public static final int play = 2131296356;
    public static final int play_error = 2131296352;
    public static final int pls_enter_filename = 2131296334;
    public static final int plsselect = 2131296308;
    public static final int pref_operate_title = 2131296327;
    public static final int pref_trash_summary = 2131296325;
    public static final int pref_trash_title = 2131296324;
    public static final int preparedata = 2131296258;
    public static final int progress_dialog_loading = 2131296344;
    public static final int progress_dialog_saving = 2131296345;
    public static final int read_error = 2131296348;
    public static final int retry = 2131296267;
    public static final int rewind = 2131296355;
    public static final int ring_edit = 2131296331;
    public static final int ring_setting = 2131296300;
    public static final int sameaslasttime = 2131296315;
    public static final int save = 2131296332;
    public static final int set_notice_ring_system = 2131296306;
    public static final int set_phone_ring_system = 2131296305;
    public static final int set_ring_from_file = 2131296302;
    public static final int set_ring_from_system = 2131296301;
    public static final int set_ring_succeed = 2131296307;
    /**
     * setting (2131296363) and domo_setting (2131296273) differ by 90, so using one in place of
     * the other selects a different entry.
     */
    public static final int setting = 2131296363;
    public static final int showhiddenfile = 2131296320;
    public static final int showhide = 2131296322;
    public static final int silent_switch = 2131296298;
    /**
     * start_label is 2131296339 and start_marker is 2131296359, while end_label and end_marker are
     * 2131296340 and 2131296360, so each pair is 20 apart.
     */
    public static final int start_label = 2131296339;
    public static final int start_marker = 2131296359;
    public static final int stop = 2131296357;
    public static final int sure = 2131296311;
    public static final int sure_to_delete = 2131296310;
    public static final int switchview = 2131296321;
    public static final int time_seconds = 2131296342;
    public static final int too_small_error = 2131296346;
    public static final int vibrate_switch = 2131296299;
    public static final int volume_alarm = 2131296292;
    public static final int volume_allmax = 2131296290;
    public static final int volume_allmiddle = 2131296289;
    public static final int volume_allmin = 2131296288;
    public static final int volume_control = 2131296287;
    public static final int volume_music = 2131296293;
    public static final int volume_notification = 2131296294;
    public static final int volume_ringer = 2131296295;
    public static final int volume_system = 2131296296;
    public static final int volume_value = 2131296291;
    public static final int volume_voicecall = 2131296297;
    public static final int write_error = 2131296347;
    /**
     * yes (2131296264) and domo_yes (2131296283) are likewise distinct values.
     */
    public static final int yes = 2131296264;
}
