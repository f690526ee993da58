// Stand-in for AppUpdater (com.github.javiersantos.appupdater, not served by Maven): where the
// latest version is read from. JSON, a file at a URL, is the one source the app and this stand-in use.
package com.github.javiersantos.appupdater.enums;

/**
 * The library also offers GOOGLE_PLAY, GITHUB, AMAZON, FDROID and XML.
 */
public enum UpdateFrom {
    JSON
}
