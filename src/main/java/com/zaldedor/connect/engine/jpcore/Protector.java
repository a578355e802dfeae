/*
 * Single-method callback taking a socket descriptor, passed to Jpcore.start.
 */
package com.zaldedor.connect.engine.jpcore;

public interface Protector {
  boolean protect(long fd);
}
