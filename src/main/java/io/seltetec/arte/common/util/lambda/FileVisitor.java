/*
 * Callback that receives one path, usable as a lambda.
 */
package io.seltetec.arte.common.util.lambda;

import java.nio.file.Path;

@FunctionalInterface
public interface FileVisitor {

    void visit(Path path);
}
