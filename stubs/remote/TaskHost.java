// Stand-in for the owner of a remote call: its session.
package remote;

public class TaskHost {
    public final Session session;

    public TaskHost(Session session) {
        this.session = session;
    }
}
