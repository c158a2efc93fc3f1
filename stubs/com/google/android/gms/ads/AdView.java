// Stand-in for the ad SDK's banner view: it keeps what it is given and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public final class AdView extends View {
  public String adUnitId;
  public AdSize adSize;
  public AdRequest request;

  public AdView(Context context) {
    super(context);
  }

  public final void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public final void setAdSize(AdSize adSize) {
    this.adSize = adSize;
  }

  /**
   * Only keeps the request; the SDK's loadAd fetches an ad.
   */
  public final void loadAd(AdRequest request) {
    this.request = request;
  }

  public final void pause() {
  }

  public final void resume() {
  }

  public final void destroy() {
  }
}
