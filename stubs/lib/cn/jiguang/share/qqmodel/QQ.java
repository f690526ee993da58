// Stand-in for JShare's QQ platform (cn.jiguang.share.qqmodel, not served by Maven):
// its name only, for JShareInterface.share.
package cn.jiguang.share.qqmodel;

public class QQ {

    public static final String Name = "QQ";
}
