/*
 * Runs Arte outside a game server: main hosts args[0] zipped into args[1] until a byte arrives on
 * standard input, and create wires a console logger and a map-backed config whose defaults fill
 * any name the given map lacks.
 */
package io.seltetec.arte.common;

import io.seltetec.arte.common.config.ArteConfigAdapter;
import io.seltetec.arte.common.logger.ArteLogger;
import io.seltetec.arte.common.pack.zipper.PackZipper;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the game server platform: a console logger, a config in maps, Enter stops it.
 */
public class ArteExample implements ArteLogger {

    public static void main(String[] args) throws IOException {
        Arte arte = create(new HashMap<>());
        arte.start(Path.of(args[0]), Path.of(args[1]));
        System.in.read();
        arte.stop();
    }

    public static Arte create(Map<String, Object> file) {
        // PackZipper::new fits the creator because its constructor takes the Arte, input and
        // output.
        Arte arte = new Arte(new ArteExample(), PackZipper::new);
        MapConfig config = new MapConfig(arte);
        config.update(file);
        // An empty namespace list with whitelist false filters nothing out, so every namespace is
        // zipped by default.
        config.updateDefaults(Map.of("address", "localhost", "port", 8080, "namespaces", List.of(), "whitelist", false));
        arte.setConfig(config);
        return arte;
    }

    @Override
    public void info(String... messages) {
        System.out.println(String.join(" ", messages));
    }

    @Override
    public void warning(String... messages) {
        this.error(messages);
    }

    @Override
    public void error(String... messages) {
        System.err.println(String.join(" ", messages));
    }

    @Override
    public void throwing(Throwable t, String... messages) {
        this.error(messages);
        t.printStackTrace();
    }

    static class MapConfig extends ArteConfigAdapter<Map<String, Object>> {

        MapConfig(Arte arte) {
            super(arte);
        }

        @Override
        @SuppressWarnings("unchecked")
        protected <T> T read(Map<String, Object> file, String name) {
            // Unchecked cast: an absent name gives null, and a wrong type only fails where the
            // caller uses the value.
            return (T) file.get(name);
        }

        @Override
        protected <T> Collection<T> readList(Map<String, Object> file, String name) {
            // Lists are stored as plain values, so the entry must already be a Collection, as
            // List.of in the defaults is.
            return this.read(file, name);
        }

        @Override
        protected void write(Map<String, Object> file, String name, Object object) {
            file.put(name, object);
        }

        @Override
        protected boolean has(Map<String, Object> file, String name) {
            return file.containsKey(name);
        }
    }
}
