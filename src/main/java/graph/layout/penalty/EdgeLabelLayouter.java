/*
 * Adds edge grouping to a routing run and undoes it afterwards. When the graph supplies a source
 * or target group provider, prepare builds EdgeGroup objects for edges that share a group id at a
 * common node. It reverses target-grouped edges so every group starts at its shared node, and it
 * swaps the graph's port, port candidate, group and descriptor providers for replacements that
 * reach the saved originals through the static accessors at the end. During routing, applyGroups
 * collects cells from members already routed, initEdge and restoreCopies track and copy the
 * current edge's group entries, and getPenalty charges for leaving them. applyLabels then puts
 * original entries back and orders edges that share a first entry, and finish restores every
 * provider.
 */
package graph.layout.penalty;

import graph.base.DataMap;
import graph.base.DataProvider;
import graph.base.Edge;
import graph.base.EdgeCursor;
import graph.base.EdgeList;
import graph.base.ItemList;
import graph.base.Node;
import graph.layout.EdgeDataKeys;
import graph.layout.LayoutGraph;
import graph.layout.LayoutUtil;
import graph.layout.PortCandidateKeys;
import graph.util.MapFactory;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * This class manages group edge routing and stores the required information per
 * edge.
 */
class EdgeLabelLayouter extends RouterStage {

  /**
   * Maps each copy made in createCopies to the entry it copies; applyCopyEdges uses it to put
   * originals back into paths, and clearCopyCoords uses it to pass a copy's interval to its
   * original.
   */
  private final HashMap copyToOriginal = new HashMap();

  /**
   * Keyed by EntryPath, lists the copy entries found on that path by collectCopies; cleared
   * together with copyToOriginal whenever the routed edge leaves its group and in finish.
   */
  private final HashMap copiesByPath = new HashMap();

  /**
   * True for edges reversed in createGroups because they were grouped at their target; non-null
   * only between createGroups and the end of restoreDataMaps.
   */
  private DataMap reversedEdges;

  /**
   * Group of the edge being routed, or null when that edge is ungrouped; getPenalty and
   * addGroupEdges read it.
   */
  private EdgeGroup currentGroup;

  /**
   * Group of the previously routed edge, compared in initEdge so caches survive across consecutive
   * edges of equal groups.
   */
  private EdgeGroup previousGroup;

  /**
   * Set in prepare; when false every hook of this stage returns without touching the graph or the
   * caches.
   */
  private boolean active;

  /**
   * Provider held under SOURCE_GROUP_KEY at prepare; restoreDataMaps puts it back, or removes the
   * key when this is null.
   */
  private DataProvider savedSourceGroups;

  /**
   * Provider held under TARGET_GROUP_KEY at prepare, restored or removed in the same way.
   */
  private DataProvider savedTargetGroups;

  /**
   * Provider held under SOURCE_PORT_KEY before createGroups replaced it.
   */
  private DataProvider savedSourcePorts;

  /**
   * Provider held under TARGET_PORT_KEY before createGroups replaced it.
   */
  private DataProvider savedTargetPorts;

  /**
   * Provider held under PortCandidateKeys.SOURCE_KEY before createGroups replaced it.
   */
  private DataProvider savedSourceCandidates;

  /**
   * Provider held under PortCandidateKeys.TARGET_KEY before createGroups replaced it.
   */
  private DataProvider savedTargetCandidates;

  // Key of the graph's per-edge descriptor provider; the router reads descriptors under it.
  static final String DESCRIPTOR_KEY = "y.layout.router.polyline.EdgeRouter.EDGE_LAYOUT_DESCRIPTOR_DPKEY";

  // Descriptor provider held under the descriptor key before createGroups replaced it.
  private DataProvider edgeLayoutKey;

