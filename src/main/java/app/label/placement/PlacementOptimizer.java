/*
 * Places labels by turning each task's candidates into vertices of a conflict graph, linking them
 * through geometric constraints and then choosing one candidate per task. solve drives the run: it
 * optionally installs a WeightedScorer tuned by the strategy's row of weightTable, then initialize
 * indexes the candidates and builds the conflict edges. Next, pruneIsolated prunes conflict-free
 * candidates, and the graph is either split into independent groups or handled whole, each part
 * going through createFinalizer and applyPlan. The record and forward methods pass scoring data to
 * the installed scorer, so they only work during a solve. The graph, network and the three maps
 * are per-run state that solve sets up.
 */
package app.label.placement;

import java.util.HashMap;
import java.util.Map;

import util.Logger;
import util.IntSets;
import util.Timer;
import layout.Scorer;
import layout.EdgeNode;
import layout.Candidate;
import layout.Element;
import layout.PortNode;
import layout.Insets;
import layout.LayoutGraph;
import layout.cache.NodeCache;
import partition.Partitioner;
import graph.Vertex;
import graph.Edge;
import graph.Plan;
import graph.ItemList;
import graph.ListCursor;
import graph.Weights;
import graph.Network;
import graph.Attributes;
import graph.Cursor;
import graph.Link;
import graph.EdgeCursor;
import graph.Layout;
import geometry.Rectangle;
import geometry.Region;
import geometry.Segment;
import geometry.Point;
import geometry.Sorter;
import geometry.Shape;
import geometry.SegmentCursor;

public abstract class PlacementOptimizer extends AbstractOptimizer {

  public static final byte MODE_NONE = 0;

  public static final byte MODE_FAST = 1;

  public static final byte MODE_BALANCED = 2;

  public static final byte MODE_THOROUGH = 3;

  public static final byte MODE_CUSTOM = 4;

  public static final byte MODE_DISABLED = 5;

  /**
   * Per-edge weights of the conflict network, created in initialize and added to by recordWeight.
   */
  Weights profits;

  /**
   * Rows are indexed by the strategy byte, so MODE_NONE through MODE_CUSTOM select rows 0 to 4;
   * createPlacementSolver reads all ten columns of the chosen row and getWeight reads column 2.
   */
  private static final double[][] weightTable = {
    {5, 1, 1,  8, 3, 5, 2,5, 3, 1}, 
    {5, 1, 1,  1, 1, 1, 1,5, 3, 1}, 
    {1, 1, 1,  8, 3, 1, 1,5, 1, 1}, 
    {1, 5, 1,  1, 1, 1, 0,5, 1, 1},
    {1, 1, 1,  1, 1,15, 1,5, 1, 1}
  };
  
  private static final byte COLUMN_ORIGIN = 0;
  private static final byte COLUMN_SHIFT = 1;
  private static final byte COLUMN_SPACING = 2;
  private static final byte COLUMN_PADDING = 3;
  private static final byte COLUMN_WIDTH = 4;
  private static final byte COLUMN_HEIGHT = 5;
  private static final byte COLUMN_DEPTH = 6;
  private static final byte COLUMN_OFFSET = 7;
  private static final byte COLUMN_GAP = 8;
  private static final byte COLUMN_LIMIT = 9;
  
  /**
   * Fixed extra width and height that expandRegion adds to each expanded candidate region.
   */
  private static final double LABEL_MARGIN = 20.0;

  private byte strategy = MODE_NONE;
  /**
   * Tracks the strategy: setStrategy makes it false only for MODE_DISABLED, and solve then skips
   * group partitioning.
   */
  private boolean conflictCheck = true;
  /**
   * Rebuilt from the graph on every solve and reset in its finally block; vertices it reports as
   * cached are skipped by recordCandidate and recordRegion.
   */
  private NodeCache nodeCache = null;
  private double customProfitRatio = 0.1;
  private boolean compact;
  
  protected LayoutGraph graph;
  protected Network network;
  /**
   * Maps a conflict-graph vertex to its Candidate; nodeMap holds the inverse.
   */
  protected Attributes edgeMap;
  protected Map nodeMap;
  /**
   * Maps a candidate vertex to the index of its task in the array passed to solve.
   */
  protected Attributes indexMap;
  
  protected PlacementOptimizer(){
    super();
  }

  public double getCustomProfitRatio(){
    return customProfitRatio;
  }

