// Stand-in for JShare's Wechat platform (cn.jiguang.share.wechat, not served by Maven):
// its name only, for JShareInterface.share.
package cn.jiguang.share.wechat;

public class Wechat {

    public static final String Name = "Wechat";
}
