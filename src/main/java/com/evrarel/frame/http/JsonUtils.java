/*
 * Returns a key's string or JSONArray, or null when the key is missing or holds JSON null; a
 * non-array value still makes getJSONArray throw.
 */
package com.evrarel.frame.http;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
	
	public static String optString(JSONObject json,String key) throws JSONException{
		if (json.has(key) && json.isNull(key)==false){
			return json.getString(key);
		}
		return null;
	}
	
	public static JSONArray optJSONArray(JSONObject json,String key) throws JSONException{
		if (json.has(key) && json.isNull(key)==false){
			return json.getJSONArray(key);
		}
		return null;
	}
}
