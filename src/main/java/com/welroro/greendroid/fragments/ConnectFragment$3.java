/*
 * Opens the region picker when the region row is tapped; a long press on the same row is handled
 * in onCreateView.
 */
package com.welroro.greendroid.fragments;

import android.content.Intent;
import android.view.View;

import com.ali.fixHelper;
import com.welroro.greendroid.activities.RegionSelectActivity;

class ConnectFragment$3 implements View.OnClickListener {

    static {
        fixHelper.fixfunc(new int[]{8128, 1});
    }

    ConnectFragment$3(ConnectFragment connectfragment) {
        super();
        this.this$0 = connectfragment;
    }

    @Override
    public void onClick(View view) {
        // getActivity() is the Intent's context, so this assumes the fragment is attached when the
        // tap arrives.
        this$0.startActivity(new Intent(this$0.getActivity(), RegionSelectActivity.class));
    }

    final ConnectFragment this$0;
}
