/*
 * One extra attribute of a key definition: name, namespace (null for none) and value.
 */
package t.C.i.f;

public class KeyAttribute {
  final String name;
  final String namespaceUri;
  final String value;

  public KeyAttribute(final String name, final String namespaceUri, final String value) {
    this.name = name;
    this.namespaceUri = namespaceUri;
    this.value = value;
  }
}
