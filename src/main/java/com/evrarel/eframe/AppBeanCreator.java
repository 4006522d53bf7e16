/*
 * Rebuilds an AppBean from a Parcel by reading nine strings in a fixed order, and makes typed
 * arrays. The untyped createFromParcel and newArray that Parcelable.Creator requires just forward
 * to the typed methods.
 */
package com.evrarel.eframe;

import android.os.Parcel;
import android.os.Parcelable;

class AppBeanCreator implements Parcelable.Creator{
	public AppBean createAppBean(Parcel parcel) {
		AppBean appBean = new AppBean();
        // Parcel reads are positional, so this order must match the order in which the strings
        // were written.
        appBean.title = parcel.readString();
        appBean.packageName = parcel.readString();
        appBean.iconUrl = parcel.readString();
        appBean.description = parcel.readString();
        appBean.downloadUrl = parcel.readString();
        appBean.version = parcel.readString();
        appBean.size = parcel.readString();
        appBean.rating = parcel.readString();
        appBean.category = parcel.readString();
        return appBean;
	}

	public AppBean[] newAppBeanArray(int size) {
		return new AppBean[size];
	}

	public Object createFromParcel(Parcel parcel) {
		return createAppBean(parcel);
	}

	public Object[] newArray(int size) {
		return newAppBeanArray(size);
	}

}
