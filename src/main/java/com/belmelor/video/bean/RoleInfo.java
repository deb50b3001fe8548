/*
 * Holds a user's role level, stored as a string.
 */
package com.belmelor.video.bean;

public class RoleInfo {
    public String roleLevel;
}
