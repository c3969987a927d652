// Stand-in backend server (stubs/server): the home tab: the banner's offer types.
package server;

public final class HomeEndpoints {

    private final Data data;

    HomeEndpoints(Data data) {
        this.data = data;
    }

    void register(StubServer s) {
        s.get("/activity/types", this::types);
    }

    private Response types(Request r) {
        synchronized (data) {
            return Response.ok(data.array("types"));
        }
    }
}
