/*
 * Maps assembly mnemonics to the bytecode they stand for, split by whether the mnemonic takes an
 * argument. A mnemonic with no operand resolves to a finished Instruction in NO_ARG_INSTRUCTIONS.
 * A mnemonic with a single operand resolves to a MetaInstruction in ONE_ARG_INSTRUCTIONS: a
 * template built with a zero operand, plus the Type its argument must satisfy. Both maps are
 * filled once, when the class is initialized, by the static block at the end, and the String
 * constants serve as their keys. A lookup is an exact, case-sensitive match on the lowercase
 * mnemonic, so "IADD" or " iadd" finds nothing.
 */
package org.rentelin.jvmhardcore.pjba.parser;

import static org.rentelin.jvmhardcore.pjba.instructions.Instructions.*;

import java.util.HashMap;
import java.util.Map;

import org.rentelin.jvmhardcore.pjba.structure.Instruction;

class ParsingInstructions {

  /**
   * Each string is the lowercase JVM opcode name: aconst_null pushes null and iconst_m1 pushes -1,
   * and in the other const forms the suffix gives the pushed value, so fconst_2 pushes 2.0f.
   */
  public static final String ACONST_NULL_MNEMONIC = "aconst_null";
  public static final String ICONST_M1_MNEMONIC = "iconst_m1";
  public static final String ICONST_0_MNEMONIC = "iconst_0";
  public static final String ICONST_1_MNEMONIC = "iconst_1";
  public static final String ICONST_2_MNEMONIC = "iconst_2";
  public static final String ICONST_3_MNEMONIC = "iconst_3";
  public static final String ICONST_4_MNEMONIC = "iconst_4";
  public static final String ICONST_5_MNEMONIC = "iconst_5";
  public static final String LCONST_0_MNEMONIC = "lconst_0";
  public static final String LCONST_1_MNEMONIC = "lconst_1";
  public static final String FCONST_0_MNEMONIC = "fconst_0";
  public static final String FCONST_1_MNEMONIC = "fconst_1";
  public static final String FCONST_2_MNEMONIC = "fconst_2";
  public static final String DCONST_0_MNEMONIC = "dconst_0";
  public static final String DCONST_1_MNEMONIC = "dconst_1";
  /**
   * bipush and sipush carry a signed immediate inside the instruction: bipush takes -128 to 127
   * and sipush -32768 to 32767. Pushing 1000 therefore needs sipush, and any value beyond 16 bits
   * needs ldc.
   */
  public static final String BIPUSH_MNEMONIC = "bipush";
  public static final String SIPUSH_MNEMONIC = "sipush";
  /**
   * ldc and ldc2_w name a constant-pool entry instead. ldc uses a one-byte index for a single-slot
   * constant, and ldc2_w a two-byte index for a long or double.
   */
  public static final String LDC_MNEMONIC = "ldc";
  public static final String LDC2_W_MNEMONIC = "ldc2_w";
  /**
   * The explicit-index loads take the local slot as an argument. "iload 2" and "iload_2" both load
   * local 2, but the first takes two bytes of code and the second takes one.
   */
  public static final String ILOAD_MNEMONIC = "iload";
  public static final String LLOAD_MNEMONIC = "lload";
  public static final String FLOAD_MNEMONIC = "fload";
  public static final String DLOAD_MNEMONIC = "dload";
  public static final String ALOAD_MNEMONIC = "aload";
  public static final String ILOAD_0_MNEMONIC = "iload_0";
  public static final String ILOAD_1_MNEMONIC = "iload_1";
  public static final String ILOAD_2_MNEMONIC = "iload_2";
  public static final String ILOAD_3_MNEMONIC = "iload_3";
  public static final String LLOAD_0_MNEMONIC = "lload_0";
  public static final String LLOAD_1_MNEMONIC = "lload_1";
  public static final String LLOAD_2_MNEMONIC = "lload_2";
  public static final String LLOAD_3_MNEMONIC = "lload_3";
  public static final String FLOAD_0_MNEMONIC = "fload_0";
  public static final String FLOAD_1_MNEMONIC = "fload_1";
  public static final String FLOAD_2_MNEMONIC = "fload_2";
  public static final String FLOAD_3_MNEMONIC = "fload_3";
  public static final String DLOAD_0_MNEMONIC = "dload_0";
  public static final String DLOAD_1_MNEMONIC = "dload_1";
  public static final String DLOAD_2_MNEMONIC = "dload_2";
  public static final String DLOAD_3_MNEMONIC = "dload_3";
  public static final String ALOAD_0_MNEMONIC = "aload_0";
  public static final String ALOAD_1_MNEMONIC = "aload_1";
  public static final String ALOAD_2_MNEMONIC = "aload_2";
  public static final String ALOAD_3_MNEMONIC = "aload_3";
  /**
   * Stores mirror the loads, with the same type prefixes (i, l, f, d, a) and the same split
   * between an explicit index and the _0 to _3 forms.
   */
  public static final String ISTORE_MNEMONIC = "istore";
  public static final String LSTORE_MNEMONIC = "lstore";
  public static final String FSTORE_MNEMONIC = "fstore";
  public static final String DSTORE_MNEMONIC = "dstore";
  public static final String ASTORE_MNEMONIC = "astore";
  public static final String ISTORE_0_MNEMONIC = "istore_0";
  public static final String ISTORE_1_MNEMONIC = "istore_1";
  public static final String ISTORE_2_MNEMONIC = "istore_2";
  public static final String ISTORE_3_MNEMONIC = "istore_3";
  public static final String LSTORE_0_MNEMONIC = "lstore_0";
  public static final String LSTORE_1_MNEMONIC = "lstore_1";
  public static final String LSTORE_2_MNEMONIC = "lstore_2";
  public static final String LSTORE_3_MNEMONIC = "lstore_3";
  public static final String FSTORE_0_MNEMONIC = "fstore_0";
  public static final String FSTORE_1_MNEMONIC = "fstore_1";
  public static final String FSTORE_2_MNEMONIC = "fstore_2";
  public static final String FSTORE_3_MNEMONIC = "fstore_3";
  public static final String DSTORE_0_MNEMONIC = "dstore_0";
  public static final String DSTORE_1_MNEMONIC = "dstore_1";
  public static final String DSTORE_2_MNEMONIC = "dstore_2";
  public static final String DSTORE_3_MNEMONIC = "dstore_3";
  public static final String ASTORE_0_MNEMONIC = "astore_0";
  public static final String ASTORE_1_MNEMONIC = "astore_1";
  public static final String ASTORE_2_MNEMONIC = "astore_2";
  public static final String ASTORE_3_MNEMONIC = "astore_3";
  /**
   * In the JVM the 2 variants act on two stack slots, which is either one long or double or two
   * single-slot values, so pop2 on a long removes exactly that long.
   */
  public static final String POP_MNEMONIC = "pop";
  public static final String POP2_MNEMONIC = "pop2";
  public static final String DUP_MNEMONIC = "dup";
  public static final String DUP_X1_MNEMONIC = "dup_x1";
  public static final String DUP_X2_MNEMONIC = "dup_x2";
  public static final String DUP2_MNEMONIC = "dup2";
  public static final String DUP2_X1_MNEMONIC = "dup2_x1";
  public static final String DUP2_X2_MNEMONIC = "dup2_x2";
  public static final String SWAP_MNEMONIC = "swap";
  /**
   * Arithmetic exists only for int, long, float and double; byte, short, char and boolean values
   * are ints on the operand stack, so adding two bytes uses iadd.
   */
  public static final String IADD_MNEMONIC = "iadd";
  public static final String LADD_MNEMONIC = "ladd";
  public static final String FADD_MNEMONIC = "fadd";
  public static final String DADD_MNEMONIC = "dadd";
  public static final String ISUB_MNEMONIC = "isub";
  public static final String LSUB_MNEMONIC = "lsub";
  public static final String FSUB_MNEMONIC = "fsub";
  public static final String DSUB_MNEMONIC = "dsub";
  public static final String IMUL_MNEMONIC = "imul";
  public static final String LMUL_MNEMONIC = "lmul";
  public static final String FMUL_MNEMONIC = "fmul";
  public static final String DMUL_MNEMONIC = "dmul";
  public static final String IDIV_MNEMONIC = "idiv";
  public static final String LDIV_MNEMONIC = "ldiv";
  public static final String FDIV_MNEMONIC = "fdiv";
  public static final String DDIV_MNEMONIC = "ddiv";
  public static final String IREM_MNEMONIC = "irem";
  public static final String LREM_MNEMONIC = "lrem";
  public static final String FREM_MNEMONIC = "frem";
  public static final String DREM_MNEMONIC = "drem";
  public static final String INEG_MNEMONIC = "ineg";
  public static final String LNEG_MNEMONIC = "lneg";
  public static final String FNEG_MNEMONIC = "fneg";
  public static final String DNEG_MNEMONIC = "dneg";
  /**
   * Shifts exist only for int and long. The shift count is always an int, even for lshl, and only
   * its low 5 bits (int) or 6 bits (long) are used, so ishl by 33 shifts by 1.
   */
  public static final String ISHL_MNEMONIC = "ishl";
  public static final String LSHL_MNEMONIC = "lshl";
  public static final String ISHR_MNEMONIC = "ishr";
  public static final String LSHR_MNEMONIC = "lshr";
  public static final String IUSHR_MNEMONIC = "iushr";
  public static final String LUSHR_MNEMONIC = "lushr";
  public static final String IAND_MNEMONIC = "iand";
  public static final String LAND_MNEMONIC = "land";
  public static final String IOR_MNEMONIC = "ior";
  public static final String LOR_MNEMONIC = "lor";
  public static final String IXOR_MNEMONIC = "ixor";
  public static final String LXOR_MNEMONIC = "lxor";
  /**
   * i2b, i2c and i2s narrow an int and push the result back as an int: i2b of 200 keeps the low 8
   * bits and sign-extends, giving -56, while i2c of -1 zero-extends to 65535.
   */
  public static final String I2L_MNEMONIC = "i2l";
  public static final String I2F_MNEMONIC = "i2f";
  public static final String I2D_MNEMONIC = "i2d";
  public static final String L2I_MNEMONIC = "l2i";
  public static final String L2F_MNEMONIC = "l2f";
  public static final String L2D_MNEMONIC = "l2d";
  public static final String F2I_MNEMONIC = "f2i";
  public static final String F2L_MNEMONIC = "f2l";
  public static final String F2D_MNEMONIC = "f2d";
  public static final String D2I_MNEMONIC = "d2i";
  public static final String D2L_MNEMONIC = "d2l";
  public static final String D2F_MNEMONIC = "d2f";
  public static final String I2B_MNEMONIC = "i2b";
  public static final String I2C_MNEMONIC = "i2c";
  public static final String I2S_MNEMONIC = "i2s";
  /**
   * There is one typed return for each value kind, and plain return for methods that return
   * nothing.
   */
  public static final String IRETURN_MNEMONIC = "ireturn";
  public static final String LRETURN_MNEMONIC = "lreturn";
  public static final String FRETURN_MNEMONIC = "freturn";
  public static final String DRETURN_MNEMONIC = "dreturn";
  public static final String ARETURN_MNEMONIC = "areturn";
  public static final String RETURN_MNEMONIC = "return";

