// Stand-in for Fetch2's com.tonyodev.fetch2.Request (the Fetch2 library is not served by the package
// registry): a file to download from url to file. As in Fetch2, its id is derived from url and file.
package com.tonyodev.fetch2;

public class Request {
    private final String url;
    private final String file;

    public Request(String url, String file) {
        this.url = url;
        this.file = file;
    }

    public int getId() {
        return (url.hashCode() * 31) + file.hashCode();
    }

    public String getUrl() {
        return url;
    }

    public String getFile() {
        return file;
    }
}
