// Stand-in of the Bukkit API (the host cannot be had here): a configuration in YAML, read and
// written by snakeyaml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    @Override
    public String saveToString() {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        return values.isEmpty() ? "" : new Yaml(options).dump(toMap(this));
    }

    private static Map<String, Object> toMap(ConfigurationSection section) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (String key : section.getKeys(false)) {
            Object value = section.get(key);
            map.put(key, value instanceof ConfigurationSection ? toMap((ConfigurationSection) value) : value);
        }
        return map;
    }

    private static void fill(ConfigurationSection section, Map<?, ?> map) {
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            String key = String.valueOf(entry.getKey());
            if (entry.getValue() instanceof Map) {
                fill(section.createSection(key), (Map<?, ?>) entry.getValue());
            } else {
                section.set(key, entry.getValue());
            }
        }
    }

    /**
     * A missing or unreadable file gives an empty configuration, as on the server.
     */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            Object loaded = new Yaml().load(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            // A top level that is not a map gives an empty configuration here with nothing logged,
            // where Bukkit logs it as invalid.
            if (loaded instanceof Map) {
                fill(config, (Map<?, ?>) loaded);
            }
        } catch (IOException | RuntimeException e) {
            // Bukkit logs this through its server logger, while this stub prints to standard
            // error.
            System.err.println("Cannot load " + file + ": " + e);
        }
        return config;
    }
}
