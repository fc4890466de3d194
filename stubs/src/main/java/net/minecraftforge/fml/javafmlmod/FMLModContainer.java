// Stand-in for Forge 47 (plain stand-in of the mod loader): loads one Java mod: its bus, its instance and its event subscribers.
package net.minecraftforge.fml.javafmlmod;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.CodeSource;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class FMLModContainer {
    private final String modId;
    private final EventBus eventBus = new EventBus();
    private final Map<Class<?>, Supplier<?>> extensionPoints = new HashMap<>();

    /**
     * Reads the @Mod id, becomes the active mod, constructs the mod class and registers its
     * {@code @Mod.EventBusSubscriber} classes for the current side.
     */
    public FMLModContainer(Class<?> modClass) {
        Mod mod = modClass.getAnnotation(Mod.class);
        if (mod == null) {
            throw new IllegalArgumentException(modClass + " has no @Mod annotation");
        }
        modId = mod.value();
        ModLoadingContext.get().setActiveContainer(this);
        try {
            modClass.getDeclaredConstructor().newInstance();
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Failed to construct mod " + modId, e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Failed to construct mod " + modId, e);
        }
        // Subscribers are found by loading every class at the mod's code location and reading its
        // annotation, and classes that fail to load are skipped; Forge reads the annotation from
        // its scan data of the mod file instead.
        for (String className : classNames(modClass)) {
            Class<?> type;
            try {
                type = Class.forName(className, false, modClass.getClassLoader());
            } catch (ClassNotFoundException | LinkageError e) {
                continue;
            }
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber == null
                    || !(subscriber.modid().isEmpty() || subscriber.modid().equals(modId))
                    || !Arrays.asList(subscriber.value()).contains(FMLEnvironment.dist)) {
                continue;
            }
            (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? eventBus : MinecraftForge.EVENT_BUS).register(type);
        }
    }

    public String getModId() {
        return modId;
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    /** Makes this mod the active one and posts an event on its mod bus. */
    public boolean post(Event event) {
        ModLoadingContext.get().setActiveContainer(this);
        return eventBus.post(event);
    }

    public <T> void registerExtensionPoint(Class<T> point, Supplier<T> extension) {
        extensionPoints.put(point, extension);
    }

    public <T> Optional<T> getCustomExtension(Class<T> point) {
        return Optional.ofNullable(extensionPoints.get(point)).map(extension -> point.cast(extension.get()));
    }

    /** The names of the classes at the code location (directory or jar) of the mod class, sorted. */
    private static List<String> classNames(Class<?> modClass) {
        CodeSource source = modClass.getProtectionDomain().getCodeSource();
        if (source == null) {
            return List.of();
        }
        List<String> names = new ArrayList<>();
        try {
            Path location = Path.of(source.getLocation().toURI());
            if (Files.isDirectory(location)) {
                try (Stream<Path> files = Files.walk(location)) {
                    files.filter(file -> file.toString().endsWith(".class"))
                            .forEach(file -> names.add(location.relativize(file).toString()));
                }
            } else {
                try (JarFile jar = new JarFile(location.toFile())) {
                    jar.stream().map(JarEntry::getName).filter(name -> name.endsWith(".class")).forEach(names::add);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return names.stream()
                .map(name -> name.substring(0, name.length() - ".class".length()).replace('\\', '/').replace('/', '.'))
                .filter(name -> !name.endsWith("module-info") && !name.endsWith("package-info"))
                .sorted()
                .toList();
    }
}
