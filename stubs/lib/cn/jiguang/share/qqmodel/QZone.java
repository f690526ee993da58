// Stand-in for JShare's QZone platform (cn.jiguang.share.qqmodel, not served by Maven):
// its name only, for JShareInterface.share.
package cn.jiguang.share.qqmodel;

public class QZone {

    public static final String Name = "QZone";
}
