// Replacement for the TACZ gun mod's API: the reload state a player is in, with its countdown.
package com.tacz.guns.api.entity;

public class ReloadState {
    private final StateType stateType;
    private final long countDown;

    public ReloadState(StateType stateType, long countDown) {
        this.stateType = stateType;
        this.countDown = countDown;
    }

    public StateType getStateType() {
        return stateType;
    }

    /** Milliseconds left in the current phase. */
    public long getCountDown() {
        return countDown;
    }

    public enum StateType {
        NOT_RELOADING,
        EMPTY_RELOAD_FEEDING,
        EMPTY_RELOAD_FINISHING,
        TACTICAL_RELOAD_FEEDING,
        TACTICAL_RELOAD_FINISHING;

        public boolean isReloading() {
            return this != NOT_RELOADING;
        }

        public boolean isReloadFinishing() {
            return this == EMPTY_RELOAD_FINISHING || this == TACTICAL_RELOAD_FINISHING;
        }
    }
}
