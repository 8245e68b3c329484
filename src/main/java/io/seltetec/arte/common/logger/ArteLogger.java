/*
 * Logging contract with three message levels plus a throwable call, all taking varargs strings.
 */
package io.seltetec.arte.common.logger;

public interface ArteLogger {

    void info(String... messages);
    void warning(String... messages);
    void error(String... messages);

    void throwing(Throwable t, String... messages);
}
