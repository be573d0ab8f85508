// Stand-in for Play services' com.google.android.gms.common.api.GoogleApi (play-services-base; its
// clients need the Google Play services app, absent under Robolectric). The app names the type only.
package com.google.android.gms.common.api;

public abstract class GoogleApi {
}
