/*
 * Bundles a set of string elements with a boolean whitelist flag.
 */
package io.seltetec.arte.common.data;

import java.util.Set;

public record FilterList(Set<String> elements, boolean whitelist) {}
