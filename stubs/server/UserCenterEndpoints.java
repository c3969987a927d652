// Stand-in backend server (stubs/server): the user centre: wallet, coupons, scores, member cards, my orders and bookings, favourites, messages, feedback, profile, password, logout.
package server;

public final class UserCenterEndpoints {

    private final Data data;
    private final UserEndpoints users;

    UserCenterEndpoints(Data data, UserEndpoints users) {
        this.data = data;
        this.users = users;
    }

    void register(StubServer s) {
    }
}