  public void setCustomProfitRatio(double customProfitRatio){
    // The accepted range is 0 to 1 inclusive; createPlacementSolver uses the value as the blend
    // factor only when scorers are chained.
    if (customProfitRatio > 1){
      throw new IllegalArgumentException("Custom profit ratio may not be greater than one: " + customProfitRatio);
    }
    if (customProfitRatio < 0){
      throw new IllegalArgumentException("Negative custom profit ratio: " + customProfitRatio);
    }
    this.customProfitRatio = customProfitRatio;
  }

  /**
   * Gets the preselected optimization strategy.
   *
   * @return  the selected strategy
   */
  public byte getStrategy(){
    return strategy;
  }

  /**
   * Sets the optimization strategy for label placement.
   *
   * @param strategy  the optimization strategy to use
   */
  public void setStrategy(byte strategy){
    switch (strategy){
      case MODE_NONE:
      case MODE_FAST:
      case MODE_BALANCED:
      case MODE_THOROUGH:
      case MODE_CUSTOM:
      case MODE_DISABLED:
        this.strategy = strategy;
        // Only MODE_DISABLED switches off the conflict check; every other valid mode switches it
        // back on.
        if (strategy == MODE_DISABLED){
          conflictCheck = false;
        }
        else{
          conflictCheck = true;
        }
        return;
    }
    // Reached only by values outside 0 to 5, because each valid case returns.
    throw new IllegalArgumentException(
      "Unknown optimization strategy: " + strategy);
  }

  public void setDirty(boolean flag){
    super.setDirty(flag);
  }

  public boolean isDirty(){
    return super.isDirty();
  }

  public void setLocked(boolean flag){
    super.setLocked(flag);
  }

  public boolean isLocked(){
    return super.isLocked();
  }

  /**
   * Gets whether this optimizer places labels in compact mode.
   *
   * @return  <code>true</code> if compact mode is used
   */
  public boolean isCompact(){
    return compact;
  }

  /**
   * Sets whether this optimizer should place labels in compact mode.
   *
   * @param compact <code>true</code> indicates that labels should be placed compact
   */
  public void setCompact(boolean compact){
    this.compact = compact;
  }

  void solve(LayoutGraph graph, Task[] tasks){
    // An empty task array returns before any state is touched, so nothing is created or reset.
    if (tasks.length < 1){
      return;
    }
    this.graph = graph;
    nodeMap = new HashMap();
    nodeCache = new NodeCache(graph);
    // The current chained scorer and the chainScorers flag are saved so the finally block can
    // restore them even if placement throws.
    Scorer scorer = getChainedScorer();
    boolean chained = chainScorers;
    try{
      if (strategy != MODE_DISABLED){
        // The new solver wraps the previous chained scorer when chaining is on, and from here
        // getChainedScorer returns it, which the record methods cast to WeightedScorer.
        Scorer solver = createPlacementSolver(tasks);
        setChainedScorer(solver);
      }
  
      initialize(tasks);
      // Must run after initialize, because it reads the degrees that createConflictEdges gave to
      // the candidate vertices.
      pruneIsolated(tasks);
  
      if (conflictCheck){
      //partition the conflict graph into independent pieces
        Group[] groups = createGroups(tasks);
        for (int i = 0; i < groups.length; i++){
          // Each group is assigned and sorted before its tasks are read, then finalized and
          // applied separately, so a plan never spans two groups.
          groups[i].assign();
          groups[i].sort();
          Task[] subset = groups[i].getTasks();
          Plan subPlan = createFinalizer(subset);
          applyPlan(tasks, subPlan);
        }
      }
      else{
        Plan plan = createFinalizer(tasks);
        applyPlan(tasks, plan);
      }
  
      // The graph reference is cleared only on normal completion, but the node cache is reset on
      // every exit.
      network.finish();
      this.graph = null;
    }
    finally{
      setChainedScorer(scorer);
      chainScorers = chained;
      nodeCache.reset();
    }
  }

