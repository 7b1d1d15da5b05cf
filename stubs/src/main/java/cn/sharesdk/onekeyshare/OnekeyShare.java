/*
 * show only adds the share to SHOWN, whereas ShareSDK's show opens a share panel.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

// Stand-in for ShareSDK's OnekeyShare panel: show keeps the share in SHOWN.
public class OnekeyShare {

    public static final List<OnekeyShare> SHOWN = new ArrayList<>();

    public String title, titleUrl, text, url, comment, site, siteUrl;

    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public void show(Context context) {
        SHOWN.add(this);
    }
}
