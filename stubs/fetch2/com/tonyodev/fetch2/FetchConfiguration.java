package com.tonyodev.fetch2;

import android.content.Context;
import com.tonyodev.fetch2core.Downloader;
import com.tonyodev.fetch2okhttp.OkHttpDownloader;

public class FetchConfiguration {
    final String namespace;
    final int concurrentLimit;
    final long progressReportingIntervalMillis;
    final Downloader httpDownloader;

    private FetchConfiguration(Builder builder) {
        namespace = builder.namespace;
        concurrentLimit = builder.concurrentLimit;
        progressReportingIntervalMillis = builder.progressReportingIntervalMillis;
        httpDownloader = builder.httpDownloader;
    }

    public static class Builder {
        private String namespace = "LibGlobalFetchLib";
        private int concurrentLimit = 1;
        private long progressReportingIntervalMillis = 2000;
        private Downloader httpDownloader;

        /**
         * The context is ignored here, whereas Fetch's builder keeps the application context.
         */
        public Builder(Context context) {
        }

        public Builder setNamespace(String namespace) {
            this.namespace = namespace;
            return this;
        }

        public Builder setDownloadConcurrentLimit(int limit) {
            this.concurrentLimit = Math.max(1, limit);
            return this;
        }

        public Builder setProgressReportingInterval(long millis) {
            this.progressReportingIntervalMillis = millis;
            return this;
        }

        public Builder setHttpDownloader(Downloader downloader) {
            this.httpDownloader = downloader;
            return this;
        }

        public FetchConfiguration build() {
            if (httpDownloader == null) {
                httpDownloader = new OkHttpDownloader(Downloader.FileDownloaderType.SEQUENTIAL);
            }
            return new FetchConfiguration(this);
        }
    }
}
