// Stand-in for Forge 47 (plain stand-in of the mod loader): what the mod being loaded registers: its configs and extension points.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.io.ParsingException;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Locale;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLModContainer;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();

    private FMLModContainer activeContainer;

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    /** Host side: the mod being loaded (or whose event is being posted). */
    public FMLModContainer getActiveContainer() {
        if (activeContainer == null) {
            throw new IllegalStateException("No mod is being loaded");
        }
        return activeContainer;
    }

    /** Host side: set by FMLModContainer. */
    public void setActiveContainer(FMLModContainer container) {
        activeContainer = container;
    }

    /**
     * Opens config/&lt;modid&gt;-&lt;type&gt;.toml under the working folder, corrects it against the spec, writes it
     * back with the comments and binds the spec to it.
     */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        Path file = Paths.get("config").resolve(
                getActiveContainer().getModId() + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml");
        try {
            Files.createDirectories(file.getParent());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        CommentedFileConfig config = CommentedFileConfig.builder(file).sync().preserveInsertionOrder().build();
        try {
            config.load();
        } catch (ParsingException e) {
            // An unreadable file starts over from the defaults.
            config.clear();
            config.clearComments();
        }
        spec.setConfig(config);
        config.save();
    }

    public <T> void registerExtensionPoint(Class<T> point, Supplier<T> extension) {
        getActiveContainer().registerExtensionPoint(point, extension);
    }

    /** Host side: an extension point of the active mod, as the Mods list's Config button reads it. */
    public <T> Optional<T> getExtensionPoint(Class<T> point) {
        return getActiveContainer().getCustomExtension(point);
    }
}
