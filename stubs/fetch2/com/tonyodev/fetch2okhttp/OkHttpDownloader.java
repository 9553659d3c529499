package com.tonyodev.fetch2okhttp;

import com.tonyodev.fetch2core.Downloader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpDownloader implements Downloader {

    private final OkHttpClient client = new OkHttpClient();

    /**
     * The downloader type is ignored, so every download runs as one sequential stream; in Fetch
     * the type chooses between sequential and parallel downloading.
     */
    public OkHttpDownloader(Downloader.FileDownloaderType fileDownloaderType) {
    }

    @Override
    public void download(String url, File file, ProgressSink sink) throws IOException {
        okhttp3.Request request = new okhttp3.Request.Builder().url(url).build();
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            File parent = file.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                throw new IOException("cannot create " + parent);
            }
            long total = body.contentLength();
            File partial = new File(file.getPath() + ".part");
            long written = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    written += read;
                    sink.onBytes(written, total);
                }
            }
            if (file.exists() && !file.delete() || !partial.renameTo(file)) {
                throw new IOException("cannot write " + file);
            }
        }
    }
}
