// Stand-in for Minecraft 1.20.1 (plain stand-in of the game): the game options: camera type and key mappings.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

public class Options {
    public CameraType cameraType = CameraType.FIRST_PERSON;
    public final List<KeyMapping> keyMappings = new ArrayList<>();

    /** getCameraType */
    public CameraType m_92176_() {
        return cameraType;
    }
}
