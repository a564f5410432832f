/*
 * Converts dp to pixels with the screen density factor, e.g. 16 dp at density 2.0 gives 32 px.
 */
package com.dormevio.zhiyue.android.utils;

import android.content.Context;

public class DensityUtils {

	public static float dpToPx(Context context, float dp) {
		return dp * context.getResources().getDisplayMetrics().density;
	}
}
