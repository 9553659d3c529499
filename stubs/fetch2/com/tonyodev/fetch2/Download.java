// Stand-in for Fetch2's com.tonyodev.fetch2.Download (the Fetch2 library is not served by the package
// registry): the state of one download, as the listener receives it. Only the members the app reads.
package com.tonyodev.fetch2;

public interface Download {
    int getId();

    String getUrl();

    String getFile();

    /** 0 to 100, or -1 while the size is unknown. */
    int getProgress();
}
