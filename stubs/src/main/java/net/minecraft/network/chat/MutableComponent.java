// Stand-in for Minecraft 1.20.1 (plain stand-in of the game): a literal or translatable component with a style.
package net.minecraft.network.chat;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.fml.ModList;

public final class MutableComponent implements Component {
    /** Lang files already read, by mod id. */
    private static final Map<String, Map<String, String>> LANG = new HashMap<>();

    private final String text;
    private final boolean translatable;
    private final Style style;

    MutableComponent(String text, boolean translatable, Style style) {
        this.text = text;
        this.translatable = translatable;
        this.style = style;
    }

    /** withStyle */
    public MutableComponent m_130948_(Style newStyle) {
        return new MutableComponent(text, translatable, newStyle);
    }

    public Style getStyle() {
        return style;
    }

    /** A translatable key resolves through the loaded mods' en_us lang files, else stays the key. */
    @Override
    public String getString() {
        if (!translatable) {
            return text;
        }
        for (String modId : ModList.get().ids()) {
            String value = LANG.computeIfAbsent(modId, MutableComponent::readLang).get(text);
            if (value != null) {
                return value;
            }
        }
        return text;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> readLang(String modId) {
        String path = "/assets/" + modId + "/lang/en_us.json";
        try (InputStream in = MutableComponent.class.getResourceAsStream(path)) {
            return in == null ? Map.of()
                : new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
