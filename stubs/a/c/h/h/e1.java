// Stand-in for the support library's SimpleItemAnimator (minified a.c.h.h.e1).
package a.c.h.h;

public class e1 {

    public boolean supportsChangeAnimations = true;

    /** setSupportsChangeAnimations. */
    public void a(boolean supportsChangeAnimations) {
        // Only stored; this stub animates nothing, unlike SimpleItemAnimator.
        this.supportsChangeAnimations = supportsChangeAnimations;
    }
}