  /**
   * Runs label placement through a {@link LongTimer} whose settings depend on the size of the graph.
   *
   * @param graph  the input graph structure
   * @param labels  the individual label assignments
   * @param scale  an additional count added to the size of the graph
   */
  void scheduleSolve(LayoutGraph graph, Layout labels, int scale){
    LongTimer timer = new LongTimer();

    // Worked example: 800 nodes plus 300 edges with scale 0 gives 1100, which is above 1000, so
    // the duration is 10.
    int size = graph.getNodeCount() + graph.getEdgeCount() + scale;
    if (size > 5000){
      timer.setDuration(20);
    }
    else if (size > 1000){
      timer.setDuration(10);
    }
    else{
      timer.setDuration(5);
    }
    timer.setInterval(35);
    timer.setDelay(5);
    timer.setAdaptive(true);
    timer.setRepeat(true);
    boolean quick = false;
    // Quick mode is used for MODE_NONE and MODE_DISABLED, and for no other strategy.
    if (strategy == MODE_NONE || strategy == MODE_DISABLED){
      quick = true;
    }
    timer.setQuickMode(quick);
    timer.start(graph, labels);
  }

  /**
   * Initialize the label placement management data structures for the given tasks.
   *
   * @param tasks  the tasks being processed
   */
  void initialize(Task[] tasks){
    // A fresh network and attribute set are made on every run, so no vertices or weights carry
    // over from a previous solve.
    network = new Network();
    profits = network.createWeights();
    edgeMap = network.createAttributes();
    indexMap = network.createAttributes();
    indexCandidates(tasks);
    // The conflict edges need the candidate vertices and edgeMap filled by indexCandidates, so the
    // order of these two calls matters.
    createConflictEdges();
  }

  /** 
   * Keeps only the best conflict-free candidate of each unfinished task;
   * the other conflict-free candidates are removed.
   */
  private void pruneIsolated(Task[] tasks){
    eachTask:
    for (int i = 0; i < tasks.length; ++i){
      Task t = tasks[i];
      // Tasks that are already done keep their candidate lists untouched.
      if (t.isDone()){
        continue eachTask;
      }
      ItemList pairs = t.getItems();
      
      Vertex n1 = null;
      // Starts below zero so the first isolated candidate with a non-negative weight always
      // becomes the keeper.
      double maxWeight = -1.0;
      Link pivot = null;
      // Losers leave the list after the loop, so every isolated candidate is weighed with the same list.
      java.util.List<Link> losers = new java.util.ArrayList<Link>();
      Link ln = pairs.getHead();
      while(ln != null){
        Candidate cd = (Candidate) ln.getValue();
        Vertex n2 = (Vertex) nodeMap.get(cd);
        int d = n2.getDegree();
        // Only candidates with degree 0, meaning no conflict edge, are compared; candidates with
        // conflicts are left for the finalizer.
        if (d == 0){
          double w = computeWeight(cd);
          // Example: isolated candidates weighted 2, 5 and 3 in list order. 2 is kept first, 5
          // then replaces it and removes it, and 3 is removed. Because the test is strictly
          // greater, a later candidate with an equal weight is removed.
          if (w > maxWeight){
            maxWeight = w;
            if (n1 != null){
              network.removeVertex(n1);
              losers.add(pivot);
            }
            n1 = n2;
            pivot = ln;
          }
          else{
            network.removeVertex(n2);
            losers.add(ln);
          }
        }
        ln = ln.getNext();
      }
      for (Link l : losers){
        pairs.removeLink(l);
      }
    }
  }

  /**
   * Partitions the conflict graph into independent groups of tasks.
   */
  private Group[] createGroups(Task[] tasks){
    
    // This flag tells the temporary task vertices apart from candidate vertices. It is removed
    // again before the method returns.
    Attributes taskFlag = network.createAttributes();
    Vertex[] taskNode = new Vertex[tasks.length];
    for (int i = 0; i < tasks.length; ++i){
      taskNode[i] = network.createVertex();
      taskFlag.set(taskNode[i], true);
    }
    Cursor en1 = network.getVertices();
    while (en1.hasMore()){
      Vertex src = en1.next();
      boolean isTaskNode = taskFlag.getBool(src);
      if (!isTaskNode){
        int i = indexMap.getInt(src);
        // Joining every candidate to its task vertex puts all candidates of one task into the same
        // partition.
        network.connect(taskNode[i], src);
      }
      en1.advance();
    }
    Attributes result = IntSets.wrap(new int[network.getNodeCount()]);
    // result receives the partition number of each vertex, and count is the number of groups.
    int count = Partitioner.partition(network, result);
    Group[] output = new Group[count];
    for (int i = 0; i < count; i++){
      output[i] = new Group(this);
    }
    int[] taskGroup = new int[tasks.length];
    
    Cursor en2 = network.getVertices();
    vertexLoop:
    while (en2.hasMore()){
      Vertex src = en2.next();
      boolean isTaskNode = taskFlag.getBool(src);
      if (isTaskNode){
        en2.advance();
        continue vertexLoop;
      }
      int pass = result.getInt(src);
      int ti = indexMap.getInt(src);
      // Written once per candidate, but because of the task links all of a task's candidates share
      // a partition. A task with no candidate vertex stays at the default group 0.
      taskGroup[ti] = pass;
      output[pass].addVertex(src);
      EdgeCursor ec = src.getEdges();
      while (ec.hasMore()){
        Edge e = ec.edge();
        int end = result.getInt(e.getOther());
        // Only edges whose other endpoint lies in the same partition are added to the group.
        if (end == pass){
          output[pass].addEdge(e);
        }
        ec.advance();
      }
      en2.advance();
    }
    network.removeAttributes(taskFlag);
    
    for (int i = 0; i < tasks.length; i++){
      Task task = tasks[i];
      int pass = taskGroup[i];
      output[pass].addTask(task);
    }

    for (int i = 0; i < taskNode.length; i++){
      // The helper task vertices are deleted so the network again holds only candidate vertices.
      network.removeVertex(taskNode[i]);
    }
    return output;
  }

