package com.welroro.greendroid.alipay;

import android.support.v4.app.Fragment;

public class ExternalFragment extends Fragment {

    /**
     * The system rebuilds fragments through this constructor on restore, so pass data with
     * setArguments.
     */
    public ExternalFragment() {
        // Required empty public constructor
    }

}
