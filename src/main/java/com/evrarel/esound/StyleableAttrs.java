/*
 * Pairs five int arrays with index constants: each Name_attr constant is a position within the
 * array called Name, so Name[Name_attr] picks one element. The index constants are compile-time
 * literals inlined into readers, while the arrays are built by the static initializer when the
 * class is first initialized, and each array is completely filled before its field is assigned.
 */
package com.evrarel.esound;

public final class StyleableAttrs {
    /**
     * Indices 0 through 13 each appear exactly once among the CustomDialog_ constants, matching
     * the 14-element CustomDialog array; for example CustomDialog_dialogTitleTextColor is 1, which
     * selects 2130771973.
     */
    public static final int CustomDialog_dialogBottomDivider = 5;
    public static final int CustomDialog_dialogButtonDivider = 6;
    public static final int CustomDialog_dialogFullBackground = 0;
    public static final int CustomDialog_dialogLeftButtonBackground = 8;
    public static final int CustomDialog_dialogLeftButtonTextColor = 11;
    public static final int CustomDialog_dialogMessageTextColor = 4;
    public static final int CustomDialog_dialogMiddleButtonBackground = 9;
    public static final int CustomDialog_dialogMiddleButtonTextColor = 12;
    public static final int CustomDialog_dialogRightButtonBackground = 10;
    public static final int CustomDialog_dialogRightButtonTextColor = 13;
    public static final int CustomDialog_dialogSingleButtonBackground = 7;
    public static final int CustomDialog_dialogTitleDivider = 3;
    public static final int CustomDialog_dialogTitleShadowColor = 2;
    public static final int CustomDialog_dialogTitleTextColor = 1;
    /**
     * Blank final: Java requires the static block to assign it exactly once before class
     * initialization completes.
     */
    public static final int[] CustomDialog;
    /**
     * DragLayer_srcColor 0 and DragLayer_snagColor 1 cover both slots of the two-element DragLayer
     * array.
     */
    public static final int DragLayer_snagColor = 1;
    public static final int DragLayer_srcColor = 0;
    public static final int[] DragLayer;
    /**
     * The 17 DragSortListView_ indices cover 0 through 16 once each; DragSortListView_drag_enabled
     * is 10, which reads dragSortListViewAttrs[10], 2130771996.
     */
    public static final int DragSortListView_click_remove_id = 15;
    public static final int DragSortListView_collapsed_height = 0;
    public static final int DragSortListView_drag_enabled = 10;
    public static final int DragSortListView_drag_handle_id = 14;
    public static final int DragSortListView_drag_scroll_start = 1;
    public static final int DragSortListView_drag_start_mode = 13;
    public static final int DragSortListView_drop_animation_duration = 9;
    public static final int DragSortListView_float_alpha = 6;
    public static final int DragSortListView_float_background_color = 3;
    public static final int DragSortListView_max_drag_scroll_speed = 2;
    public static final int DragSortListView_remove_animation_duration = 8;
    public static final int DragSortListView_remove_enabled = 12;
    public static final int DragSortListView_remove_mode = 4;
    public static final int DragSortListView_slide_shuffle_speed = 7;
    public static final int DragSortListView_sort_enabled = 11;
    public static final int DragSortListView_track_drag_sort = 5;
    public static final int DragSortListView_use_default_controller = 16;
    public static final int[] DragSortListView;
    public static final int FlowView_pagerMarginColor = 1;
    public static final int FlowView_pagerMarginWidth = 0;
    public static final int[] FlowView;
    /**
     * ViewPagerTabs_ indices cover 0 through 11 once each, the length of the 12-element array;
     * ViewPagerTabs_textSize is 10, giving 2130772013.
     */
    public static final int ViewPagerTabs_backgroundColor = 0;
    public static final int ViewPagerTabs_backgroundColorPressed = 1;
    public static final int ViewPagerTabs_lineColorCenter = 4;
    public static final int ViewPagerTabs_lineHeight = 5;
    public static final int ViewPagerTabs_outsideOffset = 11;
    public static final int ViewPagerTabs_tabPaddingBottom = 9;
    public static final int ViewPagerTabs_tabPaddingLeft = 6;
    public static final int ViewPagerTabs_tabPaddingRight = 8;
    public static final int ViewPagerTabs_tabPaddingTop = 7;
    public static final int ViewPagerTabs_textColor = 2;
    public static final int ViewPagerTabs_textColorCenter = 3;
    public static final int ViewPagerTabs_textSize = 10;
    public static final int[] ViewPagerTabs;

