package com.welroro.greendroid.network.model;

import com.welroro.greendroid.model.RegionInfo;

/**
 * Server reply that carries a region info object on top of the status fields.
 */
public class RegionInfoResp extends RestResponse {
    public RegionInfo region_info;
}
