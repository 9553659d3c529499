// Stand-in for Fetch2's com.tonyodev.fetch2core.Downloader (the Fetch2 library is not served by the
// package registry). Only the member the app calls (FileDownloaderType.SEQUENTIAL), plus the one
// method through which the stand-in Fetch hands a download to its downloader.
package com.tonyodev.fetch2core;

import java.io.File;
import java.io.IOException;

public interface Downloader {

    enum FileDownloaderType {
        SEQUENTIAL
    }

    /** Receives the bytes written so far and the total (-1 when the server gives no length). */
    interface ProgressSink {
        void onBytes(long written, long total);
    }

    /** Downloads url into file, reporting progress; throws on any failure. */
    void download(String url, File file, ProgressSink sink) throws IOException;
}
