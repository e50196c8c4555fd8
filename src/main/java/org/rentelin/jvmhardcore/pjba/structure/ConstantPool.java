package org.rentelin.jvmhardcore.pjba.structure;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A class file's constant pool; each entry is added once and keeps its index.
 */
public class ConstantPool {
  private static final int UTF8 = 1, INTEGER = 3, FLOAT = 4, LONG = 5, DOUBLE = 6, CLASS = 7,
      STRING = 8;

  /** Keys are {tag, value}, in the order the entries were added. */
  private final Map<List<Object>, Integer> indexes = new LinkedHashMap<>();
  /**
   * Index 0 is never used in a class file's pool, so numbering starts at 1. count stays one past
   * the last slot used, as constant_pool_count expects.
   */
  private int count = 1;

  /**
   * The index of a constant that ldc or ldc2_w loads: an Integer, Float, String, Long or Double.
   */
  public int add(Object value) {
    if (value instanceof String) {
      return index(STRING, utf8((String) value));
    }
    // Any value that is not String, Integer, Float or Long is taken to be a Double.
    return index(value instanceof Integer ? INTEGER : value instanceof Float ? FLOAT
        : value instanceof Long ? LONG : DOUBLE, value);
  }

  int utf8(String text) {
    return index(UTF8, text);
  }

  int classRef(String internalName) {
    return index(CLASS, utf8(internalName));
  }

  /**
   * Callers compute any utf8 index before calling, so the function never adds to the map while
   * computeIfAbsent runs; HashMap may throw ConcurrentModificationException on that.
   */
  private int index(int tag, Object value) {
    return indexes.computeIfAbsent(List.of(tag, value), key -> {
      int index = count;
      // A long or double takes two indexes: a Long added first gets 1, and the next entry gets 3.
      count += tag == LONG || tag == DOUBLE ? 2 : 1;
      return index;
    });
  }

  void write(DataOutputStream out) throws IOException {
    out.writeShort(count);
    // Insertion order matches index order, since each entry took count at the time it was added.
    for (List<Object> entry : indexes.keySet()) {
      int tag = (Integer) entry.get(0);
      Object value = entry.get(1);
      out.writeByte(tag);
      switch (tag) {
        // writeUTF writes a two-byte length and modified UTF-8, the form of a CONSTANT_Utf8 entry.
        // It throws if the encoded text exceeds 65535 bytes.
        case UTF8 -> out.writeUTF((String) value);
        case INTEGER -> out.writeInt((Integer) value);
        case FLOAT -> out.writeFloat((Float) value);
        case LONG -> out.writeLong((Long) value);
        case DOUBLE -> out.writeDouble((Double) value);
        // CLASS and STRING entries hold the index of their Utf8 entry.
        default -> out.writeShort((Integer) value);
      }
    }
  }
}