    static {
        // Each array is filled in a local first and published to its field only once complete;
        // within every array the values rise by one per slot.
        int[] customDialogAttrs = new int[14];
        customDialogAttrs[0] = 2130771972;
        customDialogAttrs[1] = 2130771973;
        customDialogAttrs[2] = 2130771974;
        customDialogAttrs[3] = 2130771975;
        customDialogAttrs[4] = 2130771976;
        customDialogAttrs[5] = 2130771977;
        customDialogAttrs[6] = 2130771978;
        customDialogAttrs[7] = 2130771979;
        customDialogAttrs[8] = 2130771980;
        customDialogAttrs[9] = 2130771981;
        customDialogAttrs[10] = 2130771982;
        customDialogAttrs[11] = 2130771983;
        customDialogAttrs[12] = 2130771984;
        customDialogAttrs[13] = 2130771985;
        CustomDialog = customDialogAttrs;
        // Across arrays the values continue with no gap: DragLayer holds 2130771968 and
        // 2130771969, FlowView 2130771970 and 2130771971, and CustomDialog starts at 2130771972.
        int[] dragLayerAttrs = new int[2];
        dragLayerAttrs[0] = 2130771968;
        dragLayerAttrs[1] = 2130771969;
        DragLayer = dragLayerAttrs;
        int[] dragSortListViewAttrs = new int[17];
        dragSortListViewAttrs[0] = 2130771986;
        dragSortListViewAttrs[1] = 2130771987;
        dragSortListViewAttrs[2] = 2130771988;
        dragSortListViewAttrs[3] = 2130771989;
        dragSortListViewAttrs[4] = 2130771990;
        dragSortListViewAttrs[5] = 2130771991;
        dragSortListViewAttrs[6] = 2130771992;
        dragSortListViewAttrs[7] = 2130771993;
        dragSortListViewAttrs[8] = 2130771994;
        dragSortListViewAttrs[9] = 2130771995;
        dragSortListViewAttrs[10] = 2130771996;
        dragSortListViewAttrs[11] = 2130771997;
        dragSortListViewAttrs[12] = 2130771998;
        dragSortListViewAttrs[13] = 2130771999;
        dragSortListViewAttrs[14] = 2130772000;
        dragSortListViewAttrs[15] = 2130772001;
        dragSortListViewAttrs[16] = 2130772002;
        DragSortListView = dragSortListViewAttrs;
        int[] flowViewAttrs = new int[2];
        flowViewAttrs[0] = 2130771970;
        flowViewAttrs[1] = 2130771971;
        FlowView = flowViewAttrs;
        // ViewPagerTabs continues from 2130772003, one past the last DragSortListView value,
        // 2130772002, and ends at 2130772014.
        int[] viewPagerTabsAttrs = new int[12];
        viewPagerTabsAttrs[0] = 2130772003;
        viewPagerTabsAttrs[1] = 2130772004;
        viewPagerTabsAttrs[2] = 2130772005;
        viewPagerTabsAttrs[3] = 2130772006;
        viewPagerTabsAttrs[4] = 2130772007;
        viewPagerTabsAttrs[5] = 2130772008;
        viewPagerTabsAttrs[6] = 2130772009;
        viewPagerTabsAttrs[7] = 2130772010;
        viewPagerTabsAttrs[8] = 2130772011;
        viewPagerTabsAttrs[9] = 2130772012;
        viewPagerTabsAttrs[10] = 2130772013;
        viewPagerTabsAttrs[11] = 2130772014;
        // Adding an attribute means growing the matching array, assigning its new slot and adding
        // an index constant equal to that slot; a mismatch makes the index read the wrong element
        // or throw ArrayIndexOutOfBoundsException.
        ViewPagerTabs = viewPagerTabsAttrs;
    }
}
