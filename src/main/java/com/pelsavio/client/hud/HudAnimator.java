/*
 * Holds per-frame animation state for the HUD. update measures real elapsed time since the
 * previous call and advances several values from it: fade alpha, a boot-in value, the view blend,
 * sway driven by camera movement, a smoothed health bar with a delayed ghost bar, a shot flash, a
 * damage shake and reload progress. The getters return the results of the latest update. A null
 * snapshot fades the HUD out. Once it has fully faded, boot, the tracked gun and sway are reset,
 * so the next appearance starts fresh.
 */
package com.pelsavio.client.hud;

import com.tacz.guns.api.entity.ReloadState;

import java.util.Objects;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

final class HudAnimator {

    private static final float MAX_FRAME_SECONDS = 0.1F;

    private static final float FADE_PER_SECOND = 5.0F;
    private static final float BOOT_SECONDS = 0.45F;

    private static final float HEALTH_FOLLOW_RATE = 14.0F;
    private static final float GHOST_HOLD_SECONDS = 0.5F;
    private static final float GHOST_DRAIN_PER_SECOND = 0.6F;

    private static final float SHOT_FLASH_DECAY_PER_SECOND = 7.0F;
    private static final float SHAKE_DECAY_PER_SECOND = 3.5F;

    private static final float SWAY_RETURN_RATE = 7.0F;
    private static final float SWAY_SMOOTH_RATE = 12.0F;
    private static final float SWAY_YAW_FACTOR = 0.35F;
    private static final float SWAY_PITCH_FACTOR = 0.25F;
    private static final float SWAY_LIMIT = 14.0F;

    private static final float VIEW_BLEND_PER_SECOND = 4.0F;

    /**
     * -1 marks that there is no previous frame, so the first update gets a dt of 0.
     */
    private long lastFrameNanos = -1L;

    private float time;
    private float alpha;
    private float boot;

    private float shownHealth = 1.0F;
    private float ghostHealth = 1.0F;
    private float ghostHoldSeconds;
    private float lastHealthTarget = 1.0F;

    private float shotFlash;

    private float damageShake;

    private float swayTargetX;
    private float swayTargetY;
    private float swayX;
    private float swayY;
    private float viewBlend;

    private float lastYaw;
    private float lastPitch;
    private boolean hasLastView;

    private ResourceLocation lastGunId;
    private int lastMagAmmo = -1;

    private ReloadState.StateType lastReloadType = ReloadState.StateType.NOT_RELOADING;
    /**
     * reloadPhaseTotal is the countdown seen when the current reload state began. It starts at 1
     * so the division in updateReload never divides by zero. A reloadProgress of -1 means not
     * reloading.
     */
    private long reloadPhaseTotal = 1L;
    private float reloadProgress = -1.0F;

    void update(LocalPlayer player, HudSnapshot snapshot, float partialTick, float swayStrength, float viewTarget) {
        float dt = advanceClock();
        time += dt;

        boolean visible = snapshot != null;

        if (visible) {
            // While the HUD is already showing, viewBlend moves toward viewTarget at 4 per second,
            // so a full 0 to 1 swing takes 0.25 s. When alpha is 0 it snaps straight to the
            // target, so a reappearing HUD does not animate from a stale blend.
            viewBlend = alpha > 0.0F ? approach(viewBlend, viewTarget, VIEW_BLEND_PER_SECOND * dt) : viewTarget;
        }
        // At 5 per second, going from hidden to fully shown, or back, takes 0.2 s.
        alpha = approach(alpha, visible ? 1.0F : 0.0F, FADE_PER_SECOND * dt);
        if (!visible) {
            // The reset waits until the fade is complete, so the HUD keeps its last state while it
            // disappears.
            if (alpha <= 0.0F) {
                boot = 0.0F;
                lastGunId = null;
                hasLastView = false;
                swayX = swayY = swayTargetX = swayTargetY = 0.0F;
            }
            return;
        }

        // Boot rises linearly over 0.45 s; for example, after 0.09 s it is 0.2.
        boot = Math.min(1.0F, boot + dt / BOOT_SECONDS);
        updateSway(player, partialTick, swayStrength, dt);
        updateHealth(snapshot.healthFraction(), dt);
        updateAmmo(snapshot, dt);
        updateReload(snapshot);
    }

    private float advanceClock() {
        long now = System.nanoTime();
        // Converts nanoseconds to seconds; for example, 16,666,667 ns gives about 0.0167 s.
        float dt = lastFrameNanos < 0L ? 0.0F : (now - lastFrameNanos) / 1_000_000_000F;
        lastFrameNanos = now;
        return Mth.m_14036_(dt, 0.0F, MAX_FRAME_SECONDS);
    }

