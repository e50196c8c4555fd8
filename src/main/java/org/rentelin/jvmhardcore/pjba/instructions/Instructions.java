/*
 * Each factory returns a new Instruction that pairs an opcode with its operand byte count, its
 * operand, and its net change to the operand stack depth in slots. Loads and stores also carry the
 * width of the local they reach. Method.write adds up the stack changes in order to get max_stack,
 * and asks each instruction how many locals it needs to get max_locals. Long and double values
 * count as two slots in both sums.
 */
package org.rentelin.jvmhardcore.pjba.instructions;

import org.rentelin.jvmhardcore.pjba.structure.Instruction;

/**
 * A factory for each instruction that the assembler knows, with its opcode and its effect on the
 * operand stack depth, as the JVM specification gives them.
 */
public class Instructions {

  /**
   * With no operand bytes and a localWidth of 0, these instructions never raise max_locals; only
   * their stackChange counts.
   */
  private static Instruction op(int opcode, int stackChange) {
    return new Instruction(opcode, 0, 0, stackChange, 0);
  }

  /**
   * A load (stackChange above 0) or store of a local variable of abs(stackChange) slots; the
   * _0 to _3 forms have an operandSize of 0.
   */
  private static Instruction local(int opcode, int operandSize, int index, int stackChange) {
    // The width is the size of the stack change: lload moves +2 and lstore -2, and both reach two
    // slots. So dstore((byte) 4) needs locals up to 4 + 2 = 6.
    return new Instruction(opcode, operandSize, index, stackChange, Math.abs(stackChange));
  }

  /**
   * Pushes one slot; the iconst, fconst and bipush forms below also push one slot each.
   */
  public static Instruction aconst_null() {
    return op(0x01, 1);
  }

  public static Instruction iconst_m1() {
    return op(0x02, 1);
  }

  public static Instruction iconst_0() {
    return op(0x03, 1);
  }

  public static Instruction iconst_1() {
    return op(0x04, 1);
  }

  public static Instruction iconst_2() {
    return op(0x05, 1);
  }

  public static Instruction iconst_3() {
    return op(0x06, 1);
  }

  public static Instruction iconst_4() {
    return op(0x07, 1);
  }

  public static Instruction iconst_5() {
    return op(0x08, 1);
  }

  /**
   * Long and double constants fill two stack slots, so this and the dconst forms have a
   * stackChange of 2.
   */
  public static Instruction lconst_0() {
    return op(0x09, 2);
  }

  public static Instruction lconst_1() {
    return op(0x0a, 2);
  }

  public static Instruction fconst_0() {
    return op(0x0b, 1);
  }

  public static Instruction fconst_1() {
    return op(0x0c, 1);
  }

  public static Instruction fconst_2() {
    return op(0x0d, 1);
  }

  public static Instruction dconst_0() {
    return op(0x0e, 2);
  }

  public static Instruction dconst_1() {
    return op(0x0f, 2);
  }

  /**
   * The value stays sign-extended in operand, and write emits only its low byte.
   */
  public static Instruction bipush(byte value) {
    return new Instruction(0x10, 1, value, 1, 0);
  }

  /**
   * Takes two operand bytes; write emits the low 16 bits of the value.
   */
  public static Instruction sipush(short value) {
    return new Instruction(0x11, 2, value, 1, 0);
  }

  /**
   * The pool index is narrowed to a byte, so an index above 127 arrives negative, yet writeByte
   * still sends the same eight bits.
   */
  public static Instruction ldc(byte index) {
    return new Instruction(0x12, 1, index, 1, 0);
  }

  /**
   * A two-byte pool index to a long or double constant, which pushes two slots.
   */
  public static Instruction ldc2_w(short index) {
    return new Instruction(0x14, 2, index, 2, 0);
  }

  /**
   * The index is a byte, so local 200 arrives as -56. localsNeeded masks it with 0xFF to get 200
   * back and asks for 201 locals.
   */
  public static Instruction iload(byte index) {
    return local(0x15, 1, index, 1);
  }

  /**
   * Long and double loads push two slots and reach both the index and the slot after it.
   */
  public static Instruction lload(byte index) {
    return local(0x16, 1, index, 2);
  }

  public static Instruction fload(byte index) {
    return local(0x17, 1, index, 1);
  }

  public static Instruction dload(byte index) {
    return local(0x18, 1, index, 2);
  }

  public static Instruction aload(byte index) {
    return local(0x19, 1, index, 1);
  }

  /**
   * The _0 to _3 forms write only the opcode but keep their index in operand, so iload_3 still
   * needs 3 + 1 = 4 locals.
   */
  public static Instruction iload_0() {
    return local(0x1a, 0, 0, 1);
  }

  public static Instruction iload_1() {
    return local(0x1b, 0, 1, 1);
  }

  public static Instruction iload_2() {
    return local(0x1c, 0, 2, 1);
  }

