/*
 * Reads UTF-8 source one trimmed, non-blank line at a time and turns each line into one event. It
 * queues any follow-up name or signature events, and next returns those before reading another
 * line. A depth state of outside, in a class or in a method checks that directives and
 * instructions come in order. parse drives next: it creates a ClassFile on each class name, a
 * Method on each signature, and an Instruction for each instruction line. The getters and the
 * instruction field hold the values of the latest line.
 */
package org.rentelin.jvmhardcore.pjba.parser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

import org.rentelin.jvmhardcore.pjba.structure.ClassFile;
import org.rentelin.jvmhardcore.pjba.structure.Instruction;
import org.rentelin.jvmhardcore.pjba.structure.Method;

/**
 * Reads source text one line at a time as EventType events, and builds its classes from them.
 * A mistake stops it with a ParseException whose message gives the line number.
 */
public class PjbParser {
  private static final int OUTSIDE = 0, IN_CLASS = 1, IN_METHOD = 2;

  private final BufferedReader reader;
  /**
   * Holds the events still owed for the current line: CLASS_NAME after CLASS_START, and
   * METHOD_NAME then METHOD_SIGNATURE after METHOD_START.
   */
  private final Queue<EventType> pending = new ArrayDeque<>();
  private int lineNumber;
  private int depth = OUTSIDE;
  private String className;
  private String methodName;
  private String methodSignature;
  ParsedInstruction instruction;

  public PjbParser(InputStream in) {
    reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
  }

  public String getClassName() {
    return className;
  }

  public String getMethodName() {
    return methodName;
  }

  public String getMethodSignature() {
    return methodSignature;
  }

  public EventType next() throws IOException, ParseException {
    // Queued events come out before another line is read, so the name fields still describe the
    // line that queued them.
    if (!pending.isEmpty()) {
      return pending.remove();
    }
    String line;
    do {
      line = reader.readLine();
      if (line == null) {
        // End of input is accepted only at the outer depth; otherwise the message names the open
        // block and gives the last line counted.
        if (depth != OUTSIDE) {
          throw error("input ends inside a " + (depth == IN_CLASS ? "class" : "method"));
        }
        return EventType.EOF;
      }
      // Blank lines are counted too, so the numbers match the file.
      lineNumber++;
      line = line.trim();
    } while (line.isEmpty());
    // Splits at the first run of whitespace: ".method twice(I)I" gives ".method" and "twice(I)I",
    // and the rest of the line stays one argument.
    String[] words = line.split("\\s+", 2);
    String argument = words.length > 1 ? words[1] : null;
    switch (words[0]) {
      case ".class":
        enter(IN_CLASS, OUTSIDE, ".class");
        className = required(argument, ".class");
        pending.add(EventType.CLASS_NAME);
        return EventType.CLASS_START;
      case ".method":
        enter(IN_METHOD, IN_CLASS, ".method");
        int paren = required(argument, ".method").indexOf('(');
        if (paren < 0) {
          throw error(".method needs a signature, such as add(II)I");
        }
        methodName = argument.substring(0, paren).trim();
        methodSignature = argument.substring(paren);
        pending.add(EventType.METHOD_NAME);
        pending.add(EventType.METHOD_SIGNATURE);
        return EventType.METHOD_START;
      case ".methodend":
        enter(IN_CLASS, IN_METHOD, ".methodend");
        return EventType.METHOD_END;
      case ".classend":
        enter(OUTSIDE, IN_CLASS, ".classend");
        return EventType.CLASS_END;
      default:
        // Any other first word must be an instruction inside a method.
        enter(IN_METHOD, IN_METHOD, "an instruction");
        instruction = parseInstruction(words[0], argument);
        return EventType.INSTRUCTION;
    }
  }

  /**
   * Parses the whole input into its classes.
   */
  public List<ClassFile> parse() throws IOException, ParseException {
    List<ClassFile> classes = new ArrayList<>();
    ClassFile classFile = null;
    Method method = null;
    // The depth checks in next ensure a class comes before a method and a method before an
    // instruction, so classFile and method are set whenever they are used.
    for (EventType event = next(); event != EventType.EOF; event = next()) {
      switch (event) {
        case CLASS_NAME -> classes.add(classFile = new ClassFile(className));
        case METHOD_SIGNATURE -> classFile.methods.add(method = new Method(methodName, methodSignature));
        case INSTRUCTION -> method.instructions.add(build(instruction, classFile));
        default -> { }
      }
    }
    return classes;
  }

  private static Instruction build(ParsedInstruction parsed, ClassFile classFile) {
    if (parsed.instruction != null) {
      return parsed.instruction;
    }
    Type type = parsed.metaInstruction.type;
    // Constant arguments become indexes in this class's pool, and a repeated constant shares one
    // entry. Any other argument is used as the number itself, such as -5 for bipush -5.
    int operand = type == Type.IFS_CONSTANT || type == Type.LD_CONSTANT
        ? classFile.constantPool.add(parsed.parsedArg) : ((Number) parsed.parsedArg).intValue();
    return parsed.metaInstruction.instruction.withOperand(operand);
  }

  private ParsedInstruction parseInstruction(String mnemonic, String argument)
      throws ParseException {
    Instruction noArg = ParsingInstructions.NO_ARG_INSTRUCTIONS.get(mnemonic);
    MetaInstruction meta = ParsingInstructions.ONE_ARG_INSTRUCTIONS.get(mnemonic);
    // No-argument mnemonics are checked first; a name found in neither table is unknown.
    if (noArg != null) {
      if (argument != null) {
        throw error(mnemonic + " takes no argument");
      }
      return new ParsedInstruction(noArg);
    }
    if (meta == null) {
      throw error("unknown instruction " + mnemonic);
    }
    try {
      return new ParsedInstruction(meta, meta.type.parse(required(argument, mnemonic)));
    } catch (NumberFormatException e) {
      throw error("bad argument to " + mnemonic + ": " + argument);
    }
  }

  private void enter(int newDepth, int expectedDepth, String what) throws ParseException {
    if (depth != expectedDepth) {
      throw error(what + " is out of place here");
    }
    depth = newDepth;
  }

  private String required(String argument, String what) throws ParseException {
    if (argument == null) {
      throw error(what + " needs an argument");
    }
    return argument;
  }

  private ParseException error(String message) {
    return new ParseException("line " + lineNumber + ": " + message, lineNumber);
  }
}