  protected void prepare(RoutingContext context) {
    super.prepare(context);
    final LayoutGraph graph = context.getGraph();
    // Grouping needs at least one of the two group providers; with neither, the graph keeps all
    // its providers and edge directions.
    active = graph.getDataProvider(EdgeDataKeys.SOURCE_GROUP_KEY) != null
        || graph.getDataProvider(EdgeDataKeys.TARGET_GROUP_KEY) != null;
    if (active) {
      createGroups();
    }
  }

  protected void finish() {
    // Cleanup runs only when prepare changed the graph; restoreDataMaps depends on reversedEdges
    // filled by createGroups.
    if (active) {
      restoreDataMaps();
      clearCaches();
      previousGroup = null;
      currentGroup = null;
    }
    super.finish();
  }

/*
   * This will create data providers that are filled with the groups and correct
   * edge descriptors to be used for group edge routing. Edges that are grouped at
   * their target are reversed. The following data maps will be replaced:
   * <ul>
   * <li>{@link EdgeDataKeys#SOURCE_PORT_KEY}</li>
   * <li>{@link EdgeDataKeys#TARGET_PORT_KEY}</li>
   * <li>{@link EdgeDataKeys#SOURCE_GROUP_KEY}</li>
   * <li>{@link EdgeDataKeys#TARGET_GROUP_KEY}</li>
   * <li>{@link LayoutConstants#EDGE_GROUP_KEY}</li>
   * <li>{@link PortCandidateKeys#SOURCE_KEY}</li>
   * <li>{@link PortCandidateKeys#TARGET_KEY}</li>
   * </ul>
   * In addition a data provider will be added that contains an
   * {@link EdgeDescriptor} for each edge; grouped edges get a
   * {@link GroupEdgeDescriptor}.
   *
   * @see #restoreDataMaps()
   */
  private void createGroups() {
    final LayoutGraph originalGraph = getContext().getGraph();
    final DataProvider groupKey = originalGraph.getDataProvider(EdgeDataKeys.SOURCE_GROUP_KEY);
    final DataProvider edgeGroupKey = originalGraph.getDataProvider(EdgeDataKeys.TARGET_GROUP_KEY);
    final DataMap edgeGroupMap = MapFactory.createEdgeMap();
    final HashMap groups = new HashMap();
    originalGraph.addDataProvider(LayoutConstants.EDGE_GROUP_KEY, edgeGroupMap);
    final EdgeList groupedEdges = new EdgeList();
    for (EdgeCursor rp = originalGraph.edges(); rp.ok(); rp.next()) {
      Edge edge = rp.edge();
      EdgeGroup group = null;
      Object groupCandidate;
      // Source grouping is tried first; an edge joins a target group only when it has no source
      // group shared by another out-edge of its source.
      if (groupKey != null && groupKey.get(edge) != null) {
        groupCandidate = groupKey.get(edge);
        // A group id carried by a single edge forms no group; another edge at the same end must
        // carry the identical id object.
        if ((hasSameGroupNeighbor(edge, groupCandidate, groupKey, true))) {
          group = new EdgeGroup(edge.source(), groupCandidate, false);
        }
      }
      if (group == null && edgeGroupKey != null && edgeGroupKey.get(edge) != null) {
        groupCandidate = edgeGroupKey.get(edge);
        if ((hasSameGroupNeighbor(edge, groupCandidate, edgeGroupKey, false))) {
          // The true flag marks a target group; the edge is listed for reversal so its shared node
          // becomes its source.
          group = new EdgeGroup(edge.target(), groupCandidate, true);
          groupedEdges.add(edge);
        }
      }

      if (group != null) {
        // EdgeGroup serves as its own map key, so a new group equal to an earlier one is swapped
        // for that first instance and all such edges fill one list; for example edges a and b
        // leaving node n with id "g" end up in a single group holding [a, b].
        if (groups.containsKey(group)) {
          group = (EdgeGroup) groups.get(group);
        } else {
          groups.put(group, group);
        }
        EdgeGroup.getEdges(group).add(edge);
        edgeGroupMap.set(edge, group);
      }
    }
    reversedEdges = MapFactory.createEdgeMap();
    for (EdgeCursor eE = groupedEdges.edges(); eE.ok(); eE.next()) {
      final Edge edge = eE.edge();
      // The edge and its stored path are both reversed so the points keep matching the new
      // direction; restoreDataMaps reverses both again for every edge marked here.
      originalGraph.reverseEdge(edge);
      LayoutUtil.reversePath(originalGraph.getEdgeLayout(edge));
      reversedEdges.setBool(edge, true);
    }
    // copy values
    savedSourcePorts = originalGraph.getDataProvider(EdgeDataKeys.SOURCE_PORT_KEY);
    savedTargetPorts = originalGraph.getDataProvider(EdgeDataKeys.TARGET_PORT_KEY);
    savedSourceCandidates = originalGraph.getDataProvider(PortCandidateKeys.SOURCE_KEY);
    savedTargetCandidates = originalGraph.getDataProvider(PortCandidateKeys.TARGET_KEY);
    savedSourceGroups = groupKey;
    savedTargetGroups = edgeGroupKey;
    edgeLayoutKey = originalGraph.getDataProvider(DESCRIPTOR_KEY);
    // register modified data maps
    originalGraph.addDataProvider(EdgeDataKeys.SOURCE_PORT_KEY, new SourcePortProvider(this));
    originalGraph.addDataProvider(EdgeDataKeys.TARGET_PORT_KEY, new TargetPortProvider(this));
    originalGraph.addDataProvider(PortCandidateKeys.SOURCE_KEY, new SourceCandidateProvider(this));
    originalGraph.addDataProvider(PortCandidateKeys.TARGET_KEY, new TargetCandidateProvider(this));
    originalGraph.addDataProvider(EdgeDataKeys.SOURCE_GROUP_KEY, new SourceGroupProvider(this));
    originalGraph.addDataProvider(EdgeDataKeys.TARGET_GROUP_KEY, new TargetGroupProvider(this));
    // Every edge gets a descriptor: grouped edges a GroupEdgeDescriptor that wraps the router's
    // descriptor and knows whether the edge was reversed, other edges the router's descriptor
    // itself.
    final DataMap layouts = MapFactory.createEdgeMap();
    for (EdgeCursor ec = originalGraph.edges(); ec.ok(); ec.next()) {
      Edge edge = ec.edge();
      EdgeDescriptor
          descriptor = getContext().getRouter().getDescriptor(edge);
      if (edgeGroupMap.get(edge) != null) {
        layouts.set(edge, new GroupEdgeDescriptor(this, descriptor, edge, reversedEdges.getBool(edge)));
      } else {
        layouts.set(edge, descriptor);
      }
    }
    // restoreDataMaps puts the saved provider back, or removes this key, at the end of the run.
    originalGraph.addDataProvider("y.layout.router.polyline.EdgeRouter.EDGE_LAYOUT_DESCRIPTOR_DPKEY", layouts);
  }

