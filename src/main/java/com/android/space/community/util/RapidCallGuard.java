/*
 * Returns true when the same name is checked again within one second, keeping one CallThrottle per
 * name for the 20 most recently added names.
 */
package com.android.space.community.util;

import java.util.List;

/**
 * 同一标识在1秒内重复调用时返回true
 */
public class RapidCallGuard {
  private static BoundedQueue<CallThrottle> recentCalls = new BoundedQueue<CallThrottle>(20);

  public static boolean isRapidCall(Object identifier) {
    final String name;
    // A null identifier falls back to a method name taken from the current thread's stack trace.
    if (identifier == null) {
      // 作用是获取方法名称
      name = Thread.currentThread().getStackTrace()[2].getMethodName();
    } else {
      name = identifier.toString();
    }

    List<CallThrottle> recentCalls = RapidCallGuard.recentCalls.toList();
    for( CallThrottle c : recentCalls ) {
      if( c.getMethodName().equals(name) ) {
        return c.isThrottled();
      }
    }

    CallThrottle c = new CallThrottle(name);
    RapidCallGuard.recentCalls.add(c);

    return c.isThrottled();
  }

}
