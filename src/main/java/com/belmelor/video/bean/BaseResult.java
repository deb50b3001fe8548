/*
 * String fields msg, httpCode and timestamp, shared by the result types that extend it.
 */
package com.belmelor.video.bean;

public class BaseResult {
    public String msg;
    public String httpCode;
    public String timestamp;
}
