// Stand-in for the map search SDK's geocode result; this stand-in does no forward geocoding.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
