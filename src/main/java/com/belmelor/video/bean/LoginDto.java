/*
 * Response whose content is a UserInfoDto, plus the BaseResult fields.
 */
package com.belmelor.video.bean;

public class LoginDto extends BaseResult {
    public UserInfoDto content;
}
