/*
 * Writes files into a zip with entry names relative to a root folder; the archive is only complete
 * once close finishes the stream.
 */
package io.seltetec.arte.common.zip;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class Zip implements Closeable {
    private final Path root;
    private final ZipOutputStream stream;

    public Zip(Path root, Path output) throws IOException {
        this.root = root;
        this.stream = new ZipOutputStream(Files.newOutputStream(output));
    }

    public void addFile(Path file) {
        this.addFile(file, file);
    }

    public void addFile(Path file, Path path) {
        try {
            // Entry names always use '/', so root /p and path /p/assets/a.json give assets/a.json
            // on any system; file supplies the bytes and path only the name.
            this.stream.putNextEntry(new ZipEntry(this.root.relativize(path).toString().replace(File.separatorChar, '/')));
            Files.copy(file, this.stream);
            this.stream.closeEntry();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void close() throws IOException {
        this.stream.close();
    }
}
