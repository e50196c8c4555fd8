package org.rentelin.jvmhardcore.pjba.structure;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * One JVM instruction: its opcode, an operand of zero, one or two bytes, its effect on the operand
 * stack depth and the local variable slots it needs. Immutable.
 */
public class Instruction {
  private final int opcode;
  private final int operandSize;
  private final int operand;
  /**
   * Change in operand stack slots, positive for a push.
   */
  final int stackChange;
  /**
   * Slots of the local variable that a load or store reaches, 0 for other instructions; the
   * _0 to _3 forms keep their index in operand and write no operand bytes.
   */
  private final int localWidth;

  public Instruction(int opcode, int operandSize, int operand, int stackChange, int localWidth) {
    this.opcode = opcode;
    this.operandSize = operandSize;
    this.operand = operand;
    this.stackChange = stackChange;
    this.localWidth = localWidth;
  }

  /**
   * The same instruction with another operand; a local variable index is read unsigned.
   */
  public Instruction withOperand(int operand) {
    return new Instruction(opcode, operandSize, operand, stackChange, localWidth);
  }

  int localsNeeded() {
    // Masked because a byte index such as (byte) 200 arrives as -56; 200 + 1 gives 201 slots. The
    // _0 to _3 forms hold 0 to 3 here.
    return localWidth == 0 ? 0 : (operand & 0xFF) + localWidth;
  }

  void write(DataOutputStream out) throws IOException {
    out.writeByte(opcode);
    // A byte operand keeps its low 8 bits and a short its low 16, so negative values come out in
    // two's complement.
    if (operandSize == 1) {
      out.writeByte(operand);
    } else if (operandSize == 2) {
      out.writeShort(operand);
    }
  }
}