  private static boolean hasSameGroupNeighbor(Edge sourceEdge, Object groupCandidte,
      DataProvider edgeGroupCandidteKey, boolean atSource) {
    // Scans the out-edges of the source when atSource is true, else the in-edges of the target, for a
    // different edge whose provider value is the same object by reference, not by equals; an edge
    // alone at that end yields false.
    for (final EdgeCursor nE = atSource ? sourceEdge.source().outEdges() : sourceEdge
        .target().inEdges(); nE.ok(); nE.next()) {
      final Edge eg = nE.edge();
      if (eg != sourceEdge && edgeGroupCandidteKey.get(eg) == groupCandidte) {
        return true;
      }
    }
    return false;
  }

/**
   * Restores the data providers replaced by {@link #createGroups()} and reverts
   * the reversed edges.
   */
  private void restoreDataMaps() {
    LayoutGraph originalGraph = getContext().getGraph();
    // Each key gets back the provider saved in createGroups, or is removed when none existed, so
    // the graph ends with the keys it had before prepare; each saved field is nulled once used.
    if (savedSourcePorts != null) {
      originalGraph.addDataProvider(EdgeDataKeys.SOURCE_PORT_KEY, savedSourcePorts);
      savedSourcePorts = null;
    } else {
      originalGraph.removeDataProvider(EdgeDataKeys.SOURCE_PORT_KEY);
    }
    if (savedTargetPorts != null) {
      originalGraph.addDataProvider(EdgeDataKeys.TARGET_PORT_KEY, savedTargetPorts);
      savedTargetPorts = null;
    } else {
      originalGraph.removeDataProvider(EdgeDataKeys.TARGET_PORT_KEY);
    }
    if (savedSourceCandidates != null) {
      originalGraph.addDataProvider(PortCandidateKeys.SOURCE_KEY, savedSourceCandidates);
      savedSourceCandidates = null;
    } else {
      originalGraph.removeDataProvider(PortCandidateKeys.SOURCE_KEY);
    }
    if (savedTargetCandidates != null) {
      originalGraph.addDataProvider(PortCandidateKeys.TARGET_KEY, savedTargetCandidates);
      savedTargetCandidates = null;
    } else {
      originalGraph.removeDataProvider(PortCandidateKeys.TARGET_KEY);
    }
    if (savedSourceGroups != null) {
      originalGraph.addDataProvider(EdgeDataKeys.SOURCE_GROUP_KEY, savedSourceGroups);
      savedSourceGroups = null;
    } else {
      originalGraph.removeDataProvider(EdgeDataKeys.SOURCE_GROUP_KEY);
    }
    if (savedTargetGroups != null) {
      originalGraph.addDataProvider(EdgeDataKeys.TARGET_GROUP_KEY, savedTargetGroups);
      savedTargetGroups = null;
    } else {
      originalGraph.removeDataProvider(EdgeDataKeys.TARGET_GROUP_KEY);
    }
    // With edgeLayoutKey null the graph had no descriptor map, so the one registered in
    // createGroups is dropped.
    if (edgeLayoutKey != null) {
      originalGraph.addDataProvider("y.layout.router.polyline.EdgeRouter.EDGE_LAYOUT_DESCRIPTOR_DPKEY", edgeLayoutKey);
      edgeLayoutKey = null;
    } else {
      originalGraph
          .removeDataProvider("y.layout.router.polyline.EdgeRouter.EDGE_LAYOUT_DESCRIPTOR_DPKEY");
    }
    // Must run before reversedEdges is cleared below; every edge reversed in createGroups gets its
    // original direction and point order back.
    for (EdgeCursor ec = originalGraph.edges(); ec.ok(); ec.next()) {
      Edge edge = ec.edge();
      if (reversedEdges.getBool(edge)) {
        originalGraph.reverseEdge(edge);
        LayoutUtil.reversePath(originalGraph.getEdgeLayout(edge));
      }
    }
    originalGraph.removeDataProvider(LayoutConstants.EDGE_GROUP_KEY);
    reversedEdges = null;
  }

