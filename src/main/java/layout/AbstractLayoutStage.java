/*
 * Base of layout stages: holds the optional core layouter and offers the calls that check and run
 * it. Without a core every graph is accepted and running the core does nothing.
 */
package layout;

/**
 * Layout stage with an optional core layouter.
 */
public abstract class AbstractLayoutStage implements LayoutStage
{
  private Layouter coreLayouter;

  public AbstractLayoutStage()
  {
  }

  public AbstractLayoutStage(Layouter coreLayouter)
  {
    this.coreLayouter = coreLayouter;
  }

  public Layouter getCoreLayouter()
  {
    return coreLayouter;
  }

  public void setCoreLayouter(Layouter coreLayouter)
  {
    this.coreLayouter = coreLayouter;
  }

  protected boolean canLayoutCore(LayoutGraph graph)
  {
    return coreLayouter == null || coreLayouter.canLayout(graph);
  }

  protected void doLayoutCore(LayoutGraph graph)
  {
    if(coreLayouter != null)
      coreLayouter.doLayout(graph);
  }
}
