/*
 * Carries a request URL string, which getReqUrl returns unchanged.
 */
package com.welroro.greendroid.events;

public class WeiXinTokenGet {
    String reqUrl;
    public WeiXinTokenGet(String reqUrl) {
        this.reqUrl = reqUrl;
    }
    public String getReqUrl(){ return reqUrl; }
}
