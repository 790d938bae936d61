/*
 * Morphing a view's graph to a target layout through AnimatedLayout: node blending, the three
 * bend-matching cases, end and port tweens, and the view's pan and zoom.
 */
package app.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.swing.JPanel;
import javax.swing.ScrollPaneConstants;

import org.junit.Before;
import org.junit.Test;

import app.core.Edge;
import app.core.Node;
import app.geom.Location;
import app.layout.DefaultGraphLayout;
import app.layout.OffsetPortModel;
import app.layout.PortLayout;
import app.layout.SimpleEdgeLayout;
import app.layout.SimpleNodeLayout;

public class AnimatedLayoutTest {
  private static final double EPS = 1e-3;
  private ViewGraph g;
  private Node a, b;
  private Edge e;
  private EdgeAppearance data;
  private GraphView view;
  private DefaultGraphLayout target;

  @Before
  public void setUp() {
    // a's centre starts at (10,10) and b's at (110,10); the projected bends and port locations
    // below are measured from these centres.
    g = new ViewGraph();
    a = g.createNode(0, 0, 20, 20);
    b = g.createNode(100, 0, 20, 20);
    e = g.createEdge(a, b);
    data = g.getEdgeAppearance(e);
    JPanel canvas = new JPanel();
    // The 200x100 canvas size is what the expected zoom ratios divide by.
    canvas.setSize(200, 100);
    view = new GraphView(g, canvas);
    target = new DefaultGraphLayout(g);
  }

  private void node(Node n, double x, double y, double w, double h) {
    SimpleNodeLayout l = new SimpleNodeLayout();
    l.setLocation(x, y);
    l.setSize(w, h);
    target.setNodeLayout(n, l);
  }

  private SimpleEdgeLayout route(double... xy) {
    SimpleEdgeLayout l = new SimpleEdgeLayout();
    for (int i = 0; i < xy.length; i += 2) {
      l.addPoint(xy[i], xy[i + 1]);
    }
    target.setEdgeLayout(e, l);
    return l;
  }

  /**
   * Starts the animation and steps it through each fraction in order, so assertions see the state
   * after the last step.
   */
  private AnimatedLayout run(double... vs) {
    AnimatedLayout anim = new AnimatedLayout(view, target, BoundsTransformer.IDENTITY);
    anim.start();
    for (double v : vs) {
      anim.animate(v);
    }
    return anim;
  }

  private void assertBend(int i, double x, double y) {
    assertEquals(x, data.getBend(i).getX(), EPS);
    assertEquals(y, data.getBend(i).getY(), EPS);
  }

  @Test
  public void morphsNodesBendsAndEndsThenZoomsToNewBounds() {
    data.appendBend(60, 50);
    // a now spans y 100..120 and b spans x 200..240, so the target bounds are (0,0)-(240,120);
    // 200/240 and 100/120 give the same zoom, and the centre x is 240 / 2 = 120.
    node(a, 0, 100, 20, 20);
    node(b, 200, 0, 40, 40);
    route(100, 100).setTargetPoint(5, 0);
    // An edge the target has no layout for is skipped and keeps its path.
    EdgeAppearance skipped = g.getEdgeAppearance(g.createEdge(a, b));
    skipped.appendBend(50, 50);

    AnimatedLayout anim = run(0.5);
    assertEquals(50, skipped.getBend(0).getX(), EPS);
    // start zoomed straight to the target bounds (0,0)-(240,120)
    assertEquals(100 / 120.0, view.getZoom(), 1e-9);
    assertEquals(120, view.getCenter().getX(), EPS);
    // Scroll bars stay hidden during the animation until restoreView sets both back to AS_NEEDED.
    assertEquals(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER, view.getVerticalScrollBarPolicy());
    RoutingOptions ra = g.getRoutingOptions(a), rb = g.getRoutingOptions(b);
    // At 0.5 each value is halfway: a's y 0 to 100 gives 50, b's x 100 to 200 gives 150, width 20
    // to 40 gives 30, the bend (60,50) to (100,100) gives (80,75), and the target point x 0 to 5
    // gives 2.5.
    assertEquals(50, ra.getY(), EPS);
    assertEquals(20, ra.getWidth(), EPS);
    assertEquals(150, rb.getX(), EPS);
    assertEquals(30, rb.getWidth(), EPS);
    assertBend(0, 80, 75);
    assertEquals(2.5, data.getTargetPoint().getX(), EPS);
    assertTrue(data.getTargetEnd().getModel() instanceof Tween);

    anim.animate(1);
    assertEquals(200, rb.getX(), EPS);
    assertEquals(40, rb.getHeight(), EPS);
    assertEquals(1, data.bendCount());
    assertBend(0, 100, 100);
    assertEquals(50, skipped.getBend(0).getY(), EPS);
    // v = 1 rebuilds each end's model from its saved original's factory
    EndModel end = data.getTargetEnd().getModel();
    assertFalse(end instanceof Tween);
    assertSame(OffsetEndModel.FACTORY, end.getFactory());
    assertEquals(5, end.getOffset().getX(), EPS);

    anim.restoreView();
    assertEquals(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, view.getVerticalScrollBarPolicy());
    assertEquals(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED, view.getHorizontalScrollBarPolicy());
  }

