package com.welroro.greendroid.network.model;

import java.util.Map;

/**
 * Server reply that carries a string-to-string mapping in result.
 */
public class InfoMappingResp extends RestResponse {
    public Map<String,String> result;
}
