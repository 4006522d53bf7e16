/*
 * Collects app-wide static helpers: storage paths built at class load, a per-package version
 * number kept in SharedPreferences, string joining, debug logging and short toasts. The version
 * getter and setter both map the running package name to a preferences file name through one
 * static table. A package missing from that table makes both of them fail the same way.
 */
package com.evrarel.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.util.HashMap;

public class AppUtils {
	
    public final static String externalStorageDir =
            Environment.getExternalStorageDirectory().getAbsolutePath();
    
    /**
     * Static fields initialise top to bottom, so this must stay below externalStorageDir, and
     * cacheDir must stay below this. Moved above, concat would read null and build a path starting
     * with "null".
     */
    public final static String evrarelDir = concat(externalStorageDir, File.separator, "evrarel", File.separator);
    /**
     * Example: with storage at "/sdcard" this is "/sdcard/evrarel/.cache/".
     */
    public final static String cacheDir = concat(evrarelDir, ".cache", File.separator);
    
	public final static int sdkVersion = Build.VERSION.SDK_INT;
	public final static String deviceModel = Build.MODEL;
	
	/**
	 * Maps a package name to a preferences file name; packages mapped to the same tag, such as the
	 * three lock packages, read and write the same file name.
	 */
	private static final HashMap<String, String> packageTags;
	static {
		packageTags = new HashMap<String,String>();
		
    	packageTags.put("com.evrarel.applock", "eLock");	// 锁
    	packageTags.put("com.evrarel.applockpro", "eLock");	// 锁 - pro 版
    	packageTags.put("com.evrarel.applockpaid", "eLock");	// 锁 - 付费版
    	packageTags.put("com.evrarel.apphiderpaid", "AppHider"); 	// 应用隐藏 - 付费版
    	packageTags.put("com.evrarel.apphider", "AppHider"); 	// 应用隐藏
    	packageTags.put("com.evrarel.framework", "eFrame"); 	// 通用框架
    	packageTags.put("com.evrarel.enetraffic", "eTraffic");
    	packageTags.put("com.evrarel.esound", "eSound");
    	packageTags.put("com.evrarel.eshare", "eShare");
    	packageTags.put("com.evrarel.eclean", "eClean");
    	packageTags.put("com.evrarel.ecalc", "eCalc");
        packageTags.put("com.evrarel.einstaller", "eInstall");
    	packageTags.put("com.evrarel.isms", "eMsg");
	}
	
	public final static int getAppVersion(Context context){
		String packageName = context.getPackageName();
		String tag = packageTags.get(packageName);
		// A package absent from packageTags gives a null tag, which isEmpty catches before
		// getSharedPreferences is called; with no stored value the result is 0.
		if(TextUtils.isEmpty(tag)){
			throw new IllegalArgumentException("未设置App版本号的TAG值");
		}
		return context.getSharedPreferences(tag, Context.MODE_PRIVATE).getInt("version", 0);
	}
	
	public final static void setAppVersion(Context context, int version){
		String packageName = context.getPackageName();
		String tag = packageTags.get(packageName);
		if(TextUtils.isEmpty(tag)){
			throw new IllegalArgumentException("未设置App版本号的TAG值");
		}
		SharedPreferences.Editor editor = context.getSharedPreferences(tag, Context.MODE_PRIVATE).edit();
		editor.putInt("version",version);
		// commit writes synchronously and returns a success flag, which is ignored here.
		editor.commit();
	}
	
    /**
     * Null arguments append as "null", and no arguments give an empty string.
     */
    public final static String concat(final Object... args) {
        StringBuffer sb = new StringBuffer();
        for (Object arg : args) {
            sb.append(arg);
        }
        return sb.toString();
    }

    public static void trace(Object obj) {
    }

    public static void traceAll(Object... objs) {
    }

    public static void log(String msg) {
        // String.valueOf turns a null message into "null" before it reaches Log.d.
        Log.d("evrarel", String.valueOf(msg));
    }

    public static void logRequest(String url, String params) {
        Log.d("evrarel", concat(url, "?", params));
    }
    
    public final static void showToast(Context context, String msg){
    	Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
    
    public final static void showToastRes(Context context, int resId){
    	Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
    
}