  protected void applyGroups(RoutingState layoutGraph) {
    // Gathers each distinct group met among the state's edges, then, for every group not yet done,
    // sets its distance and adds the result cells of its routed members as shared positions.
    super.applyGroups(layoutGraph);
    if (!active) {
      return;
    }
    RoutingContext context = getContext();
    LayoutGraph graph = context.getGraph();
    DataProvider
        groups = graph.getDataProvider(LayoutConstants.EDGE_GROUP_KEY);
    if (groups == null) {
      return;
    }
    // The set drops repeated groups while the list keeps the order in which groups were first met.
    Set visited = new HashSet();
    List edges = new ArrayList(2);
    for (EdgeCursor iterator = layoutGraph.edges(); iterator.ok(); iterator.next()) {
      final EdgeGroup group = (EdgeGroup) groups.get(iterator.edge());
      if (group != null && visited.add(group)) {
        edges.add(group);
      }
    }
    EdgeDescriptor layoutDescriptor =  context.getRouter().getDefaultDescriptor();
    for (final Iterator it = edges.iterator(); it.hasNext();) {
      final EdgeGroup group = (EdgeGroup) it.next();
      if (EdgeGroup.isDone(group)) {
        continue;
      }
      // The group distance is the largest member distance; a reversed edge's grouped end was its
      // target, so its target distance is read, for example members with 5 and 8 give 8.
      double distance = 0;
      for (int i = 0; i < EdgeGroup.getEdges(group).size(); i++) {
        final Edge edge = (Edge) EdgeGroup.getEdges(group).get(i);
        final boolean reversed = reversedEdges.getBool(edge);
       EdgeDescriptor
            tedld = edgeLayoutKey == null ? layoutDescriptor
            : (EdgeDescriptor) edgeLayoutKey.get(edge);
        if (tedld == null) {
          tedld = layoutDescriptor;
        }
        distance = Math.max(distance, reversed ? tedld.getTargetDistance()
            : tedld.getSourceDistance());
      }
      EdgeGroup.setDistance(group, distance);
      for (int i = 0; i < EdgeGroup.getEdges(group).size(); i++) {
        final Edge edge = (Edge) EdgeGroup.getEdges(group).get(i);
        // Excluded members still count toward the distance but add no positions.
        if (context.getRouter().isExcluded(edge, graph)) {
          continue;
        }
        final EdgeInfo edgeCoords = layoutGraph.getResults().getEdgeInfo(edge);
        if (edgeCoords != null && edgeCoords.result != null) {
          final List nearestInfo = edgeCoords.result.getEntries();
          for (int j = 0; j < nearestInfo.size(); j++) {
            final CellEntry position = (CellEntry) nearestInfo.get(j);
            // Cells that list the edge's target in their node or path list are skipped, so the
            // shared positions hold no cells at the edge's ungrouped end.
            if (!hasListedEntry(position.getCell(), edge.target())) {
              group.addPosition(position);
            }
          }
        }
      }
      // Marking the group done stops later calls from adding its positions again.
      EdgeGroup.setDone(group, true);
    }
  }

