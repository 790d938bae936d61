/*
 * Writing the auto-rotation label model and its parameter as XML and reading them back.
 */
package app.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

import t.io.graphml.input.DeserializationContext;
import t.io.graphml.output.SerializationContext;
import t.io.graphml.output.XmlWriter;

/**
 * Each test pushes values through the one serializer and back: write turns an object into XML
 * text, and read parses that text and deserializes its root element.
 */
public class AutoRotationLabelModelSerializerTest {
  private final AutoRotationLabelModelSerializer io = new AutoRotationLabelModelSerializer();

  /**
   * Serializes item into a fresh XmlWriter and returns the text. The isHandled assertion fails the
   * test if the serializer declined the object, so the refusal case calls serialize directly
   * instead.
   */
  private String write(Object item) throws Exception {
    XmlWriter writer = new XmlWriter();
    SerializationContext context = new SerializationContext(item, writer);
    io.serialize(context);
    assertTrue(context.isHandled());
    return writer.toString();
  }

  private Object read(String xml) throws Exception {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    // Namespace awareness keeps the root element's namespace URI, which the foreign-namespace case
    // below depends on.
    f.setNamespaceAware(true);
    Element root = f.newDocumentBuilder().parse(new InputSource(new StringReader(xml))).getDocumentElement();
    DeserializationContext context = new DeserializationContext(root);
    io.deserialize(context);
    return context.getResult();
  }

  @Test
  public void modelAndParameterSurviveARoundTrip() throws Exception {
    AutoRotationLabelModel model = new AutoRotationLabelModel();
    model.setAnchorRatioX(0.25);
    model.setAnchorRatioY(0.75);
    model.setAngle(1.5);
    model.setDensity(2);
    model.setDistance(-4);
    // The values differ from one another and from the defaults 0.5 and 1 seen in the next test, so
    // a dropped or swapped attribute fails an exact comparison; the negative distance checks that
    // the sign survives.
    AutoRotationLabelModel back = (AutoRotationLabelModel) read(write(model));
    assertEquals(0.25, back.getAnchorRatioX(), 0);
    assertEquals(0.75, back.getAnchorRatioY(), 0);
    assertEquals(1.5, back.getAngle(), 0);
    assertEquals(2, back.getDensity(), 0);
    assertEquals(-4, back.getDistance(), 0);

    String xml = write(new LabelModelParameter(0.3, 2));
    // The segment must be written as a whole number, because the next test shows that a decimal
    // such as 2.0 is not read back.
    assertTrue(xml, xml.contains("segment=\"2\""));
    LabelModelParameter p = (LabelModelParameter) read(xml);
    assertEquals(0.3, p.getRatio(), 0);
    assertEquals(2, p.getSegment());
  }

  @Test
  public void missingOrBadValuesGiveDefaultsAndForeignInputIsLeftAlone() throws Exception {
    String xml = write(new LabelModelParameter(0.3, 2));
    // A non-numeric ratio and a decimal segment are both unreadable, and the reader falls back to
    // 0.5 and -1 instead of throwing.
    LabelModelParameter p = (LabelModelParameter) read(xml.replace("ratio=\"0.3\"", "ratio=\"x\"")
                                                          .replace("segment=\"2\"", "segment=\"2.0\""));
    assertEquals(0.5, p.getRatio(), 0);
    assertEquals(-1, p.getSegment());
    AutoRotationLabelModel m = (AutoRotationLabelModel) read(
        write(new AutoRotationLabelModel()).replaceAll(" (anchorRatioX|density)=\"[^\"]*\"", ""));
    assertEquals(0.5, m.getAnchorRatioX(), 0);
    assertEquals(1, m.getDensity(), 0);

    // A namespace other than the serializer's makes deserialize ignore the element, so the result
    // is null.
    assertNull(read(write(new AutoRotationLabelModel()).replaceFirst("xmlns=\"[^\"]*\"", "xmlns=\"urn:other\"")));
    // A String is not a type this serializer writes, so it must leave the context unhandled and
    // the writer empty.
    SerializationContext other = new SerializationContext("text", new XmlWriter());
    io.serialize(other);
    assertFalse(other.isHandled());
    assertEquals("", other.getWriter().toString());
  }
}
