package com.dormevio.zhiyue.android.view.activity.help;

import android.text.TextUtils;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;

/**
 * Turns the reverse geocode result into the activity's address text.
 */
class TougaoGeocodeListener implements GeocodeSearch.OnGeocodeSearchListener {
    final TougaoLocationListener owner;

    TougaoGeocodeListener(TougaoLocationListener paramTougaoLocationListener) {
        this.owner = paramTougaoLocationListener;
    }

    @Override
    public void onGeocodeSearched(GeocodeResult paramGeocodeResult, int paramInt) {
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult paramRegeocodeResult, int paramInt) {
        // Only code 0 with an address counts as success. Otherwise addressText and locationType
        // stay unchanged.
        if ((paramInt == 0) && (paramRegeocodeResult != null) && (paramRegeocodeResult.getRegeocodeAddress() != null)) {
            RegeocodeAddress localRegeocodeAddress = paramRegeocodeResult.getRegeocodeAddress();
            // prefer building, then neighborhood, then the full formatted address
            if (!TextUtils.isEmpty(localRegeocodeAddress.getBuilding())) {
                owner.activity.addressText = paramRegeocodeResult.getRegeocodeAddress().getBuilding();
            } else {
                String str = localRegeocodeAddress.getNeighborhood();
                if (TextUtils.isEmpty(str))
                    owner.activity.addressText = localRegeocodeAddress.getFormatAddress();
                else
                    owner.activity.addressText = str;
            }
            // locationType is set only after an address has been chosen.
            this.owner.activity.locationType = 0;
        }
    }
}
