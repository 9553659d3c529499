package com.tonyodev.fetch2core;

import java.io.File;
import java.io.IOException;

public interface Downloader {

    enum FileDownloaderType {
        /**
         * Only SEQUENTIAL is offered here, while Fetch's enum also has PARALLEL.
         */
        SEQUENTIAL
    }

    interface ProgressSink {
        void onBytes(long written, long total);
    }

    void download(String url, File file, ProgressSink sink) throws IOException;
}
