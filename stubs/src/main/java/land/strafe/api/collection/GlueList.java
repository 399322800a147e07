/* Stand-in (stubs/) for the host server's API, not the real server: only what the plug-in calls. */
package land.strafe.api.collection;

/** A list; the work is java.util.ArrayList's. */
public class GlueList<T> extends java.util.ArrayList<T> {

	private static final long serialVersionUID = 1L;
}
