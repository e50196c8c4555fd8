package org.rentelin.jvmhardcore.pjba.parser;

/**
 * The kind of argument a one-argument mnemonic takes; parse turns its text into its value or
 * throws a NumberFormatException.
 */
public enum Type {
  /** A decimal from -128 to 127, as a Byte. */
  BYTE_VALUE {
    // Byte.valueOf rejects values outside -128 to 127 with a NumberFormatException.
    Object parse(String text) {
      return Byte.valueOf(text);
    }
  },
  /** A local variable index, a decimal from 0 to 255, as an Integer. */
  UNSIGNED_BYTE_VALUE {
    Object parse(String text) {
      int index = Integer.parseInt(text);
      // Checked by hand, since Integer.parseInt accepts any int.
      if (index < 0 || index > 255) {
        throw new NumberFormatException(text);
      }
      return index;
    }
  },
  /** A decimal from -32768 to 32767, as a Short. */
  SHORT_VALUE {
    Object parse(String text) {
      return Short.valueOf(text);
    }
  },
  /** An Integer, a Float (with a decimal point) or a String (between double quotes). */
  IFS_CONSTANT {
    Object parse(String text) {
      // length > 1 keeps a lone quote from being read as a string. The text between the quotes is
      // kept as written, with no escapes.
      if (text.length() > 1 && text.startsWith("\"") && text.endsWith("\"")) {
        return text.substring(1, text.length() - 1);
      }
      return text.contains(".") ? (Object) Float.valueOf(text) : Integer.valueOf(text);
    }
  },
  /** A Long, or a Double (with a decimal point). */
  LD_CONSTANT {
    Object parse(String text) {
      return text.contains(".") ? (Object) Double.valueOf(text) : Long.valueOf(text);
    }
  };

  abstract Object parse(String text);
}
