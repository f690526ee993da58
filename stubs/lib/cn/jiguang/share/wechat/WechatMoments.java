// Stand-in for JShare's WechatMoments platform (cn.jiguang.share.wechat, not served by Maven):
// its name only, for JShareInterface.share.
package cn.jiguang.share.wechat;

public class WechatMoments {

    public static final String Name = "WechatMoments";
}