  protected void initEdge(RoutingState layoutGraph) {
    super.initEdge(layoutGraph);
    if (!active) {
      return;
    }
    // Looks up the group of the edge about to be routed; the provider is the one registered in
    // createGroups.
    currentGroup = (EdgeGroup) getContext().getGraph().getDataProvider(LayoutConstants.EDGE_GROUP_KEY).get(layoutGraph.getCurrentEdge());
    // Caches are kept only when the new edge belongs to a group equal to the previous one; an
    // ungrouped edge always clears them.
    if (currentGroup == null || previousGroup == null
        || !previousGroup.equals(currentGroup)) {
      clearCaches();
    }
    previousGroup = currentGroup;
  }

  private void clearCaches() {
    copyToOriginal.clear();
    copiesByPath.clear();
  }

  protected void restoreCopies(RoutingState currentGraph) {
    if (!active) {
      return;
    }
    // Only grouped edges get copies; an ungrouped edge leaves the caches as they are.
    if (currentGroup != null) {
      createCopies(currentGraph);
    }
  }

  protected void applyLabels(RoutingState layoutGraph) {
    if (!active) {
      return;
    }
    // The steps run in this order: paths first get their original entries back, then originals
    // take over their copies' intervals, then the edges of each group that start at the same entry
    // are ordered.
    List groups = collectGroups(layoutGraph);
    applyCopyEdges(groups);
    clearCopyCoords(groups);
    assignLabelCandidates(layoutGraph, groups);
  }

