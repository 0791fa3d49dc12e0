// Stand-in for MobTech ShareSDK's QQ platform (cn.sharesdk.tencent.qq): its name.
package cn.sharesdk.tencent.qq;

public final class QQ {
    public static final String NAME = "QQ";

    private QQ() {
    }
}
