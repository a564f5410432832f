/*
 * Asks the platform LocationManager for one GPS fix and passes it to the caller wrapped as an
 * AMapLocation. The fix is delivered on the main looper, so the listener runs on the UI thread.
 * requestSingleUpdate throws SecurityException when the app lacks location permission.
 */
package com.dormevio.zhiyue.android.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.amap.api.location.AMapLocation;

public class LocationHelper {

	public interface LocationListener {
		void onLocationChanged(AMapLocation location);
	}

	final Context context;

	public LocationHelper(Context context) {
		this.context = context;
	}

	public void start(final LocationListener listener) {
		((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).requestSingleUpdate(LocationManager.GPS_PROVIDER,
				new android.location.LocationListener() {
					@Override
					public void onLocationChanged(Location location) {
						listener.onLocationChanged(new AMapLocation(location));
					}
				}, Looper.getMainLooper());
	}
}
