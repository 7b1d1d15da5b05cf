// Stand-in for Banner's OnBannerListener; the app's build passes the tapped page view as well.
package com.youth.banner.listener;

import android.view.View;

public interface OnBannerListener {
    void OnBannerClick(View view, int position);
}
