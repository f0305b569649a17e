/*
 * Writes a plain-text listing of declarations to a PrintWriter. dumpAll drains a
 * DeclarationIterator and frames each element's qualified name between dashed lines. dumpElement
 * then writes one line for the element at indent level 0: its simple runtime class name in
 * brackets, then the return type's printable name for methods, then the element's name. Instances
 * hold no state.
 */
package unnamed;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

/**
 * A "visitor" to dump out the contents of a (java) tree to a stream.
 *
 */
public class TreeDumper {
  private static final String INDENT = "  ";

  private TreeDumper() {
  }

  public static TreeDumper create() {
    return new TreeDumper();
  }

  public void dumpElement(Declaration element, PrintWriter writer) {
    dumpElementAt(element, 0, writer);
  }

  public void dumpAll(DeclarationIterator elementList,
                        PrintWriter writer) {
    // Consumes the iterator, and a blank line follows each element's dump.
    while (elementList.hasNext()) {
      Declaration element = elementList.nextDeclaration();
      writer.println("------------------------------");
      writer.println(element.getQualifiedName());
      writer.println("------------------------------");
      dumpElement(element, writer);
      writer.println();
    }

  }

  private void dumpElementAt(Declaration element, int indent, PrintWriter writer) {

    writeIndent(indent, writer);
    writer.print("[");
    writer.print(typeName(element));
    writer.print("] ");

    // A method named size whose return type prints as int comes out as its bracketed class name
    // followed by "int size".
    if (element instanceof MethodInfo) {
      MethodInfo methodElement = (MethodInfo) element;
      writer.print(methodElement.getReturnType().getPrintableName());
      writer.print(" ");
      writer.println(element.getName());
    } else {
      writer.println(element.getName());
    }
  }

  private void dumpAnnotations(AnnotationInfo[] annotations, int indent,
                               PrintWriter writer) {
    for (int i = 0; i < annotations.length; i++) {
      writeIndent(indent, writer);
      writer.print("<");
      writer.print(typeName(annotations[i]));
      writer.print("> ");
      writer.print(annotations[i].getName());
    }
  }

  private void writeIndent(int indent, PrintWriter writer) {
    for (int i = 0; i < indent; i++) {
      // Two spaces per level, so level 3 gives six spaces.
      writer.print(INDENT);
    }
  }

  private String typeName(Object object) {
    if (object == null) {
      return "[?UNKNOWN!]";
    }

    String className = object.getClass().getName();

    int pos = className.lastIndexOf(".");

    // Keeps the part after the last dot: "a.b.Foo" becomes "Foo" and "a.Outer$Inner" becomes
    // "Outer$Inner". A name with no dot is returned whole.
    if ((pos != -1) && ((pos + 1) < className.length())) {
      className = className.substring(pos + 1);
    }

    return className;
  }

  private static Declaration[] collectChildren(Declaration element) {
    Collection children = new ArrayList();

    // Types list fields, methods, constructors and nested types in that order. ConstructorInfo is
    // tested before MethodInfo, so an object that is both takes the constructor branch. Anything
    // else yields an empty array.
    if (element instanceof ValueType) {
      ValueType type = (ValueType) element;

      children.addAll(Arrays.asList(type.getDeclaredFields()));
      children.addAll(Arrays.asList(type.getDeclaredMethods()));
      children.addAll(Arrays.asList(type.getConstructors()));
      children.addAll(Arrays.asList(type.getNestedTypes()));
    } else if (element instanceof ConstructorInfo) {
      children.addAll(Arrays.asList(((ConstructorInfo) element).getParameters()));
    } else if (element instanceof MethodInfo) {
      children.addAll(Arrays.asList(((MethodInfo) element).getParameters()));
    }

    Declaration[] child = new Declaration[children.size()];
    children.toArray(child);
    return child;
  }
}
