/*
 * One home-banner entry: image, link, title and type code.
 */
package com.belmelor.video.bean;

public class BannerItem {
    public String image;
    public String url;
    public String title;
    public String type;
}
