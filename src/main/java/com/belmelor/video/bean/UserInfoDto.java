/*
 * Holds a Project list, a token string, a Userinfo and a RoleInfo, besides BaseResult fields.
 */
package com.belmelor.video.bean;

import java.util.List;

public class UserInfoDto extends BaseResult {
    public List<Project> projects;
    public String token;
    public Userinfo userInfo;
    public RoleInfo roleInfo;
}