  /**
   * Creates a finalizer object for a task object array.
   * The finalizer handles the final assignment step of the algorithm.
   *
   * @param tasks  the tasks being processed
   * @return   a finalizer object
   */
  abstract Plan createFinalizer(Task[] tasks);

  /** 
   * Applies computed assignments to label tasks.
   *
   * @param tasks  the tasks being processed
   * @param plan  the computed assignment
   */
  void applyPlan(Task[] tasks, Plan plan){
    Cursor cursor = plan.getEntries();

    while (cursor.hasMore()){
      // Each entry yields a vertex that indexMap maps to a task position and a vertex that edgeMap
      // maps to a candidate. The candidate is marked placed and the task done.
      int taskIndex = indexMap.getInt(cursor.next());
      Task task = tasks[taskIndex];
      Candidate label = (Candidate) edgeMap.get(cursor.next());
      label.markPlaced();
      task.setDone(true);
      cursor.advance();
    }
    
    for (int i = 0; i < tasks.length; i++){
      // Tasks left without an entry in the plan are reset rather than left partly assigned.
      if (!tasks[i].isDone()){
        tasks[i].reset();
      }
    }
  }

  /**
  * Creates all the candidate nodes for the current task list.
  */
  void indexCandidates(Task[] tasks){
    
    for (int i = 0; i < tasks.length; ++i){
      ItemList cands = tasks[i].getItems();
      // A task whose item list is null gets no vertices.
      if (cands != null){
        ListCursor it = cands.iterator();
        while (it.hasMore()){
          Candidate cd = (Candidate) it.getValue();
          Vertex n = network.createVertex();
          edgeMap.set(n, cd);
          nodeMap.put(cd, n);
          indexMap.set(n, i);
          it.advance();
        }
      }
    }
  }

  /**
  * Creates the edges of the conflict graph.
  */
  protected void createConflictEdges(){
    Timer timer = new Timer();
    Logger.info(this, "create edges in conflict graph");
    collectConstraints(graph);
    
    Logger.info(this, "Time: " + timer);
  }

  /**
   * Gets a table of the slack values in the conflict graph.
   *
   * @return  a node attribute which maps the conflict graph's vertices with their slack values
   */
  protected Attributes computeSlack(){
    Attributes slack = network.createAttributes();
    Cursor cursor = network.getVertices();
    while (cursor.hasMore()){
      Vertex vertex = cursor.next();
      Candidate label = (Candidate) edgeMap.get(vertex);
      // Slack is the gap between the computed weight and the candidate's stored weight, so it is
      // negative when the stored weight is larger.
      double slackValue = computeWeight(label) - label.getWeight();
      slack.set(vertex, slackValue);
      cursor.advance();
    }
    return slack;
  }

