/*
 * Stand-in for the Wooboo ad SDK's banner view. The ad service is not rebuilt here: this is a
 * plain, empty view that only lets the layout inflate, and it shows no ads.
 */
package com.wooboo.adlib_android;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WoobooAdView extends View {
	public WoobooAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
