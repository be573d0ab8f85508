// Stand-in for Play services' com.google.android.gms.common.api.Api (play-services-base; its location
// client needs the Google Play services app, absent under Robolectric): a token for
// GoogleApiClient.Builder.addApi. The only API here is LocationServices.API.
package com.google.android.gms.common.api;

public final class Api {
}
