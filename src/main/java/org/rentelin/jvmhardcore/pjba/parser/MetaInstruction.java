/*
 * Pairs a template Instruction, built with a zero operand, with the Type its single argument must
 * parse as.
 */
package org.rentelin.jvmhardcore.pjba.parser;

import org.rentelin.jvmhardcore.pjba.structure.Instruction;

class MetaInstruction {

    final Instruction instruction;
    final Type type;

    public MetaInstruction(Instruction instruction, Type type) {
        this.instruction = instruction;
        this.type = type;
    }
}
