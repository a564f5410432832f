package com.dormevio.zhiyue.android.view.activity.help;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.dormevio.zhiyue.android.utils.LocationHelper;

/**
 * Records the coordinates, then starts a reverse geocode to obtain a readable address.
 */
class TougaoLocationListener implements LocationHelper.LocationListener {
    final HelpTougaoActivity activity;

    TougaoLocationListener(HelpTougaoActivity paramHelpTougaoActivity) {
        this.activity = paramHelpTougaoActivity;
    }

    @Override
    public void onLocationChanged(AMapLocation paramAMapLocation) {
        // Stored as "lat,lng", for example "39.9,116.4". It is set even if geocoding later fails.
        this.activity.locationText = (paramAMapLocation.getLatitude() + "," + paramAMapLocation.getLongitude());
        GeocodeSearch localGeocodeSearch = new GeocodeSearch(activity);
        localGeocodeSearch.setOnGeocodeSearchListener(new TougaoGeocodeListener(this));
        // The search radius is 100 metres, and the points use the AMap coordinate type.
        localGeocodeSearch.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(paramAMapLocation.getLatitude(), paramAMapLocation.getLongitude()), 100.0F, "autonavi"));
    }
}
