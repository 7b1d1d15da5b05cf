package com.android.space.community.util;

import java.util.Calendar;

/**
 * Tells whether a named call repeats within one second of its last accepted call.
 */
public class CallThrottle {
  // lastTime初始为0,用于计算两次调用的间隔
  private static final int INTERVAL_MS = 1000;  // 1 second
  private long lastTime = 0L;
  private String methodName;
  public CallThrottle(String methodName) {
    this.methodName = methodName;
  }

  public String getMethodName() {
    return methodName;
  }

  /**
   * 距上次记录超过1秒时,记录当前时间并返回false,否则返回true
   */
  public boolean isThrottled() {
    long curTime = Calendar.getInstance().getTimeInMillis();
    // With lastTime at 1000, a time of 1500 or 2000 gives true and keeps lastTime; 2001 gives
    // false and records 2001.
    if(curTime - lastTime > INTERVAL_MS){//第一次是 > 因为lastTime=0,所以为false
      lastTime = curTime;
      return false;
    } else {
      return true;
    }
  }

}
