// Stand-in backend server (stubs/server): the home tab: banner types and the offers of a city.
package server;

public final class HomeEndpoints {

    private final Data data;
    private final UserEndpoints users;

    HomeEndpoints(Data data, UserEndpoints users) {
        this.data = data;
        this.users = users;
    }

    void register(StubServer s) {
    }
}
