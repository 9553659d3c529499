package com.tonyodev.fetch2;

/**
 * Only UNKNOWN exists here; Fetch's Error has many specific codes.
 */
public enum Error {
    UNKNOWN
}
