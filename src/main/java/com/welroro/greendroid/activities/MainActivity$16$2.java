/*
 * Supplies the List<String> type so that Gson can read the stored region list.
 */
package com.welroro.greendroid.activities;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class MainActivity$16$2 extends TypeToken<List<String>> {
	final MainActivity$16 this$1;

	MainActivity$16$2(MainActivity$16 parent) {
		this.this$1 = parent;
	}
}
