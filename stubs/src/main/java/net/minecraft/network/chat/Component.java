// Stand-in for Minecraft 1.20.1 (plain stand-in of the game): a chat component.
package net.minecraft.network.chat;

public interface Component extends FormattedText {
    /** translatable */
    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key, true, Style.f_131099_);
    }

    /** literal */
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, false, Style.f_131099_);
    }
}
