/*
 * Response whose content is a list of BannerItem, plus the BaseResult fields.
 */
package com.belmelor.video.bean;

import java.util.List;

public class BannerDto extends BaseResult {
    public List<BannerItem> content;
}
