/*
 * Holds one parsed instruction in one of two forms: a finished Instruction for a no-argument
 * mnemonic, or a MetaInstruction together with the argument parsed for it.
 */
package org.rentelin.jvmhardcore.pjba.parser;

import org.rentelin.jvmhardcore.pjba.structure.Instruction;

class ParsedInstruction {
  final Instruction instruction;
  final MetaInstruction metaInstruction;
  final Object parsedArg;

  /**
   * No-argument form: metaInstruction and parsedArg stay null.
   */
  public ParsedInstruction(Instruction instruction) {
    this.instruction = instruction;
    metaInstruction = null;
    parsedArg = null;
  }

  /**
   * One-argument form: instruction stays null, so a reader tells the two forms apart by which
   * field is null.
   */
  public ParsedInstruction(MetaInstruction metaInstruction, Object parsedArg) {
    instruction = null;
    this.metaInstruction = metaInstruction;
    this.parsedArg = parsedArg;
  }
}
