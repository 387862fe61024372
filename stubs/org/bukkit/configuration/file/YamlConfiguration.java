// Stand-in for the Bukkit API: a flat key-value YAML file, read and written through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
    private final Map<String, Object> values = new LinkedHashMap<>();

    /** The file's keys and values; empty when the file is empty or can't be read. */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration cfg = new YamlConfiguration();
        try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            Object data = new Yaml().load(in);
            if (data instanceof Map) {
                ((Map<?, ?>) data).forEach((key, value) -> cfg.values.put(String.valueOf(key), value));
            }
        } catch (IOException e) {
            System.out.println("Cannot load " + file + ": " + e);
        }
        return cfg;
    }

    public void set(String path, Object value) {
        // Dots make no sections here, unlike Bukkit's path separator.
        values.put(path, value);
    }

    /** A number's value; 0 for a missing key or anything else. */
    public double getDouble(String path) {
        Object value = values.get(path);
        // A numeric string gives 0 here; Bukkit parses it.
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    /** The value as text; null for a missing key. */
    public String getString(String path) {
        Object value = values.get(path);
        return value == null ? null : value.toString();
    }

    public void save(File file) throws IOException {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            new Yaml(options).dump(values, out);
        }
    }
}
