/*
 * Holds SQL schema text and shared static resource-id tables; no database is opened here.
 */
package com.evrarel.eframe;

import com.evrarel.app.AppDrawables;
import com.evrarel.esound.DrawableIds;
import com.evrarel.esound.LayoutIds;
import com.evrarel.esound.StringIds;
import com.evrarel.esound.StyleIds;
import com.evrarel.esound.StyleableAttrs;
import com.evrarel.esound.ViewIds;

@SuppressWarnings("unused")
public class DomoDatabase extends AppDrawables {

	/**
	 * A single statement that creates domo_time, with its start and end columns declared LONG.
	 */
	public static final String[] createTimeSql = new String[] {
		"CREATE TABLE IF NOT EXISTS domo_time (_id INTEGER PRIMARY KEY, "
		+"domo_start_time LONG, "
		+"domo_end_time LONG);"
	};
	
	/**
	 * Groups of statements run together: a server table, a name column added to bookmark and
	 * filled from path, and a trash table. SQLite rejects the ALTER when bookmark already has a
	 * name column, so the second group can succeed only once.
	 */
	public static final String[][] schemaSql = new String[][] {
		new String[]{
			"CREATE TABLE IF NOT EXISTS server (_id INTEGER PRIMARY KEY,"
	    	    + "url TEXT," + "name TEXT,"+"pin TEXT,"+"type INTEGER);"
		},
		new String[]{
			"ALTER TABLE bookmark ADD COLUMN name TEXT;",
		    "update bookmark set name=path;"
		},
		new String[]{
			"CREATE TABLE IF NOT EXISTS trash (_id INTEGER PRIMARY KEY,"//回收站
			+"path TEXT," + "name TEXT);"
		},
	};

	public static final StyleableAttrs styleableAttrs=new StyleableAttrs();
	public static final DrawableIds drawableIds=new DrawableIds();
	public static final StringIds stringIds=new StringIds();
	public static final LayoutIds layoutIds=new LayoutIds();
	public static final StyleIds styleIds=new StyleIds();
	public static final ViewIds viewIds=new ViewIds();
}
