/*
 * Stand-in for the OneSignal push SDK, 3.x API (a push service, not rebuilt here): only the
 * members the app calls. It does nothing.
 */
package com.onesignal;

public class OSNotificationOpenResult {
}
