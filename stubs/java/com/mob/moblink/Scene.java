// Stand-in for MobTech MobLink's scene (com.mob.moblink): the parameters a shared link carries.
package com.mob.moblink;

import java.util.HashMap;

public class Scene {
    public HashMap<String, Object> params = new HashMap<>();

    public HashMap<String, Object> getParams() {
        return params;
    }
}
