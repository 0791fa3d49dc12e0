// Stand-in for MobTech MobLink (com.mob.moblink): keeps the listener; no link service runs here, so no scene arrives.
package com.mob.moblink;

public final class MobLink {
    private static RestoreSceneListener listener;

    private MobLink() {
    }

    public static void setRestoreSceneListener(RestoreSceneListener restoreSceneListener) {
        listener = restoreSceneListener;
    }

    public static RestoreSceneListener getRestoreSceneListener() {
        return listener;
    }
}