  /**
  * Collects all constraint information for the input graph and sorts it with a {@link PairListener}.
  */
  private void collectConstraints(LayoutGraph graph){
    ItemList set = new ItemList();

    Cursor cursor = graph.getVertices();
    while (cursor.hasMore()){
      Vertex n = cursor.next();
      Rectangle rect = graph.getBounds(n);
      // Byte tags mark the constraint kind. 0 is a node's bounds, 3 its bounds grown by non-zero
      // insets, 1 an edge segment and 2 a label candidate.
      set.add(new Constraint(n, rect, (byte) 0));
      Insets insets = Insets.of(graph, n);
      boolean isZero = Insets.ZERO.equals(insets);
      if (!isZero){
        // The inset rectangle moves the origin left and up by the left and top insets and grows
        // the size by both insets on each axis. Example: bounds of 10,10,30,20 with all insets 2
        // give 8,8,34,24.
        Rectangle rect2 = new Rectangle(rect.getX() - insets.left, rect.getY() - insets.top,
         rect.getWidth() + insets.left + insets.right, rect.getHeight() + insets.top + insets.bottom);
        set.add(new Constraint(n, rect2, (byte) 3));
      }
      cursor.advance();
    }
    EdgeCursor cursor2 = graph.getEdges();
    while (cursor2.hasMore()){
      Edge e = cursor2.edge();
      ListCursor points = graph.getShape(e).getPoints();
      // The first point is read before the loop, so each edge gives one segment per consecutive
      // pair of points. For example, three points give two segments.
      Point pp = (Point) points.getValue();
      points.advance();
      while (points.hasMore()){
        Point cp = (Point) points.getValue();
        Segment seg = new Segment(pp, cp);
        set.add(new Constraint(e, seg, (byte) 1));
        pp = cp;
        points.advance();
      }
      cursor2.advance();
    }
    cursor = network.getVertices();
    while (cursor.hasMore()){
      Candidate cd = (Candidate) edgeMap.get(cursor.next());
      Element cont = cd.getElement();
      // Candidates with a zero or negative width or height get no constraint.
      if (cd.getWidth() > 0 && cd.getHeight() > 0){
        if (cont instanceof EdgeNode){
          Edge ed = graph.getEdgeOf((EdgeNode) cont);
          if (compact){
            // In compact mode the candidate's region is grown by its distance to the nearest
            // segment of its own edge. Port labels instead use the distance to their node's
            // bounds.
            double distance = nearestDistance(graph, cd, ed);
            Region ex = expandRegion(cd.getRegion(), distance);
            set.add(new Constraint(ed, cd, (byte) 2, ex));
          }
          else{
            set.add(new Constraint(ed, cd, (byte) 2));
          }
        }
        else if (cont instanceof PortNode){
          Vertex node = graph.getVertexOf((PortNode) cont);
          if (compact){
            Region ex = expandRegion(cd.getRegion(), Geometry.distance(this.graph.getBounds(node), cd.getRegion()));
            set.add(new Constraint(node, cd, (byte) 2, ex));
          }
          else{
            set.add(new Constraint(node, cd, (byte) 2));
          }
        }
        else{
          set.add(new Constraint(null, cd, (byte) 2));
        }
      }
      cursor.advance();
    }
    // All the collected constraints go to Sorter.sort together with a PairListener bound to this
    // optimizer.
    Sorter.sort(set, new PairListener(this));
  }

  /**
   * Expands the given input region to include a specified range of space around the original. 
   *
   * @param region  the source region to start from
   * @param distance  the margin offset by which to expand the region (per side)
   * @return a copy of the input region grown by 'distance' on each side plus a fixed margin
   */
  private static Region expandRegion(Region region, double distance){
    Region result = new Region(region);
    // Each side grows by distance, and LABEL_MARGIN is added to the total. Example: width 40 and
    // distance 5 give 40 + 10 + 20 = 70. The origin is then set back to the source's origin.
    result.setBounds(region.getWidth() + 2.0 * distance + LABEL_MARGIN,
      region.getHeight() + 2.0 * distance + LABEL_MARGIN);
    result.setOrigin(region.getOrigin());
    return result;
  }

  /**
   * Gets the distance between a shape and the closest part of an edge.
   *
   * @param graph  the input layout graph which wraps the edge
   * @param label  the shape to find the distance measure for
   * @param edge  the edge instance from the input graph
   * @return  the nearest distance between the shape and the edge
   */
  private static double nearestDistance(LayoutGraph graph, Candidate label, Edge edge){
    Shape sh = graph.getShape(edge);
    // An edge shape with no segments leaves this at Double.MAX_VALUE.
    double minLabelDistance = Double.MAX_VALUE;
    for(SegmentCursor m = sh.getSegments(); m.hasMore(); m.advance()){
      Segment seg = m.getValue();
      minLabelDistance = Math.min(Geometry.distance(label.getRegion(), seg), minLabelDistance);
    }
    return minLabelDistance;
  }
  
