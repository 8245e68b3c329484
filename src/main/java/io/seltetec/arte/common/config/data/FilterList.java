/*
 * Pairs a set of string elements with a boolean whitelist flag.
 */
package io.seltetec.arte.common.config.data;

import java.util.Set;

public record FilterList(Set<String> elements, boolean whitelist) {
}
