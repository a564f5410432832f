// Stand-in for the map search SDK's reverse geocode result.
package com.amap.api.services.geocoder;

public class RegeocodeResult {

	final RegeocodeAddress address;

	RegeocodeResult(RegeocodeAddress address) {
		this.address = address;
	}

	public RegeocodeAddress getRegeocodeAddress() {
		return address;
	}
}
