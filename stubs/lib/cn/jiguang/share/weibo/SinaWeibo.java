// Stand-in for JShare's SinaWeibo platform (cn.jiguang.share.weibo, not served by Maven):
// its name only, for JShareInterface.share.
package cn.jiguang.share.weibo;

public class SinaWeibo {

    public static final String Name = "SinaWeibo";
}