  private List collectGroups(RoutingState currentGraph) {
    final Set visited = new HashSet();
    final List result = new ArrayList(2);
    final DataProvider
        groups = getContext().getGraph().getDataProvider(LayoutConstants.EDGE_GROUP_KEY);
    // Collects each group once, in the order first met, skipping edges without a group.
    for (final EdgeCursor it = currentGraph.edges(); it
        .ok(); it.next()) {
      final Edge edge = it.edge();
      if (groups != null && groups.get(edge) != null) {
        if (visited.add(groups.get(edge))) {
          result.add(groups.get(edge));
        }
      }
    }
    return result;
  }

  private void applyCopyEdges(List edgeGroups) {
    for (final Iterator it = edgeGroups.iterator(); it
        .hasNext();) {
      EdgeGroup group = (EdgeGroup) it.next();
      // For each member path with recorded copies, puts the original back at the copy's index and
      // relinks the next entry's previous pointer to it, so the chain no longer passes through the
      // copy; the last entry has no successor to relink.
      for (int i = 0; i < EdgeGroup.getEdges(group).size(); i++) {
        final Edge edge = (Edge) EdgeGroup.getEdges(group).get(i);
        final EntryPath edgeCoords = getState().getPaths().getPath(
            edge);
        if (edgeCoords != null && copiesByPath.containsKey(edgeCoords)) {
          final List copies = (List) copiesByPath.get(edgeCoords);
          for (final Iterator ct = copies.iterator(); ct.hasNext();) {
            final CellEntry copyPoint = (CellEntry) ct.next();
            final CellEntry edgePoint = (CellEntry) copyToOriginal.get(copyPoint);
            int index = edgeCoords.indexOf(copyPoint);
            edgeCoords.set(index, edgePoint);
            if (edgeCoords.size() > index +1) {
              edgeCoords.get(index + 1).setPrevious(edgePoint);
            }
          }
        }
      }
    }
  }

  private void clearCopyCoords(List edgeGroups) {
    for (Iterator it = edgeGroups.iterator(); it.hasNext();) {
      List bends = EdgeGroup.getPositions((EdgeGroup) it.next());
      // Groups without positions are skipped.
      if (bends.isEmpty()) {
        continue;
      }
      for (Iterator copies = bends.iterator(); copies
          .hasNext();) {
        final CellEntry bend = (CellEntry) copies.next();
        // For a position that is a copy, the interval the copy carries is written onto its
        // original.
        if (copyToOriginal.containsKey(bend)) {
          final CellEntry original = (CellEntry) copyToOriginal.get(bend);
          original.setInterval(bend.getInterval());
        }
      }
    }
  }

