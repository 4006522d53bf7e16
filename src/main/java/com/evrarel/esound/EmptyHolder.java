/*
 * Declares a final class with no members, so it cannot be subclassed.
 */
package com.evrarel.esound;

public final class EmptyHolder {
}
