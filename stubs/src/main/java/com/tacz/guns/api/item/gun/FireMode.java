// Replacement for the TACZ gun mod's API: the fire modes of a gun.
package com.tacz.guns.api.item.gun;

public enum FireMode {
    SEMI,
    BURST,
    AUTO,
    UNKNOWN
}
