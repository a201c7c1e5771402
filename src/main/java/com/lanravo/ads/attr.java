package com.lanravo.ads;

/** 
 * Attribute definitions.
 */
public final class attr {
}