    private void updateSway(LocalPlayer player, float partialTick, float strength, float dt) {
        float yaw = player.m_5675_(partialTick);
        float pitch = player.m_5686_(partialTick);
        if (hasLastView) {
            // The sway target decays toward 0 by a factor of e^(-7·dt). It is then pushed opposite
            // to the yaw and pitch change since the last frame, scaled by strength. For example, a
            // yaw change of 10 at strength 1 subtracts 3.5 before softLimit.
            float decay = (float) Math.exp(-dt * SWAY_RETURN_RATE);
            swayTargetX = softLimit(swayTargetX * decay - Mth.m_14177_(yaw - lastYaw) * SWAY_YAW_FACTOR * strength);
            swayTargetY = softLimit(swayTargetY * decay - (pitch - lastPitch) * SWAY_PITCH_FACTOR * strength);
        }

        // This smoothing does not depend on frame rate: each frame closes 1 - e^(-12·dt) of the
        // gap, which is about 18% at dt 0.0167.
        float follow = 1.0F - (float) Math.exp(-dt * SWAY_SMOOTH_RATE);
        swayX += (swayTargetX - swayX) * follow;
        swayY += (swayTargetY - swayY) * follow;

        lastYaw = yaw;
        lastPitch = pitch;
        // The first call after a reset only records the angles, so no jump is computed from stale
        // ones.
        hasLastView = true;
    }

    private void updateHealth(float target, float dt) {
        // Only a drop of more than 0.001 counts as a hit. A hit starts the ghost hold and sets the
        // shake to full.
        if (target < lastHealthTarget - 0.001F) {
            ghostHoldSeconds = GHOST_HOLD_SECONDS;
            damageShake = 1.0F;
        }
        lastHealthTarget = target;

        // Uses the same exponential follow as the sway, at rate 14; at dt 0.0167 about 21% of the
        // gap closes each frame.
        shownHealth += (target - shownHealth) * (1.0F - (float) Math.exp(-dt * HEALTH_FOLLOW_RATE));

        // The ghost bar jumps up at once on healing and holds for 0.5 s after damage. It then
        // drains at 0.6 per second without going below the target. For example, after a drop from
        // 1.0 to 0.4, the drain takes 1 s once the hold ends.
        if (target >= ghostHealth) {
            ghostHealth = target;
        } else if (ghostHoldSeconds > 0.0F) {
            ghostHoldSeconds -= dt;
        } else {
            ghostHealth = Math.max(target, ghostHealth - GHOST_DRAIN_PER_SECOND * dt);
        }

        damageShake = Math.max(0.0F, damageShake - SHAKE_DECAY_PER_SECOND * dt);
    }

    private void updateAmmo(HudSnapshot snapshot, float dt) {
        boolean sameGun = Objects.equals(lastGunId, snapshot.gunId());
        // A lower magazine count on the same gun is treated as a shot. A rising count or a gun
        // change does not flash.
        if (sameGun && snapshot.magAmmo() < lastMagAmmo) {
            shotFlash = 1.0F;
        }
        if (!sameGun) {
            // Changing guns pulls boot back to at most 0.35, so the remaining part of the boot-in
            // plays again.
            boot = Math.min(boot, 0.35F);
        }
        lastGunId = snapshot.gunId();
        lastMagAmmo = snapshot.magAmmo();

        // At 7 per second, the flash fades from 1 to 0 in about 0.14 s.
        shotFlash = Math.max(0.0F, shotFlash - SHOT_FLASH_DECAY_PER_SECOND * dt);
    }

    private void updateReload(HudSnapshot snapshot) {
        ReloadState.StateType stateType = snapshot.reloadStateType();
        if (!stateType.isReloading()) {
            reloadProgress = -1.0F;
        } else {
            if (stateType != lastReloadType) {
                // Each new reload state takes the countdown it starts with as its total, so
                // progress restarts per phase. For example, with a total of 40 and a countdown of
                // 10, progress is 0.75.
                reloadPhaseTotal = Math.max(snapshot.reloadCountDown(), 1L);
            }
            // Finishing states always show full progress, whatever the countdown is.
            reloadProgress = stateType.isReloadFinishing()
                    ? 1.0F
                    : Mth.m_14036_(1.0F - (float) snapshot.reloadCountDown() / reloadPhaseTotal, 0.0F, 1.0F);
        }
        lastReloadType = stateType;
    }

    // Smoothly saturates towards +/- SWAY_LIMIT instead of clamping hard.
    private static float softLimit(float value) {
        // For example, an input of 7 gives about 6.47 and 14 gives about 10.66, while large inputs
        // approach 14.
        return SWAY_LIMIT * (float) Math.tanh(value / SWAY_LIMIT);
    }

    private static float approach(float value, float target, float step) {
        // Moves by at most step and never overshoots; for example, approach(0.9, 1, 0.5) returns
        // 1.
        return value < target ? Math.min(target, value + step) : Math.max(target, value - step);
    }

    // Smoothstep-eased blend value.
    float viewBlend() {
        // An input of 0.5 stays 0.5 and 0.25 becomes about 0.156, while 0 and 1 are unchanged.
        return viewBlend * viewBlend * (3.0F - 2.0F * viewBlend);
    }

    float alpha() {
        return alpha;
    }

    float boot() {
        return boot;
    }

    float time() {
        return time;
    }

    float shownHealth() {
        return shownHealth;
    }

    float ghostHealth() {
        return ghostHealth;
    }

    float shotFlash() {
        return shotFlash;
    }

    float reloadProgress() {
        return reloadProgress;
    }

    float offsetX() {
        // The shake term is scaled by damageShake, so it vanishes once the shake has decayed. At
        // 3.5 per second that takes about 0.29 s after a hit.
        return swayX + Mth.m_14031_(time * 55.0F) * damageShake * 2.5F;
    }

    float offsetY() {
        return swayY + Mth.m_14089_(time * 47.0F) * damageShake * 1.5F;
    }
}
