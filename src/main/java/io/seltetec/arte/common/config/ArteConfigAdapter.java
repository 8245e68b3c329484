/*
 * Reads and writes named settings through abstract subclass methods over two sources of type R, a
 * current file and a defaults object. Each public method checks the current file for the name
 * first and otherwise uses defaults. Both fields start null, so update and updateDefaults should
 * run before reading.
 */
package io.seltetec.arte.common.config;

import io.seltetec.arte.common.Arte;

import java.util.Collection;

public abstract class ArteConfigAdapter<R> {
    protected final Arte arte;
    protected R file;
    protected R defaults;

    public ArteConfigAdapter(final Arte arte) {
        this.arte = arte;
    }

    protected abstract <T> T read(final R file, final String name);

    protected abstract <T> Collection<T> readList(final R file, final String name);

    protected abstract void write(final R file, final String name, final Object object);

    protected abstract boolean has(final R file, final String name);

    public <T> T read(final String name) {
        if (this.has(this.file, name)) {
            return this.read(this.file, name);
        }
        return this.read(this.defaults, name);
    }

    public <T> Collection<T> readList(final String name) {
        if (this.has(this.file, name)) {
            return this.readList(this.file, name);
        }
        return this.readList(this.defaults, name);
    }

    /**
     * A name missing from the current file is written into defaults, not the file.
     */
    public void write(final String name, final Object object) {
        if (this.has(this.file, name)) {
            this.write(this.file, name, object);
        } else {
            this.write(this.defaults, name, object);
        }
    }

    public void update(final R file) {
        this.file = file;
    }

    public void updateDefaults(final R defaults) {
        this.defaults = defaults;
    }
}
