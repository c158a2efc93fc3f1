// Stand-in for the ad SDK's initialization status: it carries nothing.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
