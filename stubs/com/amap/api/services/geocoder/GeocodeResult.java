// Stand-in for the map search SDK's geocode result.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
