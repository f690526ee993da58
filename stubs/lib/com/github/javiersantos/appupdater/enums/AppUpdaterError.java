// Stand-in for AppUpdater (com.github.javiersantos.appupdater, not served by Maven): why a check
// failed: the version file could not be fetched, or it is not the JSON expected.
package com.github.javiersantos.appupdater.enums;

/**
 * The library's enum has more values, for its other sources and for malformed URLs.
 */
public enum AppUpdaterError {
    NETWORK_NOT_AVAILABLE,
    JSON_ERROR
}
