package org.rentelin.jvmhardcore.pjba.structure;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.rentelin.jvmhardcore.pjba.instructions.Instructions.*;

import java.util.List;
import org.junit.jupiter.api.Test;

/**
 * Builds a class from Instructions' factories and runs it in the JVM, whose verifier checks
 * max_stack and max_locals.
 */
public class ClassFileTest {

  /** Loads a class file's bytes in a new class loader. */
  public static Class<?> load(ClassFile classFile) throws Exception {
    byte[] bytes = classFile.toBytes();
    // An anonymous subclass can reach the protected defineClass. A new loader on each call lets
    // the same class name be defined again.
    return new ClassLoader() {
      Class<?> define() {
        // With a null name, defineClass takes the name from the bytes.
        return defineClass(null, bytes, 0, bytes.length);
      }
    }.define();
  }

  @Test
  void builtClassRunsItsInstructions() throws Exception {
    ClassFile classFile = new ClassFile("org/example/Built");
    Method add = new Method("add", "(II)I");
    // Local 200 is read unsigned: max_locals must be 201.
    add.instructions.addAll(List.of(iload_0(), iload_1(), iadd(), istore((byte) 200),
        iload((byte) 200), ireturn()));
    Method scale = new Method("scale", "(JD)D");
    // The long and double arguments take slots 0 to 3; local 4 is a double, so max_locals is 6.
    scale.instructions.addAll(List.of(lload_0(), l2d(), dload_2(), dmul(), dstore((byte) 4),
        dload((byte) 4), dreturn()));
    // max_locals comes from the descriptor here: 1 + 1 + 2 slots.
    Method first = new Method("first", "(I[Ljava/lang/String;J)I");
    first.instructions.addAll(List.of(iload_0(), ireturn()));
    classFile.methods.addAll(List.of(add, scale, first));

    Class<?> built = load(classFile);
    // 3 + 4 passes through local 200 before it is returned.
    assertEquals(7, built.getMethod("add", int.class, int.class).invoke(null, 3, 4));
    // 3L converted to a double, times 2.5, gives 7.5.
    assertEquals(7.5, built.getMethod("scale", long.class, double.class).invoke(null, 3L, 2.5));
    // first returns its int argument. The null array and the long only take up slots.
    assertEquals(9, built.getMethod("first", int.class, String[].class, long.class)
        .invoke(null, 9, null, 1L));
  }
}
