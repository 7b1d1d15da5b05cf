/*
 * Shares content and signs users in through the ShareSDK Wechat, Wechat Moments and Sina Weibo
 * platforms. Each share method fills a Platform.ShareParams with a share type and the supplied
 * text, link and image, gets the platform by name, sets the caller's listener and calls share, so
 * results arrive only through that listener. The sign-in methods set the listener, and then
 * resetPlatformAccount drops any existing authorization before requesting the user.
 */
package com.android.space.community.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.android.librarys.base.utils.ToastUtils;

public class ShareHelper {

  public static void shareLinkFirst(String title, String url, String content, String imageUrl) {}

  public static void shareLinkSecond(String title, String url, String content, String imageUrl) {}

  public static void loginWithWechat(Context context, PlatformActionListener platListener) {
    Platform wechatPlatform = ShareSDK.getPlatform(Wechat.NAME);

    wechatPlatform.setPlatformActionListener(platListener);
    wechatPlatform.SSOSetting(false);
    // Type 1 marks a platform whose installed client is checked; only 3, used for Weibo, skips
    // that check.
    resetPlatformAccount(context, wechatPlatform, 1);
  }

  public static void loginWithOtherPlatform(Context context, PlatformActionListener platListener) {}

  public static void loginWithWeibo(Context context, PlatformActionListener platListener) {
    Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
    weibo.setPlatformActionListener(platListener);
    weibo.SSOSetting(false);
    // Passing 3 skips the installed-client check in resetPlatformAccount.
    resetPlatformAccount(context, weibo, 3);
  }

  /**
   * 利用微信进行分享到朋友圈的方法
   *
   */
  public static void shareToWechatMoments(Context context, String title, String url,
      String content, Bitmap bitmap, PlatformActionListener platListener) {
    Platform.ShareParams shareParams = new Platform.ShareParams();
    // The web page type makes the title, text, image and URL set below form one shared link.
    shareParams.setShareType(Platform.SHARE_WEBPAGE);
    //微信标题
    shareParams.setTitle(title);

    //微信描述
    shareParams.setText(content);
    // A null bitmap sets no image data, and the share still goes ahead without an image.
    if (bitmap != null) {
       //直接放置bitmap格式的图片
       shareParams.setImageData(bitmap);
    }
    // A null or empty url sets neither the title URL nor the link URL; otherwise both get the same
    // value.
    if (!TextUtils.isEmpty(url)) {
       shareParams.setTitleUrl(url);
       shareParams.setUrl(url);
    }
    //朋友圈名称
    Platform platform = ShareSDK.getPlatform(WechatMoments.NAME);
    // A missing client only shows a toast; the listener is still set and share is still called.
    if (!platform.isClientValid()) {
       ToastUtils.showToast(context, "没有找到客户端!", 3000);
    }
    //朋友圈回调
    platform.setPlatformActionListener(platListener);
    platform.share(shareParams);
  }

  /**
   *只分享图片到微信朋友圈
   */
  public static void shareImageToWechatMoments(Context context, Bitmap bitmap,
      PlatformActionListener platListener) {
    Platform.ShareParams sp = new Platform.ShareParams();
    //设置分享类型为图片
    sp.setShareType(cn.sharesdk.framework.Platform.SHARE_IMAGE);
    // A null bitmap leaves this image-type share with no image data.
    if (bitmap != null) {
      sp.setImageData(bitmap);
    }
    //朋友圈名称
    Platform platform = ShareSDK.getPlatform(WechatMoments.NAME);
    if (!platform.isClientValid()) {
      ToastUtils.showToast(context, "没有找到客户端!", 3000);
    }
    //朋友圈回调
    platform.setPlatformActionListener(platListener);
    platform.share(sp);
  }

  /**
   *只分享图片到微信朋友圈
   */
  public static void shareImageUrlToWechatMoments(Context context, String imageUrl,
      PlatformActionListener platListener) {
    Platform.ShareParams sp = new Platform.ShareParams();
    //设置分享类型为图片
    sp.setShareType(cn.sharesdk.framework.Platform.SHARE_IMAGE);
    // Only null is skipped here, so an empty imageUrl string is still set.
    if (imageUrl != null) {
      sp.setImageUrl(imageUrl);
    }
    //朋友圈名称
    Platform platform = ShareSDK.getPlatform(WechatMoments.NAME);
    if (!platform.isClientValid()) {
      ToastUtils.showToast(context, "没有找到客户端!", 3000);
    }
    //朋友圈回调
    platform.setPlatformActionListener(platListener);
    platform.share(sp);
  }

