package com.tonyodev.fetch2;

/**
 * Declares only three callbacks, while Fetch's FetchListener also has others such as onQueued,
 * onPaused and onCancelled.
 */
public interface FetchListener {
    void onProgress(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond);

    void onCompleted(Download download);

    void onError(Download download, Error error, Throwable throwable);
}
