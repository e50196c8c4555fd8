package org.rentelin.jvmhardcore.pjba.structure;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A public class whose super class is java/lang/Object, with its constant pool and methods,
 * written out as class-file bytes of version 50.0.
 */
public class ClassFile {
  /**
   * ACC_PUBLIC (0x0001) | ACC_SUPER (0x0020).
   */
  private static final int ACC_PUBLIC_SUPER = 0x0021;

  /** The internal name, such as org/example/Calc. */
  public final String name;
  public final ConstantPool constantPool = new ConstantPool();
  public final List<Method> methods = new ArrayList<>();

  public ClassFile(String name) {
    this.name = name;
  }

  /**
   * Can be called again: the pool returns the existing indexes of entries already added, so the
   * same bytes come out.
   */
  public byte[] toBytes() throws IOException {
    // The body goes first, so that the pool holds every entry that it names.
    ByteArrayOutputStream body = new ByteArrayOutputStream();
    DataOutputStream out = new DataOutputStream(body);
    out.writeShort(ACC_PUBLIC_SUPER);
    out.writeShort(constantPool.classRef(name));
    out.writeShort(constantPool.classRef("java/lang/Object"));
    out.writeShort(0); // interfaces
    out.writeShort(0); // fields
    out.writeShort(methods.size());
    for (Method method : methods) {
      method.write(out, constantPool);
    }
    out.writeShort(0); // attributes
    ByteArrayOutputStream file = new ByteArrayOutputStream();
    DataOutputStream header = new DataOutputStream(file);
    // The magic number, then version 50.0, then the pool, whose count is final only once the body
    // is written.
    header.writeInt(0xCAFEBABE);
    header.writeShort(0); // minor version
    header.writeShort(50); // major version
    constantPool.write(header);
    body.writeTo(file);
    return file.toByteArray();
  }
}
