// Stand-in for a service client: holds the backend it talks to.
package clients;

public class Client {
    public Object backend;

    public Client(Object backend) {
        this.backend = backend;
    }
}
