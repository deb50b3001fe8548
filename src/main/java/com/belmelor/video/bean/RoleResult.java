/*
 * Response whose content is a RoleInfo, plus the BaseResult fields.
 */
package com.belmelor.video.bean;

public class RoleResult extends BaseResult {
    public RoleInfo content;
}
