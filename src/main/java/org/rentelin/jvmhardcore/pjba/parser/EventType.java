/*
 * Kinds of parse event: class and method boundaries, names, signatures, instructions and end of
 * input.
 */
package org.rentelin.jvmhardcore.pjba.parser;

public enum EventType {
  EOF,
  CLASS_START,
  CLASS_NAME,
  CLASS_END,
  METHOD_START,
  METHOD_NAME,
  METHOD_SIGNATURE,
  METHOD_END,
  INSTRUCTION,
}