  public static Instruction iload_3() {
    return local(0x1d, 0, 3, 1);
  }

  public static Instruction lload_0() {
    return local(0x1e, 0, 0, 2);
  }

  public static Instruction lload_1() {
    return local(0x1f, 0, 1, 2);
  }

  public static Instruction lload_2() {
    return local(0x20, 0, 2, 2);
  }

  public static Instruction lload_3() {
    return local(0x21, 0, 3, 2);
  }

  public static Instruction fload_0() {
    return local(0x22, 0, 0, 1);
  }

  public static Instruction fload_1() {
    return local(0x23, 0, 1, 1);
  }

  public static Instruction fload_2() {
    return local(0x24, 0, 2, 1);
  }

  public static Instruction fload_3() {
    return local(0x25, 0, 3, 1);
  }

  public static Instruction dload_0() {
    return local(0x26, 0, 0, 2);
  }

  public static Instruction dload_1() {
    return local(0x27, 0, 1, 2);
  }

  public static Instruction dload_2() {
    return local(0x28, 0, 2, 2);
  }

  public static Instruction dload_3() {
    return local(0x29, 0, 3, 2);
  }

  public static Instruction aload_0() {
    return local(0x2a, 0, 0, 1);
  }

  public static Instruction aload_1() {
    return local(0x2b, 0, 1, 1);
  }

  public static Instruction aload_2() {
    return local(0x2c, 0, 2, 1);
  }

  public static Instruction aload_3() {
    return local(0x2d, 0, 3, 1);
  }

  /**
   * Stores take their width from the negative change: istore pops one slot and reaches one local.
   */
  public static Instruction istore(byte index) {
    return local(0x36, 1, index, -1);
  }

  /**
   * lstore and dstore pop two slots and reach two locals from the index.
   */
  public static Instruction lstore(byte index) {
    return local(0x37, 1, index, -2);
  }

  public static Instruction fstore(byte index) {
    return local(0x38, 1, index, -1);
  }

  public static Instruction dstore(byte index) {
    return local(0x39, 1, index, -2);
  }

  public static Instruction astore(byte index) {
    return local(0x3a, 1, index, -1);
  }

  public static Instruction istore_0() {
    return local(0x3b, 0, 0, -1);
  }

  public static Instruction istore_1() {
    return local(0x3c, 0, 1, -1);
  }

  public static Instruction istore_2() {
    return local(0x3d, 0, 2, -1);
  }

  public static Instruction istore_3() {
    return local(0x3e, 0, 3, -1);
  }

  public static Instruction lstore_0() {
    return local(0x3f, 0, 0, -2);
  }

  public static Instruction lstore_1() {
    return local(0x40, 0, 1, -2);
  }

  public static Instruction lstore_2() {
    return local(0x41, 0, 2, -2);
  }

  public static Instruction lstore_3() {
    return local(0x42, 0, 3, -2);
  }

  public static Instruction fstore_0() {
    return local(0x43, 0, 0, -1);
  }

  public static Instruction fstore_1() {
    return local(0x44, 0, 1, -1);
  }

  public static Instruction fstore_2() {
    return local(0x45, 0, 2, -1);
  }

  public static Instruction fstore_3() {
    return local(0x46, 0, 3, -1);
  }

  public static Instruction dstore_0() {
    return local(0x47, 0, 0, -2);
  }

  public static Instruction dstore_1() {
    return local(0x48, 0, 1, -2);
  }

  public static Instruction dstore_2() {
    return local(0x49, 0, 2, -2);
  }

  public static Instruction dstore_3() {
    return local(0x4a, 0, 3, -2);
  }

  public static Instruction astore_0() {
    return local(0x4b, 0, 0, -1);
  }

  public static Instruction astore_1() {
    return local(0x4c, 0, 1, -1);
  }

  public static Instruction astore_2() {
    return local(0x4d, 0, 2, -1);
  }

  public static Instruction astore_3() {
    return local(0x4e, 0, 3, -1);
  }

  public static Instruction pop() {
    return op(0x57, -1);
  }

  /**
   * Drops two slots: either one long or double, or two one-slot values.
   */
  public static Instruction pop2() {
    return op(0x58, -2);
  }

  /**
   * Each dup form adds the size of what it copies, wherever it inserts the copy: one slot for dup,
   * dup_x1 and dup_x2, and two for the dup2 forms.
   */
  public static Instruction dup() {
    return op(0x59, 1);
  }

  public static Instruction dup_x1() {
    return op(0x5a, 1);
  }

  public static Instruction dup_x2() {
    return op(0x5b, 1);
  }

  public static Instruction dup2() {
    return op(0x5c, 2);
  }

  public static Instruction dup2_x1() {
    return op(0x5d, 2);
  }

  public static Instruction dup2_x2() {
    return op(0x5e, 2);
  }

  /**
   * Swapping reorders two slots without changing the depth.
   */
  public static Instruction swap() {
    return op(0x5f, 0);
  }