  private void assignLabelCandidates(RoutingState currentGraph, List edgeGroups) {
    final EdgeOrderHandler handler = getContext().getRouter().getOrderHandler();
    for (Iterator it = edgeGroups.iterator(); it.hasNext();) {
      final EdgeGroup group = (EdgeGroup) it.next();
      List coords = new ArrayList(EdgeGroup.getEdges(group).size());
      // Uses the current path of each member, or its result path when there is none; members with
      // neither are left out.
      for (int i = 0; i < EdgeGroup.getEdges(group).size(); i++) {
        final Edge edge = (Edge) EdgeGroup.getEdges(group).get(i);
        EntryPath edgeCoords = currentGraph.getPaths().getPath(edge);
        if (edgeCoords == null) {
          edgeCoords = currentGraph.getResults().getResultPath(edge);
        }
        if (edgeCoords != null)
          coords.add(edgeCoords);
      }
      // Each pass takes the first remaining path's first entry as reference and batches every path
      // whose first entry equals it, or lies in the same cell with the same previous entry and,
      // when that previous entry is non-null, a coinciding interval.
      while (!coords.isEmpty()) {
        CellEntry pos = null;
        List fixCoords = new ArrayList(coords.size());
        List sameAsfixCoord = new ArrayList(coords.size());
        for (int i = 0; i < coords.size(); i++) {
          final EntryPath edgeCoords = (EntryPath) coords
              .get(i);
          CellEntry position = edgeCoords.get(0);
          if (pos == null) {
            pos = position;
            fixCoords.add(currentGraph.getResults().getPathInfo(edgeCoords));
            sameAsfixCoord.add(edgeCoords);
          } else if (pos.equals(position) || pos.getCell().equals(position.getCell()) && (pos.getPrevious() == position.getPrevious()) && (pos.getPrevious() == null ? true : pos.getInterval().coincides(position.getInterval()))) {
            fixCoords.add(currentGraph.getResults().getPathInfo(edgeCoords));
            sameAsfixCoord.add(edgeCoords);
          }
        }
        int cc = 0;
        // Batches of two or more go to an OrderTask with the router's order handler; process
        // returns follow-up tasks, which are queued until none are left.
        if (fixCoords.size() > 1) {
          final ItemList
              tobeCompared = new ItemList();
          tobeCompared.add(new OrderTask(fixCoords, 0,
              handler));
          while (!tobeCompared.isEmpty()) {
            final OrderTask c = (OrderTask) tobeCompared.remove(0);
            ItemList lgs = c.process();
            cc = lgs.size();
            if (cc <= 0) {
              continue;
            } else {
              tobeCompared.appendAll(lgs);
            }
          }
        }
        // The reference path is always in its own batch, so every pass shrinks the list and the
        // loop ends; for paths p1, p2, p3 where p1 and p3 start at the same entry, the first pass
        // orders {p1, p3} and the second leaves p2 alone.
        if (sameAsfixCoord.size() != coords.size()) {
          coords.removeAll(sameAsfixCoord);
        } else {
          coords.clear();
        }
      }
    }
  }

  protected double getPenalty(CellEntry position) {
    // Charges the configured group cost for an entry outside the current group's positions; an
    // ungrouped edge, or a group that has no positions yet, costs nothing.
    if (currentGroup != null && !EdgeGroup.getPositions(currentGroup).isEmpty()
        && !EdgeGroup.getPositionSet(currentGroup).contains(position)) {
      return getState().getConfiguration().getPenalties().getGroupCost();
    } else {
      return 0.0;
    }
  }

  protected void addGroupEdges(List edges) {
    // Appends every position of the current group to the list with its visited flag cleared.
    if (active && currentGroup != null) {
      for (Iterator it = EdgeGroup.getPositions(currentGroup)
          .iterator(); it.hasNext();) {
        final CellEntry entry = (CellEntry) it.next();
        entry.setVisited(false);
        edges.add(entry);
      }
    }
  }

  private void createCopies(RoutingState currentGraph) {
    // For each entry of the current path outside the source and target cells, the candidate joins
    // the group as is when the interval recorded for it on the path coincides with its own;
    // otherwise a copy of the original with the recorded interval replaces it and is registered in
    // copyToOriginal.
    final EntryPath edgeCoords = currentGraph.getPaths().getPath(currentGraph.getCurrentEdge());
    if (edgeCoords == null) {
      return;
    }
    List equivCandidates = new ArrayList(edgeCoords.size());
    HashMap candidateToOriginal = new HashMap();
    collectCopies(currentGraph, equivCandidates, candidateToOriginal);
    for (int i = 0; i < equivCandidates.size(); i++) {
      final CellEntry original = (CellEntry) equivCandidates.get(i);
      final CellEntry candidate = (CellEntry) candidateToOriginal.get(original);
      final EntryInfo coord = findCopy(edgeCoords, candidate);
      final Interval c = coord.getInterval();
      if (c.coincides(candidate.getInterval())) {
        currentGroup.addPosition(candidate);
      } else {
        final CellEntry copy = new CellEntry(original);
        copy.setInterval(c);
        copyToOriginal.put(copy, original);
        currentGroup.removePosition(candidate);
        currentGroup.addPosition(copy);
      }
    }
  }

