/*
 * Wraps a single path as a pack file, and zipping it adds that path to the given zip unchanged.
 */
package io.seltetec.arte.common.pack.meta.file;

import io.seltetec.arte.common.zip.Zip;

import java.nio.file.Path;

public record BasicPackFile(Path path) implements PackFile {
    @Override
    public void zip(Zip zip) {
        zip.addFile(this.path);
    }

    @Override
    public Path getPath() {
        return this.path;
    }
}
