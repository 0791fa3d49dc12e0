// Stand-in for RongCloud IMKit's extension module type (cn.rongcloud.sdk, not served here).
package io.rong.imkit.conversation.extension;

public interface IExtensionModule {
}
