package com.tonyodev.fetch2;

/**
 * Holds only the URL and the file path, while Fetch's Request also carries an id, headers, a
 * priority and a network type.
 */
public class Request {
    private final String url;
    private final String file;

    public Request(String url, String file) {
        this.url = url;
        this.file = file;
    }

    public String getUrl() {
        return url;
    }

    public String getFile() {
        return file;
    }
}
