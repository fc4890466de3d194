// Stand-in for Forge 47 (plain stand-in of the mod loader): a config specification with typed values under dotted paths.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private CommentedConfig config;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = List.copyOf(values);
    }

    /**
     * Host side (used by ModLoadingContext.registerConfig): resets missing, wrongly typed and out-of-range
     * values of the config to their defaults, puts the comments in, and binds the values to it.
     */
    public void setConfig(CommentedConfig config) {
        for (ConfigValue<?> value : values) {
            for (int i = 1; i < value.path.size(); i++) {
                List<String> section = value.path.subList(0, i);
                if (config.get(section) != null && !(config.get(section) instanceof Config)) {
                    config.remove(section);
                }
            }
            if (!value.isValid(config.get(value.path))) {
                value.reset(config);
            }
            if (!value.fullComment().isEmpty()) {
                config.setComment(value.path, value.fullComment());
            }
            value.load(config.get(value.path));
        }
        this.config = config;
    }

    /** Writes the current values to the bound file. */
    public void save() {
        if (config == null) {
            throw new IllegalStateException("The config spec is not bound to a file");
        }
        for (ConfigValue<?> value : values) {
            value.store(config);
        }
        if (config instanceof FileConfig file) {
            file.save();
        }
    }

    public static class Builder {
        private final List<String> section = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment = "";

        public Builder push(String path) {
            section.addAll(split(path));
            return this;
        }

        public Builder pop() {
            if (section.isEmpty()) {
                throw new IllegalStateException("pop without push");
            }
            section.remove(section.size() - 1);
            return this;
        }

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(fullPath(path), defaultValue, comment));
        }

        public <V extends Enum<V>> EnumValue<V> defineEnum(String path, V defaultValue) {
            return add(new EnumValue<>(fullPath(path), defaultValue, comment));
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return add(new DoubleValue(fullPath(path), defaultValue, comment, min, max));
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(values);
        }

        private <C extends ConfigValue<?>> C add(C value) {
            values.add(value);
            comment = "";
            return value;
        }

        private List<String> fullPath(String path) {
            List<String> full = new ArrayList<>(section);
            full.addAll(split(path));
            return List.copyOf(full);
        }

        private static List<String> split(String path) {
            return Arrays.asList(path.split("\\."));
        }
    }

    public abstract static class ConfigValue<T> {
        final List<String> path;
        final T defaultValue;
        private final String comment;
        private T value;

        ConfigValue(List<String> path, T defaultValue, String comment) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.comment = comment;
            this.value = defaultValue;
        }

        public T get() {
            return value;
        }

        /**
         * Only the in-memory value changes here, and it reaches the file when save() stores every
         * value; Forge's ConfigValue.set writes into the bound config at once.
         */
        public void set(T value) {
            this.value = value;
        }

        /** Whether a value read from the file is acceptable. */
        abstract boolean isValid(Object stored);

        /** A valid stored value as T. */
        abstract T fromStored(Object stored);

        Object toStored(T value) {
            return value;
        }

        /** What is written after the comment, like the range or the allowed values. */
        String commentSuffix() {
            return "";
        }

        final String fullComment() {
            String suffix = commentSuffix();
            if (comment.isEmpty() || suffix.isEmpty()) {
                return comment + suffix;
            }
            return comment + "\n" + suffix;
        }

        final void load(Object stored) {
            value = fromStored(stored);
        }

        final void store(Config config) {
            config.set(path, toStored(value));
        }

        final void reset(Config config) {
            config.set(path, toStored(defaultValue));
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean defaultValue, String comment) {
            super(path, defaultValue, comment);
        }

        @Override
        boolean isValid(Object stored) {
            return stored instanceof Boolean;
        }

        @Override
        Boolean fromStored(Object stored) {
            return (Boolean) stored;
        }
    }

    /** Stored in the file as the constant's name. */
    public static class EnumValue<V extends Enum<V>> extends ConfigValue<V> {
        private final Class<V> type;

        EnumValue(List<String> path, V defaultValue, String comment) {
            super(path, defaultValue, comment);
            this.type = defaultValue.getDeclaringClass();
        }

        @Override
        boolean isValid(Object stored) {
            return stored instanceof String name
                    && Arrays.stream(type.getEnumConstants()).anyMatch(constant -> constant.name().equals(name));
        }

        @Override
        V fromStored(Object stored) {
            return Enum.valueOf(type, (String) stored);
        }

        @Override
        Object toStored(V value) {
            return value.name();
        }

        @Override
        String commentSuffix() {
            return "Allowed Values: " + Arrays.stream(type.getEnumConstants())
                    .map(Enum::name).collect(Collectors.joining(", "));
        }
    }

    /** Any stored number, an integer too, counts as its double value. */
    public static class DoubleValue extends ConfigValue<Double> {
        private final double min;
        private final double max;

        DoubleValue(List<String> path, double defaultValue, String comment, double min, double max) {
            super(path, defaultValue, comment);
            this.min = min;
            this.max = max;
        }

        @Override
        boolean isValid(Object stored) {
            return stored instanceof Number number && number.doubleValue() >= min && number.doubleValue() <= max;
        }

        @Override
        Double fromStored(Object stored) {
            return ((Number) stored).doubleValue();
        }

        @Override
        String commentSuffix() {
            return "Range: " + min + " ~ " + max;
        }
    }
}
