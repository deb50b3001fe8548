// Stand-in for the meeting SDK's attendee entry handed to the add-attendees handle (nothing reads a member).
package com.huawei.hwmconf.presentation.model;

public class AttendeeModel {
}
