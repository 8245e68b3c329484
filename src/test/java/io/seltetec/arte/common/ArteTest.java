/*
 * Checks end to end that start zips a temporary pack, filters namespaces and serves the result
 * over HTTP, and that the config reads from its file map before defaults while new names are
 * written to defaults.
 */
package io.seltetec.arte.common;

import org.junit.Test;

import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipInputStream;

import static org.junit.Assert.*;

public class ArteTest {

    @Test
    public void startHostsThePackZipWithoutFilteredNamespaces() throws IOException {
        Path root = Files.createTempDirectory("arte");
        Path pack = root.resolve("pack");
        for (String name : List.of("pack.mcmeta", "assets/minecraft/a.json", "assets/mod/pack.png", "assets/hidden/a.txt")) {
            Files.createDirectories(pack.resolve(name).getParent());
            Files.writeString(pack.resolve(name), name);
        }
        // Port 0 takes a free port, and "hidden" with the default whitelist false is dropped.
        Arte arte = ArteExample.create(Map.of("port", 0, "namespaces", List.of("hidden")));
        String address = arte.start(pack, root.resolve("pack.zip"));
        assertTrue(address, address.matches("http://localhost:\\d+/pack\\.zip"));
        Set<String> entries = new HashSet<>();
        try (ZipInputStream zip = new ZipInputStream(new URL(address).openStream())) {
            for (var entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                entries.add(entry.getName());
            }
        } finally {
            // Stopping in finally frees the server even if reading the zip fails.
            arte.stop();
        }
        // The pack.png from mod is expected at the zip root while the minecraft file keeps its
        // assets path, and nothing from hidden appears.
        assertEquals(Set.of("pack.mcmeta", "assets/minecraft/a.json", "pack.png"), entries);
        // A missing folder makes the walk fail, so start logs the error and returns null.
        assertNull(arte.start(root.resolve("missing"), root.resolve("missing.zip")));
    }

    @Test
    public void configReadsTheFileFirstAndWritesMissingNamesToDefaults() {
        Map<String, Object> file = new HashMap<>(Map.of("port", 0));
        Map<String, Object> defaults = new HashMap<>(Map.of("port", 8080, "address", "localhost"));
        ArteExample.MapConfig config = new ArteExample.MapConfig(null);
        config.update(file);
        config.updateDefaults(defaults);
        assertEquals(0, (int) config.<Integer>read("port"));
        assertEquals("localhost", config.<String>read("address"));
        config.write("whitelist", true);
        assertEquals(Map.of("port", 0), file);
        // The name whitelist is in neither map, so the write lands in defaults and leaves file
        // untouched.
        assertEquals(true, defaults.get("whitelist"));
    }
}
