// Stand-in for the map search SDK's point (that SDK needs its maker's servers).
package com.amap.api.services.core;

public class LatLonPoint {

	public final double latitude;
	public final double longitude;

	public LatLonPoint(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}
}