  /**
   * Int and float binary operations pop two one-slot operands and push one, a net of -1; the long
   * and double forms pop four slots and push two, a net of -2.
   */
  public static Instruction iadd() {
    return op(0x60, -1);
  }

  public static Instruction ladd() {
    return op(0x61, -2);
  }

  public static Instruction fadd() {
    return op(0x62, -1);
  }

  public static Instruction dadd() {
    return op(0x63, -2);
  }

  public static Instruction isub() {
    return op(0x64, -1);
  }

  public static Instruction lsub() {
    return op(0x65, -2);
  }

  public static Instruction fsub() {
    return op(0x66, -1);
  }

  public static Instruction dsub() {
    return op(0x67, -2);
  }

  public static Instruction imul() {
    return op(0x68, -1);
  }

  public static Instruction lmul() {
    return op(0x69, -2);
  }

  public static Instruction fmul() {
    return op(0x6a, -1);
  }

  public static Instruction dmul() {
    return op(0x6b, -2);
  }

  public static Instruction idiv() {
    return op(0x6c, -1);
  }

  public static Instruction ldiv() {
    return op(0x6d, -2);
  }

  public static Instruction fdiv() {
    return op(0x6e, -1);
  }

  public static Instruction ddiv() {
    return op(0x6f, -2);
  }

  public static Instruction irem() {
    return op(0x70, -1);
  }

  public static Instruction lrem() {
    return op(0x71, -2);
  }

  public static Instruction frem() {
    return op(0x72, -1);
  }

  public static Instruction drem() {
    return op(0x73, -2);
  }

  /**
   * Negation replaces a value with one of the same size, so the depth is unchanged.
   */
  public static Instruction ineg() {
    return op(0x74, 0);
  }

  public static Instruction lneg() {
    return op(0x75, 0);
  }

  public static Instruction fneg() {
    return op(0x76, 0);
  }

  public static Instruction dneg() {
    return op(0x77, 0);
  }

  public static Instruction ishl() {
    return op(0x78, -1);
  }

  /**
   * The shift count is an int, so lshl pops a long (2) and an int (1) and pushes a long (2), a net
   * of -1, the same as ishl.
   */
  public static Instruction lshl() {
    return op(0x79, -1);
  }

  public static Instruction ishr() {
    return op(0x7a, -1);
  }

  public static Instruction lshr() {
    return op(0x7b, -1);
  }

  public static Instruction iushr() {
    return op(0x7c, -1);
  }

  public static Instruction lushr() {
    return op(0x7d, -1);
  }

  public static Instruction iand() {
    return op(0x7e, -1);
  }

  public static Instruction land() {
    return op(0x7f, -2);
  }

  public static Instruction ior() {
    return op(0x80, -1);
  }

  public static Instruction lor() {
    return op(0x81, -2);
  }

  public static Instruction ixor() {
    return op(0x82, -1);
  }

  public static Instruction lxor() {
    return op(0x83, -2);
  }

  /**
   * Each conversion changes the depth by the difference in sizes: i2l goes from one slot to two
   * (+1), l2i from two to one (-1), and same-size pairs such as i2f or l2d change nothing.
   */
  public static Instruction i2l() {
    return op(0x85, 1);
  }

  public static Instruction i2f() {
    return op(0x86, 0);
  }

  public static Instruction i2d() {
    return op(0x87, 1);
  }

  public static Instruction l2i() {
    return op(0x88, -1);
  }

  public static Instruction l2f() {
    return op(0x89, -1);
  }

  public static Instruction l2d() {
    return op(0x8a, 0);
  }

  public static Instruction f2i() {
    return op(0x8b, 0);
  }

  public static Instruction f2l() {
    return op(0x8c, 1);
  }

  public static Instruction f2d() {
    return op(0x8d, 1);
  }

  public static Instruction d2i() {
    return op(0x8e, -1);
  }

  public static Instruction d2l() {
    return op(0x8f, 0);
  }

  public static Instruction d2f() {
    return op(0x90, -1);
  }

  public static Instruction i2b() {
    return op(0x91, 0);
  }

  public static Instruction i2c() {
    return op(0x92, 0);
  }

  public static Instruction i2s() {
    return op(0x93, 0);
  }

  /**
   * Each return pops the value it returns: one slot for int, float and reference, two for long and
   * double.
   */
  public static Instruction ireturn() {
    return op(0xac, -1);
  }

  public static Instruction lreturn() {
    return op(0xad, -2);
  }

  public static Instruction freturn() {
    return op(0xae, -1);
  }

  public static Instruction dreturn() {
    return op(0xaf, -2);
  }

  public static Instruction areturn() {
    return op(0xb0, -1);
  }

  /**
   * The trailing underscore avoids the keyword return; this instruction pops nothing.
   */
  public static Instruction return_() {
    return op(0xb1, 0);
  }

}