  private EntryInfo findCopy(EntryPath edgeCoords, CellEntry candidate) {
    // Returns the path info's record for the candidate itself, else the record for a copy on this
    // path whose original equals the candidate, else null.
    EdgeInfo edgeCoords2 = getState().getResults()
        .getPathInfo(edgeCoords);
    EntryInfo coord = edgeCoords2.getEntryInfo(candidate);
    if (coord != null) {
      return coord;
    }
    List copies = (List) copiesByPath.get(edgeCoords);
    for (final Iterator it = copies.iterator(); it
        .hasNext();) {
      final CellEntry copy = (CellEntry) it.next();
      final CellEntry original = (CellEntry) copyToOriginal.get(copy);
      if (original.equals(candidate)) {
        coord = edgeCoords2.getEntryInfo(copy);
        return coord;
      }
    }
    return null;
  }

  private void collectCopies(RoutingState currentGraph, List equivCandidates, HashMap candidateToOriginal) {
    EntryPath edgeCoords = currentGraph.getPaths().getPath(
        currentGraph.getCurrentEdge());
    if (edgeCoords == null) {
      return;
    }
    // Every entry on the path gets zero cost, including those in the source or target cell, which
    // are then skipped.
    for (int i = 0, len = edgeCoords.size(); i < len; i++) {
      final CellEntry copy = edgeCoords.get(i);
      copy.setCost(0d);
      Cell copyNodeCandidate = copy.getCell();
      if (currentGraph.isSourceCell(copyNodeCandidate)
          || currentGraph.isTargetCell(copyNodeCandidate)) {
        continue;
      }
      // An entry that is an earlier copy is listed under its original and also stored in
      // copiesByPath for this path; candidateToOriginal maps the listed entry to the entry found
      // on the path.
      final CellEntry c = copyToOriginal.containsKey(copy) ?
          (CellEntry) copyToOriginal.get(copy) :
          copy;
      if (copy!=c) {
        List l = ((List) copiesByPath.get(edgeCoords));
        if (l == null) {
          l = new ArrayList(3);
          copiesByPath.put(edgeCoords, l);
        }
        l.add(copy);
      }
      candidateToOriginal.put(c, copy);
      equivCandidates.add(c);
    }
  }

  private boolean hasListedEntry(Cell graphNode,
      Node entity) {
    // True when the node appears in the cell's node list or path list; a missing list counts as
    // not containing it.
    List l = getNodeList(graphNode);
    if (l != null && l.contains(entity)) {
      return true;
    }
    l = getPathList(graphNode);
    return (l != null && l.contains(entity));
  }

  private List getPathList(Cell graphNode) {
    return (List)  graphNode.getProperty(CellKeys.PATH_LIST);
  }

  private List getNodeList(Cell graphNode) {
    return (List)  graphNode.getProperty(CellKeys.NODE_LIST);
  }

  // accessors for the replacement data providers registered in createGroups()

  static DataMap getReversedEdges(EdgeLabelLayouter layouter) {
    // Non-null only between createGroups and the end of restoreDataMaps.
    return layouter.reversedEdges;
  }

  /**
   * Null after restoreDataMaps and whenever the graph had no provider under that key.
   */
  static DataProvider getSavedTargetPorts(EdgeLabelLayouter layouter) {
    return layouter.savedTargetPorts;
  }

  static DataProvider getSavedSourcePorts(EdgeLabelLayouter layouter) {
    return layouter.savedSourcePorts;
  }

  static DataProvider getSavedTargetCandidates(EdgeLabelLayouter layouter) {
    return layouter.savedTargetCandidates;
  }

  static DataProvider getSavedSourceCandidates(EdgeLabelLayouter layouter) {
    return layouter.savedSourceCandidates;
  }

  static DataProvider getSavedTargetGroups(EdgeLabelLayouter layouter) {
    return layouter.savedTargetGroups;
  }

  static DataProvider getSavedSourceGroups(EdgeLabelLayouter layouter) {
    return layouter.savedSourceGroups;
  }
}
