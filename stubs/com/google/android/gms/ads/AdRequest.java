// Stand-in for the ad SDK's ad request: it carries nothing.
package com.google.android.gms.ads;

public final class AdRequest {

  public static final class Builder {
    public final AdRequest build() {
      return new AdRequest();
    }
  }
}
