/*
 * A view animation driven by a player: start once, then animate with v rising from 0 to 1, then
 * restoreView to undo the view settings changed for the run.
 */
package app.anim;

public interface Animation
{
    void start();

    void animate(double v);

    void restoreView();
}
