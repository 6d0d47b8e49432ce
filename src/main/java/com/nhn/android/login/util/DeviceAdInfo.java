/*
 * Public class with no fields, constructors or methods of its own.
 */
package com.nhn.android.login.util;

public class DeviceAdInfo {
}
