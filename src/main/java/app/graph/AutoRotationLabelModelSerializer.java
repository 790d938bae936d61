/*
 * Reads and writes the auto-rotation edge label model and its parameter as GraphML elements in one
 * fixed namespace. deserialize inspects the current DOM node and, by local name, rebuilds either a
 * model from five numeric attributes or a LabelModelParameter from ratio and segment, handing it
 * to the context as the result. serialize does the reverse for items of those two types and marks
 * the context handled. Any other node or item is left untouched so other handlers can process it.
 */
package app.graph;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import t.io.graphml.input.DeserializationContext;
import t.io.graphml.input.DeserializationException;
import t.io.graphml.input.Deserializer;
import t.io.graphml.output.SerializationContext;
import t.io.graphml.output.SerializationException;
import t.io.graphml.output.Serializer;
import t.io.graphml.output.XmlWriter;

/**
 * Class which provides GraphML file IO for the specific AutoRotationSliderEdgeLabelModel
 * and its corresponding parameter implementation.
 */
public final class AutoRotationLabelModelSerializer implements Serializer, Deserializer {

  private static final String MODEL_NAME = "AutoRotationSliderEdgeLabelModel";
  private static final String PARAMETER_NAME = "AutoRotationSliderEdgeLabelModelParameter";

  public void deserialize(DeserializationContext context) throws DeserializationException {
    Node node = context.getCurrentNode();

    // Non-element nodes, other namespaces and unknown local names fall through with no result set.
    if (node.getNodeType() == Node.ELEMENT_NODE) {
      if ("http://www.yworks.com/xml/graphml".equals(node.getNamespaceURI())) {
        String name = node.getLocalName();
        if (MODEL_NAME.equals(name)) {
          NamedNodeMap attrib = node.getAttributes();

          Node xNode = attrib.getNamedItem("anchorRatioX");
          // Every attribute is optional: a missing or unparseable value gives the default, so
          // anchorRatioX="abc" yields 0.5, the same as leaving it out.
          double ax = 0.5d;
          if (xNode != null) {
            try {
              ax = Double.parseDouble(xNode.getNodeValue());
            } catch (NumberFormatException nfe) {
              ax = 0.5d;
            }
          }

          Node yNode = attrib.getNamedItem("anchorRatioY");
          double ay = 0.5d;
          if (yNode != null) {
            try {
              ay = Double.parseDouble(yNode.getNodeValue());
            } catch (NumberFormatException nfe) {
              ay = 0.5d;
            }
          }

          Node angleNode = attrib.getNamedItem("angle");
          double angle = 0.0d;
          if (angleNode != null) {
            try {
              angle = Double.parseDouble(angleNode.getNodeValue());
            } catch (NumberFormatException nfe) {
              angle = 0.0d;
            }
          }

          Node densityNode = attrib.getNamedItem("density");
          // Density defaults to 1.0, unlike angle and distance, which default to 0.0.
          double density = 1.0d;
          if (densityNode != null) {
            try {
              density = Double.parseDouble(densityNode.getNodeValue());
            } catch (NumberFormatException nfe) {
              density = 1.0d;
            }
          }

          Node distanceNode = attrib.getNamedItem("distance");
          double distance = 0.0d;
          if (distanceNode != null) {
            try {
              distance = Double.parseDouble(distanceNode.getNodeValue());
            } catch (NumberFormatException nfe) {
              distance = 0.0d;
            }
          }

          // Values reach the setters as read, with no range check here.
          AutoRotationLabelModel model = new AutoRotationLabelModel();
          model.setAnchorRatioX(ax);
          model.setAnchorRatioY(ay);
          model.setAngle(angle);
          model.setDensity(density);
          model.setDistance(distance);
          context.setResult(model);
        } else if (PARAMETER_NAME.equals(name)) {
          NamedNodeMap attrib = node.getAttributes();

          Node ratioNode = attrib.getNamedItem("ratio");
          double ratio = 0.5d;
          if (ratioNode != null) {
            try {
              ratio = Double.parseDouble(ratioNode.getNodeValue());
            } catch (NumberFormatException nfe) {
              ratio = 0.5d;
            }
          }

          Node segmentNode = attrib.getNamedItem("segment");
          // Segment defaults to -1 when missing or not an integer; a value such as "2.0" fails
          // Integer.parseInt and also becomes -1.
          int segment = -1;
          if (segmentNode != null) {
            try {
              segment = Integer.parseInt(segmentNode.getNodeValue());
            } catch (NumberFormatException nfe) {
              segment = -1;
            }
          }
          context.setResult(new LabelModelParameter(ratio, segment));
        }
      }
    }
  }

  /**
   * Items of any other type are skipped without calling setHandled, leaving them to other
   * serializers.
   */
  public void serialize(SerializationContext context) throws SerializationException {
    Object value = context.getItem();

    if (value instanceof AutoRotationLabelModel) {
      final AutoRotationLabelModel model = (AutoRotationLabelModel) value;
      XmlWriter writer = context.getWriter();
      // Element and attribute names written here must match those read in deserialize for a saved
      // file to load back.
      writer.writeStartElement(MODEL_NAME, "http://www.yworks.com/xml/graphml");
      writer.writeAttribute("anchorRatioX", model.getAnchorRatioX());
      writer.writeAttribute("anchorRatioY", model.getAnchorRatioY());
      writer.writeAttribute("angle", model.getAngle());
      writer.writeAttribute("density", model.getDensity());
      writer.writeAttribute("distance", model.getDistance());

      writer.writeEndElement();
      context.setHandled(true);
    } else if (value instanceof LabelModelParameter) {
      final LabelModelParameter parameter = (LabelModelParameter) value;
      XmlWriter writer = context.getWriter();
      writer.writeStartElement(PARAMETER_NAME, "http://www.yworks.com/xml/graphml");
      writer.writeAttribute("ratio", parameter.getRatio());
      // Segment is written as an integer, matching the Integer.parseInt read on input.
      writer.writeAttribute("segment", parameter.getSegment());
      writer.writeEndElement();
      context.setHandled(true);
    }
  }
}
