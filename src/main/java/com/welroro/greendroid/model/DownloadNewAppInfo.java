/*
 * Notice with a download url, English and Chinese title and text, an id and a shown flag that
 * starts false.
 */
package com.welroro.greendroid.model;

public class DownloadNewAppInfo {

    public String url;

    public String title_en;

    public String title_cn;

    public String content_en;

    public String content_cn;

    public int id;

    public boolean showed = false;
}