  /**
   * Maps each mnemonic to a ready Instruction. The map holds one object per mnemonic and get hands
   * back that same object on every lookup, so two parsed "iadd" lines share one Instruction
   * instance. These field initializers run before the static block because they come first in the
   * text.
   */
  public static final Map<String, Instruction> NO_ARG_INSTRUCTIONS = new HashMap<>();
  /**
   * Maps each of the 14 one-argument mnemonics to its MetaInstruction. The two maps share no key,
   * so a mnemonic found in one map is never also in the other.
   */
  public static final Map<String, MetaInstruction> ONE_ARG_INSTRUCTIONS = new HashMap<>();

  static {
    // put replaces any earlier value under the same key, so a mnemonic listed twice in one map
    // would keep only its last entry; each key here appears once.
    NO_ARG_INSTRUCTIONS.put(ACONST_NULL_MNEMONIC, aconst_null());
    NO_ARG_INSTRUCTIONS.put(ICONST_M1_MNEMONIC, iconst_m1());
    NO_ARG_INSTRUCTIONS.put(ICONST_0_MNEMONIC, iconst_0());
    NO_ARG_INSTRUCTIONS.put(ICONST_1_MNEMONIC, iconst_1());
    NO_ARG_INSTRUCTIONS.put(ICONST_2_MNEMONIC, iconst_2());
    NO_ARG_INSTRUCTIONS.put(ICONST_3_MNEMONIC, iconst_3());
    NO_ARG_INSTRUCTIONS.put(ICONST_4_MNEMONIC, iconst_4());
    NO_ARG_INSTRUCTIONS.put(ICONST_5_MNEMONIC, iconst_5());
    NO_ARG_INSTRUCTIONS.put(LCONST_0_MNEMONIC, lconst_0());
    NO_ARG_INSTRUCTIONS.put(LCONST_1_MNEMONIC, lconst_1());
    NO_ARG_INSTRUCTIONS.put(FCONST_0_MNEMONIC, fconst_0());
    NO_ARG_INSTRUCTIONS.put(FCONST_1_MNEMONIC, fconst_1());
    NO_ARG_INSTRUCTIONS.put(FCONST_2_MNEMONIC, fconst_2());
    NO_ARG_INSTRUCTIONS.put(DCONST_0_MNEMONIC, dconst_0());
    NO_ARG_INSTRUCTIONS.put(DCONST_1_MNEMONIC, dconst_1());
    // The _0 to _3 variants encode the local index in the opcode itself, so they carry no operand,
    // need no argument Type and belong in this map.
    NO_ARG_INSTRUCTIONS.put(ILOAD_0_MNEMONIC, iload_0());
    NO_ARG_INSTRUCTIONS.put(ILOAD_1_MNEMONIC, iload_1());
    NO_ARG_INSTRUCTIONS.put(ILOAD_2_MNEMONIC, iload_2());
    NO_ARG_INSTRUCTIONS.put(ILOAD_3_MNEMONIC, iload_3());
    NO_ARG_INSTRUCTIONS.put(LLOAD_0_MNEMONIC, lload_0());
    NO_ARG_INSTRUCTIONS.put(LLOAD_1_MNEMONIC, lload_1());
    NO_ARG_INSTRUCTIONS.put(LLOAD_2_MNEMONIC, lload_2());
    NO_ARG_INSTRUCTIONS.put(LLOAD_3_MNEMONIC, lload_3());
    NO_ARG_INSTRUCTIONS.put(FLOAD_0_MNEMONIC, fload_0());
    NO_ARG_INSTRUCTIONS.put(FLOAD_1_MNEMONIC, fload_1());
    NO_ARG_INSTRUCTIONS.put(FLOAD_2_MNEMONIC, fload_2());
    NO_ARG_INSTRUCTIONS.put(FLOAD_3_MNEMONIC, fload_3());
    NO_ARG_INSTRUCTIONS.put(DLOAD_0_MNEMONIC, dload_0());
    NO_ARG_INSTRUCTIONS.put(DLOAD_1_MNEMONIC, dload_1());
    NO_ARG_INSTRUCTIONS.put(DLOAD_2_MNEMONIC, dload_2());
    NO_ARG_INSTRUCTIONS.put(DLOAD_3_MNEMONIC, dload_3());
    NO_ARG_INSTRUCTIONS.put(ALOAD_0_MNEMONIC, aload_0());
    NO_ARG_INSTRUCTIONS.put(ALOAD_1_MNEMONIC, aload_1());
    NO_ARG_INSTRUCTIONS.put(ALOAD_2_MNEMONIC, aload_2());
    NO_ARG_INSTRUCTIONS.put(ALOAD_3_MNEMONIC, aload_3());
    NO_ARG_INSTRUCTIONS.put(ISTORE_0_MNEMONIC, istore_0());
    NO_ARG_INSTRUCTIONS.put(ISTORE_1_MNEMONIC, istore_1());
    NO_ARG_INSTRUCTIONS.put(ISTORE_2_MNEMONIC, istore_2());
    NO_ARG_INSTRUCTIONS.put(ISTORE_3_MNEMONIC, istore_3());
    NO_ARG_INSTRUCTIONS.put(LSTORE_0_MNEMONIC, lstore_0());
    NO_ARG_INSTRUCTIONS.put(LSTORE_1_MNEMONIC, lstore_1());
    NO_ARG_INSTRUCTIONS.put(LSTORE_2_MNEMONIC, lstore_2());
    NO_ARG_INSTRUCTIONS.put(LSTORE_3_MNEMONIC, lstore_3());
    NO_ARG_INSTRUCTIONS.put(FSTORE_0_MNEMONIC, fstore_0());
    NO_ARG_INSTRUCTIONS.put(FSTORE_1_MNEMONIC, fstore_1());
    NO_ARG_INSTRUCTIONS.put(FSTORE_2_MNEMONIC, fstore_2());
    NO_ARG_INSTRUCTIONS.put(FSTORE_3_MNEMONIC, fstore_3());
    NO_ARG_INSTRUCTIONS.put(DSTORE_0_MNEMONIC, dstore_0());
    NO_ARG_INSTRUCTIONS.put(DSTORE_1_MNEMONIC, dstore_1());
    NO_ARG_INSTRUCTIONS.put(DSTORE_2_MNEMONIC, dstore_2());
    NO_ARG_INSTRUCTIONS.put(DSTORE_3_MNEMONIC, dstore_3());
    NO_ARG_INSTRUCTIONS.put(ASTORE_0_MNEMONIC, astore_0());
    NO_ARG_INSTRUCTIONS.put(ASTORE_1_MNEMONIC, astore_1());
    NO_ARG_INSTRUCTIONS.put(ASTORE_2_MNEMONIC, astore_2());
    NO_ARG_INSTRUCTIONS.put(ASTORE_3_MNEMONIC, astore_3());
    // These stack-manipulation entries take no operand; what each one moves is fixed by its
    // opcode.
    NO_ARG_INSTRUCTIONS.put(POP_MNEMONIC, pop());
    NO_ARG_INSTRUCTIONS.put(POP2_MNEMONIC, pop2());
    NO_ARG_INSTRUCTIONS.put(DUP_MNEMONIC, dup());
    NO_ARG_INSTRUCTIONS.put(DUP_X1_MNEMONIC, dup_x1());
    NO_ARG_INSTRUCTIONS.put(DUP_X2_MNEMONIC, dup_x2());
    NO_ARG_INSTRUCTIONS.put(DUP2_MNEMONIC, dup2());
    NO_ARG_INSTRUCTIONS.put(DUP2_X1_MNEMONIC, dup2_x1());
    NO_ARG_INSTRUCTIONS.put(DUP2_X2_MNEMONIC, dup2_x2());
    NO_ARG_INSTRUCTIONS.put(SWAP_MNEMONIC, swap());
    NO_ARG_INSTRUCTIONS.put(IADD_MNEMONIC, iadd());
    NO_ARG_INSTRUCTIONS.put(LADD_MNEMONIC, ladd());
    NO_ARG_INSTRUCTIONS.put(FADD_MNEMONIC, fadd());
    NO_ARG_INSTRUCTIONS.put(DADD_MNEMONIC, dadd());
    NO_ARG_INSTRUCTIONS.put(ISUB_MNEMONIC, isub());
    NO_ARG_INSTRUCTIONS.put(LSUB_MNEMONIC, lsub());
    NO_ARG_INSTRUCTIONS.put(FSUB_MNEMONIC, fsub());
    NO_ARG_INSTRUCTIONS.put(DSUB_MNEMONIC, dsub());
    NO_ARG_INSTRUCTIONS.put(IMUL_MNEMONIC, imul());
    NO_ARG_INSTRUCTIONS.put(LMUL_MNEMONIC, lmul());
    NO_ARG_INSTRUCTIONS.put(FMUL_MNEMONIC, fmul());
    NO_ARG_INSTRUCTIONS.put(DMUL_MNEMONIC, dmul());
    NO_ARG_INSTRUCTIONS.put(IDIV_MNEMONIC, idiv());
    NO_ARG_INSTRUCTIONS.put(LDIV_MNEMONIC, ldiv());
    NO_ARG_INSTRUCTIONS.put(FDIV_MNEMONIC, fdiv());
    NO_ARG_INSTRUCTIONS.put(DDIV_MNEMONIC, ddiv());
    NO_ARG_INSTRUCTIONS.put(IREM_MNEMONIC, irem());
    NO_ARG_INSTRUCTIONS.put(LREM_MNEMONIC, lrem());
    NO_ARG_INSTRUCTIONS.put(FREM_MNEMONIC, frem());
    NO_ARG_INSTRUCTIONS.put(DREM_MNEMONIC, drem());
    NO_ARG_INSTRUCTIONS.put(INEG_MNEMONIC, ineg());
    NO_ARG_INSTRUCTIONS.put(LNEG_MNEMONIC, lneg());
    NO_ARG_INSTRUCTIONS.put(FNEG_MNEMONIC, fneg());
    NO_ARG_INSTRUCTIONS.put(DNEG_MNEMONIC, dneg());
    NO_ARG_INSTRUCTIONS.put(ISHL_MNEMONIC, ishl());
    NO_ARG_INSTRUCTIONS.put(LSHL_MNEMONIC, lshl());
    NO_ARG_INSTRUCTIONS.put(ISHR_MNEMONIC, ishr());
    NO_ARG_INSTRUCTIONS.put(LSHR_MNEMONIC, lshr());
    NO_ARG_INSTRUCTIONS.put(IUSHR_MNEMONIC, iushr());
    NO_ARG_INSTRUCTIONS.put(LUSHR_MNEMONIC, lushr());
    NO_ARG_INSTRUCTIONS.put(IAND_MNEMONIC, iand());
    NO_ARG_INSTRUCTIONS.put(LAND_MNEMONIC, land());
    NO_ARG_INSTRUCTIONS.put(IOR_MNEMONIC, ior());
    NO_ARG_INSTRUCTIONS.put(LOR_MNEMONIC, lor());
    NO_ARG_INSTRUCTIONS.put(IXOR_MNEMONIC, ixor());
    NO_ARG_INSTRUCTIONS.put(LXOR_MNEMONIC, lxor());
    NO_ARG_INSTRUCTIONS.put(I2L_MNEMONIC, i2l());
    NO_ARG_INSTRUCTIONS.put(I2F_MNEMONIC, i2f());
    NO_ARG_INSTRUCTIONS.put(I2D_MNEMONIC, i2d());
    NO_ARG_INSTRUCTIONS.put(L2I_MNEMONIC, l2i());
    NO_ARG_INSTRUCTIONS.put(L2F_MNEMONIC, l2f());
    NO_ARG_INSTRUCTIONS.put(L2D_MNEMONIC, l2d());
    NO_ARG_INSTRUCTIONS.put(F2I_MNEMONIC, f2i());
    NO_ARG_INSTRUCTIONS.put(F2L_MNEMONIC, f2l());
    NO_ARG_INSTRUCTIONS.put(F2D_MNEMONIC, f2d());
    NO_ARG_INSTRUCTIONS.put(D2I_MNEMONIC, d2i());
    NO_ARG_INSTRUCTIONS.put(D2L_MNEMONIC, d2l());
    NO_ARG_INSTRUCTIONS.put(D2F_MNEMONIC, d2f());
    NO_ARG_INSTRUCTIONS.put(I2B_MNEMONIC, i2b());
    NO_ARG_INSTRUCTIONS.put(I2C_MNEMONIC, i2c());
    NO_ARG_INSTRUCTIONS.put(I2S_MNEMONIC, i2s());
    NO_ARG_INSTRUCTIONS.put(IRETURN_MNEMONIC, ireturn());
    NO_ARG_INSTRUCTIONS.put(LRETURN_MNEMONIC, lreturn());
    NO_ARG_INSTRUCTIONS.put(FRETURN_MNEMONIC, freturn());
    NO_ARG_INSTRUCTIONS.put(DRETURN_MNEMONIC, dreturn());
    NO_ARG_INSTRUCTIONS.put(ARETURN_MNEMONIC, areturn());
    // The factory is named return_ because return is a Java keyword and cannot name a method.
    NO_ARG_INSTRUCTIONS.put(RETURN_MNEMONIC, return_());

    // Operand 0 in each template only fixes the opcode and the operand width. The real argument
    // travels separately as ParsedInstruction.parsedArg next to this MetaInstruction, and the Type
    // says how it is read: BYTE_VALUE for bipush, SHORT_VALUE for sipush.
    ONE_ARG_INSTRUCTIONS.put(BIPUSH_MNEMONIC, new MetaInstruction(bipush((byte) 0), Type.BYTE_VALUE));
    ONE_ARG_INSTRUCTIONS.put(SIPUSH_MNEMONIC, new MetaInstruction(sipush((short) 0), Type.SHORT_VALUE));
    // ldc's template holds a one-byte zero index and ldc2_w's a two-byte zero, matching their pool
    // index widths. Their Types, IFS_CONSTANT and LD_CONSTANT, differ from the numeric Types used
    // for bipush and sipush.
    ONE_ARG_INSTRUCTIONS.put(LDC_MNEMONIC, new MetaInstruction(ldc((byte) 0), Type.IFS_CONSTANT));
    ONE_ARG_INSTRUCTIONS.put(LDC2_W_MNEMONIC, new MetaInstruction(ldc2_w((short) 0), Type.LD_CONSTANT));
    // The explicit index forms are the only way to reach locals beyond 3, for example "iload 4".
    // The JVM reads this index as unsigned (0 to 255), while a Java byte holds -128 to 127, so
    // the index takes UNSIGNED_BYTE_VALUE rather than bipush's BYTE_VALUE: "iload 200" works.
    ONE_ARG_INSTRUCTIONS.put(ILOAD_MNEMONIC, new MetaInstruction(iload((byte) 0), Type.UNSIGNED_BYTE_VALUE));
    // For lload and dload the index names the first of the two local slots a long or double
    // occupies, so "lload 4" reads slots 4 and 5.
    ONE_ARG_INSTRUCTIONS.put(LLOAD_MNEMONIC, new MetaInstruction(lload((byte) 0), Type.UNSIGNED_BYTE_VALUE));
    ONE_ARG_INSTRUCTIONS.put(FLOAD_MNEMONIC, new MetaInstruction(fload((byte) 0), Type.UNSIGNED_BYTE_VALUE));
    ONE_ARG_INSTRUCTIONS.put(DLOAD_MNEMONIC, new MetaInstruction(dload((byte) 0), Type.UNSIGNED_BYTE_VALUE));
    ONE_ARG_INSTRUCTIONS.put(ALOAD_MNEMONIC, new MetaInstruction(aload((byte) 0), Type.UNSIGNED_BYTE_VALUE));
    // The stores take the same unsigned index as the loads, so slot 255 is the highest these
    // entries can name, and lstore and dstore also fill the slot after the one named.
    ONE_ARG_INSTRUCTIONS.put(ISTORE_MNEMONIC, new MetaInstruction(istore((byte) 0), Type.UNSIGNED_BYTE_VALUE));
    ONE_ARG_INSTRUCTIONS.put(LSTORE_MNEMONIC, new MetaInstruction(lstore((byte) 0), Type.UNSIGNED_BYTE_VALUE));
    ONE_ARG_INSTRUCTIONS.put(FSTORE_MNEMONIC, new MetaInstruction(fstore((byte) 0), Type.UNSIGNED_BYTE_VALUE));
    ONE_ARG_INSTRUCTIONS.put(DSTORE_MNEMONIC, new MetaInstruction(dstore((byte) 0), Type.UNSIGNED_BYTE_VALUE));
    ONE_ARG_INSTRUCTIONS.put(ASTORE_MNEMONIC, new MetaInstruction(astore((byte) 0), Type.UNSIGNED_BYTE_VALUE));
  }
}
