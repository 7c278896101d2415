// Stand-in for the framework that loads the plug-in: the game's settings, key -> text.
package com.u8.sdk;

import java.util.Map;

public class SDKParams {
    private final Map<String, String> values;

    public SDKParams(Map<String, String> values) {
        this.values = values;
    }

    public int getInt(String key) {
        return Integer.parseInt(values.get(key));
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(values.get(key));
    }
}
