/*
 * Receives reverse-geocoding results and stores a readable address on the submission activity,
 * reaching it through the location listener that started the search. Forward-geocoding results are
 * ignored.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.text.TextUtils;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;

class TougaoGeocodeListener implements GeocodeSearch.OnGeocodeSearchListener {
    final TougaoLocationListener owner;

    TougaoGeocodeListener(TougaoLocationListener owner) {
        this.owner = owner;
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int code) {
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int code) {
        // Nothing changes unless code is 0 and an address came back, so a failed lookup leaves
        // addressText and locationType as they were.
        if ((code == 0) && (result != null) && (result.getRegeocodeAddress() != null)) {
            RegeocodeAddress address = result.getRegeocodeAddress();
            // prefer building, then neighborhood, then the full formatted address
            if (!TextUtils.isEmpty(address.getBuilding())) {
                owner.activity.addressText = address.getBuilding();
            } else {
                String neighborhood = address.getNeighborhood();
                if (TextUtils.isEmpty(neighborhood))
                    owner.activity.addressText = address.getFormatAddress();
                else
                    owner.activity.addressText = neighborhood;
            }
            // locationType is set only after addressText has been filled.
            this.owner.activity.locationType = 0;
        }
    }
}
