/*
 * Subclassing TypeToken records List<String> as its generic supertype, which Gson reads to parse
 * the region JSON.
 */
package com.welroro.greendroid.activities;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class RegionListTypeToken extends TypeToken<List<String>> {
	final RegionListOnSubscribe onSubscribe;
	RegionListTypeToken(RegionListOnSubscribe regionListOnSubscribe) {
		this.onSubscribe = regionListOnSubscribe;
	}
}
