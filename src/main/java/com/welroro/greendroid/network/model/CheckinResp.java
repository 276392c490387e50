package com.welroro.greendroid.network.model;

import com.welroro.greendroid.model.RetCheckIn;

/**
 * Server reply that carries three check-in results: free check-in, check-in for score and share
 * for score.
 */
public class CheckinResp extends RestResponse {
    public RetCheckIn ret_checkin_for_free;
    public RetCheckIn ret_checkin_for_score;
    public RetCheckIn ret_share_for_score;
}
