/*
 * On each location update, stores the coordinates on the activity as a "latitude,longitude"
 * string. It then starts an asynchronous reverse-geocode query for the same point, whose result
 * TougaoGeocodeListener writes back as an address.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.dormevio.zhiyue.android.utils.LocationHelper;

class TougaoLocationListener implements LocationHelper.LocationListener {
    final HelpTougaoActivity activity;

    TougaoLocationListener(HelpTougaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        this.activity.locationText = (location.getLatitude() + "," + location.getLongitude());
        // A new search object and listener are created for every update, so each update starts its
        // own lookup.
        GeocodeSearch search = new GeocodeSearch(activity);
        search.setOnGeocodeSearchListener(new TougaoGeocodeListener(this));
        search.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(location.getLatitude(), location.getLongitude()), 100.0F, "autonavi"));
    }
}