  /**
   *利用Wechat微信进行分享好友
   */
  public static void shareToWechat(Context context, String title, String url,
      String content, Bitmap bitmap, PlatformActionListener platListener) {
    // Same steps as shareToWechatMoments, but the target is the Wechat platform instead of
    // WechatMoments.
    Platform.ShareParams shareParams = new Platform.ShareParams();
    shareParams.setShareType(Platform.SHARE_WEBPAGE);
    //微信标题
    shareParams.setTitle(title);

    //微信描述
    shareParams.setText(content);
    if (bitmap != null) {
       //直接放置bitmap格式的图片
       shareParams.setImageData(bitmap);
    }
    if (!TextUtils.isEmpty(url)) {
       shareParams.setTitleUrl(url);
       shareParams.setUrl(url);
    }
    //微信好友
    Platform platform = ShareSDK.getPlatform(Wechat.NAME);
    if (!platform.isClientValid()) {
       ToastUtils.showToast(context, "没有找到客户端!", 3000);
    }
    //微信好友回调
    platform.setPlatformActionListener(platListener);
    platform.share(shareParams);
  }

  /**
   *只分享图片到微信好友
   */
  public static void shareImageToWechat(Context context, Bitmap bitmap,
      PlatformActionListener platListener) {
    // Same as shareImageToWechatMoments, with the Wechat platform as the target.
    Platform.ShareParams sp = new Platform.ShareParams();
    //设置分享类型为图片
    sp.setShareType(cn.sharesdk.framework.Platform.SHARE_IMAGE);
    if (bitmap != null) {
      sp.setImageData(bitmap);
    }
    //微信好友
    Platform platform = ShareSDK.getPlatform(Wechat.NAME);
    if (!platform.isClientValid()) {
      ToastUtils.showToast(context, "没有找到客户端!", 3000);
    }
    //微信好友回调
    platform.setPlatformActionListener(platListener);
    platform.share(sp);
  }

  /**
   *只分享图片到微信好友
   */
  public static void shareImageUrlToWechat(Context context, String imageUrl,
      PlatformActionListener platListener) {
    // Same as shareImageUrlToWechatMoments, with the Wechat platform as the target.
    Platform.ShareParams sp = new Platform.ShareParams();
    //设置分享类型为图片
    sp.setShareType(cn.sharesdk.framework.Platform.SHARE_IMAGE);
    if (imageUrl != null) {
      sp.setImageUrl(imageUrl);
    }
    //微信好友
    Platform platform = ShareSDK.getPlatform(Wechat.NAME);
    if (!platform.isClientValid()) {
      ToastUtils.showToast(context, "没有找到客户端!", 3000);
    }
    //微信好友回调
    platform.setPlatformActionListener(platListener);
    platform.share(sp);
  }

  /**
   *利用新浪微博分享文字、链接和图片（Bitmap）
   */
  public static void shareToWeibo(String title, String url, String content, Bitmap bitmap,
      PlatformActionListener platListener) {
    // Unlike the Wechat methods, the Weibo ones take no Context and make no installed-client check
    // before sharing.
    Platform.ShareParams shareParams = new Platform.ShareParams();
    shareParams.setShareType(Platform.SHARE_WEBPAGE);
    shareParams.setTitle(title);
    //分享描述
    shareParams.setText(content);
      if (bitmap != null) {
         //直接放置bitmap格式的图片
         shareParams.setImageData(bitmap);
      }
    //分享的链接
    if (!TextUtils.isEmpty(url)) {
       shareParams.setTitleUrl(url);
       shareParams.setUrl(url);
    }
    //新浪微博
    Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
    //新浪微博也回调
    platform.setPlatformActionListener(platListener);
    platform.share(shareParams);
  }

  /**
   *只分享图片到新浪微博
   */
  public static void shareImageToWeibo(Bitmap bitmap,
      PlatformActionListener platListener) {
    Platform.ShareParams sp = new Platform.ShareParams();
    //设置分享类型为图片
    sp.setShareType(cn.sharesdk.framework.Platform.SHARE_IMAGE);
    if (bitmap != null) {
      sp.setImageData(bitmap);
    }
    Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
    platform.setPlatformActionListener(platListener);
    platform.share(sp);
  }

  /**
   *只分享图片到新浪微博
   */
  public static void shareImageUrlToWeibo(String imageUrl,
      PlatformActionListener platListener) {
    // A null imageUrl is skipped, as in the Wechat image URL methods.
    Platform.ShareParams sp = new Platform.ShareParams();
    //设置分享类型为图片
    sp.setShareType(cn.sharesdk.framework.Platform.SHARE_IMAGE);
    if (imageUrl != null) {
      sp.setImageUrl(imageUrl);
    }
    Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
    platform.setPlatformActionListener(platListener);
    platform.share(sp);
  }

  /**
   * platType is compared only with 3; for any other value a missing client raises a toast, and the
   * steps after it still run.
   */
  private static void resetPlatformAccount(Context context, Platform plat, int platType) {
    //非微博平台时判断是否安装客户端
    if(platType != 3 && !plat.isClientValid()) {
      Toast.makeText(context, "没有找到客户端!", Toast.LENGTH_LONG).show();
    }
    //判断指定平台是否已经完成授权
    if(plat.isAuthValid()) {
      // An existing authorization is removed before showUser, so a previously authorized account
      // is not reused for this sign-in.
      plat.removeAccount(true);
    }
    // showUser with null requests the user's own profile, and its outcome reaches the listener set
    // by the caller.
    plat.showUser(null);
  }
}
