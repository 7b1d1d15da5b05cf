// Stand-in for OkGo's cache modes (com.lzy.okgo.cache.CacheMode): the two the app uses.
package com.lzy.okgo.cache;

public enum CacheMode {
    /** Network only. */
    NO_CACHE,
    /** Network; when it fails, the last answer stored under the request's cacheKey. */
    REQUEST_FAILED_READ_CACHE
}
