// Stand-in for Play services' com.google.android.gms.common.ConnectionResult (play-services-base;
// its clients need the Google Play services app, absent under Robolectric). The stand-in
// GoogleApiClient never fails to connect, so none is ever made.
package com.google.android.gms.common;

public class ConnectionResult {
}
