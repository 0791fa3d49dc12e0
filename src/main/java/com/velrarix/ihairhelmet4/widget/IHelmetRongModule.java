package com.velrarix.ihairhelmet4.widget;

import io.rong.imkit.conversation.extension.IExtensionModule;

/** The doctor chat's input-bar module (it adds nothing to RongCloud's own bar). */
public class IHelmetRongModule implements IExtensionModule {
}
