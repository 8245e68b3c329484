package io.seltetec.arte.common.pack.meta.file;

import io.seltetec.arte.common.zip.Zip;

/**
 * Each implementation decides what it writes into the given archive.
 */
public interface PackFile {

    void zip(Zip zip);
}
