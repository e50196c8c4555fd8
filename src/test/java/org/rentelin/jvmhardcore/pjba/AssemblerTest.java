package org.rentelin.jvmhardcore.pjba;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the start on a source file and loads the class file that it writes.
 */
class AssemblerTest {

  @Test
  void writesClassFileAtItsPackagePath(@TempDir Path dir) throws Exception {
    Path source = Files.writeString(dir.resolve("Neg.pjb"),
        ".class org/example/Neg\n.method neg(I)I\niload_0\nineg\nireturn\n.methodend\n.classend\n");
    Path out = dir.resolve("out");
    // main creates out and its subfolders itself.
    Assembler.main(new String[] {source.toString(), out.toString()});

    // The loader finds the class only at out/org/example/Neg.class.
    URLClassLoader loader = new URLClassLoader(new URL[] {out.toUri().toURL()});
    Class<?> neg = loader.loadClass("org.example.Neg");
    // The target is null because assembled methods are static.
    assertEquals(-5, neg.getMethod("neg", int.class).invoke(null, 5));
  }
}