  double getWeight(){
    return weightTable[strategy][2];
  }
  
  Scorer createPlacementSolver(Task[] tasks){
    WeightedScorer ws = new WeightedScorer(tasks, graph);
    ws.setDistanceWeight(weightTable[strategy][0]);
    ws.setSpreadWeight(weightTable[strategy][1]);
    // The columns are not read in setter order: column 4 sets the overlap weight and column 3 the
    // length weight.
    ws.setOverlapWeight(weightTable[strategy][4]);
    ws.setLengthWeight(weightTable[strategy][3]);
    ws.setSharedWeight(weightTable[strategy][5]);
    ws.setLanePenalty(weightTable[strategy][6]);
    ws.setSeparationWeight(weightTable[strategy][7]);
    ws.setNodeWeight(weightTable[strategy][8]);
    ws.setDirectionWeight(weightTable[strategy][9]);
    // When chaining is on, the scorer active before solve becomes the inner scorer, mixed in by
    // customProfitRatio.
    if (chainScorers){
      ws.setChainedScorer(getChainedScorer());
      ws.setBlendFactor(customProfitRatio);
    }
    return ws;
  }
  
  private void addPairBonus(Candidate label, Candidate label2, double bf){
    // Under MODE_DISABLED no WeightedScorer is installed, so this guard keeps the cast below from
    // being reached.
    if (strategy != PlacementOptimizer.MODE_DISABLED){
      WeightedScorer ws = (WeightedScorer) getChainedScorer();
      ws.addPairBonus(label, label2, bf);
    }
  }

  protected void recordWeight(Candidate la, Candidate lb, Edge edge){
    if (strategy != PlacementOptimizer.MODE_DISABLED){
      double weight = Regions.overlap(la.getRegion(), lb.getRegion());
      profits.add(edge, weight);
    }
  }

  protected void recordCandidate(Candidate la, Vertex node, Rectangle ce){
    if (strategy != PlacementOptimizer.MODE_DISABLED){
      // Vertices the per-run node cache reports as cached add no lead data.
      if (nodeCache == null || !nodeCache.isCached(node)){
        WeightedScorer ws = (WeightedScorer) getChainedScorer();
        ws.accumulateLead(la, node, ce);
      }
    }
  }
  
  private void recordRegion(Candidate care, Region re, Vertex node, Rectangle ce){
    if (strategy != PlacementOptimizer.MODE_DISABLED){
      if (nodeCache == null || !nodeCache.isCached(node)){
        WeightedScorer ws = (WeightedScorer) getChainedScorer();
        ws.accumulateTail(care, re, ce);
      }
    }
  }

  protected void recordEdgeCoverage(Candidate la, Edge edge, Segment ce){
    if (strategy != PlacementOptimizer.MODE_DISABLED){
      WeightedScorer ws = (WeightedScorer) getChainedScorer();
      ws.accumulateOffset(la, edge, ce);
    }
  }

  private void recordSegment(Candidate lb, Region region, Segment ce){
    if (strategy != PlacementOptimizer.MODE_DISABLED){
      WeightedScorer ws = (WeightedScorer) getChainedScorer();
      ws.accumulateShare(lb, region, ce);
    }
  }

  protected void recordAlignment(Candidate label, Vertex node, Rectangle ce){
    if (strategy != PlacementOptimizer.MODE_DISABLED){
      // Only candidates whose region lines up with ce within a tolerance of 0.001 add delta data.
      if (Region.isAligned(label.getRegion(), ce, 0.001)){
        WeightedScorer ws = (WeightedScorer) getChainedScorer();
        ws.accumulateDelta(label, node, graph.getBounds(node), ce);
      }
    }
  }
  
  /**
   * Static accessors give code elsewhere in the package a way to read compact mode and reach the
   * private record methods.
   */
  static boolean isCompactOf(PlacementOptimizer o){
    return o.compact;
  }

  static void forwardRegion(PlacementOptimizer o, Candidate c, Region r, Vertex v, Rectangle r2){
    o.recordRegion(c, r, v, r2);
  }

  static void forwardPair(PlacementOptimizer o, Candidate c1, Candidate c2, double v){
    o.addPairBonus(c1, c2, v);
  }

  static void forwardSegment(PlacementOptimizer o, Candidate c, Region r, Segment s){
    o.recordSegment(c, r, s);
  }
}
