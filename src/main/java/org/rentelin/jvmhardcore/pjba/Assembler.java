/*
 * Parses the source file named by the first argument into ClassFile objects with PjbParser, then
 * writes each one's bytes to the output folder, or the current folder if none is given. A parse
 * error prints the file name and the parser's message and exits with status 1.
 */
package org.rentelin.jvmhardcore.pjba;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.ParseException;
import java.util.List;

import org.rentelin.jvmhardcore.pjba.parser.PjbParser;
import org.rentelin.jvmhardcore.pjba.structure.ClassFile;

/**
 * The program's start: assembles a source file into one .class file per class, under an output
 * folder at each class's internal name.
 */
public class Assembler {

  public static void main(String[] args) throws IOException {
    if (args.length == 0) {
      System.err.println("usage: java -jar pjba.jar SOURCE.pjb [OUTPUT_DIR]");
      System.exit(1);
    }
    List<ClassFile> classes;
    try (InputStream in = Files.newInputStream(Path.of(args[0]))) {
      classes = new PjbParser(in).parse();
    } catch (ParseException e) {
      System.err.println(args[0] + ": " + e.getMessage());
      System.exit(1);
      // Exit never returns, but the compiler still needs this return to see classes as assigned
      // before the loop.
      return;
    }
    Path outputDir = Path.of(args.length > 1 ? args[1] : ".");
    for (ClassFile classFile : classes) {
      Path file = outputDir.resolve(classFile.name + ".class");
      // The name org/example/Neg resolves to org/example/Neg.class, so its package folders must
      // exist before the write.
      Files.createDirectories(file.getParent());
      Files.write(file, classFile.toBytes());
    }
  }
}
