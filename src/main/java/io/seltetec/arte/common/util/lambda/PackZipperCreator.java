/*
 * Lambda-friendly factory that builds a PackZipper from an Arte instance plus input and output
 * paths, and creation may throw IOException.
 */
package io.seltetec.arte.common.util.lambda;

import io.seltetec.arte.common.Arte;
import io.seltetec.arte.common.pack.zipper.PackZipper;

import java.io.IOException;
import java.nio.file.Path;

@FunctionalInterface
public interface PackZipperCreator {

    PackZipper create(Arte arte, Path input, Path output) throws IOException;
}
