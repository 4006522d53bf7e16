/*
 * Holds one listed app's nine text fields, which LoadAppsTask.readApp fills from the server reply,
 * and writes them to a Parcel as one string per field.
 */
package com.evrarel.eframe;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One app of the market list. Written in the order AppBeanCreator reads.
 */
public class AppBean implements Parcelable {
	public static final Parcelable.Creator CREATOR = new AppBeanCreator();

	public String title;
	public String packageName;
	public String iconUrl;
	public String description;
	public String downloadUrl;
	public String version;
	public String size;
	public String rating;
	public String category;

	public int describeContents() {
		return 0;
	}

	/**
	 * These nine writes define the parcel layout, so adding, removing or reordering a field needs
	 * the same change where the parcel is read back.
	 */
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(title);
		parcel.writeString(packageName);
		parcel.writeString(iconUrl);
		parcel.writeString(description);
		parcel.writeString(downloadUrl);
		parcel.writeString(version);
		parcel.writeString(size);
		parcel.writeString(rating);
		parcel.writeString(category);
	}
}