  @Test
  public void moreTargetPointsInsertBendsOnTheOldRoute() {
    data.appendBend(50, 50);
    route(20, 40, 50, 60, 90, 40);

    AnimatedLayout anim = new AnimatedLayout(view, target, BoundsTransformer.IDENTITY);
    anim.start();
    // One old bend and three target points: the middle point takes the old bend; for the last one,
    // d = (60,-40) from (50,50) and (40,-10) give t = 2800/5200 ≈ 0.538, hence (82.308, 28.462).
    assertEquals(3, data.bendCount());
    assertBend(0, 30, 30); // (20,40) projected onto source centre (10,10) - old bend
    assertBend(1, 50, 50);
    assertBend(2, 82.308, 28.462); // (90,40) projected onto old bend - target centre (110,10)
    anim.animate(0.5);
    // Each bend then moves in a straight line, e.g. (30,30) to (20,40) is (25,35) at 0.5.
    assertBend(0, 25, 35);
    assertBend(1, 50, 55);
    anim.animate(1);
    assertBend(0, 20, 40);
    assertBend(2, 90, 40);
  }

  @Test
  public void fewerTargetPointsPullUnmatchedBendsOntoTheLine() {
    data.appendBend(30, 30);
    data.appendBend(50, 50);
    data.appendBend(80, 30);
    route(50, 60);

    AnimatedLayout anim = run(0.5);
    // The middle old bend (50,50) pairs with (50,60); bend 0 projects onto (10,10)-(50,60) at t =
    // 1800/4100 and bend 2 onto (50,60)-(110,10) at t = 3300/6100.
    assertEquals(3, data.bendCount());
    assertBend(1, 50, 55);
    assertBend(0, 28.780, 30.976); // halfway to its projection (27.561, 31.951)
    assertBend(2, 81.230, 31.475); // halfway to its projection (82.459, 32.951)
    anim.animate(1);
    // At v = 1 the unmatched bends are removed, leaving only the matched one.
    assertEquals(1, data.bendCount());
    assertBend(0, 50, 60);
  }

  @Test
  public void sameCountKeepsBendsAndTweensPorts() {
    data.appendBend(40, 40);
    data.appendBend(70, 40);
    route(40, 80, 70, 80);
    OffsetPortModel model = new OffsetPortModel();
    NodePort port = g.getRoutingOptions(a).addPort(model, new Location(0, 0));
    node(a, 0, 100, 20, 20);
    target.setPortLayouts(a, new PortLayout[] {new PortLayout(model, new Location(5, 0))});
    EdgePort edgePort = data.addPort(model, new Location(0, 0));
    target.setPortLayouts(e, new PortLayout[] {new PortLayout(model, new Location(0, 5))});

    AnimatedLayout anim = run(0.5);
    // With equal counts, bends pair by index, so (40,40) to (40,80) is (40,60) at 0.5.
    assertBend(0, 40, 60);
    assertBend(1, 70, 60);
    assertTrue(port.getParameter() instanceof LocationTween);
    // Port location is a's centre plus the offset: at 0.5 the centre is (10,60) and offset x 2.5
    // gives (12.5,60); the edge port's offset y 2.5 gives (10,62.5).
    assertEquals(new Location(12.5, 60), port.getLocation());
    assertEquals(new Location(10, 62.5), edgePort.getLocation());
    anim.animate(1);
    // At 1 the port has its original model again instead of a tween, and the centre (10,110) gives
    // (15,110) and (10,115).
    assertSame(model, port.getModel());
    assertEquals(new Location(15, 110), port.getLocation());
    assertEquals(new Location(10, 115), edgePort.getLocation());
  }

  @Test
  public void focusPansAndFitZoomsThroughTheSubAnimation() {
    node(b, 200, 100, 20, 20);
    route();
    AnimatedLayout pan = new AnimatedLayout(view, target, BoundsTransformer.IDENTITY);
    pan.setFocus(b);
    pan.start();
    pan.animate(0.5);
    assertEquals(105, view.getCenter().getX(), EPS);
    assertEquals(55, view.getCenter().getY(), EPS);
    // Focus alone pans without zooming.
    assertEquals(1, view.getZoom(), 0);

    // The centre is moved away first, so the fit's final centre is set by the animation itself.
    view.setCenter(0, 0);
    AnimatedLayout fit = new AnimatedLayout(view, target, BoundsTransformer.IDENTITY);
    fit.setFit(true);
    fit.start();
    // bounds (0,0)-(220,120): the fitting zoom is 100/120, reached only gradually
    assertEquals(1, view.getZoom(), 1e-9);
    fit.animate(0.5);
    assertEquals((1 + 100 / 120.0) / 2, view.getZoom(), 1e-9);
    fit.animate(1);
    // Bounds (0,0)-(220,120) give 200/220 ≈ 0.909 and 100/120 ≈ 0.833; the smaller ratio is used
    // so both sides fit.
    assertEquals(100 / 120.0, view.getZoom(), 1e-9);
    // The final centre is the bounds' centre (110,60).
    assertEquals(110, view.getCenter().getX(), EPS);
    assertEquals(60, view.getCenter().getY(), EPS);
    fit.restoreView();
    assertEquals(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED, view.getHorizontalScrollBarPolicy());

    // An empty graph's layout has no bounding box: fitting leaves the zoom as it is.
    GraphView empty = new GraphView(new ViewGraph(), new JPanel());
    AnimatedLayout none = new AnimatedLayout(empty, new DefaultGraphLayout(empty.getGraph()), BoundsTransformer.IDENTITY);
    none.setFit(true);
    none.start();
    none.animate(1);
    assertEquals(1, empty.getZoom(), 0);
  }
}
