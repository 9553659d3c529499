// Stand-in for Fetch2's com.tonyodev.fetch2.FetchListener (the Fetch2 library is not served by the
// package registry). Only the callbacks the app uses; they arrive on the main thread, as in Fetch2.
package com.tonyodev.fetch2;

public interface FetchListener {
    void onProgress(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond);

    void onCompleted(Download download);

    void onError(Download download, Error error, Throwable throwable);
}
