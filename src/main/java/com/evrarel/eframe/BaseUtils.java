package com.evrarel.eframe;

/**
 * Joins an app's own utilities to the shared app/AppUtils, AppDrawables and DomoDatabase line.
 */
public class BaseUtils extends DomoDatabase {
}
