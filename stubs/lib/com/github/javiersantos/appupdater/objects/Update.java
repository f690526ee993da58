// Stand-in for AppUpdater (com.github.javiersantos.appupdater, not served by Maven): the latest
// version as the version file describes it.
package com.github.javiersantos.appupdater.objects;

import java.net.URL;

public class Update {

    private final String latestVersion;
    private final Integer latestVersionCode;
    private final String releaseNotes;
    private final URL urlToDownload;
    private final String title;

    public Update(String latestVersion, Integer latestVersionCode, String releaseNotes, URL urlToDownload,
            String title) {
        this.latestVersion = latestVersion;
        this.latestVersionCode = latestVersionCode;
        this.releaseNotes = releaseNotes;
        this.urlToDownload = urlToDownload;
        this.title = title;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    /** 0 when the file gives no version code. */
    public Integer getLatestVersionCode() {
        return latestVersionCode;
    }

    /** The notes' lines joined with "\n"; "" when there are none. */
    public String getReleaseNotes() {
        return releaseNotes;
    }

    public URL getUrlToDownload() {
        return urlToDownload;
    }

    /** "" when the file gives no title. */
    public String getTitle() {
        return title;
    }
}
