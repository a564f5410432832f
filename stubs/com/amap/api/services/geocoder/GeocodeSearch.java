// Stand-in for the map search SDK's geocoder (it needs its maker's servers): the nearest place in a table.
package com.amap.api.services.geocoder;

import android.content.Context;

public class GeocodeSearch {

	public interface OnGeocodeSearchListener {
		void onRegeocodeSearched(RegeocodeResult result, int code);

		void onGeocodeSearched(GeocodeResult result, int code);
	}

	static final Object[][] PLACES = {
			{ 39.9087, 116.3975, new RegeocodeAddress("天安门", "东华门街道", "北京东长安街") },
			{ 31.2397, 121.4998, new RegeocodeAddress("", "陆家嘴", "上海陆家嘴环路") },
			{ 23.1291, 113.2644, new RegeocodeAddress("", "", "广州府前路1号") } };

	OnGeocodeSearchListener listener;

	public GeocodeSearch(Context context) {
	}

	public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
		this.listener = listener;
	}

	public void getFromLocationAsyn(RegeocodeQuery query) {
		RegeocodeAddress nearest = null;
		double best = query.radius;
		for (Object[] place : PLACES) {
			double north = Math.toRadians((Double) place[0] - query.point.latitude) * 6371000;
			double east = Math.toRadians((Double) place[1] - query.point.longitude) * 6371000 * Math.cos(Math.toRadians(query.point.latitude));
			if (Math.hypot(north, east) <= best) {
				best = Math.hypot(north, east);
				nearest = (RegeocodeAddress) place[2];
			}
		}
		// The listener is called at once, on the caller's thread, before this method returns. The
		// map SDK instead answers later from its servers.
		listener.onRegeocodeSearched(nearest == null ? null : new RegeocodeResult(nearest), nearest == null ? 1001 : 0);
	}
}
