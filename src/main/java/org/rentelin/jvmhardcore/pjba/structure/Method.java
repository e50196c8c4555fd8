/*
 * Holds one public static method and writes it with a single Code attribute. write encodes the
 * instructions into a buffer and sums their stack changes in order to get max_stack. It starts
 * max_locals at the argument slots read from the descriptor and raises it for any load or store
 * that reaches further.
 */
package org.rentelin.jvmhardcore.pjba.structure;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A public static method: its name, its descriptor such as (II)I and its instructions.
 */
public class Method {
  private static final int ACC_PUBLIC_STATIC = 0x0009;

  private final String name;
  private final String descriptor;
  public final List<Instruction> instructions = new ArrayList<>();

  public Method(String name, String descriptor) {
    this.name = name;
    this.descriptor = descriptor;
  }

  /**
   * Local variable slots that the arguments take; long and double take two.
   */
  private int argumentSlots() {
    int slots = 0;
    for (int i = 1; descriptor.charAt(i) != ')'; i++) {
      char type = descriptor.charAt(i);
      slots += type == 'J' || type == 'D' ? 2 : 1;
      while (descriptor.charAt(i) == '[') {
        i++;
      }
      if (descriptor.charAt(i) == 'L') {
        i = descriptor.indexOf(';', i);
      }
    }
    return slots;
  }

  void write(DataOutputStream out, ConstantPool pool) throws IOException {
    ByteArrayOutputStream code = new ByteArrayOutputStream();
    DataOutputStream codeOut = new DataOutputStream(code);
    int depth = 0;
    int maxStack = 0;
    int maxLocals = argumentSlots();
    for (Instruction instruction : instructions) {
      instruction.write(codeOut);
      depth += instruction.stackChange;
      maxStack = Math.max(maxStack, depth);
      maxLocals = Math.max(maxLocals, instruction.localsNeeded());
    }
    out.writeShort(ACC_PUBLIC_STATIC);
    out.writeShort(pool.utf8(name));
    out.writeShort(pool.utf8(descriptor));
    out.writeShort(1); // attributes: Code
    out.writeShort(pool.utf8("Code"));
    // Attribute length is 2 + 2 for max_stack and max_locals, 4 for the code length and 2 + 2 for
    // the two empty tables, plus the code itself.
    out.writeInt(12 + code.size());
    out.writeShort(maxStack);
    out.writeShort(maxLocals);
    out.writeInt(code.size());
    code.writeTo(out);
    out.writeShort(0); // exception table
    out.writeShort(0); // attributes of Code
  }
}
