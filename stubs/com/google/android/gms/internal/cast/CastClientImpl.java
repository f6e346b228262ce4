// Plain stand-in for play-services-cast's client of the Cast service in Google Play services
// (not served): the calls here only take it as a parameter.
package com.google.android.gms.internal.cast;

public class CastClientImpl {
}
