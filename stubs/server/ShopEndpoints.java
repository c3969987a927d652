// Stand-in backend server (stubs/server): shops, circles, designers, works, prices, reviews, comments, search (the shop, designer and work screens).
package server;

public final class ShopEndpoints {

    private final Data data;
    private final UserEndpoints users;

    ShopEndpoints(Data data, UserEndpoints users) {
        this.data = data;
        this.users = users;
    }

    void register(StubServer s) {
    }
}
