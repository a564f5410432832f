// Stand-in for the map search SDK's address of a place.
package com.amap.api.services.geocoder;

/**
 * Keeps only three address strings, unlike the SDK's fuller address.
 */
public class RegeocodeAddress {

	final String building;
	final String neighborhood;
	final String formatAddress;

	RegeocodeAddress(String building, String neighborhood, String formatAddress) {
		this.building = building;
		this.neighborhood = neighborhood;
		this.formatAddress = formatAddress;
	}

	public String getBuilding() {
		return building;
	}

	public String getNeighborhood() {
		return neighborhood;
	}

	public String getFormatAddress() {
		return formatAddress;
	}
}
