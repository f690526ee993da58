// Stand-in for JShare's Platform (cn.jiguang.share.android.api, not served by Maven): the platform
// a share went to, as PlatActionListener gets it; see JShareInterface.
package cn.jiguang.share.android.api;

public class Platform {

    private final String name;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
