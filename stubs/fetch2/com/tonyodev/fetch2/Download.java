package com.tonyodev.fetch2;

public interface Download {
    int getId();

    String getUrl();

    String getFile();

    int getProgress();
}
