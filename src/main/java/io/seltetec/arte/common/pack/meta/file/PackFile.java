package io.seltetec.arte.common.pack.meta.file;

import io.seltetec.arte.common.zip.Zip;

import java.nio.file.Path;

/**
 * A pack entry that adds itself to a Zip and reports its path.
 * Each implementation decides what it writes into the given archive.
 */
public interface PackFile {

    void zip(Zip zip);

    Path getPath();

}
