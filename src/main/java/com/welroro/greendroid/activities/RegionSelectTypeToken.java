/*
 * TypeToken subclass whose generic supertype gives Gson the List<String> type used to parse the
 * stored region list in onCreate.
 */
package com.welroro.greendroid.activities;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class RegionSelectTypeToken extends TypeToken<List<String>> {

	final RegionSelectActivity activity;
	RegionSelectTypeToken(RegionSelectActivity activity) {
		this.activity = activity;
	}
}
