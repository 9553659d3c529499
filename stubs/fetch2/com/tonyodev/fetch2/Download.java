package com.tonyodev.fetch2;

/**
 * Only file and progress here; Fetch's Download also exposes id, url and status.
 */
public interface Download {
    String getFile();

    int getProgress();
}
