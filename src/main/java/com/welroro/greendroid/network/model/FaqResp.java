package com.welroro.greendroid.network.model;

import com.welroro.greendroid.model.FaqModel;

import java.util.List;

/**
 * Server reply that carries a list of FAQ entries in result.
 */
public class FaqResp extends RestResponse {
    public List<FaqModel> result;
}
