// Stand-in for Minecraft 1.20.1 (plain stand-in of the game): the client's player. As TACZ's mixins make every player, it is also a gun operator.
package net.minecraft.client.player;

import com.tacz.guns.api.client.gameplay.IClientPlayerGunOperator;
import com.tacz.guns.api.entity.IGunOperator;
import com.tacz.guns.api.entity.ReloadState;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public class LocalPlayer implements IGunOperator, IClientPlayerGunOperator {
    public float health = 20.0F;
    public float maxHealth = 20.0F;
    public int armor;
    public float yaw;
    public float pitch;
    public boolean spectator;
    public boolean creative;
    public ReloadState reloadState = new ReloadState(ReloadState.StateType.NOT_RELOADING, 0L);
    public float aimingProgress;
    private final Inventory inventory = new Inventory();
    /** The last message shown, and whether it went to the action bar. */
    public Component lastMessage;
    public boolean lastMessageOnActionBar;

    /** getHealth */
    public float m_21223_() {
        return health;
    }

    /** getMaxHealth */
    public float m_21233_() {
        return maxHealth;
    }

    /** getArmorValue */
    public int m_21230_() {
        return armor;
    }

    /** getViewYRot */
    public float m_5675_(float partialTick) {
        return yaw;
    }

    /** getViewXRot */
    public float m_5686_(float partialTick) {
        return pitch;
    }

    /** isSpectator */
    public boolean m_5833_() {
        return spectator;
    }

    /** getInventory */
    public Inventory m_150109_() {
        return inventory;
    }

    /** getMainHandItem: the selected hotbar slot */
    public ItemStack m_21205_() {
        return inventory.m_8020_(inventory.f_35977_);
    }

    /** displayClientMessage */
    public void m_5661_(Component message, boolean actionBar) {
        lastMessage = message;
        lastMessageOnActionBar = actionBar;
    }

    @Override
    public boolean needCheckAmmo() {
        return !creative;
    }

    @Override
    public ReloadState getSynReloadState() {
        return reloadState;
    }

    @Override
    public float getClientAimingProgress(float partialTicks) {
        return aimingProgress;
    }
}
