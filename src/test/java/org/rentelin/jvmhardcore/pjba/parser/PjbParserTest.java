/*
 * Tests the parser at three levels: the raw event stream read through the getters, whole sources
 * assembled and run through ClassFileTest.load, and the exact ParseException messages for
 * misplaced, unknown or badly argued lines.
 */
package org.rentelin.jvmhardcore.pjba.parser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.rentelin.jvmhardcore.pjba.parser.EventType.*;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.rentelin.jvmhardcore.pjba.structure.ClassFile;
import org.rentelin.jvmhardcore.pjba.structure.ClassFileTest;

/**
 * Parses sources into events and into classes that run in the JVM, and reports their mistakes.
 */
class PjbParserTest {

  private static PjbParser parser(String source) {
    return new PjbParser(new ByteArrayInputStream(source.getBytes(StandardCharsets.UTF_8)));
  }

  @Test
  void eventsComeInSourceOrder() throws Exception {
    // Indentation, a blank line and trailing spaces are all meant to be ignored.
    PjbParser parser = parser(".class org/example/Calc\n .method one()I\n  iconst_1\n  ireturn\n"
        + " .methodend\n\n   .method twice(I)I  \n iload 0\n iconst_2\n imul\n ireturn\n"
        + ".methodend\n.classend\n");
    List<Object> seen = new ArrayList<>();
    // Each event that carries data is followed in seen by its getter's value.
    for (EventType event = parser.next(); event != EOF; event = parser.next()) {
      seen.add(event);
      switch (event) {
        case CLASS_NAME -> seen.add(parser.getClassName());
        case METHOD_NAME -> seen.add(parser.getMethodName());
        case METHOD_SIGNATURE -> seen.add(parser.getMethodSignature());
        default -> { }
      }
    }
    assertEquals(List.of(CLASS_START, CLASS_NAME, "org/example/Calc", METHOD_START, METHOD_NAME,
        "one", METHOD_SIGNATURE, "()I", INSTRUCTION, INSTRUCTION, METHOD_END, METHOD_START,
        METHOD_NAME, "twice", METHOD_SIGNATURE, "(I)I", INSTRUCTION, INSTRUCTION, INSTRUCTION,
        INSTRUCTION, METHOD_END, CLASS_END), seen);
  }

  @Test
  void everyArgumentTypeRunsInTheJvm() throws Exception {
    // ldc2_w's constants come first, so that each takes two pool slots before ldc's.
    List<ClassFile> classes = parser(".class org/example/Types\n"
        + ".method l()J\n ldc2_w 10000000000\n lreturn\n.methodend\n"
        + ".method d()D\n ldc2_w 2.5\n dreturn\n.methodend\n"
        + ".method ints(IIIII)I\n bipush -5\n sipush 200\n iadd\n ldc 42\n iadd\n"
        + " iload 4\n istore 200\n iload 200\n iadd\n iload_1\n iadd\n ireturn\n.methodend\n"
        + ".method f()F\n ldc 1.5\n freturn\n.methodend\n"
        + ".method s()Ljava/lang/String;\n ldc \"hi there\"\n areturn\n.methodend\n"
        + ".classend\n").parse();
    Class<?> types = ClassFileTest.load(classes.get(0));
    assertEquals(10000000000L, types.getMethod("l").invoke(null));
    assertEquals(2.5, types.getMethod("d").invoke(null));
    // With arguments 0, 1, 0, 0 and 1000: -5 + 200 = 195, plus 42 is 237, and local 4 passes
    // through local 200 to give 1237. Local 1 then adds 1, for 1238.
    assertEquals(-5 + 200 + 42 + 1000 + 1, types.getMethod("ints", int.class, int.class,
        int.class, int.class, int.class).invoke(null, 0, 1, 0, 0, 1000));
    assertEquals(1.5f, types.getMethod("f").invoke(null));
    assertEquals("hi there", types.getMethod("s").invoke(null));
  }

  @Test
  void mistakesAreReportedWithTheirLine() {
    String method = ".class A\n.method m()V\n";
    // Mnemonics are case-sensitive, so ILOAD is in neither table.
    assertError(method + "ILOAD 1\n", "line 3: unknown instruction ILOAD");
    assertError(method + "bipush\n", "line 3: bipush needs an argument");
    assertError(method + "return 1\n", "line 3: return takes no argument");
    // 200 does not fit bipush's signed byte.
    assertError(method + "bipush 200\n", "line 3: bad argument to bipush: 200");
    assertError(method + "iload 256\n", "line 3: bad argument to iload: 256");
    assertError(".class A\n\niadd\n", "line 3: an instruction is out of place here");
    assertError(".method m()V\n", "line 1: .method is out of place here");
    // At end of input the number stays at the last line read.
    assertError(method + "return\n", "line 3: input ends inside a method");
    assertError(method + "return\n.methodend\n", "line 4: input ends inside a class");
  }

  private static void assertError(String source, String message) {
    assertEquals(message, assertThrows(ParseException.class, () -> parser(source).parse())
        .getMessage());
  }
}
