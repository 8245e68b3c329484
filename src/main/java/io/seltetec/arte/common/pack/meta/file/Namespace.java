/*
 * Groups the files of one namespace under a pack root and adds them to a Zip.
 */
package io.seltetec.arte.common.pack.meta.file;

import io.seltetec.arte.common.zip.Zip;

import java.nio.file.Path;
import java.util.Collection;

public record Namespace(Path root, String name, Collection<Path> files) implements PackFile {
    @Override
    public void zip(Zip zip) {
        for (Path file : this.files) {
            String fileName = file.getFileName().toString();
            // These two files are given the target path root plus the bare file name, such as
            // root/pack.png.
            if (fileName.equals("pack.mcmeta") || fileName.equals("pack.png")) {
                zip.addFile(file, this.root.resolve(fileName));
            } else {
                zip.addFile(file);
            }
        }
    }

    @Override
    public Path getPath() {
        return this.root.resolve("assets/" + this.name);
    }
}
