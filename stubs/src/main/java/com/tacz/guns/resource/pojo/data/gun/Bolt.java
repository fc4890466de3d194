// Replacement for the TACZ gun mod's API: the bolt types of a gun.
package com.tacz.guns.resource.pojo.data.gun;

public enum Bolt {
    OPEN_BOLT,
    CLOSED_BOLT,
    MANUAL_ACTION
}
